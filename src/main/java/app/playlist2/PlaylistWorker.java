/*
 * Holds one of many unrelated helpers in one class: the int kind and the untyped slots primary and
 * secondary get their meaning from whichever constructor built the instance, and every method
 * casts the slots to the types it expects, so a method only works on an instance built for it. The
 * playlist path runs from loadRemotePlaylist through parseM3u and processLine. Each info line
 * parsed by parseExtInf or parseExtM3 waits in a shared AtomicReference until the next URL line
 * completes it, and addEntry then stores it and queues a task. The other methods cover Rx
 * delegation, a pack-header seek scan, animation-info bookkeeping, dependency queries, cache
 * files, constraint XML and trigger-registration results.
 */
package app.playlist2;

import B0.t_2;

import io.reactivex.SingleObserver;

import I3.D1_2;
import I3.O0_2;
import I3.S_2;
import I3.U0_2;
import I3.q0_2;

import O5.H_2;
import O5.Q_2;
import O5.V_2;

import Q1.x_2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.LruCache;
import android.util.SparseArray;
import android.util.Xml;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.M_2;
import androidx.leanback.app.w_2;
import androidx.leanback.widget.i0_2;
import androidx.leanback.widget.l0_2;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.u0_2;
import androidx.lifecycle.E_2;

import cache.BitmapLruCache;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.players.ActivitySelectCategory;
import com.raldelix.appfabflix.players.MultiTaskRunnable;
import com.google.android.gms.internal.measurement.C_2;
import com.google.common.util.concurrent.FutureCallback;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.listing.PlaylistAdapter;

import org.xmlpull.v1.XmlPullParserException;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.m3u.query.PlaylistTask;

import w1.f0_2;

import x0.F_2;
import x0.J;

import app.invalidation.q;

/**
 * Implements several callback interfaces at once; each callback casts primary and secondary to the
 * types one constructor stores, so calling it on an instance built by another constructor fails
 * with ClassCastException.
 */
public final class PlaylistWorker implements FutureCallback, io.reactivex.functions.BiConsumer, SingleObserver, i0_2, E_2, C_2, E0.j, r2.l_2 {
    /**
     * Filled by getInstance on its first call and returned unchanged afterwards; nothing here
     * locks the check-then-assign.
     */
    public static PlaylistWorker instance;

    /**
     * Chosen at construction and read only by onSuccess and toString to pick a branch; for example
     * 3 selects the trigger-success handling and 14 selects the parameter-list text.
     */
    public final int kind;
    /**
     * Meaning depends on the constructor: a repository, database, context, state holder,
     * downstream observer, parameter list and others; methods cast it without checking.
     */
    public Object primary;
    /**
     * Second per-constructor slot; getWorkManager and getUnmodifiableMap also fill it lazily when
     * it is still null.
     */
    public Object secondary;

    /**
     * Only kinds 15 and 18 get dedicated setup; every other kind passed here gets a fresh HashMap
     * in primary and leaves secondary null.
     */
    public PlaylistWorker(int i) {
        this.kind = i;
        switch (i) {
            case 15: {
                // The state starts as the pair (Integer.MIN_VALUE, null); updateValue later reads
                // this pair and writes a successor with the counter raised by one.
                V_2 state = Q_2.b(new p5.e_2(Integer.MIN_VALUE, null));
                this.primary = state;
                this.secondary = new H_2(state, 1);
                return;
            }
            case 18: {
                // The map is keyed by view holder and read by setPendingInfo, takeRequestedInfo,
                // clearPendingFlag and removeTracking; the second collection is only scanned by
                // removeTracking.
                this.primary = new androidx.collection.SimpleArrayMap();
                this.secondary = new androidx.collection.i_2();
                return;
            }
            default: {
                // getUnmodifiableMap copies this map the first time it is called, so entries must
                // be in place before that call.
                this.primary = new HashMap();
                return;
            }
        }
    }

    // Files that are not final get the temporary suffix.
    public static String cacheFileName(String cacheKey, n2.a_2 extension, boolean isFinal) {
        // The key keeps only word characters, so "a/b-c.json" becomes "abcjson"; with an extension
        // whose c field is ".json", the name is "lottie_cache_abcjson.json" when final and
        // "lottie_cache_abcjson.temp.json" otherwise.
        StringBuilder builder = new StringBuilder("lottie_cache_");
        builder.append(cacheKey.replaceAll("\\W+", ""));
        String cacheExtension = extension.c;
        return builder.toString() + (isFinal ? cacheExtension : ".temp" + cacheExtension);
    }

    /**
     * Builds the shared instance with the two-argument constructor, which leaves both slots null,
     * then calls getWorkManager at once so secondary is already filled before the instance is
     * published.
     */
    public static PlaylistWorker getInstance() {
        if (instance == null) {
            PlaylistWorker worker = new PlaylistWorker(17, false);
            worker.getWorkManager();
            instance = worker;
        }
        return instance;
    }

