package state;

import com.raldelix.appfabflix.models.EpisodeSerieInfo;
import com.raldelix.appfabflix.models.M3UEntry;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Static hand-over between screens: the Real-Debrid device code and the Trakt sign-in flag, and
 * what the series detail screen shows (title, entry, the series JSON and the episode progress).
 */
public final class UserCodeHolder {
    public static String userCode;
    public static boolean isTraktAuth;

    public static String seriesTitle;
    public static M3UEntry currentEntry;
    public static JSONObject seriesData;
    public static ArrayList<EpisodeSerieInfo> episodeInfos;
    public static EpisodeSerieInfo lastWatchedEpisodes;

    private UserCodeHolder() {
    }
}
