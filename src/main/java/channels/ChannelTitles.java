package channels;

import android.widget.TextView;

import com.raldelix.appfabflix.models.M3UEntry;

/**
 * The title shown for an entry without programme data: the channel name, else the entry name.
 */
public final class ChannelTitles {
    private ChannelTitles() {
    }

    public static void bind(M3UEntry entry, TextView titleView) {
        String title = entry.getChannel() != null && entry.getChannel().getName() != null
                ? entry.getChannel().getName() : entry.getName();
        titleView.setText(title == null ? "" : title);
    }
}
