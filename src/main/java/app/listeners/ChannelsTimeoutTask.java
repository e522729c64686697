package app.listeners;

import app.dispatch.DelayedTask;

import com.raldelix.appfabflix.phone.ui.ActivityChannels;

/**
 * Timer callback of the phone home's connect dialogs. It runs on the Timer thread, so it posts a
 * DelayedTask to the UI thread that dismisses the owner's progress dialog. Types 0 to 4 map to
 * 14 to 18.
 */
public final class ChannelsTimeoutTask extends LoadingListener {
    public final int type;

    public ChannelsTimeoutTask(ActivityChannels owner, int type) {
        super(owner);
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                this.owner.runOnUiThread(new DelayedTask(this, 14));
                break;
            case 1:
                this.owner.runOnUiThread(new DelayedTask(this, 15));
                break;
            case 2:
                this.owner.runOnUiThread(new DelayedTask(this, 16));
                break;
            case 3:
                this.owner.runOnUiThread(new DelayedTask(this, 17));
                break;
            default:
                this.owner.runOnUiThread(new DelayedTask(this, 18));
                break;
        }
    }
}
