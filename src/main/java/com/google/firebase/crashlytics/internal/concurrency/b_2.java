package com.google.firebase.crashlytics.internal.concurrency;

import androidx.lifecycle.Observer;

import app.browse.ActionConsumer;

import java.util.List;

/**
 * The app's own multi-kind callback that R8 placed in this package. Kind 6 carries the
 * app.brilabex.EpgLoadTask whose short-EPG request SeriesInfoListener (kind 27) answers. Kind 5
 * observes the entries with EPG data of the old EPG screen (epg.EpgActivity, the target) and loads
 * each one's programmes into its grid (ActionConsumer kind 8).
 */
public final class b_2 implements Observer<Object> {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        List entries = (List) value;
        if (this.kind == 5 && entries != null) {
            entries.forEach(new ActionConsumer(this.target, 8));
        }
    }
}
