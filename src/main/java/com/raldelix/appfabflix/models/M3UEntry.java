/*
 * Describes one list entry: a channel, a movie or a series item. It gathers list attributes such
 * as logo, group and tags, optional links to a Movie, Channel or SeriesCategory, and viewing state
 * such as the favourite flag, duration and playing position. Each constructor fills a different
 * subset and leaves the rest at defaults, so an entry built from a Channel alone has no name or
 * url until they are set. getName picks the best available label, and toString joins it with
 * getUrl, which never returns null.
 */
package com.raldelix.appfabflix.models;

public class M3UEntry {
    public String imdbid;
    public String tvgId;
    public String tvgLogo;
    public String tvgName;
    public String tvgEpgUrl;
    public String groupTitle;
    public String name;
    public String url;
    /**
     * Starts as an empty array, so getTags returns non-null until setTags stores something else.
     */
    public String[] tags = new String[0];
    /**
     * Starts at -1, which no constructor changes; only setSeconds replaces it.
     */
    public int seconds = -1;
    /**
     * False unless a constructor with an IsAdult argument or a direct assignment sets it.
     */
    public boolean isAdult = false;

    private String description;

    private float rating;

    private String container_extension;
    private String releasedate;

    /**
     * Checked first by getName: a movie with a non-null title overrides every other name field.
     */
    private Movie movie;

    private Channel channel;

    private SeriesCategory seriesCategory;



    /*-----------------
    Expanded info data
    -----------------*/

    private boolean isMarkedAsFavorite;
    /**
     * Public and also behind isRadio and setRadio, so both routes read and write the same flag.
     */
    public boolean isRadio = false;
    private long duration;



    private String backdrop_path;
    private String joinedgenre;


    public long getCurrentPlayingPosition() {
        return currentPlayingPosition;
    }

    public void setCurrentPlayingPosition(long currentPlayingPosition) {
        this.currentPlayingPosition = currentPlayingPosition;
    }

    /**
     * Declared after its accessors; it stays 0 until setCurrentPlayingPosition runs.
     */
    private long currentPlayingPosition;

    public M3UEntry() {
    }

    /**
     * Channel entry that also sets the adult flag; movie is explicitly cleared, which matches the
     * null a new object already holds.
     */
    public M3UEntry(String Name, String Url, Channel channel, boolean IsAdult) {
        this.channel = channel;
        this.name = Name;
        this.url = Url;
        this.isAdult = IsAdult;
        this.movie = null;
    }

    public M3UEntry(Movie movie) {
        this.movie = movie;
    }

    /**
     * Name and url stay null here, so getName falls back to the movie title when there is one.
     */
    public M3UEntry(Movie movie, SeriesCategory SC) {
        this.movie = movie;
        this.seriesCategory = SC;
    }

    public M3UEntry(String Name, String Url,  Movie movie,boolean IsAdult) {
        this.name = Name;
        this.url = Url;
        this.isAdult = IsAdult;
        this.movie = movie;
    }

    public M3UEntry(String Name, String Url, Channel channel) {
        this.channel = channel;
        this.name = Name;
        this.url = Url;
        this.movie = null;
    }
    public M3UEntry(SeriesCategory seriesCategory) {
         this.seriesCategory = seriesCategory;
    }
    public M3UEntry(String Name, String Url, Channel channel, String container_extension) {
        this.channel = channel;
        this.name = Name;
        this.url = Url;
        this.container_extension = container_extension;
        this.movie = null;
    }
    /**
     * Unlike the similar channel constructors, this one does not assign movie, which is null
     * anyway on a new object.
     */
    public M3UEntry(String Name, String Url, Channel channel, boolean IsAdult, String container_extension) {
        this.channel = channel;
        this.name = Name;
        this.url = Url;
        this.isAdult = IsAdult;
        this.container_extension = container_extension;
    }

    /**
     * Takes Name first and Url second, like the other constructors.
     */
    public M3UEntry(String Name, String Url, SeriesCategory SC, boolean IsAdult) {
        this.name = Name;
        this.url = Url;
        this.isAdult = IsAdult;
        this.movie = null;
        this.seriesCategory = SC;

    }

