package com.raldelix.appfabflix.mvp.entity;

/**
 * Defines the user data.
 */
public class UserData {
    public int userId;
    /**
     * A single string; no separator or list format is enforced here.
     */
    public String favoriteGenres;
    public long totalWatchTime;
}
