/*
 * Nine playlist section constants; NOT_FOUND comes first, with ordinal 0.
 */
package app.m3u.query;

public enum Section {
    NOT_FOUND,
    SERIES,
    LIVE,
    CATEGORIES,
    MOVIES,
    REPLAY,
    EPG,
    FAVORITE,
    HISTORY
}
