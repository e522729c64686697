/*
 * Defers UI work from a java.util.Timer thread: run() casts target by kind and posts a follow-up
 * Runnable to that target's UI thread, passing this task so the follow-up can reach target and
 * dialog. Kinds 0 to 5 post through an activity field on a fragment or screen class. Kinds 6 to 8
 * call runOnUiThread on the target itself. Every other kind treats the target as a
 * SeriesPlayActivity.
 */
package app.browse;

import android.app.ProgressDialog;

import app.dispatch.DelayedTask;
import app.dispatch3.TaskRunnable;
import app.browse2.ItemListFragment;
import app.browse2.PlaylistTabsFragment;
import com.raldelix.appfabflix.players.ActivitySelectCategory;
import com.raldelix.appfabflix.players.ActivitySelectChannel;
import com.raldelix.appfabflix.players.MovieDetailActivityNew;
import com.raldelix.appfabflix.players.MultiTaskRunnable;
import com.raldelix.appfabflix.players.SeriesPlayActivity;
import com.raldelix.appfabflix.ui.ReplayActivities;
import com.raldelix.appfabflix.ui.ReplayActivitiesTv;
import com.raldelix.appfabflix.ui.SearchActivity;

import java.util.TimerTask;

public final class DelayedUiTask extends TimerTask {
    /**
     * Must match target's class. For kinds 0 to 8 a mismatch throws ClassCastException on the
     * timer thread; only the default branch catches exceptions.
     */
    public final int kind;
    public final Object target;
    /**
     * run() never reads it; it travels with this task to the posted runnables.
     */
    public final ProgressDialog dialog;

    /**
     * Argument order is target, dialog, kind; CatalogBrowseFragment passes itself, its spinner and
     * 0.
     */
    public DelayedUiTask(Object target, ProgressDialog p1, int n6) {
        this.kind = n6;
        this.target = target;
        this.dialog = p1;
    }

    @Override
    public final void run() {
        Object o = this.target;
        switch (this.kind) {
            case 0: {
                ((CatalogBrowseFragment)o).activity.runOnUiThread(new DelayedTask(this, 6));
                return;
            }
            case 1: {
                ((PlaylistTabsFragment)o).activity.runOnUiThread(new DelayedTask(this, 12));
                return;
            }
            case 2: {
                ((ItemListFragment)o).activity.runOnUiThread(new DelayedTask(this, 13));
                return;
            }
            case 3: {
                ((ReplayActivities)o).activity.runOnUiThread(new TaskRunnable(this, 4));
                return;
            }
            case 4: {
                ((ReplayActivitiesTv)o).activity.runOnUiThread(new TaskRunnable(this, 5));
                return;
            }
            case 5: {
                ((SearchActivity)o).activity.runOnUiThread(new TaskRunnable(this, 6));
                return;
            }
            case 6: {
                MultiTaskRunnable n6 = new MultiTaskRunnable(this, 1);
                ((ActivitySelectCategory)o).runOnUiThread(n6);
                return;
            }
            case 7: {
                MultiTaskRunnable n8 = new MultiTaskRunnable(this, 2);
                ((ActivitySelectChannel)o).runOnUiThread(n8);
                return;
            }
            case 8: {
                MultiTaskRunnable n7 = new MultiTaskRunnable(this, 4);
                ((MovieDetailActivityNew)o).runOnUiThread(n7);
                return;
            }
            // Reached by any kind outside 0 to 8, negative values included; exceptions here, a
            // failed cast among them, are ignored.
            default: {
                try {
                    ((SeriesPlayActivity)o).runOnUiThread(new MultiTaskRunnable(this, 5));
                }
                catch (Exception ignored) {}
                return;
            }
        }
    }
}
