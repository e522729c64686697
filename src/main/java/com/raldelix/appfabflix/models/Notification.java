/*
 * Holds a notification's title and message plus a read flag that starts false and can only be
 * switched to true through markAsRead, since nothing resets it.
 */
package com.raldelix.appfabflix.models;

public class Notification {

    private String title;
    private String message;
    private boolean isRead;

    public Notification(String title, String message) {
        this.title = title;
        this.message = message;
        this.isRead = false;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return isRead;
    }

    public void markAsRead() {
        isRead = true;
    }
}
