/*
 * Shows two hard-coded movies in a grid and opens a detail screen for a chosen one. onCreate
 * builds the Movie list, hands it to a MovieAdapter and attaches that adapter to the grid. The
 * options menu's search item opens SearchActivity. While started, the activity listens on the
 * default EventBus. A "GoToSearchMovie" event picks the movie at the event's position from the
 * same list and passes its title, description and URL to MovieDetailActivityOld.
 */
package com.raldelix.appfabflix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.leanback.widget.VerticalGridView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.models.Movie;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.listing.MovieAdapter;

public class MainActivity extends BaseActivity {
    public VerticalGridView movieGrid;
    /**
     * Raw list holding Movie objects; onEvent casts its elements back to Movie, and the adapter's
     * movies field refers to this same list.
     */
    public ArrayList movies;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        movieGrid = findViewById(R.id.grid_list);

        movies = new ArrayList<Movie>();
        // Each entry is a title, a URL string passed through App.route, and the card background
        // drawable.
        movies.add(new Movie(
                "Movie 1",
                App.route("https://storage.googleapis.com/exoplayer-test-media-1/mp4/frame-counter-one-hour.mp4"),
                R.drawable.card_background ));

        movies.add(new Movie(
                "Movie 2",
                App.route("https://storage.googleapis.com/exoplayer-test-media-1/mp4/android-screens-10s.mp4"),
                R.drawable.card_background
        ));

        MovieAdapter adapter = new MovieAdapter();
        // The list is assigned by reference, so the adapter and onEvent index the same two movies.
        adapter.movies = movies;

        Collections.emptyList();
        Collections.emptyList();
        LayoutInflater.from(this);

        movieGrid.setAdapter(adapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the search item is handled here; returning true marks it consumed, and every other
        // item falls through to the superclass.
        if (id == R.id.action_search) {
            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The event's position indexes movies directly, so it must be 0 or 1; any other value throws
     * IndexOutOfBoundsException. The extra keys title, description and videoUrl are the ones
     * MovieDetailActivityOld reads in its onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getMessage().equals("GoToSearchMovie")) {
            Movie movie = (Movie) movies.get(eventMessage.getPosition());

            Intent intent = new Intent(MainActivity.this, MovieDetailActivityOld.class);
            intent.putExtra("title", movie.getTitle());
            intent.putExtra("description", movie.getDescription());
            intent.putExtra("videoUrl", movie.getUrl());
            startActivity(intent);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so this screen misses events posted while it
        // is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
