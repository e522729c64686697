/*
 * Hosts a CatalogBrowseFragment in all_movies_fragment. The fragment is added only when
 * savedInstanceState is null, so a recreated activity keeps the fragment the FragmentManager
 * restored instead of replacing it. commit() attaches it asynchronously.
 */
package com.raldelix.appfabflix.ui;

import app.browse.CatalogBrowseFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldelix.appfabflix.R;

public class ActivityAllMovies extends FragmentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_movies);
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction aux = fragmentManager.beginTransaction();
            aux.replace(R.id.all_movies_fragment, new CatalogBrowseFragment());
            aux.commit();
        }
    }
}
