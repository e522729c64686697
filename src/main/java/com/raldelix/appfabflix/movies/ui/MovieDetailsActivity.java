/*
 * Shows a movie detail screen. It inflates its layout, and on a fresh start creates a
 * MovieDetailFragment and hands it to a transaction built on the support fragment manager, with
 * the details_fragment container id.
 */
package com.raldelix.appfabflix.movies.ui;

import com.raldelix.appfabflix.R;
import app.browse.MovieDetailFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

public class MovieDetailsActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_movie_details);

        // A recreated activity skips this block, so no second detail fragment is created.
        if (savedInstanceState == null) {
            MovieDetailFragment detailFragment = new MovieDetailFragment();

            FragmentManager fragmentManager = getSupportFragmentManager();
            a_2 transaction = new a_2(fragmentManager);

            transaction.j(detailFragment, R.id.details_fragment);
            transaction.e(false);
        }
    }
}
