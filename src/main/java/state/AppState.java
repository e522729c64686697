package state;

import androidx.paging.PagingConfig;

import com.raldelix.appfabflix.models.EpisodeSerieInfo;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide state shared between screens: the selected and the playing entry (each as the
 * catalogue entry and as its stored row), the multi-view panes, the series episode progress, the
 * import counters and the paging settings.
 */
public final class AppState {
    /** The entry the user picked in a list (catalogue form) and its stored row. */
    public static M3UEntry selectedEntry;
    public static MyM3UEntry selectedItem;
    /** The entry being played (catalogue form), its stored row and its position in the list. */
    public static M3UEntry currentEntry;
    public static MyM3UEntry currentItem;
    public static int currentIndex;

    /** Row positions to highlight once in the entry lists; -1 = none. */
    public static int selectedIndex = -1;
    public static int highlightedPosition = -1;

    /** The playlist chosen in the add-link screens. */
    public static MyPlaylistItem selectedPlaylist;
    public static int selectedPlaylistIndex;

    /** The four multi-view panes. */
    public static M3UEntry topLeftEntry;
    public static M3UEntry topRightEntry;
    public static M3UEntry bottomLeftEntry;
    public static M3UEntry bottomRightEntry;

    /** Movies (false) or series (true) in the VOD screens. */
    public static boolean isSeries;

    /** Series playback: the episode being played and the progress of every episode. */
    public static EpisodeSerieInfo currentEpisode;
    public static ArrayList<EpisodeSerieInfo> episodeInfos;
    /** The series "episodes" JSON and the replay programme list handed to the players. */
    public static JSONObject pendingJson;
    public static List<MyM3UEntry> pendingList;

    /** Import progress: entries stored so far, entries expected, categories seen. */
    public static long savedEntryCount;
    public static long expectedEntryCount;
    public static long categoryCount;

    public static int channelsMode;
    public static int connectionType;
    /** The built-in M3U link behind the demo access code. */
    public static String defaultM3uLink;

    public static PagingConfig pagingConfig = new PagingConfig(50, 50, false);

    private AppState() {
    }

    /** The old-format channel JSON is not read: these hand back what they are given. */
    public static String decodeText(String value) {
        return value;
    }

    public static String decodeValue(String value) {
        return value;
    }

    public static String decodeNumber(String value) {
        return value;
    }
}
