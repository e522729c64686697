/*
 * Builds the home screen: header views for home, profile, settings and search, a label with
 * today's date, and a VerticalGridView whose row adapter receives four content tiles (Live TV,
 * Movies, TV Series, EPG). Clicks on home, profile and the search area go to LandingClickListener
 * with codes 0, 1 and 2. Tile clicks go through a TaskDispatcher(this, 3) held by the
 * ContentPresenter. A single FocusBackgroundListener built with 4 is shared by the grid, the
 * search area, the three menu icons and the SearchView, and the grid asks for focus last.
 */
package com.raldelix.appfabflix.firstpage;

import app.dispatch.FocusBackgroundListener;
import app.dispatch.TaskDispatcher;

import screens.LandingClickListener;
import screens.SplashExitListener;

import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.N0_2;
import androidx.leanback.widget.V_2;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.X_2;
import androidx.leanback.widget.Z;
import androidx.leanback.widget.f_2;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.Content;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import app.listing.ContentPresenter;

public class LandingPageActivity extends FragmentActivity {
    public static final int DEFAULT_STATE = 0;
    public ImageView home;
    public VerticalGridView mgridView;
    public f_2 mrowAdapter;
    public LinearLayout msearchscreen;
    public ImageView profile;
    public SearchView searchView;
    public ImageView settings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_page);
        this.searchView = (SearchView) findViewById(R.id.searchviewId);
        this.profile = (ImageView) findViewById(R.id.profile_menu);
        this.home = (ImageView) findViewById(R.id.menu_home);
        this.home.setOnClickListener(new LandingClickListener(this, 0));
        // The settings icon gets a focus listener below but no click listener in this class.
        this.settings = (ImageView) findViewById(R.id.settings_menu);
        this.profile.setOnClickListener(new LandingClickListener(this, 1));
        this.msearchscreen = (LinearLayout) findViewById(R.id.searchscreen);
        this.msearchscreen.setOnClickListener(new LandingClickListener(this, 2));
        new SparseArray<>();
        // Activity.getSplashScreen() exists only from API 31, so older devices skip the
        // SplashExitListener.
        if (Build.VERSION.SDK_INT >= 31) {
            getSplashScreen().setOnExitAnimationListener(new SplashExitListener(this));
        }
        TextView dateText = (TextView) findViewById(R.id.watch_dateId);
        Calendar format = Calendar.getInstance();
        // The pattern gives a two-digit day, month and year separated by slashes. It is taken from
        // the device's current time in the default time zone, once, when the screen is created.
        dateText.setText(new SimpleDateFormat("dd/MM/yy").format(format.getTime()));
        this.mgridView = (VerticalGridView) findViewById(R.id.browse_grid);
        // mrowAdapter is kept in a field and handed to the grid's adapter before any tiles exist.
        // The single tile row is added to it further down.
        this.mrowAdapter = new f_2(new Z(2));
        V_2 nrowAdapter = new V_2();
        nrowAdapter.w(this.mrowAdapter);
        nrowAdapter.f = new N0_2(new Z(2));
        nrowAdapter.d();
        this.mgridView.setAdapter(nrowAdapter);
        // TV Series and EPG reuse the movie icon, and all four tiles use
        // R.drawable.default_background.
        ArrayList<Content> iconsList = new ArrayList<>();
        iconsList.add(new Content("Live TV", "live", R.drawable.ic_live_tv_white, R.drawable.default_background));
        iconsList.add(new Content("Movies", "movies", R.drawable.ic_movie_white, R.drawable.default_background));
        iconsList.add(new Content("TV Series", "tvseries", R.drawable.ic_movie_white, R.drawable.default_background));
        iconsList.add(new Content("EPG", "epg", R.drawable.ic_movie_white, R.drawable.default_background));
        // One ContentPresenter serves all four tiles, and it gets a TaskDispatcher built with this
        // activity and 3.
        f_2 arrayObjectAdapter = new f_2(new ContentPresenter(new TaskDispatcher(this, 3), this));
        Iterator<Content> it = iconsList.iterator();
        while (it.hasNext()) {
            arrayObjectAdapter.m(it.next());
        }
        // The four-tile adapter is wrapped once in X_2 and passed to mrowAdapter after the grid
        // already has its adapter.
        this.mrowAdapter.m(new X_2(arrayObjectAdapter));
        FocusBackgroundListener mDfocus = new FocusBackgroundListener(4);
        this.mgridView.setOnFocusChangeListener(mDfocus);
        this.msearchscreen.setOnFocusChangeListener(mDfocus);
        this.profile.setOnFocusChangeListener(mDfocus);
        this.settings.setOnFocusChangeListener(mDfocus);
        this.home.setOnFocusChangeListener(mDfocus);
        this.searchView.setOnFocusChangeListener(mDfocus);
        // Called after every listener is attached, so the grid starts with focus and its
        // FocusBackgroundListener is already in place.
        this.mgridView.requestFocus();
    }
}
