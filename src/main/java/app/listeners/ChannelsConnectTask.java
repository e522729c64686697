package app.listeners;

import app.dispatch2.BackgroundTask;

import com.raldelix.appfabflix.phone.ui.ActivityChannels;

/**
 * Xtream-codes login of the phone home's edit dialog (ConnectClickListener modes 0 and 1), run on
 * an AsyncTask thread: the same account check, storage and import as the TV connect screen
 * (BackgroundTask), into the home's playlist stores. The kind only tells the two buttons apart.
 */
public final class ChannelsConnectTask implements Runnable {
    public final int kind;
    public final ActivityChannels channels;
    public final String url;
    public final String username;
    public final String password;

    public ChannelsConnectTask(ActivityChannels channels, String url, String username, String password, int kind) {
        this.kind = kind;
        this.channels = channels;
        this.url = url;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        BackgroundTask.connect(this.url, this.username, this.password, this.username,
                this.channels.playlistState, this.channels.playlistStore);
    }
}
