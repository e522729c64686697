/*
 * Feeds each list delivered to an androidx Observer into a leanback ArrayObjectAdapter. The mode
 * chosen at construction picks a code for EntryConsumer, which handles the entries through a
 * stream on API 24 and later; below API 24, every entry is added to the adapter directly. Nothing
 * in this method clears the adapter, so each change appends to what is already there.
 */
package app.browse;

import android.os.Build;

import androidx.lifecycle.Observer;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.ui.SearchActivity;

import java.util.List;

/**
 * Raw Observer: onChanged receives an Object and casts it to List, so the observed data must be a
 * List of MyM3UEntry.
 */
public final class EntryListObserver implements Observer {

    public final androidx.leanback.widget.ArrayObjectAdapter adapter;
    /**
     * Values 0 to 8 have their own branches; any other value falls through to code 11.
     */
    public final int mode;

    public EntryListObserver(androidx.leanback.widget.ArrayObjectAdapter adapter, int mode) {
        super();
        this.mode = mode;
        this.adapter = adapter;
    }

    /**
     * Mode to EntryConsumer code: 0 to 6 map to the same number, 7 maps to 9, 8 maps to 7, and
     * anything else maps to 11. For example, mode 7 builds new EntryConsumer(adapter, 9).
     */
    @Override
    public final void onChanged(Object o1) {
        androidx.leanback.widget.ArrayObjectAdapter adapter = this.adapter;
        int mode = this.mode;
        // A null value throws NullPointerException at stream() or at the loop. An element that is
        // not a MyM3UEntry fails its cast on the pre-24 loop.
        List entries = (List) o1;
        switch (mode) {
            case 0: {
                {
                    int i = FavoritesFragment.FAVORITES_TYPE;
                    // API 24 is the first level with java.util.stream, so older devices take the
                    // plain loop, which bypasses EntryConsumer.
                    if (Build.VERSION.SDK_INT >= 24) {
                        entries.stream().forEach(
                                new EntryConsumer(adapter, 0));
                    } else
                        for (MyM3UEntry entry : ((List<MyM3UEntry>) entries))
                            adapter.add(entry);
                    return;
                }
            }
            // Mode 8 passes code 7, not 8.
            case 8: {
                {
                    int i = CatalogBrowseFragment.baseCode;
                    if (Build.VERSION.SDK_INT >= 24) {
                        entries.stream().forEach(
                                new EntryConsumer(adapter, 7));
                    } else
                        for (MyM3UEntry entry : ((List<MyM3UEntry>) entries))
                            adapter.add(entry);
                    return;
                }
            }
            // Mode 7 passes code 9.
            case 7: {
                {
                    int i = CatalogBrowseFragment.baseCode;
                    if (Build.VERSION.SDK_INT >= 24) {
                        entries.stream().forEach(
                                new EntryConsumer(adapter, 9));
                    } else
                        for (MyM3UEntry entry : ((List<MyM3UEntry>) entries))
                            adapter.add(entry);
                    return;
                }
            }
            case 6: {
                {
                    int i = CatalogBrowseFragment.baseCode;
                    if (Build.VERSION.SDK_INT >= 24) {
                        entries.stream().forEach(
                                new EntryConsumer(adapter, 6));
                    } else
                        for (MyM3UEntry entry : ((List<MyM3UEntry>) entries))
                            adapter.add(entry);
                    return;
                }
            }
            case 5: {
                {
                    int i = HomeBrowseFragment.baseCode;
                    if (Build.VERSION.SDK_INT >= 24) {
                        entries.stream().forEach(
                                new EntryConsumer(adapter, 5));
                    } else
                        for (MyM3UEntry entry : ((List<MyM3UEntry>) entries))
                            adapter.add(entry);
                    return;
                }
            }
            case 4: {
                {
                    int i = HomeBrowseFragment.baseCode;
                    if (Build.VERSION.SDK_INT >= 24) {
                        entries.stream().forEach(
                                new EntryConsumer(adapter, 4));
                    } else
                        for (MyM3UEntry entry : ((List<MyM3UEntry>) entries))
                            adapter.add(entry);
                    return;
                }
            }
            case 3: {
                {
                    int i = GenresFragment.GENRES_TYPE;
                    if (Build.VERSION.SDK_INT >= 24) {
                        entries.stream().forEach(
                                new EntryConsumer(adapter, 3));
                    } else
                        for (MyM3UEntry entry : ((List<MyM3UEntry>) entries))
                            adapter.add(entry);
                    return;
                }
            }
            case 2: {
                {
                    int i = GenresFragment.GENRES_TYPE;
                    if (Build.VERSION.SDK_INT >= 24) {
                        entries.stream().forEach(
                                new EntryConsumer(adapter, 2));
                    } else
                        for (MyM3UEntry entry : ((List<MyM3UEntry>) entries))
                            adapter.add(entry);
                    return;
                }
            }
            case 1: {
                {
                    int i = FavoritesFragment.FAVORITES_TYPE;
                    if (Build.VERSION.SDK_INT >= 24) {
                        entries.stream().forEach(
                                new EntryConsumer(adapter, 1));
                    } else
                        for (MyM3UEntry entry : ((List<MyM3UEntry>) entries))
                            adapter.add(entry);
                    return;
                }
            }
            // Unknown modes break out to the fallback below, which passes code 11.
            default:
                break;
        }
        {
            int i = SearchActivity.initialValue;
            if (Build.VERSION.SDK_INT >= 24) {
                entries.stream().forEach(
                        new EntryConsumer(adapter, 11));
            } else
                for (MyM3UEntry entry : ((List<MyM3UEntry>) entries))
                    adapter.add(entry);
        }
    }
}
