/*
 * Holds one category record whose id, name and parent id are all set once by the constructor; only
 * the id and name are read back through getters, and nothing here changes them afterwards.
 */
package com.raldelix.appfabflix.models;

/**
 * An Xtream-codes category (category_id, category_name, parent_id), kept inside a PlaylistItem.
 */
public class Category {
    private int category_id;
    private String category_name;
    private int parent_id;

    public Category(int categoryId, String categoryName, int parentId) {
        this.category_id = categoryId;
        this.category_name = categoryName;
        this.parent_id = parentId;
    }

    public int getCategory_id() {
        return this.category_id;
    }

    public String getCategory_name() {
        return this.category_name;
    }
}
