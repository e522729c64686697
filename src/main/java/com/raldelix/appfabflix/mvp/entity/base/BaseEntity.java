package com.raldelix.appfabflix.mvp.entity.base;

/**
 * Base of the stored rows: the auto-generated primary key {@code id} of the Room tables.
 */
public abstract class BaseEntity {
    private int id;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
