package com.raldelix.appfabflix.models;

/**
 * A channel of the legacy "chanels" table, stored as Gson JSON inside MyChanel.
 */
public class Chanel {
    public Chanel() {
    }
}