    /**
     * The prefix "#EXTINF:" is 8 characters, so parsing starts at index 8. For example,
     * `#EXTINF:-1 tvg-id="a" group-title="News",Channel One` gives seconds -1, tvgId "a",
     * groupTitle "News" and name "Channel One". A line shorter than 9 characters, or one with no
     * leading sign or digit, returns an entry with nothing set.
     */
    public static M3UEntry parseExtInf(String line) {
        M3UEntry entry = new M3UEntry();
        StringBuilder builder = new StringBuilder(20);
        if (line.length() < 9) {
            return entry;
        }
        String rest = line.substring(8);
        // Collects a leading run of digits, '-' and '+'; a run such as "-" or "+-" with no digit
        // makes parseInt throw, and processLine absorbs that exception.
        while (rest.length() > 0) {
            char charAt = rest.charAt(0);
            if (!Character.isDigit(charAt) && charAt != '-' && charAt != '+') {
                break;
            }
            builder.append(charAt);
            rest = rest.substring(1);
        }
        // Attributes and the title are read only when a numeric duration was found and something
        // follows it; "#EXTINF:-1" alone yields just an empty entry.
        if (builder.length() != 0 && !rest.isEmpty()) {
            entry.seconds = Integer.parseInt(builder.toString());
            String previous = null;
            // Stops at the title or once an attribute can no longer be consumed.
            while (!rest.isEmpty() && !rest.startsWith(",") && !rest.equals(previous)) {
                // Each pass trims the remainder and tries the known attribute prefixes; the length
                // checks make sure at least one character follows the opening quote before
                // substring is used.
                String attribute = rest.trim();
                previous = attribute;
                if (attribute.startsWith("tvg-name=\"") && attribute.length() > 10) {
                    String value = attribute.substring(10);
                    int end = value.indexOf("\"");
                    // Single quotes are removed from the channel name here and from the title
                    // below, but not from the other attribute values.
                    entry.tvgName = value.substring(0, end).replace("'", "");
                    rest = value.substring(end + 1);
                } else if (attribute.startsWith("tvg-logo=\"") && attribute.length() > 10) {
                    String value = attribute.substring(10);
                    int end = value.indexOf("\"");
                    entry.tvgLogo = value.substring(0, end);
                    rest = value.substring(end + 1);
                } else if (attribute.startsWith("tvg-epgurl=\"") && attribute.length() > 12) {
                    String value = attribute.substring(12);
                    int end = value.indexOf("\"");
                    entry.tvgEpgUrl = value.substring(0, end);
                    rest = value.substring(end + 1);
                } else if (attribute.startsWith("radio=\"") && attribute.length() > 7) {
                    String value = attribute.substring(7);
                    int end = value.indexOf("\"");
                    entry.isRadio = Boolean.parseBoolean(value.substring(0, end));
                    rest = value.substring(end + 1);
                } else if (attribute.startsWith("group-title=\"") && attribute.length() > 13) {
                    String value = attribute.substring(13);
                    int end = value.indexOf("\"");
                    entry.groupTitle = value.substring(0, end);
                    rest = value.substring(end + 1);
                } else if (attribute.startsWith("tvg-id=\"") && attribute.length() > 8) {
                    String value = attribute.substring(8);
                    int end = value.indexOf("\"");
                    entry.tvgId = value.substring(0, end);
                    rest = value.substring(end + 1);
                } else if (attribute.startsWith("tags=\"") && attribute.length() > 6) {
                    String value = attribute.substring(6);
                    int end = value.indexOf("\"");
                    // The tag list is split on commas, so tags="a,b" gives the two-element array
                    // ["a", "b"].
                    entry.tags = value.substring(0, end).split(",");
                    rest = value.substring(end + 1);
                } else {
                    // Unknown attributes are skipped by jumping past their opening and closing
                    // quotes. An attribute with no quote makes both indexOf calls return -1, so
                    // rest is set equal to attribute, the previous check matches, and the loop
                    // ends instead of spinning.
                    String value = attribute.substring(attribute.indexOf("\"") + 1);
                    rest = value.substring(value.indexOf("\"") + 1);
                }
            }
            // The title is whatever follows the first comma after the attributes; a bare "," or a
            // comma followed only by spaces leaves name unset.
            String tail = rest.trim();
            if (tail.length() > 1 && tail.startsWith(",")) {
                String title = tail.substring(1).trim();
                if (!title.isEmpty()) {
                    entry.name = title.replace("'", "");
                }
            }
        }
        return entry;
    }

    /**
     * Uses the same attribute and title logic as parseExtInf; only the prefix differs ("#EXTM3:"
     * is 7 characters, so parsing starts at index 7), and any change to attribute handling has to
     * be made in both methods.
     */
    public static M3UEntry parseExtM3(String line) {
        M3UEntry entry = new M3UEntry();
        StringBuilder builder = new StringBuilder(20);
        if (line.length() < 8) {
            return entry;
        }
        String rest = line.substring(7);
        while (rest.length() > 0) {
            char charAt = rest.charAt(0);
            if (!Character.isDigit(charAt) && charAt != '-' && charAt != '+') {
                break;
            }
            builder.append(charAt);
            rest = rest.substring(1);
        }
        if (builder.length() != 0 && !rest.isEmpty()) {
            entry.seconds = Integer.parseInt(builder.toString());
            String previous = null;
            // Stops at the title or once an attribute can no longer be consumed.
            while (!rest.isEmpty() && !rest.startsWith(",") && !rest.equals(previous)) {
                String attribute = rest.trim();
                previous = attribute;
                if (attribute.startsWith("tvg-name=\"") && attribute.length() > 10) {
                    String value = attribute.substring(10);
                    int end = value.indexOf("\"");
                    entry.tvgName = value.substring(0, end).replace("'", "");
                    rest = value.substring(end + 1);
                } else if (attribute.startsWith("tvg-logo=\"") && attribute.length() > 10) {
                    String value = attribute.substring(10);
                    int end = value.indexOf("\"");
                    entry.tvgLogo = value.substring(0, end);
                    rest = value.substring(end + 1);
                } else if (attribute.startsWith("tvg-epgurl=\"") && attribute.length() > 12) {
                    String value = attribute.substring(12);
                    int end = value.indexOf("\"");
                    entry.tvgEpgUrl = value.substring(0, end);
                    rest = value.substring(end + 1);
                } else if (attribute.startsWith("radio=\"") && attribute.length() > 7) {
                    String value = attribute.substring(7);
                    int end = value.indexOf("\"");
                    entry.isRadio = Boolean.parseBoolean(value.substring(0, end));
                    rest = value.substring(end + 1);
                } else if (attribute.startsWith("group-title=\"") && attribute.length() > 13) {
                    String value = attribute.substring(13);
                    int end = value.indexOf("\"");
                    entry.groupTitle = value.substring(0, end);
                    rest = value.substring(end + 1);
                } else if (attribute.startsWith("tvg-id=\"") && attribute.length() > 8) {
                    String value = attribute.substring(8);
                    int end = value.indexOf("\"");
                    entry.tvgId = value.substring(0, end);
                    rest = value.substring(end + 1);
                } else if (attribute.startsWith("tags=\"") && attribute.length() > 6) {
                    String value = attribute.substring(6);
                    int end = value.indexOf("\"");
                    entry.tags = value.substring(0, end).split(",");
                    rest = value.substring(end + 1);
                } else {
                    String value = attribute.substring(attribute.indexOf("\"") + 1);
                    rest = value.substring(value.indexOf("\"") + 1);
                }
            }
            String tail = rest.trim();
            if (tail.length() > 1 && tail.startsWith(",")) {
                String title = tail.substring(1).trim();
                if (!title.isEmpty()) {
                    entry.name = title.replace("'", "");
                }
            }
        }
        return entry;
    }

