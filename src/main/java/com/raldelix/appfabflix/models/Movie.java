/*
 * Stores the fields of one movie or stream item: title and name, addresses, images, category,
 * stream data, ratings, and a watch progress and ordering number. Each constructor fills a
 * different subset, and everything else stays null or zero until its setter runs. Two label fields
 * exist, and only the constructor decides which one holds the text: the (name, stream_id,
 * stream_icon, container_extension) form fills name, and all the others fill title.
 */
package com.raldelix.appfabflix.models;

public class Movie {
    private String direct_source;
    private String category_id;
    private String title;
    private String poster_path;
    private String backdrop_path;
    private String description;
    private String url;
    private int series_no;
    private String stream_type;
    /**
     * An int that reads 0 when no constructor or setter supplied it.
     */
    private int stream_id;
    private String stream_icon;
    private String added;
    /**
     * Rating kept as text next to rating_5based as an integer; the two are set independently.
     */
    private String rating;
    private int rating_5based;
    private String name;
    /**
     * Two image sources: imageUrl holds an image address and imageResId an int image id. Each
     * constructor sets at most one of them.
     */
    private String imageUrl;
    private int imageResId;

    private String custom_sid;


    /**
     * Starts at 0; only setWatchProgress changes it.
     */
    private int watchProgress;
    /**
     * Zero until setNum stores a value; no constructor assigns it.
     */
    private int num;


    public int getWatchProgress() {
        return watchProgress;
    }

    public void setWatchProgress(int watchProgress) {
        this.watchProgress = watchProgress;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }

    /**
     * Declared after its accessors; all constructors except the three- and two-argument title
     * forms set it.
     */
    private String container_extension;


    /**
     * Title, url, image address, container extension and stream id; both rating fields stay null
     * and 0.
     */
    public Movie(String title, String url, String imageUrl, String container_extension, int stream_id) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.container_extension = container_extension;
        this.stream_id = stream_id;
    }
    /**
     * The only constructor that fills name instead of title, so getTitle returns null and
     * M3UEntry.getName passes over this movie.
     */
    public Movie( String name ,int stream_id , String stream_icon , String container_extension) {
        this.name = name;
        this.stream_id = stream_id;
        this.stream_icon = stream_icon;
        this.container_extension = container_extension;
    }
    /**
     * Same as the five-argument title constructor, plus both rating forms.
     */
    public Movie(String title, String url, String imageUrl, String container_extension, int stream_id, String rating, int rating_5based) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.container_extension = container_extension;
        this.stream_id = stream_id;
        this.rating = rating;
        this.rating_5based = rating_5based;
    }

    public Movie(String title, String url, String imageUrl) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    /**
     * Uses an int image id instead of an image address, so imageUrl stays null.
     */
    public Movie(String title, String url, int imageResId) {
        this.title = title;
        this.url = url;
        this.imageResId = imageResId;
    }


    /**
     * Minimal form with only title and url; image, stream and rating fields keep their defaults.
     */
    public Movie(String title, String url) {
        this.title = title;
        this.url = url;
    }


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }



    public String getDirect_source() {
        return direct_source;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoster_path() {
        return poster_path;
    }

    public void setPoster_path(String poster_path) {
        this.poster_path = poster_path;
    }

    public String getBackdrop_path() {
        return backdrop_path;
    }

    public void setBackdrop_path(String backdrop_path) {
        this.backdrop_path = backdrop_path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSeries_no() {
        return series_no;
    }

    public void setSeries_no(int series_no) {
        this.series_no = series_no;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public int getStream_id() {
        return stream_id;
    }

    public void setStream_id(int stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public int getRating_5based() {
        return rating_5based;
    }

    public void setRating_5based(int rating_5based) {
        this.rating_5based = rating_5based;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }
}
