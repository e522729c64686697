package anim;

import android.view.View;

/**
 * Start/end action of the custom player's controls fade: 1 shows the controls before they fade
 * in, 2 removes them once they have faded out.
 */
public final class ControlsAnimationAction implements Runnable {
    public final int kind;
    public final View view;

    public ControlsAnimationAction(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(kind == 1 ? View.VISIBLE : View.GONE);
    }
}
