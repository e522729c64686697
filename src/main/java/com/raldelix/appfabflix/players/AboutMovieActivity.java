package com.raldelix.appfabflix.players;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.dispatch4.MultiHandler;

import base.BaseActivity;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;

import state.AppState;

/**
 * Details of a movie before it plays: title, description, rating, group and poster background of
 * the selected entry, with Play (the movie player), Favourite, Back, and two tabs that hide or show
 * the secondary panel. Started with the extra "imdbid" (the looked-up id), sometimes "name" and
 * "link".
 */
public class AboutMovieActivity extends BaseActivity {
    public String movieName;
    public String imdbId;
    public String description;
    public View backgroundView;
    public View secondaryPanel;
    public TextView titleText;
    public TextView descriptionText;
    public TextView ratingText;
    public TextView groupTitleText;
    public RatingBar ratingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_movie);
        imdbId = getIntent().getStringExtra("imdbid");
        M3UEntry entry = AppState.selectedEntry;
        movieName = entry != null ? entry.getName() : getIntent().getStringExtra("name");
        if (entry != null && entry.getMovie() != null) {
            description = entry.getMovie().getDescription();
        }

        backgroundView = findViewById(R.id.about_background);
        secondaryPanel = findViewById(R.id.about_secondary_panel);
        titleText = findViewById(R.id.about_title);
        descriptionText = findViewById(R.id.about_description);
        ratingText = findViewById(R.id.about_rating_text);
        ratingBar = findViewById(R.id.about_rating_bar);
        groupTitleText = findViewById(R.id.about_group_title);
        titleText.setText(movieName);

        findViewById(R.id.about_play).setOnClickListener(
                new PlayVideoClickListener(this, getIntent().getStringExtra("link"), 0));
        findViewById(R.id.about_favorite).setOnClickListener(new FavoriteClickListener(this, 2));
        findViewById(R.id.about_back).setOnClickListener(new FavoriteClickListener(this, 0));

        View overviewTab = findViewById(R.id.about_tab_overview);
        TextView overviewText = findViewById(R.id.about_tab_overview_text);
        View moreTab = findViewById(R.id.about_tab_more);
        TextView moreText = findViewById(R.id.about_tab_more_text);
        overviewTab.setOnClickListener(new ChannelPanelToggle(this, overviewTab, overviewText, moreTab, moreText, 0));
        moreTab.setOnClickListener(new ChannelPanelToggle(this, moreTab, moreText, overviewTab, overviewText, 1));

        // The stored movie info of the selected entry fills the description, rating, group and
        // background.
        new MultiHandler(this, 17).onResponse(null);
    }
}
