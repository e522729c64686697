package app.listeners;

import java.util.TimerTask;

import com.raldelix.appfabflix.phone.ui.ActivityChannels;

/**
 * A dialog timeout of the phone home (ActivityChannels): the owner whose progress dialog
 * app.dispatch.DelayedTask kinds 14 to 18 dismiss. ChannelsTimeoutTask is the one in use.
 */
public abstract class LoadingListener extends TimerTask {
    public final ActivityChannels owner;

    protected LoadingListener(ActivityChannels owner) {
        this.owner = owner;
    }
}
