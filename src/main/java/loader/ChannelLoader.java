package loader;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.models.User;
import com.raldelix.appfabflix.phone.ui.ActivityChannels;

import java.util.List;

/**
 * Background work of the phone home, run on its own thread from onCreate. Kind 1 reads the stored
 * sources and shows the active one's title in the drawer header (on the UI thread).
 */
public final class ChannelLoader implements Runnable {

    public final ActivityChannels activity;
    public final int kind;

    public ChannelLoader(ActivityChannels activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                List<User> users = App.getInstance().getSettings().getUsers();
                if (users == null || users.isEmpty() || users.get(0) == null) {
                    return;
                }
                final String title = users.get(0).getTitle();
                final ActivityChannels channels = this.activity;
                channels.runOnUiThread(new ChannelLoader(channels, 2, title));
                break;
            }
            case 2:
                if (this.activity.headerTitle != null && this.title != null) {
                    this.activity.headerTitle.setText(this.title);
                }
                break;
            default:
                break;
        }
    }

    public String title;

    public ChannelLoader(ActivityChannels activity, int kind, String title) {
        this(activity, kind);
        this.title = title;
    }
}
