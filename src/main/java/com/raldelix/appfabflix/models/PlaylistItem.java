/*
 * Holds one playlist entry's connection details (address, optional MAC, username and password),
 * its kind flags, its category and an optional list of M3U entries. Each constructor fills a
 * different subset of these fields. Every other field stays at the Java default of null, false or
 * zero until a setter runs. getNumber ties the count to the entry list when a list is present, so
 * the stored number only matters for items built without entries.
 */
package com.raldelix.appfabflix.models;

import java.util.List;

public class PlaylistItem {
    private String title;
    private String url;
    private boolean isVod;
    private boolean isSeries;
    private boolean isMovies;
    private boolean isAdult;
    private Category category;
    /**
     * Fallback count, read by getNumber only while m3UEntries is null.
     */
    private int number;
    private String macAdress;
    private String username;
    private String password;
    /**
     * Set only through setSelected; no constructor touches it, so every new item starts
     * unselected.
     */
    private boolean selected;
    private List<M3UEntry> m3UEntries;
    /**
     * Kept apart from number and from the entry list: getNumber never reads it, and only
     * setNbmOfChannel changes it.
     */
    private int nbmOfChannel;

    /**
     * Leaves title, url and credentials null and all flags false.
     */
    public PlaylistItem(Category category) {
        this.category = category;
    }

    public PlaylistItem(String title, Category category) {
        this.title = title;
        this.category = category;
    }

    /**
     * Only constructor that sets the MAC; username and password stay null.
     */
    public PlaylistItem(String title, String url, String macAdress) {
        this.title = title;
        this.url = url;
        this.macAdress = macAdress;
    }

    /**
     * Sets the fallback count, which getNumber ignores once setM3UEntries supplies a list.
     */
    public PlaylistItem(String title, String url, int number, String username, String password) {
        this.title = title;
        this.url = url;
        this.number = number;
        this.username = username;
        this.password = password;
    }

    public PlaylistItem(String title, String url, List<M3UEntry> m3UEntries) {
        this.title = title;
        this.url = url;
        this.m3UEntries = m3UEntries;
    }

    public PlaylistItem(String title, String url, String username, String password) {
        this.title = title;
        this.url = url;
        this.username = username;
        this.password = password;
    }

    public PlaylistItem(String title, String url, List<M3UEntry> m3UEntries, String username, String password) {
        this.title = title;
        this.url = url;
        this.m3UEntries = m3UEntries;
        this.username = username;
        this.password = password;
    }

    public PlaylistItem(String title, String url, List<M3UEntry> m3UEntries, String username, String password, boolean isAdult) {
        this.title = title;
        this.url = url;
        this.m3UEntries = m3UEntries;
        this.username = username;
        this.password = password;
        this.isAdult = isAdult;
    }

    /**
     * isMovies is not among the flags set here; it only changes through setMovies.
     */
    public PlaylistItem(String title, String url, List<M3UEntry> m3UEntries, String username, String password, boolean isAdult, boolean isVod, boolean isSeries) {
        this.title = title;
        this.url = url;
        this.m3UEntries = m3UEntries;
        this.username = username;
        this.password = password;
        this.isAdult = isAdult;
        this.isVod = isVod;
        this.isSeries = isSeries;
    }

    public Category getCategory() {
        return this.category;
    }

    public List<M3UEntry> getM3UEntries() {
        return this.m3UEntries;
    }

    public String getMacAdress() {
        return this.macAdress;
    }

    public int getNbmOfChannel() {
        return this.nbmOfChannel;
    }

    /**
     * Example: with a list of 3 entries and number 10, this returns 3; with a null list it returns
     * 10. An empty list gives 0, not number.
     */
    public int getNumber() {
        List<M3UEntry> list = this.m3UEntries;
        if (list != null) {
            return list.size();
        }
        return this.number;
    }

    public String getPassword() {
        return this.password;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUsername() {
        return this.username;
    }

    public boolean isAdult() {
        return this.isAdult;
    }

    public boolean isMovies() {
        return this.isMovies;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isSeries() {
        return this.isSeries;
    }

    public boolean isVod() {
        return this.isVod;
    }

    public void setAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Passing null makes getNumber fall back to the stored number again.
     */
    public void setM3UEntries(List<M3UEntry> m3UEntries) {
        this.m3UEntries = m3UEntries;
    }

    public void setMacAdress(String macAdress) {
        this.macAdress = macAdress;
    }

    public void setMovies(boolean isMovies) {
        this.isMovies = isMovies;
    }

    public void setNbmOfChannel(int nbmOfChannel) {
        this.nbmOfChannel = nbmOfChannel;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSeries(boolean isSeries) {
        this.isSeries = isSeries;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVod(boolean isVod) {
        this.isVod = isVod;
    }
}
