package com.google.android.gms.internal.measurement;

import android.app.ProgressDialog;

import androidx.lifecycle.Observer;

import app.browse.ActionConsumer;

import com.raldelix.appfabflix.epg.EpgActivity;

import java.util.List;

/**
 * The app's own multi-kind observer that R8 placed in this package; field f is its owner. Kinds 18
 * (every playlist section) and 19 (the one playlist asked for by id) fill the category spinner of
 * the old EPG screen (epg.EpgActivity) through ActionConsumer's default kind, which reads f, and
 * then load the EPG of its first group. The progress dialog goes away when the list arrives.
 */
public final class Y1_2 implements Observer<Object> {
    public final Object f;
    public final int kind;
    public final Object dialog;
    public final boolean flag;

    public Y1_2(Object owner, int kind, Object dialog, boolean flag) {
        this.f = owner;
        this.kind = kind;
        this.dialog = dialog;
        this.flag = flag;
    }

    /**
     * The CardView-delegate part R8 merged into this class (read by app.net.Dispatcher
     * .updateElevation): d = the card background, f = the CardView, J = setShadowPadding.
     */
    public Object d;

    public void J(int left, int top, int right, int bottom) {
        ((android.view.View) this.f).setPadding(left, top, right, bottom);
    }

    @Override
    public void onChanged(Object value) {
        try {
            ProgressDialog progressDialog = (ProgressDialog) this.dialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        List items = (List) value;
        if (items == null || items.isEmpty()) {
            return;
        }
        EpgActivity activity = (EpgActivity) this.f;
        items.forEach(new ActionConsumer(this, 9));
        activity.adapter.notifyDataSetChanged();
        activity.loadEpgEntries(activity.lastPlayedUrl);
    }
}
