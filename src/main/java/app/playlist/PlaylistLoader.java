/*
 * Loads an IPTV provider's categories and streams through its player_api endpoints and stores the
 * results, and also acts as a general callback object whose behaviour depends on what is held in
 * target. fetchCategories starts three asynchronous category requests. addCategoryItems calls
 * loadStreams for each category in a JSON array and sets isLast only on the final one.
 * addStreamEntries turns a category's stream array into saved entries and a playlist item, then
 * requests account info once the last category has changed something. The shared changed flag
 * links these steps and is reused by the builder, image, inset and menu callbacks, each of which
 * casts target to the type it needs.
 */
package app.playlist;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import androidx.core.view.WindowInsetsCompat;

import app.dispatch4.MultiTargetAdapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.appcompat.view.menu.n_2;
import androidx.appcompat.view.menu.y_2;
import androidx.lifecycle.E_2;
import androidx.media3.common.u_2;

import volleyui.NetworkImageView;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.models.Category;
import com.raldelix.appfabflix.models.Channel;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.Movie;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.models.SeriesCategory;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import sheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import layout.InitialPadding;
import layout.InsetsListener;
import layout.ViewHelper;

import java.util.stream.IntStream;
import support.ToolbarMenuHost;

import java.util.ArrayList;
import java.util.HashMap;

import app.iptv.portal.PortalClient;
import portal.StreamErrorHandler;
import http.AccountInfoRequest;
import app.request.EpgRequest;
import com.android.volley.toolbox.ImageLoader;
import app.playlist3.CredentialsCallback;
import app.playlist3.StreamTypeConsumer;
import app.playlist3.PlaylistRefreshErrorHandler;
import app.playlist3.PlayerApiClient;
import app.playlist3.CategoryConsumer;
import app.playlist3.AdultCategoryConsumer;
import app.playlist3.PlaylistEntryBuilder;
import app.playlist2.PlaylistWorker;
import categories.CategoryFilter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import state.AppState;
import androidx.media3.common.util.Assertions;
import guide.SimpleDataTarget;
import epg.SimpleDataListener;
import app.net.TabIndicatorHelper;
import androidx.core.graphics.Insets;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import tasks.DeferredTask;
import signin.SignInSource;

/**
 * Each method casts target to a different type, so an instance only works in the role its
 * constructor set up; calling another role's method throws ClassCastException.
 */
public final class PlaylistLoader implements InsetsListener, y_2, Response.ErrorListener, E_2
{
    /**
     * Role selector read by toString, where 6 delegates to the held MultiTargetAdapter;
     * constructors set it explicitly or through their argument.
     */
    public int kind;
    public Object target;
    /**
     * Multi-purpose flag: during loading it records whether any entry or playlist item was stored;
     * for builders it marks build() done; in onCloseMenu it guards against re-entry.
     */
    public boolean changed;

