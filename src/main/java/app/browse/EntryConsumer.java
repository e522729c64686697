/*
 * Lets a raw java.util.function.Consumer feed a leanback ArrayObjectAdapter, so code that hands
 * out elements one at a time can append them to a browse row. One instance holds one adapter and
 * one mode, both fixed at construction. Every accept call appends to the end of that adapter, so
 * items appear in the order they were delivered.
 */
package app.browse;

import androidx.leanback.widget.ArrayObjectAdapter;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.ui.SearchActivity;

import java.util.function.Consumer;

/**
 * Adds each received entry to the target adapter through add(). The mode only changes which class
 * constant is read. Every branch, default included, performs the same add.
 */
public final class EntryConsumer implements Consumer {

    /**
     * Set once in the constructor and never changed. Values 0 to 11 each have their own branch.
     * Any other value, negative ones included, goes to the default branch with the same outcome.
     */
    public final int mode;
    /**
     * Adapter that receives every accepted item. It belongs to whoever built this consumer, so
     * that owner sees each add and the change notification the adapter sends for it.
     */
    public final ArrayObjectAdapter target;

    public EntryConsumer(ArrayObjectAdapter target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * obj must be a MyM3UEntry or null. Any other type throws ClassCastException before add() is
     * reached, and null passes the cast unchanged.
     */
    public final void accept(Object obj) {
        ArrayObjectAdapter arrayObjectAdapter;
        Object entry;
        // Modes 0 and 1 read a FavoritesFragment constant, 2 and 3 a GenresFragment one, 4 and 5 a
        // HomeBrowseFragment one, 6 to 10 a CatalogBrowseFragment one and 11 a SearchActivity one.
        // For example, mode 7 takes the CatalogBrowseFragment branch and still appends obj
        // unchanged.
        switch (mode) {
            case 0: {
                arrayObjectAdapter = target;
                // The raw Consumer type gives callers no compile-time element check, so this cast
                // is the point where a wrong element type surfaces.
                entry = (MyM3UEntry) obj;
                int type = FavoritesFragment.FAVORITES_TYPE;
                arrayObjectAdapter.add(entry);
                return;
            }
            case 1: {
                arrayObjectAdapter = target;
                entry = (MyM3UEntry) obj;
                int type = FavoritesFragment.FAVORITES_TYPE;
                arrayObjectAdapter.add(entry);
                return;
            }
            case 2: {
                arrayObjectAdapter = target;
                entry = (MyM3UEntry) obj;
                int type = GenresFragment.GENRES_TYPE;
                arrayObjectAdapter.add(entry);
                return;
            }
            case 3: {
                arrayObjectAdapter = target;
                entry = (MyM3UEntry) obj;
                int type = GenresFragment.GENRES_TYPE;
                arrayObjectAdapter.add(entry);
                return;
            }
            case 4: {
                arrayObjectAdapter = target;
                entry = (MyM3UEntry) obj;
                int type = HomeBrowseFragment.baseCode;
                arrayObjectAdapter.add(entry);
                return;
            }
            case 5: {
                arrayObjectAdapter = target;
                entry = (MyM3UEntry) obj;
                int type = HomeBrowseFragment.baseCode;
                arrayObjectAdapter.add(entry);
                return;
            }
            case 6: {
                arrayObjectAdapter = target;
                entry = (MyM3UEntry) obj;
                int type = CatalogBrowseFragment.baseCode;
                arrayObjectAdapter.add(entry);
                return;
            }
            case 7: {
                arrayObjectAdapter = target;
                entry = (MyM3UEntry) obj;
                int type = CatalogBrowseFragment.baseCode;
                arrayObjectAdapter.add(entry);
                return;
            }
            case 8: {
                arrayObjectAdapter = target;
                entry = (MyM3UEntry) obj;
                int type = CatalogBrowseFragment.baseCode;
                arrayObjectAdapter.add(entry);
                return;
            }
            case 9: {
                arrayObjectAdapter = target;
                entry = (MyM3UEntry) obj;
                int type = CatalogBrowseFragment.baseCode;
                arrayObjectAdapter.add(entry);
                return;
            }
            case 10: {
                arrayObjectAdapter = target;
                entry = (MyM3UEntry) obj;
                int type = CatalogBrowseFragment.baseCode;
                arrayObjectAdapter.add(entry);
                return;
            }
            case 11: {
                arrayObjectAdapter = target;
                entry = (MyM3UEntry) obj;
                int type = SearchActivity.initialValue;
                arrayObjectAdapter.add(entry);
                return;
            }
            // Catches every mode outside 0 to 11 and appends without reading any constant.
            default:
                arrayObjectAdapter = target;
                entry = (MyM3UEntry) obj;
                arrayObjectAdapter.add(entry);
                return;
        }
    }
}
