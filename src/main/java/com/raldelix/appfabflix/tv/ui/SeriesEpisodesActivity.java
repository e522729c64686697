/*
 * Hosts SeriesEpisodesFragment in the episodes_list container of its layout.
 */
package com.raldelix.appfabflix.tv.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.tv.fragment.SeriesEpisodesFragment;

public class SeriesEpisodesActivity extends FragmentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_episodes_tv);
            // Adds the fragment only on first creation; on recreation the FragmentManager restores
            // the existing fragment, so adding it again would show two copies.
            if(savedInstanceState==null) {
                FragmentManager manager = this.getSupportFragmentManager();
                FragmentTransaction t= manager.beginTransaction();
                t.add(R.id.episodes_list, new SeriesEpisodesFragment());
                t.commit();
            }

    }
}