    public static void addCategoryItems(PlaylistRepository repository, PlaylistManager manager, PlaylistLoader playlistLoader, JsonArray categories, String type,
                                  String host, String user, String password) {
        ArrayList<PlaylistItem> toRemove = new ArrayList<>();
        // Reset before loading so only this batch's saves can trigger the account-info request in
        // addStreamEntries.
        playlistLoader.changed = false;
        int categoryCount = categories.size();
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above the per-index work is handed to CategoryConsumer instead of the
            // loop below.
            IntStream.range(0, categoryCount).forEach(new CategoryConsumer(repository, manager, playlistLoader, categories, type, host, user, password));
        } else {
            // Stops one short of the end so that only the final category is loaded with isLast
            // true; for 3 categories, indices 0 and 1 pass false and index 2 passes true.
            for (int i = 0; i < categoryCount - 1; i++) {
                JsonElement liveCategory = categories.get(i);
                JsonObject returnedObject = liveCategory.getAsJsonObject();
                // category_name must be present and non-null for the item title, while the
                // Category fields fall back to 0 or an empty string when missing or null.
                PlaylistItem liveCategoryItem = new PlaylistItem(
                    returnedObject.get("category_name").getAsString(),
                    new Category(
                        returnedObject.has("category_id") && !returnedObject.get("category_id").isJsonNull()
                                ? returnedObject.get("category_id").getAsInt() : 0,
                        returnedObject.has("category_name") && !returnedObject.get("category_name").isJsonNull()
                                ? returnedObject.get("category_name").getAsString() : "",
                        returnedObject.has("parent_id") && !returnedObject.get("parent_id").isJsonNull()
                                ? returnedObject.get("parent_id").getAsInt() : 0
                    )
                );
                playlistLoader.loadStreams(type, host, user, password, liveCategoryItem, manager, repository, false);
            }

            // The last category is loaded with the final flag set.
            if (categoryCount == 0) {
                // An empty array loads nothing and never reaches the account-info request.
                return;
            }
            JsonElement liveCategory = categories.get(categoryCount - 1);
            JsonObject returnedObject = liveCategory.getAsJsonObject();
            PlaylistItem liveCategoryItem = new PlaylistItem(
                    returnedObject.get("category_name").getAsString(),
                    new Category(
                            returnedObject.has("category_id") && !returnedObject.get("category_id").isJsonNull()
                                    ? returnedObject.get("category_id").getAsInt() : 0,
                            returnedObject.has("category_name") && !returnedObject.get("category_name").isJsonNull()
                                    ? returnedObject.get("category_name").getAsString() : "",
                            returnedObject.has("parent_id") && !returnedObject.get("parent_id").isJsonNull()
                                    ? returnedObject.get("parent_id").getAsInt() : 0
                    )
            );
            playlistLoader.loadStreams(type, host, user, password, liveCategoryItem, manager, repository, true);
        }
    }

    public static void addStreamEntries(PlaylistLoader playlistLoader, String type, String host, String user, String password, PlaylistItem playlistItem, PlaylistManager manager, PlaylistRepository repository, JsonArray jsonArray, boolean isLast, boolean isAdult) {
        ArrayList<MyPlaylistItem> items = new ArrayList<>();
        MyM3UEntry myM3UEntry;
        String streamUrl;
        M3UEntry m3UEntry;
        // Any type containing "movie" takes the movie branch; other types are told apart by the
        // presence of series_id.
        boolean isMovies = type.contains("movie");
        // The expected total grows by this category's size before any entry is built, so it counts
        // every element even if a later one throws.
        AppState.expectedEntryCount += jsonArray.size();
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above PlaylistEntryBuilder builds each entry; the loop below is the
            // fallback for older versions.
            IntStream.range(0, jsonArray.size()).forEach(new PlaylistEntryBuilder(playlistLoader, jsonArray, host, type, user, password, isMovies, isAdult, playlistItem, repository));
        } else {
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonElement jsonElement = jsonArray.get(i);
                JsonObject asJsonObject = jsonElement.getAsJsonObject();
                myM3UEntry = new MyM3UEntry();
                // Cleared on each pass so an element without stream_id keeps a null URL rather
                // than the previous element's.
                streamUrl = null;
                // URL shape is host/type/user/password/stream_id.ext; with type "live", user "u",
                // password "p", stream_id 42 and no container_extension the tail is
                // "/live/u/p/42.ts".
                if (asJsonObject.has("stream_id") && !asJsonObject.get("stream_id").isJsonNull()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(host);
                    sb.append("/");
                    sb.append(type);
                    sb.append("/");
                    sb.append(user);
                    sb.append("/");
                    sb.append(password);
                    sb.append("/");
                    sb.append(asJsonObject.get("stream_id").getAsInt());
                    if (asJsonObject.has("container_extension") && !asJsonObject.get("container_extension").isJsonNull()) {
                        streamUrl = "." + asJsonObject.get("container_extension").getAsString();
                    } else {
                        streamUrl = ".ts";
                    }
                    sb.append(streamUrl);
                    streamUrl = sb.toString();
                }
                if (isMovies) {
                    myM3UEntry.setMovies(true);
                    // Reads name without a has check, so a movie element with no name key throws
                    // here.
                    String title = !asJsonObject.get("name").isJsonNull() ? asJsonObject.get("name").getAsString() : null;
                    // Missing stream_id and rating_5based become -1, and other missing optional
                    // fields become null.
                    m3UEntry = new M3UEntry(
                            title,
                            streamUrl,
                            new Movie(
                                    asJsonObject.has("name") && !asJsonObject.get("name").isJsonNull() ? asJsonObject.get("name").getAsString() : null,
                                    streamUrl,
                                    (asJsonObject.has("stream_icon") && asJsonObject.get("stream_icon") != null && !asJsonObject.get("stream_icon").isJsonNull()) ? asJsonObject.get("stream_icon").getAsString() : null,
                                    asJsonObject.has("container_extension") && !asJsonObject.get("container_extension").isJsonNull() ? asJsonObject.get("container_extension").getAsString() : null,
                                    asJsonObject.has("stream_id") && !asJsonObject.get("stream_id").isJsonNull() ? asJsonObject.get("stream_id").getAsInt() : -1,
                                    asJsonObject.has("rating") && !asJsonObject.get("rating").isJsonNull() ? asJsonObject.get("rating").getAsString() : null,
                                    asJsonObject.has("rating_5based") && !asJsonObject.get("rating_5based").isJsonNull() ? asJsonObject.get("rating_5based").getAsInt() : -1
                            ),
                            isAdult
                    );
                    myM3UEntry.setM3UEntry(m3UEntry);
                } else {
                    // Non-movie elements with series_id become series; everything else is treated
                    // as a live channel below.
                    if (asJsonObject.has("series_id") && asJsonObject.get("series_id") != null && !asJsonObject.get("series_id").isJsonNull()) {
                        myM3UEntry.setSeries(true);
                        String title = !asJsonObject.get("name").isJsonNull() ? asJsonObject.get("name").getAsString() : null;
                        SeriesCategory seriesCategory = new SeriesCategory(
                                (asJsonObject.has("name") && !asJsonObject.get("name").isJsonNull()) ? asJsonObject.get("name").getAsString() : null,
                                asJsonObject.get("series_id").getAsInt(),
                                (asJsonObject.has("cover") && asJsonObject.get("cover") != null && !asJsonObject.get("cover").isJsonNull()) ? asJsonObject.get("cover").getAsString() : null
                        );
                        m3UEntry = new M3UEntry(title, streamUrl, seriesCategory, isAdult);
                        myM3UEntry.setM3UEntry(m3UEntry);
                    } else {
                        // A channel needs name, stream_id, tv_archive and
                        // tv_archive_duration present and non-null, or this throws. Only
                        // stream_icon, stream_type and epg_channel_id are optional.
                        m3UEntry = new M3UEntry(
                                (asJsonObject.has("name") && !asJsonObject.get("name").isJsonNull()) ? asJsonObject.get("name").getAsString() : null,
                                streamUrl,
                                new Channel(
                                        asJsonObject.get("name").getAsString(),
                                        asJsonObject.get("stream_id").getAsInt(),
                                        (asJsonObject.has("stream_icon") && asJsonObject.get("stream_icon") != null && !asJsonObject.get("stream_icon").isJsonNull()) ? asJsonObject.get("stream_icon").getAsString() : null,
                                        (asJsonObject.has("epg_channel_id") && !asJsonObject.get("epg_channel_id").isJsonNull()) ? asJsonObject.get("epg_channel_id").getAsString() : null,
                                        asJsonObject.get("tv_archive").getAsInt(),
                                        asJsonObject.get("tv_archive_duration").getAsInt(),
                                        host,
                                        user,
                                        password,
                                        (asJsonObject.has("stream_type") && asJsonObject.get("stream_type") != null && !asJsonObject.get("stream_type").isJsonNull()) ? asJsonObject.get("stream_type").getAsString() : null
                                ),
                                isAdult
                        );
                        myM3UEntry.setM3UEntry(m3UEntry);
                        // EPG is flagged whenever the epg_channel_id key exists and is not null.
                        if (asJsonObject.has("epg_channel_id") && !asJsonObject.get("epg_channel_id").isJsonNull()) {
                            myM3UEntry.setEpgAvailable(true);
                        }
                    }
                }
                // The display name falls back to an empty string, unlike the title fields, which
                // use null.
                myM3UEntry.setM3UEntry_name((asJsonObject.has("name") && !asJsonObject.get("name").isJsonNull()) ? asJsonObject.get("name").getAsString() : "");
                myM3UEntry.setAdult(isAdult);
                myM3UEntry.setGroupTitle(playlistItem.getTitle());
                myM3UEntry.setCategoryName(playlistItem.getTitle());

                // Without a repository nothing is saved and changed is not set by this element.
                if (repository != null) {
                    // Replay is enabled only for a positive tv_archive value, and only when the
                    // entry will be saved.
                    if (asJsonObject.has("tv_archive") && asJsonObject.get("tv_archive").getAsInt() > 0) {
                        myM3UEntry.setReplay(true);
                    }
                    repository.saveEntry(myM3UEntry);
                    playlistLoader.changed = true;
                }
            }
        }
        MyPlaylistItem myPlaylistItem = new MyPlaylistItem();
        // The count is the raw array size, including any elements that were not saved.
        playlistItem.setNbmOfChannel(jsonArray.size());
        myPlaylistItem.setPlaylistItem(playlistItem);
        // Movie detection uses contains but series uses equals, matching the action choice in
        // loadStreams.
        if (type.contains("movie")) {
            myPlaylistItem.setMovies(true);
        } else if (type.equals("series")) {
            myPlaylistItem.setSeries(true);
        }
        // The session key is set before the item is added, and adding marks the batch as changed.
        if (manager != null) {
            App.getInstance().getSettings().setSessionKey("2222");
            manager.add(myPlaylistItem);
            playlistLoader.changed = true;
        }
        // Only the call made with isLast triggers the request, and only if this batch stored
        // something.
        if (isLast && playlistLoader.changed) {
            fetchAccountInfo(host, user, password);
        }
    }

    public static void fetchSimpleDataTable(int streamId, SimpleDataTarget listener, String host, String user, String password) {
        // Builds the URL with an explicit slash after host and wraps the caller's target with the
        // stream id so the response can be matched to it.
        PlaylistWorker.getInstance().enqueueWork(new EpgRequest(
                host + "/player_api.php?username=" + user + "&password=" + password + "&action=get_simple_data_table&stream_id=" + streamId,
                new SimpleDataListener(listener, streamId),
                new TabIndicatorHelper(28)));
    }

    public static void fetchAccountInfo(String host, String user, String password) {
        // guessUrl normalises the host, adding an http scheme and a trailing slash to a bare host,
        // which is why no slash precedes player_api.php here.
        String url = URLUtil.guessUrl(host);
        PlaylistWorker worker = PlaylistWorker.getInstance();
        String requestUrl = url + "player_api.php?username=" + user + "&password=" + password;
        // Two separate callbacks carrying the same credentials serve as the success and error
        // listeners.
        CredentialsCallback listener = new CredentialsCallback();
        listener.host = host;
        listener.user = user;
        listener.password = password;
        CredentialsCallback errorListener = new CredentialsCallback();
        errorListener.host = host;
        errorListener.user = user;
        errorListener.password = password;
        worker.enqueueWork(new AccountInfoRequest(requestUrl, listener, errorListener));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsWrapper, InitialPadding initialPadding) {
        boolean marginChanged = false;
        Insets systemInsets = insetsWrapper.getInsets(7);
        Insets gestureInsets = insetsWrapper.getInsets(32);

        // Here target must be a BottomSheetBehavior, and its flags decide which insets become
        // padding or margins.
        BottomSheetBehavior behavior = (BottomSheetBehavior) target;

        behavior.U = systemInsets.top;
        // In right-to-left layouts the start and end initial paddings swap sides, so the left
        // padding uses the initial end padding.
        boolean isRtl = ViewHelper.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();

        if (behavior.M) {
            behavior.T = insetsWrapper.getSystemWindowInsetBottom();
            // The bottom padding is the stored window inset plus the initial bottom padding, for
            // example 48 + 16 = 64.
            paddingBottom = behavior.T + initialPadding.bottom;
        }
        if (behavior.N) {
            paddingLeft = (isRtl ? initialPadding.end : initialPadding.start) + systemInsets.left;
        }
        if (behavior.O_3) {
            paddingRight = (isRtl ? initialPadding.start : initialPadding.end) + systemInsets.right;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (behavior.Q && layoutParams.leftMargin != systemInsets.left) {
            layoutParams.leftMargin = systemInsets.left;
            marginChanged = true;
        }
        if (behavior.R && layoutParams.rightMargin != systemInsets.right) {
            layoutParams.rightMargin = systemInsets.right;
            marginChanged = true;
        }
        if (behavior.S && layoutParams.topMargin != systemInsets.top) {
            layoutParams.topMargin = systemInsets.top;
            marginChanged = true;
        }
        // Layout params are reassigned only when some margin actually differs, which avoids
        // requesting a layout on every inset pass.
        if (marginChanged) {
            view.setLayoutParams(layoutParams);
        }
        // The top padding is kept as it is; only the left, right and bottom padding are
        // recomputed.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        // Here changed comes from the constructor and decides whether the gesture inset is stored
        // and N() is forced.
        if (changed) {
            behavior.K = gestureInsets.bottom;
        }
        if (behavior.M || changed) {
            behavior.N();
        }
        return insetsWrapper;
    }

    public void addKey(int key) {
        // Keys can only be added before build(); afterwards checkState throws
        // IllegalStateException.
        Assertions.checkState(!changed);
        ((SparseBooleanArray) target).append(key, true);
    }

    public u_2 build() {
        // build() may succeed only once because it sets changed, which both this check and addKey
        // reject.
        Assertions.checkState(!changed);
        changed = true;
        return new u_2((SparseBooleanArray) target);
    }

    public boolean isBuilt() {
        return changed;
    }

    /**
     * Resets the shared counters, then subscribes three independent requests on the io scheduler
     * with results delivered on the main thread.
     */
    public void fetchCategories(PlaylistRepository repository, PlaylistManager manager, String host, String user, String password) {
        // Reset the counters
        AppState.expectedEntryCount = 0;
        AppState.savedEntryCount = 0;

        Observable get_vod_categories = CategoryFilter.fetch(host, user, password, "get_vod_categories");
        Scheduler scheduler = Schedulers.io();
        // The trailing integer given to StreamTypeConsumer is 1 for VOD, 2 for series and 0 for
        // live, and each request has its own error handler.
        get_vod_categories.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamTypeConsumer(this, host, user, password, manager, repository, 1), new PortalClient(this));
        CategoryFilter.fetch(host, user, password, "get_series_categories").subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamTypeConsumer(this, host, user, password, manager, repository, 2), new PlaylistRefreshErrorHandler(this, 1));
        CategoryFilter.fetch(host, user, password, "get_live_categories").subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamTypeConsumer(this, host, user, password, manager, repository, 0), new PlaylistRefreshErrorHandler(this, 0));
    }

    public void loadStreams(String type, String host, String user, String password, PlaylistItem playlistItem, PlaylistManager manager, PlaylistRepository repository, boolean isLast) {
        // Type "movie" maps to get_vod_streams, "series" to get_series, and any other type to
        // get_live_streams.
        String action = type.contains("movie") ? "get_vod_streams" : type.equals("series") ? "get_series" : "get_live_streams";
        int category_id = playlistItem.getCategory().getCategory_id();
        // isLast is passed to both the success and error handlers so the final category is still
        // recognised whether its request succeeds or fails.
        PlayerApiClient.createPlayerApi(host, new HashMap<>()).getStreams(user, password, action, category_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdultCategoryConsumer(this, playlistItem, type, host, user, password, manager, repository, isLast), new StreamErrorHandler(this, isLast, type, host, user, password));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // When the image request fails, the view falls back first to its stored resource id, then
        // its drawable, then its bitmap, and is left unchanged if none is set.
        NetworkImageView img = (NetworkImageView) target;
        int i = img.i;
        if (i != 0) {
            img.setImageResource(i);
        } else {
            Drawable drawable = img.j;
            if (drawable != null) {
                img.setImageDrawable(drawable);
            } else {
                Bitmap bitmap = img.o;
                if (bitmap != null) {
                    img.setImageBitmap(bitmap);
                }
            }
        }
    }

    public boolean acceptsText(CharSequence charSequence, int i) {
        // Rejects a null sequence, a negative index or an index past the end before consulting the
        // algorithm.
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        DirectionAlgorithm algorithm = (DirectionAlgorithm) target;
        if (algorithm == null) {
            return isBuilt();
        }
        int result = algorithm.check(charSequence, i);
        // A check result of 0 gives true, 1 gives false, and any other value, like a null
        // algorithm, falls back to isBuilt().
        return result != 0 ? result != 1 ? isBuilt() : false : true;
    }

    public void displayBitmap(ImageLoader.ImageContainer loadedImage, boolean immediate) {
        NetworkImageView img = (NetworkImageView) target;
        Bitmap bitmap;
        // An immediate result while changed is set is reposted through a DeferredTask on the view
        // and handled on a later pass.
        if (immediate && changed) {
            img.post(new DeferredTask(this, 18, loadedImage));
            return;
        }
        bitmap = loadedImage.getBitmap();
        // With no bitmap, the view shows its own resource id, drawable or bitmap in that order,
        // and returns untouched if it has none.
        if (bitmap == null) {
            int i = img.d;
            if (i != 0) {
                img.setImageResource(i);
                return;
            }
            Drawable drawable = img.f;
            if (drawable != null) {
                img.setImageDrawable(drawable);
                return;
            } else {
                bitmap = img.g;
                if (bitmap == null) {
                    return;
                }
            }
        }
        img.setImageBitmap(bitmap);
    }

    @Override
    public final void o(Object obj) {
        // Sets changed before finishing the sign-in activity with the result values it holds.
        this.changed = true;
        MultiTargetAdapter adapter = (MultiTargetAdapter) this.target;
        SignInHubActivity activity = (SignInHubActivity) adapter.target;
        activity.setResult(activity.Z, activity.a0);
        activity.finish();
    }

    @Override
    public final void onCloseMenu(n_2 menu, boolean allMenusAreClosing) {
        // Acts as a re-entry guard: a close triggered while popups are being dismissed below
        // returns at once, and the flag is cleared afterwards.
        if (changed) {
            return;
        }
        this.changed = true;
        ToolbarMenuHost host = (ToolbarMenuHost) this.target;
        host.toolbar.dismissPopupMenus();
        host.windowCallback.onPanelClosed(108, menu);
        this.changed = false;
    }

    @Override
    public final boolean onOpenSubMenu(n_2 menu) {
        ToolbarMenuHost host = (ToolbarMenuHost) this.target;
        host.windowCallback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 6:
                return ((MultiTargetAdapter) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Sets all three fields directly; each role's methods then assume target has the matching
     * type.
     */
    public PlaylistLoader(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.changed = z;
    }

    public PlaylistLoader(DirectionAlgorithm algorithm, boolean changed) {
        // Delegates to the (Object, int) constructor, so kind is 0 and the algorithm becomes
        // target.
        this(algorithm, 0);
        this.changed = changed;
    }

    /**
     * The source argument is not stored; kind 6 makes toString delegate to the adapter.
     */
    public PlaylistLoader(SignInSource source, MultiTargetAdapter multiTargetAdapter) {
        this.kind = 6;
        this.changed = false;
        this.target = multiTargetAdapter;
    }

    public PlaylistLoader(int kind) {
        this.kind = kind;
        // Kind 7 only reads shared preferences and leaves target null; every other kind gets a
        // fresh SparseBooleanArray for addKey and build.
        switch (kind) {
            case 7:
                App.instance.getApplicationContext().getSharedPreferences("XtreamIptvPlayer", 0);
                break;
            default:
                this.target = new SparseBooleanArray();
        }
    }

    public PlaylistLoader(androidx.leanback.app.w_2 owner) {
        // Starts with changed set, so the inset callback stores the gesture inset and calls N() on
        // its first pass.
        this.kind = 2;
        this.changed = true;
        this.target = owner;
    }

    public PlaylistLoader(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
