package tasks;

import com.raldelix.appfabflix.players.CustomPlayerActivity;

/**
 * Delayed task of the custom player (kind 13): hides its controls a while after the last touch.
 */
public final class HideControlsTask implements Runnable {
    public final Object target;
    public final int kind;

    public HideControlsTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CustomPlayerActivity) target).setControlsVisible(false);
    }
}
