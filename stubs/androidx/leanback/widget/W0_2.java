package androidx.leanback.widget;

import android.view.View;

import app.m3u.query.PlaylistStore;

/**
 * Stand-in for the show/hide title Runnables of leanback's TitleHelper (private there): kind 0
 * makes the title view (PlaylistStore kind 2's database field) visible, kind 1 invisible.
 */
public final class W0_2 implements Runnable {
    private final PlaylistStore helper;
    private final int kind;

    public W0_2(PlaylistStore helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((View) helper.database).setVisibility(kind == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
