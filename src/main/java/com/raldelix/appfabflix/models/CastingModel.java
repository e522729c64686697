package com.raldelix.appfabflix.models;

/**
 * One cast member from the TMDB credits answer: the full profile image URL and the actor's name.
 */
public class CastingModel {
    private final String imageurl;
    private final String name;

    public CastingModel(String imageurl, String name) {
        this.imageurl = imageurl;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getImageurl() {
        return imageurl;
    }
}
