/*
 * Forwards touches to a GestureDetector for kinds 0 and 1. Any other kind feeds finger lifts to a
 * TapController, so it can tell quick repeated taps from single ones; touches of that kind are
 * never consumed.
 */
package app.dispatch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.controls.TapController;

import com.raldelix.appfabflix.epg_new.ui.EpgActivity;

public final class EpgTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public EpgTouchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                int i = EpgActivity.DEFAULT_INDEX;
                return ((GestureDetector) this.target).onTouchEvent(motionEvent);
            case 1:
                return ((GestureDetector) this.target).onTouchEvent(motionEvent);
            default:
                TapController tapController = (TapController) this.target;
                tapController.getClass();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long elapsed = System.currentTimeMillis() - tapController.lastTapTime;
                    // Elapsed is measured from the previous lift. Within 0..300 ms, recentTap
                    // stays true; otherwise it is cleared first. So handleTap sees true only for a
                    // second tap in quick succession.
                    Object obj = elapsed >= 0 && elapsed <= 300 ? null : 1;
                    if (obj != null) {
                        tapController.recentTap = false;
                    }
                    tapController.handleTap();
                    tapController.recentTap = true;
                    tapController.lastTapTime = System.currentTimeMillis();
                }
                // Returning false lets the view's own touch handling run as well.
                return false;
        }
    }
}
