package player;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.raldelix.appfabflix.App;

/**
 * Player helpers shared by the player screens: the ExoPlayer built on the app's HTTP data source,
 * and the stored parental PIN.
 */
public final class PlayerUtils {
    private PlayerUtils() {
    }

    /** Builds the player, its media items loaded through the given data source factory. */
    public static ExoPlayer buildPlayer(DataSource.Factory dataSourceFactory, ExoPlayer.Builder builder) {
        return builder.setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory)).build();
    }

    /** The same, its media loads retried as the screen's load-error policy says. */
    public static ExoPlayer buildPlayer(DataSource.Factory dataSourceFactory, ExoPlayer.Builder builder,
                                       androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy loadErrorPolicy) {
        return builder.setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory)
                .setLoadErrorHandlingPolicy(loadErrorPolicy)).build();
    }

    /** The stored parental PIN, or null when none has been set yet. */
    public static String currentUserId() {
        return App.getInstance().getSettings().getParentalControl();
    }
}
