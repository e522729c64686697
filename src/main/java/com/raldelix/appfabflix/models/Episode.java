package com.raldelix.appfabflix.models;

/**
 * One episode of the legacy EpisodeHDO model.
 */
public class Episode {
    public Episode() {
    }
}
