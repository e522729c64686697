/*
 * Serializable holder of two private strings, code and name, with no accessors.
 */
package com.raldelix.appfabflix.models;

import java.io.Serializable;

public class Language implements Serializable {
    private String code;

    private String name;
}