    /**
     * Needs an instance built with kind 15. Each call reads the current pair and writes a new one
     * whose counter is one higher, so two updates with the same Boolean still carry different
     * counters; starting from MIN_VALUE the first update writes MIN_VALUE + 1.
     */
    public void updateValue(Boolean newValue) {
        V_2 state = (V_2) this.primary;
        p5.e_2 current = (p5.e_2) state.getValue();
        state.g(null, new p5.e_2(((Number) current.c).intValue() + 1, newValue));
    }

    /**
     * Needs the (Context, String) constructor: the cache directory comes from the stored
     * application context, and the file name comes from the stored key with isFinal set to true.
     * FileOutputStream replaces any existing file of that name. The stream is copied in 1024-byte
     * chunks.
     */
    public File writeToCache(InputStream response, n2.a_2 fileExtension) throws IOException {
        String fileName = cacheFileName((String) this.secondary, fileExtension, true);
        File file = new File(((Context) this.primary).getCacheDir(), fileName);
        try {
            // The outer finally closes the input even when the output file cannot be opened; the
            // inner finally closes the output even when a read or write throws.
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = response.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            response.close();
        }
        return file;
    }

    @Override
    public D2.p_2 a(com.google.android.gms.internal.measurement.o_2 value) {
        // Works on the object returned by primary's j() and binds value under the String key held
        // in secondary, then returns that object.
        D2.p_2 scope = ((D2.p_2) this.primary).j();
        scope.n((String) this.secondary, value);
        return scope;
    }

    @Override
    public void accept(Object target, Object item) throws Exception {
        // Collects stream items into a map: secondary computes the key and primary computes the
        // value, so a later item with the same key replaces the earlier value. Exceptions from
        // either function propagate to the caller.
        Map map = (Map) target;
        io.reactivex.functions.Function keyMapper = (io.reactivex.functions.Function) this.secondary;
        map.put(keyMapper.apply(item), ((io.reactivex.functions.Function) this.primary).apply(item));
    }

