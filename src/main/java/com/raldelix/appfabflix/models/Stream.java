/*
 * Serializable holder of five private strings, with no constructors or accessors of its own.
 */
package com.raldelix.appfabflix.models;

import java.io.Serializable;

public class Stream implements Serializable {
    private String channel;
    private String http_referrer;
    private String timeshift;
    private String url;
    private String user_agent;
}
