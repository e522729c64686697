/*
 * Serializable country record with private code, name, flag and languages.
 */
package com.raldelix.appfabflix.models;

import java.io.Serializable;

public class Countrie implements Serializable {

    private String code;
    private String name;
    private String flag;
    private String languages;
}
