package com.raldelix.appfabflix.mvp.entity;

/**
 * Stores channel watch history for a user.
 */
public class ChannelWatchHistory {
    public int historyId;
    public int userId;
    public int channelId;
    /**
     * Stored as plain text; no date type or format is enforced here.
     */
    public String watchedAt;
    public long watchDuration;
}
