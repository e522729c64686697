/*
 * Holds one of five unrelated payloads in five generic Object fields, with kind recording which
 * constructor built it; callers cast the fields back. Kind 0 wraps the app database with its
 * single-insert, bulk-insert and two delete statements, which PlaylistQuery and PlaylistTask use.
 * Kind 3 holds a parsed subtitle tree and answers the SubtitleData methods. Kind 1 keeps font
 * request fields that toString prints. Kind 2 holds two inflated transitions and two scenes, and
 * kind 4 holds lookup maps, an asset manager and a ".ttf" suffix. Each method expects the field
 * types of one kind.
 */
package app.m3u.query;

import com.raldelix.appfabflix.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.transition.TransitionInflater;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.W0_2;

import app.cue.Cue;
import app.cue.CueBuilder;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.invalidation.BaseDatabase;
import app.subtitle.SubtitleData;
import app.subtitle.node.SubtitleNode;
import app.subtitle.node.SubtitleSpan;
import app.subtitle.node.SubtitleStyle;
import app.transition.CategoryFilter;
import androidx.media3.common.util.Util;

import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;

public final class PlaylistStore implements SubtitleData {

    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object primary;
    /**
     * For kind 0, the database that every transaction and query runs on. Other kinds reuse it for
     * a String, a View, a SubtitleNode or a handler.
     */
    public final Object database;
    /**
     * Set once by each constructor to 0–4, and read by toString to choose its output.
     */
    public final int kind;

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Holds the kind 3 event times, sorted ascending with no duplicates.
        long[] cueTimesUs = (long[]) this.primary;
        // With inclusive false this finds the first time strictly after timeUs. For times [0,
        // 1000, 2000] and timeUs 1000 the index is 2. For 2500 it is 3, past the end, so -1
        // reports that no later event exists.
        int index = Util.binarySearchCeil(cueTimesUs, timeUs, false, false);
        return index < cueTimesUs.length ? index : -1;
    }

    /**
     * Refuses main-thread use, then runs one insert in a transaction. setTransactionSuccessful is
     * reached only if executeInsert returns normally, so a throw makes endTransaction roll back.
     */
    public void insertItem(final MyPlaylistItem myPlaylistItem) {
        ((BaseDatabase) database).assertNotMainThread();
        ((BaseDatabase) database).beginTransaction();
        try {
            EntryDao entryDao = (EntryDao) primary;
            // The statement comes from EntryDao and goes back to it in finally, even when binding
            // or the insert throws.
            SupportSQLiteStatement statement = entryDao.acquire();
            try {
                entryDao.bind(statement, myPlaylistItem);
                statement.executeInsert();
            } finally {
                entryDao.release(statement);
            }
            ((BaseDatabase) database).setTransactionSuccessful();
        } finally {
            ((BaseDatabase) database).endTransaction();
        }
    }


    /**
     * Uses the same transaction pattern, but hands every item to the ItemDao's applyAll. A throw
     * from any item rolls back the whole batch.
     */
    public void insertItems(final MyPlaylistItem... items) {
        ((BaseDatabase) database).assertNotMainThread();
        ((BaseDatabase) database).beginTransaction();
        try {
            ((ItemDao) secondary).applyAll(items);
            ((BaseDatabase) database).setTransactionSuccessful();
        } finally {
            ((BaseDatabase) database).endTransaction();
        }
    }

    @Override
    public long getEventTime(int index) {
        // The index is not range-checked, so values outside 0 to getEventTimeCount() - 1 throw
        // ArrayIndexOutOfBoundsException.
        return ((long[]) primary)[index];
    }
    @Override
    public List getCues(long timeUs) {
        SubtitleNode rootNode = (SubtitleNode) database;
        Map globalStyles = (Map) secondary;
        Map<String, SubtitleStyle> styles = (Map<String, SubtitleStyle>) tertiary;

        List<Pair<String, String>> regionImagePairs = new ArrayList<>();
        // Collects pairs of region id (first) and image id (second) for image nodes active at
        // timeUs.
        rootNode.traverseForImage(timeUs, rootNode.regionId, regionImagePairs);

        TreeMap<String, CueBuilder> regionCueBuilders = new TreeMap<>();
        rootNode.traverseForText(timeUs, false, rootNode.regionId, regionCueBuilders);

        // Styles are applied after the text is gathered, into the same per-region builders.
        rootNode.traverseForStyle(timeUs, globalStyles, styles, rootNode.regionId, regionCueBuilders);

        List<Cue> cues = new ArrayList<>();

        for (Pair<String, String> regionImagaPair : regionImagePairs) {
            // An image id with no base64 entry in the image map is skipped and produces no cue.
            String base64 = (String) ((Map) quaternary).get(regionImagaPair.second);
            if (base64 == null)
                continue;

            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            // The image's region id picks the style that positions and sizes the bitmap.
            SubtitleStyle imageRegionStyle = styles.get(regionImagaPair.first);
            cues.add(
                    new Cue(
                            null,
                            null,
                            null,
                            bitmap,
                            imageRegionStyle.line,
                            0,
                            imageRegionStyle.lineAnchor,
                            imageRegionStyle.position,
                            0,
                            Integer.MIN_VALUE,
                            -3.4028235E38F,
                            imageRegionStyle.width,
                            imageRegionStyle.height,
                            false,
                            -16777216,
                            imageRegionStyle.verticalType,
                            0.0f));
        }

        for (Map.Entry<String, CueBuilder> cueBuilderEntry : regionCueBuilders.entrySet()) {
            // Incorporate the style into the cue.
            SubtitleStyle style = styles.get(cueBuilderEntry.getKey());
            CueBuilder cueBuilder = cueBuilderEntry.getValue();
            CharSequence text = (CharSequence) cueBuilder.text;
            assert text != null;
            SpannableStringBuilder modifiedText = (SpannableStringBuilder) text;

            // Deletes the text covered by each SubtitleSpan, so only its surroundings remain in
            // the cue.
            for (SubtitleSpan span :
                    modifiedText.getSpans(0, modifiedText.length(), SubtitleSpan.class)) {
                modifiedText.replace(
                        modifiedText.getSpanStart(span), modifiedText.getSpanEnd(span), "");
            }

            // Collapses each run of spaces to one. For "a   b", with spaces at 1–3, i=1 finds
            // count=2 and delete(1,3) leaves "a b".
            for (int i = 0; i < modifiedText.length(); i++) {

                if (modifiedText.charAt(i) == ' ') {

                    int startTag = i + 1;
                    int endTag = startTag;
                    while (endTag < modifiedText.length() && modifiedText.charAt(endTag) == ' ') {
                        endTag++;
                    }

                    int count = endTag - startTag;
                    if (count > 0) {
                        modifiedText.delete(i, i + count);
                    }
                }
            }

            // After collapsing there is at most one leading space, so one deletion is enough.
            if (modifiedText.length() > 0 && modifiedText.charAt(0) == ' ') {
                modifiedText.delete(0, 1);
            }

            // Removes a space that starts a line, so "a\n b" becomes "a\nb".
            for (int i = 0; i < modifiedText.length() - 1; i++) {

                if (modifiedText.charAt(i) == '\n' && modifiedText.charAt(i + 1) == ' ') {
                    modifiedText.delete(i + 1, i + 2);
                }
            }

            // Trims a single trailing space left after the runs were collapsed.
            if (modifiedText.length() > 0 && modifiedText.charAt(modifiedText.length() - 1) == ' ') {
                modifiedText.delete(modifiedText.length() - 1, modifiedText.length());
            }

            // Removes a space that ends a line, so "a \nb" becomes "a\nb".
            for (int i = 0; i < modifiedText.length() - 1; i++) {

                if (modifiedText.charAt(i) == ' ' && modifiedText.charAt(i + 1) == '\n') {
                    modifiedText.delete(i, i + 1);
                }
            }

            // Drops a single trailing line break so the cue does not end on an empty line.
            if (modifiedText.length() > 0
                    && modifiedText.charAt(modifiedText.length() - 1) == '\n') {
                modifiedText.delete(modifiedText.length() - 1, modifiedText.length());
            }
            // Copies the region's placement and size into the builder before build, so every text
            // cue takes its layout from its region.
            cueBuilder.line = style.line;
            cueBuilder.lineType = style.lineType;
            cueBuilder.lineAnchor = style.lineAnchor;
            cueBuilder.position = style.position;
            cueBuilder.size = style.width;
            cueBuilder.textSize = style.textSize;
            cueBuilder.textSizeType = style.textSizeType;
            cueBuilder.verticalType = style.verticalType;
            cues.add(cueBuilder.build());
        }

        return cues;
    }
    @Override
    public int getEventTimeCount() {
        return ((long[]) primary).length;
    }

    /**
     * Kind 1: authority, package and certificates must be non-null, but the query may be null.
     * quaternary joins the three strings: "a", "b", "c" gives "a-b-c".
     */
    public PlaylistStore(
            String providerAuthority,
            String providerPackage,
            String query,
            List<List<byte[]>> certificates) {
        this.kind = 1;
        this.database = Objects.requireNonNull(providerAuthority);
        this.primary = Objects.requireNonNull(providerPackage);
        this.secondary = query;
        this.tertiary = Objects.requireNonNull(certificates);
        this.quaternary = providerAuthority + "-" + providerPackage + "-" + query;
    }

    /**
     * Kind 4: tertiary gets the view's AssetManager, or null when the callback is not a View and
     * there is no Context.
     */
    public PlaylistStore(Drawable.Callback drawableCallback) {
        this.kind = 4;
        this.database = new DelegatingHandler(11);
        this.primary = new HashMap<>();
        this.secondary = new HashMap<>();
        this.quaternary = ".ttf";
        if (!(drawableCallback instanceof View)) {
            // There's no context to access the assets.
            this.tertiary = null;
        } else {
            this.tertiary = ((View) drawableCallback).getContext().getAssets();
        }
    }

    /**
     * Kind 2: both views are required. Two transitions are inflated, and two scenes are built on
     * sceneRoot, each with a W0_2 given this and index 0 or 1.
     */
    public PlaylistStore(ViewGroup sceneRoot, View exitingView) {
        this.kind = 2;
        if (sceneRoot == null || exitingView == null) {
            throw new IllegalArgumentException("Views may not be null");
        }

        this.database = exitingView;
        this.primary = TransitionInflater.from(sceneRoot.getContext())
                .inflateTransition(R.transition.lb_title_out);
        this.secondary = TransitionInflater.from(sceneRoot.getContext())
                .inflateTransition(R.transition.lb_title_in);
        this.tertiary = CategoryFilter.createScene(sceneRoot,
                new W0_2(this, 0));
        this.quaternary = CategoryFilter.createScene(sceneRoot,
                new W0_2(this, 1));
    }

    /**
     * Kind 0: primary inserts one row, secondary applies a batch, tertiary is the delete
     * PlaylistTask kind 0 runs, and quaternary is the delete-by-id PlaylistTask kind 1 runs.
     */
    public PlaylistStore(AppRoomDatabase db) {
        this.kind = 0;
        this.database = db;
        this.primary = new EntryDao(db, 2);
        new ItemDao(db, 2);
        this.secondary = new ItemDao(db, 3);
        this.tertiary = new PlaylistDeleteQuery(db, 2);
        this.quaternary = new PlaylistDeleteQuery(db, 3);

    }

    /**
     * Kind 3: globalStyles is wrapped read-only, and the tree's event times are gathered into a
     * sorted array.
     */
    public PlaylistStore(SubtitleNode rootNode, HashMap globalStyles, HashMap regionMap, HashMap imageMap) {
        this.kind = 3;
        this.database = rootNode;
        this.tertiary = regionMap;
        this.quaternary = imageMap;
        this.secondary = Collections.unmodifiableMap(globalStyles);
        // The TreeSet sorts and removes duplicates, so times {2000, 0, 2000} become [0, 2000].
        TreeSet<Long> eventTimeSet = new TreeSet<>();
        rootNode.getEventTimes(eventTimeSet, false);

        long[] eventTimes = new long[eventTimeSet.size()];
        int i = 0;
        for (long eventTimeUs : eventTimeSet) {
            eventTimes[i++] = eventTimeUs;
        }
        this.primary = eventTimes;
    }

    /**
     * Only kind 1 has custom output. Each certificate group is printed in brackets, with every
     * byte array Base64-encoded using flag 0. All other kinds fall back to Object's toString.
     */
    public final String toString() {
        switch (this.kind) {
            case 1:
                StringBuilder sb = new StringBuilder();
                sb.append("FontRequest {mProviderAuthority: " + ((String) this.database) + ", mProviderPackage: " + ((String) this.primary) + ", mQuery: " + ((String) this.secondary) + ", mCertificates:");
                for (int i = 0; i < ((List) this.tertiary).size(); i++) {
                    sb.append(" [");
                    List<byte[]> set = (List<byte[]>) ((List) this.tertiary).get(i);
                    for (int j = 0; j < set.size(); j++) {
                        sb.append(" \"");
                        sb.append(Base64.encodeToString(set.get(j), 0));
                        sb.append("\"");
                    }
                    sb.append(" ]");
                }
                sb.append("}");
                sb.append("mCertificatesArray: 0");
                return sb.toString();
        }
        return super.toString();
    }
}
