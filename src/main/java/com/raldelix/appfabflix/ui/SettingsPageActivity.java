/*
 * Shows the settings screen as a grid of tiles. loadContents builds the tile list, and onCreate
 * wraps it in a ContentListAdapter with a TaskDispatcher, writes today's date into the header and
 * installs the adapter on a RecyclerView whose column count depends on App.isLargeScreen.
 */
package com.raldelix.appfabflix.ui;

import app.adapters.ContentListAdapter;

import app.dispatch.TaskDispatcher;

import app.dispatch3.LayoutChangeListener;

import android.os.Bundle;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.Content;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class SettingsPageActivity extends FragmentActivity {

    /**
     * Raw list of Content tiles in display order; loadContents replaces it with a new list rather
     * than appending to it.
     */
    public ArrayList contents;

    public ContentListAdapter adapter;
    public static final int INITIAL_POSITION = 0;
    public RecyclerView recyclerView;

    /**
     * Builds all eleven tiles, each with a title, a key string, an icon and a background; several
     * tiles share the key TimeFormat, so that key alone does not identify a tile.
     */
    public final void loadContents(){
        contents = new ArrayList();
        contents.add(new Content("General Settings", "live", R.drawable.ic_settings_general, R.drawable.settings_tile_background));
        contents.add(new Content("EPG Time Shift", "movies", R.drawable.ic_settings_time, R.drawable.settings_tile_background_alt));
        contents.add(new Content("Streaming Format", "StreamingFormat", R.drawable.ic_settings_generic, R.drawable.settings_tile_background));
        contents.add(new Content("Automation", "Automation", R.drawable.ic_settings_generic, R.drawable.settings_tile_background));
        contents.add(new Content("Time Format", "TimeFormat", R.drawable.ic_settings_time, R.drawable.settings_tile_background));
        contents.add(new Content("Parental Control", "TimeFormat", R.drawable.ic_settings_generic, R.drawable.settings_tile_background));
        contents.add(new Content("EPG Timeline", "TimeFormat", R.drawable.ic_settings_time, R.drawable.settings_tile_background));
        contents.add(new Content("Player selection", "TimeFormat", R.drawable.ic_settings_player, R.drawable.settings_tile_background));
        contents.add(new Content("External Player", "TimeFormat", R.drawable.ic_settings_player, R.drawable.settings_tile_background));
        contents.add(new Content("MultiScreen", "TimeFormat", R.drawable.ic_settings_generic, R.drawable.settings_tile_background));
        contents.add(new Content("Speed test", "Speed test", R.drawable.ic_settings_generic, R.drawable.settings_tile_background));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingspage);
        new SparseArray<>();
        loadContents();
        // Built after the first loadContents call, so the adapter receives a filled list.
        this.adapter = new ContentListAdapter(new TaskDispatcher(this, 7), this, this.contents);
        TextView tv = (TextView) findViewById(R.id.date_time);
        Calendar c = Calendar.getInstance();
        // Gives a two-digit day, month and year separated by slashes, in the device's default
        // locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yy");
        tv.setText(df.format(c.getTime()));
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerViewSettings);
        // Registered before the adapter and layout manager are set, so the listener is in place
        // for the first layout pass.
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 0));
        this.recyclerView.setAdapter(this.adapter);
        // With eleven tiles, four columns give three rows (4, 4, 3), and two columns give six rows
        // (five full rows, then one tile).
        int span = App.isLargeScreen ? 4 : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, span);
        this.recyclerView.setLayoutManager(layoutManager);
        // Assigns a fresh list with the same eleven tiles to contents; the adapter was constructed
        // with the earlier list object.
        loadContents();

    }
}
