/*
 * Holds one channel record as plain mutable state: a string key, id and name, one Chanel and a
 * list of Chanel. Each is read and written through a matching getter and setter with no checks.
 */
package com.raldelix.appfabflix.mvp.entity;

import com.raldelix.appfabflix.models.Chanel;
import com.raldelix.appfabflix.mvp.entity.base.BaseEntity;

import java.util.List;

public class MyChanel extends BaseEntity {
    private String chanel_key;
    private String chanel_id;
    private String chanel_name;
    private Chanel chanel;
    /**
     * setChanels stores the caller's list reference, so later changes to that list show through
     * getChanels; it stays null until set.
     */
    private List<Chanel> chanels;

    public Chanel getChanel() {
        return this.chanel;
    }

    public String getChanel_id() {
        return this.chanel_id;
    }

    public String getChanel_key() {
        return this.chanel_key;
    }

    public String getChanel_name() {
        return this.chanel_name;
    }

    public List<Chanel> getChanels() {
        return this.chanels;
    }

    public void setChanel(Chanel chanel) {
        this.chanel = chanel;
    }

    public void setChanel_id(String chanel_id) {
        this.chanel_id = chanel_id;
    }

    public void setChanel_key(String chanel_key) {
        this.chanel_key = chanel_key;
    }

    public void setChanel_name(String chanel_name) {
        this.chanel_name = chanel_name;
    }

    public void setChanels(List<Chanel> chanels) {
        this.chanels = chanels;
    }
}
