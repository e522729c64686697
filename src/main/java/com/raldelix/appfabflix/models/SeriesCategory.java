/*
 * Describes one series: its name, numeric id and cover, the playback state of the episode being
 * watched, and the host, username and password of the server it comes from. Each constructor sets
 * a different subset of fields and leaves the rest at null, false or zero. The episode list is the
 * one field with a non-null start value. Because the class is Serializable, the runtime values of
 * its non-null fields, including any EpisodeSerieInfo objects, must themselves be serializable for
 * Java serialization to succeed.
 */
package com.raldelix.appfabflix.models;

import java.io.Serializable;
import java.util.ArrayList;

public class SeriesCategory implements Serializable {
    private String cast;
    private int category_id;
    private String cover;
    private int currentEpisodeNum;
    private String currentEpisodeUrl;
    private int currentPlayPosition;
    private String currentSeason;
    private String director;
    private String genre;
    private EpisodeSerieInfo lastWatchedEpisodesInfo;
    private int num;
    /**
     * Package-private with no accessor here; only the third constructor sets it.
     */
    boolean isAdult;
    private String plot;
    private String rating;
    private String releaseDate;
    private String stream_type;
    private int watchProgress;
    /**
     * Starts as an empty list so getEpisodeSerieInfos returns a list even before any setter runs;
     * setEpisodeSerieInfos(null) undoes that.
     */
    private ArrayList<EpisodeSerieInfo> episodeSerieInfos = new ArrayList<>();
    private String name;
    private int series_id;
    private String xstreamHost;
    private String xstreamPassword;
    private String xstreamUsername;

    /**
     * Leaves the server host and credentials null.
     */
    public SeriesCategory(String name, int series_id, String cover) {
        this.name = name;
        this.series_id = series_id;
        this.cover = cover;
    }

    public SeriesCategory(String name, int series_id, String cover, String xstreamHost, String xstreamUsername, String xstreamPassword) {
        this.name = name;
        this.series_id = series_id;
        this.cover = cover;
        this.xstreamPassword = xstreamPassword;
        this.xstreamHost = xstreamHost;
        this.xstreamUsername = xstreamUsername;
    }

    /**
     * Leaves cover and the server host and credentials null.
     */
    public SeriesCategory(String name, int series_id, boolean isAdult) {
        this.name = name;
        this.series_id = series_id;
        this.isAdult = isAdult;
    }

    public String getCover() {
        return this.cover;
    }

    public int getCurrentEpisodeNum() {
        return this.currentEpisodeNum;
    }

    public String getCurrentEpisodeUrl() {
        return this.currentEpisodeUrl;
    }

    public int getCurrentPlayPosition() {
        return this.currentPlayPosition;
    }

    public String getCurrentSeason() {
        return this.currentSeason;
    }

    /**
     * Returns the stored list itself, so adding or removing episodes through it changes this
     * object's state.
     */
    public ArrayList<EpisodeSerieInfo> getEpisodeSerieInfos() {
        return this.episodeSerieInfos;
    }

    public EpisodeSerieInfo getLastWatchedEpisodesInfo() {
        return this.lastWatchedEpisodesInfo;
    }

    public String getName() {
        return this.name;
    }

    public int getNum() {
        return this.num;
    }

    public int getSeries_id() {
        return this.series_id;
    }

    /**
     * Plain stored value; nothing here computes it from currentPlayPosition or limits its range.
     */
    public int getWatchProgress() {
        return this.watchProgress;
    }

    public String getXstreamHost() {
        return this.xstreamHost;
    }

    public String getXstreamPassword() {
        return this.xstreamPassword;
    }

    public String getXstreamUsername() {
        return this.xstreamUsername;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCurrentEpisodeNum(int currentEpisodeNum) {
        this.currentEpisodeNum = currentEpisodeNum;
    }

    public void setCurrentEpisodeUrl(String currentEpisodeUrl) {
        this.currentEpisodeUrl = currentEpisodeUrl;
    }

    public void setCurrentPlayPosition(int currentPlayPosition) {
        this.currentPlayPosition = currentPlayPosition;
    }

    public void setCurrentSeason(String currentSeason) {
        this.currentSeason = currentSeason;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setEpisodeSerieInfos(ArrayList<EpisodeSerieInfo> episodeSerieInfos) {
        this.episodeSerieInfos = episodeSerieInfos;
    }

    public void setLastWatchedEpisodesInfo(EpisodeSerieInfo lastWatchedEpisodesInfo) {
        this.lastWatchedEpisodesInfo = lastWatchedEpisodesInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public void setWatchProgress(int watchProgress) {
        this.watchProgress = watchProgress;
    }

    public void setXstreamHost(String xstreamHost) {
        this.xstreamHost = xstreamHost;
    }

    public void setXstreamPassword(String xstreamPassword) {
        this.xstreamPassword = xstreamPassword;
    }

    public void setXstreamUsername(String xstreamUsername) {
        this.xstreamUsername = xstreamUsername;
    }
}
