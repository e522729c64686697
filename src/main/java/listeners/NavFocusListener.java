package listeners;

import android.view.View;

import com.raldelix.appfabflix.rd.RealDebridActivityTv;

/**
 * Focus look of the Real-Debrid TV shell: 0 / 1 the buttons of the premium dialog are enlarged
 * while focused; 2 the fragment area hands its focus on to its first child.
 */
public final class NavFocusListener implements View.OnFocusChangeListener {
    public final RealDebridActivityTv activity;
    public final int kind;

    public NavFocusListener(RealDebridActivityTv activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (this.kind == 2) {
            if (hasFocus && this.activity.fragmentContainer.getChildCount() > 0) {
                this.activity.fragmentContainer.getChildAt(0).requestFocus();
            }
            return;
        }
        float scale = hasFocus ? 1.1f : 1.0f;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
