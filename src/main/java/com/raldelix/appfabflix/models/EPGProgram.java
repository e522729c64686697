/*
 * Program guide entry with title, start and end times, stream URL and genre. Times are epoch
 * milliseconds, since both formatters pass them to Date. The no-argument constructor leaves every
 * field null or 0.
 */
package com.raldelix.appfabflix.models;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EPGProgram {
    private String title;
    private long startTime;
    private long endTime;
    private String streamUrl;
    private String genre;

    public EPGProgram() {
        this.title = null;
        this.startTime = 0;
        this.endTime = 0;
        this.streamUrl = null;
        this.genre = null;
    }

    public EPGProgram(String title, long startTime, long endTime, String streamUrl, String genre) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.streamUrl = streamUrl;
        this.genre = genre;
    }

    public String getStartTimeStr() {
        try {
            // Builds a new SimpleDateFormat on each call, since instances are not thread-safe. It
            // uses the device's default time zone, so in UTC a startTime of 3600000 formats as
            // "01:00". Any formatting exception yields an empty string.
            return new SimpleDateFormat("HH:mm").format(new Date(startTime));
        } catch (Exception ignored) {
        }
        return "";
    }

    public String getEndTimeString() {
        try {
            // Same formatting as getStartTimeStr, applied to endTime.
            return new SimpleDateFormat("HH:mm").format(new Date(endTime));
        } catch (Exception ignored) {
        }
        return "";
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGenre() {
        return genre;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
