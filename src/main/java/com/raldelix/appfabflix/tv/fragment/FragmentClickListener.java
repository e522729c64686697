package com.raldelix.appfabflix.tv.fragment;

import android.view.View;

/**
 * The live browse fragment's buttons under the name TvBrowseFragment2 gives them; the kinds are
 * DialogClickListener's (0 PIN dialog, 4 entry dialog, 7 settings, 8-10 full player).
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final DialogClickListener listener;

    public FragmentClickListener(TvBrowseFragment2 owner, int kind) {
        this.listener = new DialogClickListener(owner, kind);
    }

    @Override
    public void onClick(View view) {
        this.listener.onClick(view);
    }
}
