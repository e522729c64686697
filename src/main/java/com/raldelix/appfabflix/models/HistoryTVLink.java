/*
 * Holds three public strings, type, url and name, with no behaviour.
 */
package com.raldelix.appfabflix.models;

public class HistoryTVLink {

     public String type;
     public String url;
     public String name;
}
