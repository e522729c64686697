/*
 * Restyles a panel and its footer when clicked, then shows or hides the activity's secondary
 * panel, with kind choosing which. Both branches apply the same colors: a transparent background
 * on the panel, white title text, a white footer background and black footer text. They differ
 * only in the final visibility call.
 */
package com.raldelix.appfabflix.players;

import android.view.View;
import android.widget.TextView;

import com.raldelix.appfabflix.R;

public final class ChannelPanelToggle implements View.OnClickListener
{
    public final AboutMovieActivity activity;
    /**
     * Selects the branch in onClick: 0 hides secondaryPanel, and any other value shows it.
     */
    public final int kind;
    public final View panelView;
    public final TextView titleView;
    public final View footerView;
    public final TextView footerTextView;

    /**
     * Argument order differs from field order: view and textView are the panel and its title,
     * view2 and textView2 are the footer and its text, and the trailing int is kind.
     */
    public ChannelPanelToggle(AboutMovieActivity aboutMovieActivity, View view, TextView textView, View view2, TextView textView2, int i) {
        this.kind = i;
        this.activity = aboutMovieActivity;
        this.panelView = view;
        this.titleView = textView;
        this.footerView = view2;
        this.footerTextView = textView2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AboutMovieActivity aboutMovieActivity = this.activity;
                int color = aboutMovieActivity.getResources().getColor(R.color.bg_transparent);
                View view2 = this.panelView;
                view2.setBackgroundColor(color);
                int color2 = aboutMovieActivity.getResources().getColor(R.color.white);
                TextView textView = this.titleView;
                textView.setTextColor(color2);
                int color3 = aboutMovieActivity.getResources().getColor(R.color.white);
                View view3 = this.footerView;
                view3.setBackgroundColor(color3);
                int color4 = aboutMovieActivity.getResources().getColor(R.color.colorBlack);
                TextView textView2 = this.footerTextView;
                textView2.setTextColor(color4);
                // GONE rather than INVISIBLE, so the secondary panel also gives up its layout
                // space while hidden.
                aboutMovieActivity.secondaryPanel.setVisibility(View.GONE);
                return;
            default:
                AboutMovieActivity aboutMovieActivity2 = this.activity;
                int color5 = aboutMovieActivity2.getResources().getColor(R.color.bg_transparent);
                View view4 = this.panelView;
                view4.setBackgroundColor(color5);
                int color6 = aboutMovieActivity2.getResources().getColor(R.color.white);
                TextView textView3 = this.titleView;
                textView3.setTextColor(color6);
                int color7 = aboutMovieActivity2.getResources().getColor(R.color.white);
                View view5 = this.footerView;
                view5.setBackgroundColor(color7);
                int color8 = aboutMovieActivity2.getResources().getColor(R.color.colorBlack);
                TextView textView4 = this.footerTextView;
                textView4.setTextColor(color8);
                // The default branch covers every kind other than 0, so both 1 and 5 make the
                // secondary panel visible.
                aboutMovieActivity2.secondaryPanel.setVisibility(View.VISIBLE);
                return;
        }
    }
}
