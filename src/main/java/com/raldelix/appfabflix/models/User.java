package com.raldelix.appfabflix.models;

/**
 * One stored source (kept as a JSON list in the preferences): an M3U link with its title, or an
 * Xtream-codes panel with its username, password and the panel's login answer.
 */
public class User {
    private String url;
    private String title;
    private String username;
    private String password;
    private String authResponse;

    public User() {
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return this.username;
    }

    public String getPassword() {
        return this.password;
    }

    public String getAuthResponse() {
        return this.authResponse;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAuthResponse(String authResponse) {
        this.authResponse = authResponse;
    }
}