    /**
     * With no name given, getName falls back to a shortened form of the url unless tvgName is set
     * later.
     */
    public M3UEntry(String Url, Channel channel) {
        this.channel = channel;
        this.url = Url;
        this.movie = null;
    }

    public M3UEntry(String Name, String Url) {
        this.channel = null;
        this.name = Name;
        this.url = Url;
        this.movie = null;
    }
    public M3UEntry(String Name, String Url, boolean IsAdult) {
        this.name = Name;
        this.url = Url;
        this.isAdult = IsAdult;
        this.movie = null;
    }

    public M3UEntry(Channel channel) {
        this.channel = channel;
    }

    /**
     * A null url comes back as "", so toString never prints "null" for it.
     */
    public String getUrl() {
        return url == null? "" : url;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    /**
     * Returns the first non-null label in this order: movie title, tvgName, name, then the url.
     * With none of them it returns "". The url branch first removes the first "http" or "https"
     * followed by a colon and any two characters, ignoring case.
     */
    public String getName() {
        if (movie != null && movie.getTitle() != null) {
            return movie.getTitle();
        } else if (tvgName != null) return tvgName;
        else if (name != null) return name;
        else if (url != null) {
            String t = this.url.replaceFirst("(?i)https?:..", "");
            // Labels shorter than 27 characters are returned whole.
            if (t.length() < 27) return t;
            // Keeps the first 20 and last 7 characters around an ellipsis, so a 40-character label
            // becomes 28 characters. The pattern needs at least 28 characters, so a 27-character
            // label comes back unchanged.
            return t.replaceFirst("(.{20}).+(.{7})","$1…$2");
        }
        else return "";
    }

    public int getSeconds() {
        return seconds;
    }

    public String getTvgId() {
        return tvgId;
    }

    public String getTvgLogo() {
        return tvgLogo;
    }

    public String getTvgEpgUrl() {
        return tvgEpgUrl;
    }

    public String[] getTags() {
        return tags;
    }

    public String getTvgName() {
        return tvgName;
    }

    public boolean isMarkedAsFavorite() {
        return isMarkedAsFavorite;
    }

    public void setMarkedAsFavorite(boolean markedAsFavorite) {
        isMarkedAsFavorite = markedAsFavorite;
    }

    public Movie getMovie() {
        return movie;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }


    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isRadio() {
        return isRadio;
    }

    public void setRadio(boolean radio) {
        isRadio = radio;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }


    public String getBackdrop_path() {
        return backdrop_path;
    }

    public void setBackdrop_path(String backdrop_path) {
        this.backdrop_path = backdrop_path;
    }

    public String getJoinedgenre() {
        return joinedgenre;
    }

    public void setJoinedgenre(String joinedgenre) {
        this.joinedgenre = joinedgenre;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public void setReleasedate(String releasedate) {
        this.releasedate = releasedate;
    }

    public String getImdbid() {
        return imdbid;
    }

    public void setImdbid(String imdbid) {
        this.imdbid = imdbid;
    }

    public SeriesCategory getSeriesCategory() {
        return seriesCategory;
    }

    public void setSeriesCategory(SeriesCategory seriesCategory) {
        this.seriesCategory = seriesCategory;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setTvgId(String tvgId) {
        this.tvgId = tvgId;
    }

    public void setTvgLogo(String tvgLogo) {
        this.tvgLogo = tvgLogo;
    }

    public void setTvgEpgUrl(String tvgEpgUrl) {
        this.tvgEpgUrl = tvgEpgUrl;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setTvgName(String tvgName) {
        this.tvgName = tvgName;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }


    /**
     * Return a string representation of this M3UEntry.
     * @return String version of this item.
     */
    public String toString() {
        // Name and url separated by one space; an entry with no name, tvgName, movie title or url
        // prints as a single space.
        return getName() + " " + getUrl();
    }

    public String getPoster_path() {
        return poster_path;
    }

    public void setPoster_path(String poster_path) {
        this.poster_path = poster_path;
    }

    /**
     * Separate from the linked Movie's own poster_path, which these accessors do not consult.
     */
    private String poster_path;


}
