/*
 * Shows a catalogue fragment for the "typ" intent extra, defaulting to "vod", in the
 * vodSeriesFragment container. The fragment is added only on first creation; after recreation the
 * FragmentManager restores it.
 */
package com.raldelix.appfabflix.tv.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.tv.fragment.MovieLookupFragment;

public class VodSeriesTvActivity extends FragmentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_series_tv);

        Intent intent = getIntent();
        String typ = "vod";

        if (intent.hasExtra("typ"))
            typ = intent.getStringExtra("typ");

        if (savedInstanceState == null) {

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction aux = fragmentManager.beginTransaction();
            aux.replace(R.id.vodSeriesFragment, MovieLookupFragment.newInstance(typ));
            // commitNow() runs the transaction synchronously, so the fragment is attached before
            // onCreate returns.
            aux.commitNow();
        }
    }

}
