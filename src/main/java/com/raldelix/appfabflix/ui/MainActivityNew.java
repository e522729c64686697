/*
 * Fills the browse fragment from the layout with one row of placeholder Movie cards built in a
 * loop. The fragment is titled "Live TV". It is given a rows adapter that holds a single X_2
 * wrapping popularMoviesAdapter, whose cards use CardPresenter(6).
 */
package com.raldelix.appfabflix.ui;

import app.presenter.CardPresenter;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.u0_2;
import androidx.leanback.app.w_2;
import androidx.leanback.widget.X_2;
import androidx.leanback.widget.Z;
import androidx.leanback.widget.f_2;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.Movie;

import java.util.ArrayList;

public class MainActivityNew extends FragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);

        // The cast assumes the fragment with id browse_fragment in activity_main_new is a w_2; if
        // no such fragment exists, the next line throws NullPointerException.
        w_2 browseFragment = 
            (w_2) getSupportFragmentManager().findFragmentById(R.id.browse_fragment);

        browseFragment.h("Live TV");
        browseFragment.A(1);

        f_2 rowsAdapter = 
            new f_2(new Z(2));

        String[] categories = {"Popular Movies", "Top Rated", "Recently Added"};

        f_2 popularMoviesAdapter = 
            new f_2(new CardPresenter(6));

        // All three category passes add to the same popularMoviesAdapter, ten movies each, so it
        // receives 3 × 10 = 30 items.
        for (String category : categories) {
            ArrayList<Movie> movies = new ArrayList<>();
            for (int j = 0; j < 10; j++) {
                movies.add(new Movie(
                        u0_2.n(j, "Movie "),
                        "test",
                        App.route("https://image.tmdb.org/t/p/w500/sample.jpg")
                ));
            }
            for (Movie movie : movies) {
                popularMoviesAdapter.m(movie);
            }
        }

        // The row is wrapped and attached only after every movie has been added, so the fragment
        // receives the filled row at once.
        rowsAdapter.m(new X_2(popularMoviesAdapter));
        browseFragment.y(rowsAdapter);
    }
}
