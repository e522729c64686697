package com.raldelix.appfabflix.models;

/**
 * Ce model donne l'association entre un episode et un server de streaming
 */

public class EpisodeLink {
    public String server_id; // Id du server qui dovent streamer dans l'episode
    /**
     * Shares server_id and id with EpisodeInfo but has no season_episode_code.
     */
    public String id;


}
