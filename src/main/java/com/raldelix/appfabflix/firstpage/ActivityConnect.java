/*
 * Shows three connection tiles and gives each one its own ConnectTypeClickListener built with this
 * activity and a code: 0 for the M3U tile, 1 for the Xtream API tile and 2 for the Stalker tile.
 * The activity keeps no state, so whatever happens on a choice is done by the listener.
 */
package com.raldelix.appfabflix.firstpage;

import app.dispatch2.ConnectTypeClickListener;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.raldelix.appfabflix.R;

public class ActivityConnect extends FragmentActivity {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
        RelativeLayout m3uBtn = (RelativeLayout) findViewById(R.id.m3uLinearBtn);
        RelativeLayout stalkerBtn = (RelativeLayout) findViewById(R.id.stalkerLinearBtn);
        ((RelativeLayout) findViewById(R.id.xtreamApiLinearBtn)).setOnClickListener(new ConnectTypeClickListener(this, 1));
        stalkerBtn.setOnClickListener(new ConnectTypeClickListener(this, 2));
        m3uBtn.setOnClickListener(new ConnectTypeClickListener(this, 0));
    }
}
