/*
 * Stream entry model for live, movie or series items, carrying display data, archive settings and
 * the host and credentials of its source. Five constructors each set a leading subset of the
 * fields, and none delegates to another, so a new field must be added to each one that should fill
 * it. Fields a constructor skips keep their declared defaults: series_id -1, isMovie false,
 * epg_data a placeholder Epg built from five empty strings, and other fields null or 0.
 */
package com.raldelix.appfabflix.models;

public class Channel {

    private String name;
    private int stream_id;
    private String stream_icon;
    private String epg_channel_id;
    /**
     * Starts as a placeholder rather than null, so the Epg getters return an object until
     * setEpg_data stores another.
     */
    private Epg epg_data = new Epg("", "", "", "", "");

    private int tv_archive;
    private int tv_archive_duration;

    /**
     * Public, so callers can write it directly without the setter; getXstreamHost trims the value
     * either way.
     */
    public String xstreamHost;
    private String xstreamUsername;
    private String xstreamPassword;
    private String stream_type;
    /**
     * -1 marks no series; only the 15-, 13- and 11-argument constructors overwrite it.
     */
    private int series_id = -1;
    private boolean isMovie;
    private String cover;
    private String rating_5based;
    private String direct_source;
    /**
     * added, category_id, num and custom_sid are never assigned in this class and stay
     * null or 0.
     */
    private String added;
    private String category_id;
    private String rating;
    private int num;
    private String custom_sid;

    /**
     * Sets every field any constructor can set, and is the only constructor that fills rating and
     * rating_5based.
     */
    public Channel(String name, int stream_id, String stream_icon, String epg_channel_id, int tv_archive, int tv_archive_duration, String xstreamHost, String xstreamUsername, String xstreamPassword, String stream_type, int series_id, boolean isMovie, String cover, String rating, String rating_5based) {
        this.name = name;
        this.stream_id = stream_id;
        this.stream_icon = stream_icon;
        this.epg_channel_id = epg_channel_id;
        this.tv_archive = tv_archive;
        this.tv_archive_duration = tv_archive_duration;
        this.xstreamHost = xstreamHost;
        this.xstreamUsername = xstreamUsername;
        this.xstreamPassword = xstreamPassword;
        this.stream_type = stream_type;
        this.series_id = series_id;
        this.isMovie = isMovie;
        this.cover = cover;
        this.rating = rating;
        this.rating_5based = rating_5based;
    }

    public int getTv_archive_duration() {
        return tv_archive_duration;
    }

    public String getCover() {
        return cover;
    }

    public String getXstreamHost() {
        // Strips leading and trailing whitespace on each read and leaves the stored value
        // untouched; null is returned as null.
        return xstreamHost != null ? xstreamHost.trim() : xstreamHost;
    }

    public String getName() {
        return name;
    }

    public int getStream_id() {
        return stream_id;
    }

    /**
     * Returns the same field as getEpg_data.
     */
    public Epg getEpgData() {
        return this.epg_data;
    }

    public String getXstreamUsername() {
        return xstreamUsername;
    }

    public String getXstreamPassword() {
        return xstreamPassword;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public int getTv_archive() {
        return tv_archive;
    }

    public String getStream_type() {
        return stream_type;
    }

    /**
     * Stored as given; trimming happens only in getXstreamHost.
     */
    public void setXstreamHost(String xstreamHost) {
        this.xstreamHost = xstreamHost;
    }

    public void setXstreamUsername(String xstreamUsername) {
        this.xstreamUsername = xstreamUsername;
    }

    public void setXstreamPassword(String xstreamPassword) {
        this.xstreamPassword = xstreamPassword;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public boolean isMovie() {
        return isMovie;
    }

    public void setMovie(boolean movie) {
        isMovie = movie;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Same as the 15-argument form without the ratings, which stay null.
     */
    public Channel(String name, int stream_id, String stream_icon, String epg_channel_id, int tv_archive, int tv_archive_duration, String xstreamHost, String xstreamUsername, String xstreamPassword, String stream_type, int series_id, boolean isMovie, String cover) {
        this.name = name;
        this.stream_id = stream_id;
        this.stream_icon = stream_icon;
        this.epg_channel_id = epg_channel_id;
        this.tv_archive = tv_archive;
        this.tv_archive_duration = tv_archive_duration;
        this.xstreamHost = xstreamHost;
        this.xstreamUsername = xstreamUsername;
        this.xstreamPassword = xstreamPassword;
        this.stream_type = stream_type;
        this.series_id = series_id;
        this.isMovie = isMovie;
        this.cover = cover;
    }

    /**
     * isMovie stays false and cover stays null.
     */
    public Channel(String name, int stream_id, String stream_icon, String epg_channel_id, int tv_archive, int tv_archive_duration, String xstreamHost, String xstreamUsername, String xstreamPassword, String stream_type, int series_id) {
        this.name = name;
        this.stream_id = stream_id;
        this.stream_icon = stream_icon;
        this.epg_channel_id = epg_channel_id;
        this.tv_archive = tv_archive;
        this.tv_archive_duration = tv_archive_duration;
        this.xstreamHost = xstreamHost;
        this.xstreamUsername = xstreamUsername;
        this.xstreamPassword = xstreamPassword;
        this.stream_type = stream_type;
        this.series_id = series_id;
    }

    /**
     * Leaves series_id at -1, isMovie false and cover null.
     */
    public Channel(String name, int stream_id, String stream_icon, String epg_channel_id, int tv_archive, int tv_archive_duration, String xstreamHost, String xstreamUsername, String xstreamPassword, String stream_type) {
        this.name = name;
        this.stream_id = stream_id;
        this.stream_icon = stream_icon;
        this.epg_channel_id = epg_channel_id;
        this.tv_archive = tv_archive;
        this.tv_archive_duration = tv_archive_duration;
        this.xstreamHost = xstreamHost;
        this.xstreamUsername = xstreamUsername;
        this.xstreamPassword = xstreamPassword;
        this.stream_type = stream_type;
    }

    /**
     * No source data: host, username, password and stream_type stay null. Example: new
     * Channel("A", 5, icon, "e1", 1, 3) has series_id -1 and the empty-string Epg placeholder.
     */
    public Channel(String name, int stream_id, String stream_icon, String epg_channel_id, int tv_archive, int tv_archive_duration) {
        this.name = name;
        this.stream_id = stream_id;
        this.stream_icon = stream_icon;
        this.epg_channel_id = epg_channel_id;
        this.tv_archive = tv_archive;
        this.tv_archive_duration = tv_archive_duration;
    }

    /**
     * Minimal form; tv_archive and tv_archive_duration stay 0.
     */
    public Channel(String name, int stream_id, String stream_icon, String epg_channel_id) {
        this.name = name;
        this.stream_id = stream_id;
        this.stream_icon = stream_icon;
        this.epg_channel_id = epg_channel_id;
    }

    /**
     * Replaces the placeholder Epg; passing null makes both Epg getters return null.
     */
    public void setEpg_data(Epg epg_data) {
        this.epg_data = epg_data;
    }

    public Epg getEpg_data() {
        return this.epg_data;
    }
}
