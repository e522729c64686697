/*
 * Holds one M3U entry record as mutable state: a string key, id and name, a single M3UEntry and a
 * list of them, group, category and EPG URL strings, and a set of boolean flags. Every field is
 * read and written through its own getter and setter with no checks, so any combination of values
 * can be stored.
 */
package com.raldelix.appfabflix.mvp.entity;

import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.base.BaseEntity;

import java.util.List;

public class MyM3UEntry extends BaseEntity {

    private String m3UEntry_key;
    private String m3UEntry_id;
    private String m3UEntry_name;
    private M3UEntry m3UEntry;
    /**
     * The setter keeps the caller's list reference rather than a copy, so edits to that list
     * appear through getM3UEntrys.
     */
    private List<M3UEntry> m3UEntrys;

    /**
     * The boolean flags start false, and the strings and objects start null until their setters
     * run.
     */
    private boolean isReplay;
    private String groupTitle;
    private String tvgEpgUrl;
    private boolean isAdult;
    private String categoryName;
    private boolean isMarkedAsFavorite;
    private boolean isWatchStarted;
    private boolean isWatchFinished;
    /**
     * Each flag is set on its own and no setter touches another, so isMovies and isSeries, or
     * isWatchStarted and isWatchFinished, can both be true at once.
     */
    private boolean isMovies;
    private boolean isSeries;
    private boolean isEpgAvailable;

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getGroupTitle() {
        return this.groupTitle;
    }

    public M3UEntry getM3UEntry() {
        return this.m3UEntry;
    }

    public String getM3UEntry_id() {
        return this.m3UEntry_id;
    }

    public String getM3UEntry_key() {
        return this.m3UEntry_key;
    }

    public String getM3UEntry_name() {
        return this.m3UEntry_name;
    }

    public List<M3UEntry> getM3UEntrys() {
        return this.m3UEntrys;
    }

    public String getTvgEpgUrl() {
        return this.tvgEpgUrl;
    }

    /**
     * Boolean getters drop the get prefix and setters drop the is prefix, so the bean property
     * reads as adult, matching setAdult.
     */
    public boolean isAdult() {
        return this.isAdult;
    }

    public boolean isEpgAvailable() {
        return this.isEpgAvailable;
    }

    public boolean isMarkedAsFavorite() {
        return this.isMarkedAsFavorite;
    }

    public boolean isMovies() {
        return this.isMovies;
    }

    public boolean isReplay() {
        return this.isReplay;
    }

    public boolean isSeries() {
        return this.isSeries;
    }

    public boolean isWatchFinished() {
        return this.isWatchFinished;
    }

    public boolean isWatchStarted() {
        return this.isWatchStarted;
    }

    public void setAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setEpgAvailable(boolean isEpgAvailable) {
        this.isEpgAvailable = isEpgAvailable;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setM3UEntry(M3UEntry m3UEntry) {
        this.m3UEntry = m3UEntry;
    }

    public void setM3UEntry_id(String m3UEntry_id) {
        this.m3UEntry_id = m3UEntry_id;
    }

    public void setM3UEntry_key(String m3UEntry_key) {
        this.m3UEntry_key = m3UEntry_key;
    }

    public void setM3UEntry_name(String m3UEntry_name) {
        this.m3UEntry_name = m3UEntry_name;
    }

    public void setM3UEntrys(List<M3UEntry> m3UEntrys) {
        this.m3UEntrys = m3UEntrys;
    }

    public void setMarkedAsFavorite(boolean isMarkedAsFavorite) {
        this.isMarkedAsFavorite = isMarkedAsFavorite;
    }

    public void setMovies(boolean isMovies) {
        this.isMovies = isMovies;
    }

    public void setReplay(boolean isReplay) {
        this.isReplay = isReplay;
    }

    public void setSeries(boolean isSeries) {
        this.isSeries = isSeries;
    }

    /**
     * The EPG URL is stored as given; isEpgAvailable is a separate flag and is not derived from
     * it.
     */
    public void setTvgEpgUrl(String tvgEpgUrl) {
        this.tvgEpgUrl = tvgEpgUrl;
    }

    public void setWatchFinished(boolean isWatchFinished) {
        this.isWatchFinished = isWatchFinished;
    }

    public void setWatchStarted(boolean isWatchStarted) {
        this.isWatchStarted = isWatchStarted;
    }
}