    /**
     * Saves the entry through the repository in primary when there is one, then queues a
     * one-channel playlist item through the manager in secondary when there is one. Type 3 marks
     * series and type 2 marks movies; any other type marks neither. The kind-5 constructor sets
     * only the manager, so that instance skips the repository step.
     */
    public void addEntry(M3UEntry m3UEntry, int type) {
        String groupTitle;
        PlaylistRepository classement = (PlaylistRepository) this.primary;
        if (classement != null) {
            MyM3UEntry listDownloadM3UEntry = new MyM3UEntry();
            if (m3UEntry.getGroupTitle() != null) {
                listDownloadM3UEntry.setCategoryName(m3UEntry.getGroupTitle());
                groupTitle = m3UEntry.getGroupTitle();
            } else {
                // Entries without a group title are filed under "noCat" and get no category name;
                // the PlaylistItem below still receives the null group title as its title.
                groupTitle = "noCat";
            }
            listDownloadM3UEntry.setGroupTitle(groupTitle);
            listDownloadM3UEntry.setTvgEpgUrl(m3UEntry.getTvgEpgUrl());
            listDownloadM3UEntry.setM3UEntry_name(m3UEntry.name);
            listDownloadM3UEntry.setM3UEntry(m3UEntry);
            if (type == 3) {
                listDownloadM3UEntry.setSeries(true);
            } else if (type == 2) {
                listDownloadM3UEntry.setMovies(true);
            }
            classement.saveEntry(listDownloadM3UEntry);
        }
        MyPlaylistItem myPlaylistItem = new MyPlaylistItem();
        PlaylistItem playlistItem = new PlaylistItem(m3UEntry.getGroupTitle(), "", null, null, null);
        playlistItem.setNbmOfChannel(1);
        if (type == 3) {
            myPlaylistItem.setSeries(true);
            playlistItem.setSeries(true);
        } else if (type == 2) {
            myPlaylistItem.setMovies(true);
            playlistItem.setMovies(true);
        }
        myPlaylistItem.setPlaylistItem_name(playlistItem.getTitle());
        myPlaylistItem.setPlaylistItem(playlistItem);
        PlaylistManager manager = (PlaylistManager) this.secondary;
        if (manager != null) {
            // Each entry gets its own task on AsyncTask.SERIAL_EXECUTOR, so queued items run one
            // after another in arrival order.
            PlaylistTask playlistTask = new PlaylistTask(3);
            playlistTask.store = manager.store;
            playlistTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new MyPlaylistItem[]{myPlaylistItem});
        }
    }

    // Scans the peeked pack headers for the one closest to the target timestamp.
    @Override
    public E0.i_2 c(androidx.media3.extractor.ExtractorInput input, long targetTimestamp) throws IOException {
        long position = input.getPosition();
        // The window is the smaller of 20000 bytes and the bytes left before the input's length,
        // and it is peeked rather than read, so the input position does not move.
        int length = (int) Math.min(20000L, input.getLength() - position);
        x0.y_2 buffer = (x0.y_2) this.secondary;
        buffer.E(length);
        input.peekFully(buffer.a, 0, length);
        int lastPackEnd = -1;
        // This sentinel means that no pack timestamp below the target has been seen yet; the
        // returns below test for it.
        long lastTimestamp = -9223372036854775807L;
        int lastPackStart = -1;
        while (buffer.a() >= 4) {
            // Until the value at the current offset equals 442, the scan moves forward one byte at
            // a time.
            if (J0.a_2.a(buffer.b, buffer.a) != 442) {
                buffer.I(1);
                continue;
            }
            buffer.I(4);
            long scr = k1.y_2.c(buffer);
            if (scr != -9223372036854775807L) {
                long timestamp = ((F_2) this.primary).b(scr);
                // For example, with a target of 1,000,000: a pack at 1,050,000 that is the first
                // one seen returns type -1 with its timestamp, and the same pack seen after an
                // earlier one returns type 0 at the last remembered pack start.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new E0.i_2(-1, timestamp, position);
                    }
                    return new E0.i_2(0, -9223372036854775807L, position + lastPackStart);
                } else if (100000 + timestamp > targetTimestamp) {
                    return new E0.i_2(0, -9223372036854775807L, position + buffer.b);
                } else {
                    lastPackStart = buffer.b;
                    lastTimestamp = timestamp;
                }
            }
            // Each early exit labelled toLimit restores this saved limit with H before the pack
            // end is recorded, while exits labelled packEnd keep the position reached while
            // skipping.
            int limit = buffer.c;
            packEnd: {
                toLimit: {
                    // Skips the fixed part of the pack header, then the number of bytes given by
                    // the low three bits of the next byte, then an optional block introduced by
                    // 443 whose 2-byte length is skipped when enough data remains.
                    if (buffer.a() >= 10) {
                        buffer.I(9);
                        int stuffingLength = buffer.v() & 7;
                        if (buffer.a() >= stuffingLength) {
                            buffer.I(stuffingLength);
                            if (buffer.a() >= 4) {
                                if (J0.a_2.a(buffer.b, buffer.a) == 443) {
                                    buffer.I(4);
                                    int headerLength = buffer.B();
                                    if (buffer.a() < headerLength) {
                                        break toLimit;
                                    }
                                    buffer.I(headerLength);
                                }
                                while (true) {
                                    if (buffer.a() < 4) {
                                        break packEnd;
                                    }
                                    int startCode = J0.a_2.a(buffer.b, buffer.a);
                                    // Packets are stepped over while the next code has 1 in its
                                    // upper bits and is neither 442 nor 441; each packet's 2-byte
                                    // length is clamped with Math.min so a long packet stops at
                                    // buffer.c.
                                    if (startCode == 442 || startCode == 441 || (startCode >>> 8) != 1) {
                                        break packEnd;
                                    }
                                    buffer.I(4);
                                    if (buffer.a() < 2) {
                                        break;
                                    }
                                    int packetLength = buffer.B();
                                    buffer.H(Math.min(buffer.c, buffer.b + packetLength));
                                }
                            }
                        }
                    }
                }
                buffer.H(limit);
            }
            lastPackEnd = buffer.b;
        }
        // When every pack seen was more than 100000 below the target, type -2 is returned with the
        // last timestamp and the end of the last pack, so the next search can start beyond this
        // window; when no pack was seen at all, the shared constant E0.i_2.d is returned.
        if (lastTimestamp != -9223372036854775807L) {
            return new E0.i_2(-2, lastTimestamp, position + lastPackEnd);
        }
        return E0.i_2.d;
    }

    @Override
    public void d() {
        // Passes J.f and its length to F on the scan buffer in secondary; c sizes the buffer again
        // with E before every peek.
        byte[] empty = J.f;
        x0.y_2 buffer = (x0.y_2) this.secondary;
        buffer.F(empty.length, empty);
    }

    /**
     * Adds one entry built from key, "=" and String.valueOf(value) to the list that toString
     * prints for kind 14; a null value is written as "null".
     */
    public void appendParam(Object value, String key) {
        ((ArrayList) this.primary).add(r1.a_2.p(key, "=", String.valueOf(value)));
    }

    @Override
    public void f(l0_2 itemViewHolder, Object item, u0_2 rowViewHolder, Object row) {
        Row selectedRow = (Row) row;
        int selectedPosition = ((M_2) (Fragment) ((androidx.leanback.app.u_2) this.primary).a).getSelectedPosition();
        w_2 horisontalGridFragment = (w_2) this.secondary;
        horisontalGridFragment.x(selectedPosition);
        androidx.leanback.widget.n_2 listener = horisontalGridFragment.t0;
        if (listener != null) {
            listener.f(itemViewHolder, item, rowViewHolder, selectedRow);
        }
    }

    /**
     * Reuses the holder's record or takes one from w1.p0_2.a() and stores it; the info goes into
     * field c with flag 8, which is the slot takeRequestedInfo returns for flag 8.
     */
    public void setPendingInfo(f0_2 holder, androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo info) {
        androidx.collection.SimpleArrayMap pendingRequests = (androidx.collection.SimpleArrayMap) this.primary;
        w1.p0_2 pendingRequest = (w1.p0_2) pendingRequests.get(holder);
        if (pendingRequest == null) {
            pendingRequest = w1.p0_2.a();
            pendingRequests.put(holder, pendingRequest);
        }
        pendingRequest.c = info;
        pendingRequest.a |= 8;
    }

    public void enqueueWork(com.android.volley.Request request) {
        // Every request is tagged "App" before it is queued, so all of them can be handled as one
        // group by that tag.
        request.setTag("App");
        getWorkManager().a(request);
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id matches, i.e. the
     * specs that depend on prerequisiteId. A null id is bound as SQL NULL, which "=" never
     * matches, so the list comes back empty. Null column values are kept as null entries.
     */
    public ArrayList queryPrerequisites(String prerequisiteId) {
        TreeMap pool = q.G;
        q query = x_2.a(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (prerequisiteId == null) {
            query.z(1);
        } else {
            query.e(1, prerequisiteId);
        }
        x1.n_2 database = (x1.n_2) this.primary;
        database.b();
        Cursor cursor = ItemListFragment.w(database, query);
        try {
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            // The cursor is closed and t() is called on the query even when reading a row throws.
            cursor.close();
            query.t();
        }
    }

    public androidx.media3.extractor.Extractor createExtractor(Object... args) {
        Constructor constructor;
        // The lookup runs under a lock on the flag, so only one thread tries it at a time. After a
        // ClassNotFoundException the flag stays true and every later call returns null without
        // trying again. Any other failure is rethrown as a RuntimeException and does not set the
        // flag.
        synchronized (((AtomicBoolean) this.secondary)) {
            if (((AtomicBoolean) this.secondary).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((B0.j) this.primary).k();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.secondary).set(true);
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // The constructor is invoked outside the lock; a failure here is rethrown as
            // IllegalStateException, while a class that is not present is reported only by the
            // null return above.
            return (androidx.media3.extractor.Extractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public void m(Object response) {
        // Caches the bitmap under the key held in primary and finishes the batched request waiting
        // for that key. When such a request exists, it moves to the loader's d map, and a single
        // runnable is posted 100 ms later if none is pending. Responses that arrive within that
        // window therefore share one dispatch.
        Bitmap bitmap = (Bitmap) response;
        t_2 loader = (t_2) this.secondary;
        LruCache cache = (BitmapLruCache) loader.c;
        String cacheKey = (String) this.primary;
        cache.put(cacheKey, bitmap);
        s2.e_2 batchedRequest = (s2.e_2) loader.a.remove(cacheKey);
        // When no request is waiting for the key, the bitmap is only cached and nothing is
        // scheduled.
        if (batchedRequest != null) {
            batchedRequest.b = bitmap;
            ((HashMap) loader.d).put(cacheKey, batchedRequest);
            if (((Runnable) loader.f) == null) {
                MultiTaskRunnable runnable = new MultiTaskRunnable(loader, 23);
                loader.f = runnable;
                ((Handler) loader.e).postDelayed(runnable, 100);
            }
        }
    }

    public r2.j getWorkManager() {
        // Created on first use from the application context and kept in secondary, so every later
        // call returns the same object.
        if (((r2.j) this.secondary) == null) {
            this.secondary = a.a_2.q(App.instance.getApplicationContext());
        }
        return (r2.j) this.secondary;
    }

    @Override
    public void o(Object value) {
        // Dismisses the progress dialog whether or not categories were found, and ignores any
        // exception from dismissing it. Only a non-empty list replaces the activity's categories
        // and refreshes its adapter, so a null or empty result leaves the previous categories
        // shown.
        List found = (List) value;
        ProgressDialog dialog = (ProgressDialog) this.primary;
        if (found == null || found.size() == 0) {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
            }
        } else {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
            }
            ActivitySelectCategory selectCategoryActivity = ((ActivitySelectCategory) this.secondary);
            selectCategoryActivity.categories = found;
            PlaylistAdapter adapter = selectCategoryActivity.categoryAdapter;
            if (adapter != null) {
                adapter.updateItems(found);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        ((SingleObserver) this.primary).onError(error);
    }

    @Override
    public void onFailure(Throwable error) {
        // Uses the kind-3 layout: primary holds the trigger and secondary the host. When feature
        // N0 is off, the failure is only logged after K() and nothing is retried.
        O0_2 host = (O0_2) this.secondary;
        host.k();
        host.H = false;
        q0_2 service = (q0_2) host.d;
        if (!service.o.v(null, I3.w_2.N0)) {
            host.K();
            host.zzj().o.b(error, "registerTriggerAsync failed with throwable");
            return;
        }
        // 1: retry soon, 2: drop the trigger, 3: retry with back-off
        int outcome = 1;
        // With L0 on: a null message drops the trigger. IllegalStateException, "garbage collected"
        // messages and ServiceUnavailableException are retried soon, and a "Background" message
        // also sets host.L. A SecurityException whose message does not end in READ_DEVICE_CONFIG
        // is retried with back-off. Everything else is dropped. With L0 off, every failure is
        // dropped.
        if (service.o.v(null, I3.w_2.L0)) {
            String message = error.getMessage();
            host.L = false;
            if (message == null) {
                outcome = 2;
            } else if (!(error instanceof IllegalStateException) && !message.contains("garbage collected") && !error.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                outcome = (!(error instanceof SecurityException) || message.endsWith("READ_DEVICE_CONFIG")) ? 2 : 3;
            } else {
                if (message.contains("Background")) {
                    host.L = true;
                }
            }
        } else {
            outcome = 2;
        }
        // Maps the outcome to a branch: outcome 1 becomes action 0 (retry soon), outcome 3 becomes
        // action 1 (back-off) and outcome 2 becomes action 2 (drop).
        int action = outcome == 1 ? 0 : 4 - outcome;
        D1_2 trigger = (D1_2) this.primary;
        if (action == 0) {
            I3.Q_2 log = host.zzj();
            S_2 appId = I3.Q_2.o(service.l().r());
            String description = error.toString();
            log.H.d("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", appId, I3.Q_2.o(description));
            // A retriable error resets the back-off counter to 1 and queues the trigger again
            // through F().
            host.I = 1;
            host.F().add(trigger);
        } else if (action == 1) {
            host.F().add(trigger);
            // The delay doubles after each back-off failure, giving waits of 1, 2, 4, 8, 16 and 32
            // seconds; the next failure finds I = 64, resets it to 1 and returns without
            // scheduling anything.
            if (host.I > 32) {
                host.I = 1;
                I3.Q_2 log = host.zzj();
                S_2 appId = I3.Q_2.o(service.l().r());
                String description = error.toString();
                log.H.d("registerTriggerAsync failed. May try later. App ID, throwable", appId, I3.Q_2.o(description));
                return;
            }
            I3.Q_2 log = host.zzj();
            S_2 appId = I3.Q_2.o(service.l().r());
            String delay = String.valueOf(host.I);
            String description = error.toString();
            log.H.e("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, I3.Q_2.o(delay), I3.Q_2.o(description));
            int delaySeconds = host.I;
            if (host.J == null) {
                // The delayed runner is created once and reused for every later back-off; b
                // receives the delay converted to milliseconds.
                host.J = new U0_2(host, service, 0);
            }
            host.J.b(delaySeconds * 1000);
            host.I <<= 1;
        } else if (action == 2) {
            I3.Q_2 log = host.zzj();
            S_2 appId = I3.Q_2.o(service.l().r());
            log.o.d("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appId, error);
            SparseArray registered = host.i().u();
            // A dropped trigger is written into the registered map under its f key, the same
            // record the success path in onSuccess writes, so it is not attempted again; the
            // back-off counter is then reset.
            registered.put(trigger.f, trigger.d);
            host.i().o(registered);
            host.I = 1;
            host.K();
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((SingleObserver) this.primary).onSubscribe(disposable);
    }

    @Override
    public void onSuccess(Object value) {
        Object mapped;
        // Kind 3 handles a trigger registration that succeeded; every other kind maps the value
        // with the function in secondary and passes the result on.
        switch (this.kind) {
            case 3: {
                O0_2 host = (O0_2) this.secondary;
                host.k();
                boolean enabled = ((q0_2) host.d).o.v(null, I3.w_2.N0);
                D1_2 trigger = (D1_2) this.primary;
                // With N0 on, the trigger is recorded in the registered map and the back-off
                // counter is reset before K(); with N0 off, only the busy flag is cleared and the
                // run is logged.
                if (enabled) {
                    SparseArray registered = host.i().u();
                    registered.put(trigger.f, trigger.d);
                    host.i().o(registered);
                    host.H = false;
                    host.I = 1;
                    I3.Q_2 log = host.zzj();
                    log.L.b(trigger.c, "Successfully registered trigger URI");
                    host.K();
                    return;
                }
                host.H = false;
                host.K();
                I3.Q_2 log = host.zzj();
                log.L.b(trigger.c, "registerTriggerAsync ran. uri");
                return;
            }
            default: {
                try {
                    mapped = ((io.reactivex.functions.Function) this.secondary).apply(value);
                    // A null result from the mapper becomes an exception that goes to onError
                    // instead of onSuccess.
                    io.reactivex.internal.functions.ObjectHelper.requireNonNull(mapped, "The mapper function returned a null value.");
                } catch (Throwable error) {
                    f6.d_2.z(error);
                    onError(error);
                    return;
                }

                ((SingleObserver) this.primary).onSuccess(mapped);
                return;
            }
        }

    }

    /**
     * On the first call, takes an unmodifiable snapshot of the HashMap in primary and caches it in
     * secondary. Later calls return that same snapshot, so changes made to primary afterwards are
     * not visible. The synchronized modifier keeps two threads from building separate snapshots.
     */
    public synchronized Map getUnmodifiableMap() {
        if (((Map) this.secondary) == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * The query yields 1 when no prerequisite of the spec has a state other than 2, and 0
     * otherwise. So the method returns true only when every prerequisite has state 2 or there are
     * none, and false when the cursor has no row.
     */
    public boolean hasNoPendingPrerequisites(String workSpecId) {
        TreeMap pool = q.G;
        boolean noneRunning = true;
        q query = x_2.a(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (workSpecId == null) {
            query.z(1);
        } else {
            query.e(1, workSpecId);
        }
        x1.n_2 database = (x1.n_2) this.primary;
        database.b();
        Cursor cursor = ItemListFragment.w(database, query);
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            if (cursor.getInt(0) == 0) {
                noneRunning = false;
            }
            return noneRunning;
        } finally {
            cursor.close();
            query.t();
        }
    }

    /**
     * Feeds each trimmed line to processLine with one AtomicReference shared across lines. If a
     * line throws, the pending entry is cleared and reading continues. The result is true when at
     * least one line was handled without an exception, including comment or blank lines, so an
     * empty stream returns false.
     */
    public boolean parseM3u(InputStream inputStream) {
        AtomicReference currentEntry = new AtomicReference(null);
        new ArrayList();
        boolean parsed = false;
        try {
            // The reader uses the platform default charset and is closed by try-with-resources,
            // which also closes the given stream.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    try {
                        processLine(readLine.trim(), currentEntry);
                        parsed = true;
                    } catch (Exception e) {
                        currentEntry.set(null);
                    }
                }
            }
        } catch (Exception e) {
            currentEntry.set(null);
        }
        if (parsed) {
            // The session key is set only when at least one line was processed.
            App.getInstance().getSettings().setSessionKey("2222");
        }
        return parsed;
    }

    public void parseConstraints(Context context, XmlResourceParser xmlResourceParser) {
        y.l_2 constraintSet = new y.l_2();
        // Only the first "id" attribute is used: the loop body ends with break, so the element is
        // parsed once and at most one set is stored.
        int attributeCount = xmlResourceParser.getAttributeCount();
        int i = 0;
        while (i < attributeCount) {
            if (!"id".equals(xmlResourceParser.getAttributeName(i))) {
                i++;
                continue;
            }
            String attributeValue = xmlResourceParser.getAttributeValue(i);
            // A value such as "@+id/header" is looked up by the text after the '/' (character 47).
            // getIdentifier returns 0 for an unknown name, which skips the numeric fallback. Only
            // a value without '/' parses its characters after the first one as a number, so "@12"
            // gives 12.
            int identifier = attributeValue.contains("/") ? context.getResources().getIdentifier(attributeValue.substring(attributeValue.indexOf(47) + 1), "id", context.getPackageName()) : -1;
            if (identifier == -1 && attributeValue.length() > 1) {
                identifier = Integer.parseInt(attributeValue.substring(1));
            }
            try {
                int eventType = xmlResourceParser.getEventType();
                y.g_2 constraint = null;
                // 0: start document, 1: end document, 2: start tag, 3: end tag
                for (; eventType != 1; eventType = xmlResourceParser.next()) {
                    if (eventType == 0) {
                        xmlResourceParser.getName();
                    } else if (eventType == 2) {
                        String name = xmlResourceParser.getName();
                        int tagType;
                        // Constraint, Guideline and Barrier each start a new record; Guideline and
                        // Barrier also set a marker on its d part. The other known tags fill parts
                        // of the open record and throw with the parser's line number when no
                        // record is open.
                        switch (name) {
                            case "Layout":
                                tagType = 5;
                                break;
                            case "Motion":
                                tagType = 6;
                                break;
                            case "PropertySet":
                                tagType = 3;
                                break;
                            case "Transform":
                                tagType = 4;
                                break;
                            case "Guideline":
                                tagType = 1;
                                break;
                            case "Barrier":
                                tagType = 2;
                                break;
                            case "CustomAttribute":
                                tagType = 7;
                                break;
                            case "Constraint":
                                tagType = 0;
                                break;
                            default:
                                tagType = -1;
                                break;
                        }
                        switch (tagType) {
                            case 0:
                                constraint = y.l_2.d(context, Xml.asAttributeSet(xmlResourceParser));
                                break;
                            case 1:
                                constraint = y.l_2.d(context, Xml.asAttributeSet(xmlResourceParser));
                                constraint.d.a = true;
                                break;
                            case 2:
                                constraint = y.l_2.d(context, Xml.asAttributeSet(xmlResourceParser));
                                constraint.d.c0 = 1;
                                break;
                            case 3:
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                constraint.b.a(context, Xml.asAttributeSet(xmlResourceParser));
                                break;
                            case 4:
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                constraint.e.a(context, Xml.asAttributeSet(xmlResourceParser));
                                break;
                            case 5:
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                constraint.d.a(context, Xml.asAttributeSet(xmlResourceParser));
                                break;
                            case 6:
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                constraint.c.a(context, Xml.asAttributeSet(xmlResourceParser));
                                break;
                            case 7:
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                y.b_2.a(context, xmlResourceParser, constraint.f);
                                break;
                            default:
                                break;
                        }
                    } else if (eventType == 3) {
                        String name = xmlResourceParser.getName();
                        // Parsing stops at the closing ConstraintSet tag or at the end of the
                        // document. Each closing Constraint tag stores the open record under its
                        // own a field and clears it, so a later property tag needs a new
                        // Constraint first.
                        if ("ConstraintSet".equals(name)) {
                            break;
                        }
                        if (name.equalsIgnoreCase("Constraint")) {
                            constraintSet.c.put(constraint.a, constraint);
                            constraint = null;
                        }
                    }
                }
            } catch (XmlPullParserException e) {
                // XML and IO errors are printed and swallowed, and the partly filled set is still
                // stored under the identifier.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ((SparseArray) this.secondary).put(identifier, constraintSet);
            break;
        }
    }

    @Override
    public String toString() {
        // Kind 14 prints the wrapped object's simple class name followed by the collected
        // parameters, so an object of class Foo with ["id=3", "name=x"] prints "Foo{id=3,
        // name=x}"; every other kind uses Object's default text.
        switch (this.kind) {
            case 14:
                StringBuilder stringBuilder = new StringBuilder(100);
                stringBuilder.append(this.secondary.getClass().getSimpleName());
                stringBuilder.append('{');
                ArrayList params = (ArrayList) this.primary;
                int size = params.size();
                for (int i = 0; i < size; i++) {
                    stringBuilder.append((String) params.get(i));
                    if (i < size - 1) {
                        stringBuilder.append(", ");
                    }
                }
                stringBuilder.append('}');
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }

    public boolean loadRemotePlaylist(String url) {
        try {
            // Replaces the current thread's StrictMode policy with one that permits everything, so
            // opening the connection on this thread does not trigger the network-on-main-thread
            // check; the policy stays in place after the method returns.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            // Any failure, such as a malformed URL or a connection error, is caught below and
            // reported as false, the same result as a playlist with no usable lines.
            boolean parseM3u = parseM3u(FirebasePerfUrlConnection.openStream(new URL(url)));
            if (parseM3u) {
                // On success this overwrites the session key that parseM3u has just set.
                App.getInstance().getSettings().setSessionKey("22222");
            }
            return parseM3u;
        } catch (Exception e) {
            return false;
        }
    }

    // Callers also name the playlist check hasPlaylist (PlaylistActionListener) and
    // isValidPlaylist (ButtonClickHandler).
    public boolean hasPlaylist(String url) {
        return loadRemotePlaylist(url);
    }

    public boolean isValidPlaylist(String url) {
        return loadRemotePlaylist(url);
    }

    /**
     * An info line replaces the pending entry. A parse failure on an info line returns without
     * touching it, so the previous pending entry survives. Blank lines and other '#' lines clear
     * the pending entry.
     */
    public void processLine(String line, AtomicReference currentEntryRef) {
        String trimmedLine = line.trim();
        if (trimmedLine.startsWith("#EXTINF:") || trimmedLine.startsWith("#EXTM3:")) {
            try {
                currentEntryRef.set(trimmedLine.startsWith("#EXTINF:") ? parseExtInf(trimmedLine) : parseExtM3(trimmedLine));
                return;
            } catch (Exception e) {
                return;
            }
        }
        if (trimmedLine.isEmpty() || trimmedLine.startsWith("#")) {
            currentEntryRef.set(null);
            return;
        }
        M3UEntry m3UEntry = new M3UEntry();
        // Uses the entry from the preceding info line, or a fresh one if there was none.
        while (!currentEntryRef.compareAndSet(null, m3UEntry) && currentEntryRef.get() == null) {
        }
        ((M3UEntry) currentEntryRef.get()).url = trimmedLine.trim();
        if (((M3UEntry) currentEntryRef.get()).url != null && ((M3UEntry) currentEntryRef.get()).url.contains("mkv")) {
            addEntry((M3UEntry) currentEntryRef.getAndSet(null), 3);
            return;
        }
        // A line with none of mkv, mp4, m3u8 or http is not added. Its entry stays pending with
        // the URL set, so the next URL line overwrites that URL on the same entry, and the next
        // info line discards it.
        if (((M3UEntry) currentEntryRef.get()).url != null && ((M3UEntry) currentEntryRef.get()).url.contains("mp4")) {
            addEntry((M3UEntry) currentEntryRef.getAndSet(null), 2);
        } else if ((((M3UEntry) currentEntryRef.get()).url == null || !((M3UEntry) currentEntryRef.get()).url.contains("m3u8")) && (((M3UEntry) currentEntryRef.get()).url == null || !((M3UEntry) currentEntryRef.get()).url.contains("http"))) {
        } else {
            addEntry((M3UEntry) currentEntryRef.getAndSet(null), 1);
        }
    }

    /**
     * Returns the stored pre info for flag 4 (field b) or post info for flag 8 (field c) and
     * clears that bit. When neither bit 4 nor bit 8 remains, the record is removed, its fields are
     * cleared and it returns to the pool. For example, with flags 12, taking 4 leaves 8 and the
     * record stays; taking 8 then leaves 0 and the record is removed.
     */
    public androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo takeRequestedInfo(f0_2 holder, int flag) {
        androidx.collection.SimpleArrayMap pendingRequests = (androidx.collection.SimpleArrayMap) this.primary;
        int index = pendingRequests.indexOfKey(holder);
        // A holder with no record, or a record without the requested bit, gives null and leaves
        // the map unchanged.
        if (index < 0) {
            return null;
        }
        w1.p0_2 requests = (w1.p0_2) pendingRequests.valueAt(index);
        if (requests != null) {
            int flags = requests.a;
            if ((flags & flag) != 0) {
                int remainingFlags = flags & (~flag);
                requests.a = remainingFlags;
                androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo info;
                if (flag == 4) {
                    info = requests.b;
                } else {
                    if (flag != 8) {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    info = requests.c;
                }

                if ((remainingFlags & 12) == 0) {
                    pendingRequests.removeAt(index);
                    requests.a = 0;
                    requests.b = null;
                    requests.c = null;
                    w1.p0_2.d.release(requests);
                }

                return info;
            }
        }
        return null;
    }

    public void clearPendingFlag(f0_2 holder) {
        // Clears only bit 1 (the mask -2 is every bit except the lowest) and leaves the record in
        // the map even when its flags reach zero.
        w1.p0_2 record = (w1.p0_2) ((androidx.collection.SimpleArrayMap) this.primary).get(holder);
        if (record == null) {
            return;
        }
        record.a &= -2;
    }

    public void removeTracking(f0_2 holder) {
        androidx.collection.i_2 oldHolders = (androidx.collection.i_2) this.secondary;
        // Scans from the last index down and compares entries by identity. The first match is
        // marked with the shared deleted marker and the c flag is set, instead of shifting the
        // arrays. A slot that already holds the marker is left as is.
        int i = oldHolders.j() - 1;
        while (true) {
            if (i < 0) {
                break;
            } else if (holder == oldHolders.k(i)) {
                Object[] values = oldHolders.f;
                Object current = values[i];
                Object deleted = androidx.collection.j.a;
                if (current != deleted) {
                    values[i] = deleted;
                    oldHolders.c = true;
                }
                break;
            } else {
                i--;
            }
        }
        // Whatever happened in the scan, the holder's record is removed from primary, its fields
        // are cleared and it goes back to the pool, so later lookups for this holder return null.
        w1.p0_2 record = (w1.p0_2) ((androidx.collection.SimpleArrayMap) this.primary).remove(holder);
        if (record != null) {
            record.a = 0;
            record.b = null;
            record.c = null;
            w1.p0_2.d.release(record);
        }
    }

    /**
     * Sets only the kind and leaves both slots null; getInstance relies on this and fills
     * secondary through getWorkManager.
     */
    public PlaylistWorker(int i, boolean z) {
        this.kind = i;
    }

    /**
     * The flag starts false, so the first createExtractor call tries the constructor lookup.
     */
    public PlaylistWorker(B0.j extensionLoader) {
        this.kind = 2;
        this.primary = extensionLoader;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Only the manager is stored, so primary stays null and addEntry on this instance skips the
     * repository save and only queues the playlist task.
     */
    public PlaylistWorker(PlaylistManager classementrepository) {
        this.kind = 5;
        this.secondary = classementrepository;
    }

    public PlaylistWorker(Context context, String str) {
        this.kind = 13;
        // Keeps the application context instead of the context passed in, so a short-lived context
        // is not retained by writeToCache instances.
        this.primary = context.getApplicationContext();
        this.secondary = str;
    }

    /**
     * Exactly one slot ends up non-null: primary holds a Messenger for the platform messenger
     * descriptor, secondary holds the k3.h_2 wrapper for the compat descriptor, and any other
     * descriptor throws RemoteException.
     */
    public PlaylistWorker(IBinder iBinder) throws RemoteException {
        this.kind = 12;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
            return;
        }
        if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor));
            throw new RemoteException();
        }
        this.secondary = new k3.h_2(iBinder);
        this.primary = null;
    }

    public PlaylistWorker(EditText editText) {
        this.kind = 10;
        this.primary = editText;
        // The watcher is attached before the editable factory is installed, and both are tied to
        // this EditText.
        g0.k_2 watcher = new g0.k_2(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        // The shared factory is built once, with a null check before and inside the lock on
        // g0.b_2.a. A failed reflective lookup of the layout watcher class is ignored, and the
        // factory is still published and installed.
        if (g0.b_2.b == null) {
            synchronized (g0.b_2.a) {
                if (g0.b_2.b == null) {
                    g0.b_2 factory = new g0.b_2();
                    try {
                        g0.b_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, g0.b_2.class.getClassLoader());
                    } catch (Throwable e) {
                    }
                    g0.b_2.b = factory;
                }
            }
        }
        editText.setEditableFactory(g0.b_2.b);
    }

    public PlaylistWorker(Object obj) {
        this.kind = 14;
        // Kind 14: secondary is the object whose simple class name toString prints, and primary is
        // the list that appendParam fills.
        o3.B_2.i(obj);
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    /**
     * Stores the arguments crossed over: the first argument goes into secondary and the third into
     * primary, the reverse of the four-argument constructor below.
     */
    public PlaylistWorker(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.primary = obj2;
        this.secondary = obj;
    }

    /**
     * Keeps the argument order: the first argument goes into primary and the second into
     * secondary. The kind-3 trigger callbacks expect the trigger in primary and the host in
     * secondary.
     */
    public PlaylistWorker(Object obj, int kind, Object obj2, boolean z) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 11 is used by c and d: the timestamp adjuster converts each scanned pack value, and the
     * fresh buffer in secondary holds each peeked window.
     */
    public PlaylistWorker(F_2 timestampAdjuster) {
        this.kind = 11;
        this.primary = timestampAdjuster;
        this.secondary = new x0.y_2();
    }

    /**
     * Kind 0 is used by the dependency queries, which read the database from primary; secondary is
     * built from the same database.
     */
    public PlaylistWorker(x1.n_2 database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new D2.d_2(database, 3);
    }
}
