/*
 * Serializable category record holding only a private id and name.
 */
package com.raldelix.appfabflix.models;

import java.io.Serializable;

public class Categorie implements Serializable {

    private String id;
    private String name;

}
