/*
 * Holds one playlist record as mutable state: a string key, id and name, one PlaylistItem and a
 * list of them, and favorite, movies and series flags, each set and read through its own accessor
 * with no checks. On first run the channels screen creates one with the favorite flag on, wraps a
 * Favorite PlaylistItem in it and adds it to its playlist store.
 */
package com.raldelix.appfabflix.mvp.entity;

import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.mvp.entity.base.BaseEntity;

import java.util.List;

public class MyPlaylistItem extends BaseEntity {

    private String playlistItem_key;
    private String playlistItem_id;
    private String playlistItem_name;
    private PlaylistItem playlistItem;
    /**
     * setPlaylistItems keeps the passed list reference, so later edits to that list show through
     * getPlaylistItems.
     */
    private List<PlaylistItem> playlistItems;
    /**
     * All three flags start false and change only through their setters.
     */
    private boolean isFavorite;
    private boolean isMovies;
    private boolean isSeries;

    public PlaylistItem getPlaylistItem() {
        return this.playlistItem;
    }

    public String getPlaylistItem_id() {
        return this.playlistItem_id;
    }

    public String getPlaylistItem_key() {
        return this.playlistItem_key;
    }

    public String getPlaylistItem_name() {
        return this.playlistItem_name;
    }

    public List<PlaylistItem> getPlaylistItems() {
        return this.playlistItems;
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    public boolean isMovies() {
        return this.isMovies;
    }

    public boolean isSeries() {
        return this.isSeries;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setMovies(boolean isMovies) {
        this.isMovies = isMovies;
    }

    public void setPlaylistItem(PlaylistItem playlistItem) {
        this.playlistItem = playlistItem;
    }

    public void setPlaylistItem_id(String playlistItem_id) {
        this.playlistItem_id = playlistItem_id;
    }

    public void setPlaylistItem_key(String playlistItem_key) {
        this.playlistItem_key = playlistItem_key;
    }

    public void setPlaylistItem_name(String playlistItem_name) {
        this.playlistItem_name = playlistItem_name;
    }

    public void setPlaylistItems(List<PlaylistItem> playlistItems) {
        this.playlistItems = playlistItems;
    }

    public void setSeries(boolean isSeries) {
        this.isSeries = isSeries;
    }
}
