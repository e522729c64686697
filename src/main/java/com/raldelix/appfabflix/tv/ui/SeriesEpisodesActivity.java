package com.raldelix.appfabflix.tv.ui;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.tv.fragment.SeriesEpisodesFragment;

public class SeriesEpisodesActivity extends FragmentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_episodes_tv);
            // Only on first creation; after recreation the saved fragment is restored, and adding
            // another would duplicate it.
            if(savedInstanceState==null) {
                FragmentManager manager = this.getSupportFragmentManager();
                BackStackRecord t= new BackStackRecord(manager);
                t.i(new SeriesEpisodesFragment(), R.id.episodes_list);
                t.e(false);
            }

    }
}
