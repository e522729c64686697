package com.raldelix.appfabflix.movies.ui;

import app.browse.MovieDetailFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

public class MovieDetailsActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131624000);

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            MovieDetailFragment detailFragment = new MovieDetailFragment();

            FragmentManager fragmentManager = getSupportFragmentManager();
            a_2 transaction = new a_2(fragmentManager);

            transaction.j(detailFragment, 2131427603);
            transaction.e(false);
        }
    }
}
