/*
 * Display card holding a title, image URL, drawable resource id and background color. Title and
 * image URL are fixed at construction, while the drawable and color can be changed later. The
 * three-argument constructor leaves backgroundColor at 0, which as an Android ARGB color is fully
 * transparent.
 */
package com.raldelix.appfabflix.models;

public class Content {
    private String title;
    private String imageUrl;
    private int drwLink; // Variable pour stocker le lien drawable
    private int backgroundColor;

    // Constructeur avec 3 arguments
    public Content(String title, String imageUrl, int drwLink) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.drwLink = drwLink;
    }

    public Content(String title, String imageUrl, int drwLink, int backgroundColor) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.drwLink = drwLink;
        this.backgroundColor = backgroundColor;
    }

    public String getTitle() {
        return title;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getDrwLink() {
        return drwLink; // Retourner le lien drawable
    }

    // Setter pour le lien drawable
    public void setDrwLink(int drwLink) {
        this.drwLink = drwLink;
    }
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
