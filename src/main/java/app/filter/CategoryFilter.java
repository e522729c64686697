package app.filter;

import com.raldelix.appfabflix.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.m3u.query.PlaylistRepository;
import state.AppState;

/**
 * Static helpers of the catalogue screens: the adult-category rule behind the parental PIN, the
 * watch-history time stamp and the saving of the entry being played.
 */
public final class CategoryFilter {
    private CategoryFilter() {
    }

    /** A category is adult (PIN-protected) when its name contains "adult" or "porn", in any case. */
    public static boolean isAdultCategory(String categoryName) {
        if (categoryName == null) {
            return false;
        }
        String name = categoryName.toLowerCase(Locale.ROOT);
        return name.contains("adult") || name.contains("porn");
    }

    /** The time stamp stored with a watch-history row. */
    public static String currentTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** An account expiry (epoch milliseconds) as a day, e.g. 31/12/2025. */
    public static String formatExpiry(long millis) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(millis));
    }

    /** Stores the entry being played (its position, episode and progress) in its Room row. */
    public static void saveCurrentEntry() {
        if (AppState.currentItem != null && AppState.currentEntry != null) {
            AppState.currentItem.setM3UEntry(AppState.currentEntry);
            new PlaylistRepository(App.getInstance(), AppState.currentItem);
        }
    }
}
