/*
 * Shows a TV-style EPG guide: channel rows under a time header of 24 hourly labels that starts at
 * the current hour, with an embedded player. onCreate wires the row adapter, the view model and an
 * ExoPlayer over a redirect-following OkHttp client. It then posts a NowIndicatorTask, fills the
 * time header, sets the EPG filter and observes the entries. Playback goes through playStream,
 * from a row click or from the center and enter keys. onKeyDown takes over the D-pad, moving focus
 * between the time header, the list and a focus target, and scrolling the list or the header by a
 * fixed step.
 */
package com.raldelix.appfabflix.epg_new.ui;

import app.adapters.EntryDiffCallback;
import app.adapters.EpgRowAdapter;
import app.adapters.ProgramClickListener;

import app.dispatch.FocusOnLayoutListener;
import app.dispatch.SharedViewModelFactory;
import dispatch.NowIndicatorTask;
import app.dispatch.TaskDispatcher;

import app.m3u.query.Section;
import app.m3u.query.PlaylistViewModel;
import app.m3u.query.ItemDataProvider;

import app.dispatch4.MultiHandler;

import okhttp3.OkHttpClient;

import app.playlist2.DataSourceFactoryWrapper;

import player.PlayerUtils;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EPGProgram;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import base.BaseActivity;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class MyEpgActivityTv extends BaseActivity implements ProgramClickListener {

    //General
    public RecyclerView programList;
    /**
     * Its item count bounds D-pad down scrolling, and its items supply the entry played on center
     * or enter.
     */
    public EpgRowAdapter adapter;
    public PlaylistViewModel viewModel;

    //Views
    public FrameLayout playerContainer;
    /**
     * Row of hour labels built in onCreate; D-pad up moves focus here from the list and D-pad down
     * moves it back.
     */
    public LinearLayout timeHeader;
    /**
     * When this view has focus, D-pad up sends focus back to the program list.
     */
    public View focusTarget;

    //Player
    public ExoPlayer player;

    //UI Related
    private final Handler uiHandler = new Handler();
    public final int defaultDuration = 1;
    public static final int START_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unlike MyEpgActivity, this screen always uses the TV layout, whatever the device type.
        setContentView(R.layout.activity_my_epg_tv_new);

        // Initialize views
        programList = findViewById(R.id.programList);
        playerContainer = findViewById(R.id.player_container_tv);
        focusTarget = findViewById(R.id.focus_target);

        // Setup adapter and layout manager
        adapter = new EpgRowAdapter(new EntryDiffCallback(0), (ProgramClickListener) this);
        programList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        programList.setAdapter(adapter);
        programList.setFocusable(true);
        programList.setFocusableInTouchMode(true);
        programList.getViewTreeObserver().addOnGlobalLayoutListener(new FocusOnLayoutListener(this,2));


        // Initialize ViewModel
        ItemDataProvider dataProvider = App.getInstance().getDatabase().getChannelDao();

        SharedViewModelFactory factory = new SharedViewModelFactory(dataProvider, 2);

        viewModel =  new MultiHandler(this, factory).resolveViewModel(PlaylistViewModel.class);

        // Initialize ExoPlayer
        OkHttpClient.Builder options = new OkHttpClient.Builder();
        options.followRedirects(true);

        OkHttpClient sourceFactory = options.build();

        DataSourceFactoryWrapper dsf = new DataSourceFactoryWrapper(sourceFactory);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        trackSelector.setParameters(trackSelector.buildUponParameters().build());

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this)
                .setTrackSelector(trackSelector);


        // Same player setup as the phone screen: the redirect-following client wrapped as the data
        // source factory, plus a default track selector.
        this.player = PlayerUtils.buildPlayer(dsf, playerBuilder);

        PlayerView playerView = new PlayerView(this, null);
        // The PlayerView is made in code, so it is added to the container and bound to the player
        // here.
        this.playerContainer.addView(playerView);
        playerView.setPlayer(this.player);

        Handler scrollHandler = new Handler();
        // The task gets both the activity and its own Handler; post runs it on a later pass of the
        // main looper, after onCreate returns.
        scrollHandler.post(new NowIndicatorTask(this, 1, scrollHandler));


        // Setup EPG header
        timeHeader = findViewById(R.id.time_header);
        // Every hour slot has this fixed pixel width, so the header is 24 times as wide.
        int defaultTimeSlotWidth = getResources().getDimensionPixelSize(R.dimen.dp_100);

        // Create time slots based on current hour
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Hour of day in the device's time zone, from 0 to 23.
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        for (int i = 0; i < 24; i++) {
            TextView timeTextView = new TextView(this);
            timeTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    defaultTimeSlotWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            // This text is replaced below; the label shown is the wrapped hour.
            timeTextView.setText(String.format(Locale.getDefault(), "%02d:00", i));
            timeTextView.setTextColor(getResources().getColor(android.R.color.white));
            timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            timeTextView.setGravity(android.view.Gravity.CENTER);
            // Labels start at the current hour and wrap past midnight: at 22 the slots read 22:00,
            // 23:00, 00:00 and so on, ending at 21:00.
            int hour = (currentHour + i) % 24;
            timeTextView.setText(String.format(Locale.getDefault(), "%02d:00", hour));
            timeHeader.addView(timeTextView);
        }

        viewModel.setFilter(Section.EPG, null);
        // Entries are observed with this activity as lifecycle owner, after the EPG filter is set.
        viewModel.entries.observe(this, new TaskDispatcher(this, 2));

    }

    /**
     * The program's stream URL wins over the channel's M3U entry URL; with neither, the click is
     * ignored.
     */
    @Override
    public final void onProgramClick(EPGProgram program, MyM3UEntry channel) {
        if (program.getStreamUrl() != null) {
            playStream(program.getStreamUrl());
        } else if (channel.getM3UEntry() != null && channel.getM3UEntry().getUrl() != null) {
            playStream(channel.getM3UEntry().getUrl());
        }
    }

    /**
     * Replaces whatever is playing with this URL and starts it. The MediaItem is built even when
     * the player is null, and then nothing else happens.
     */
    public final void playStream(String url) {
        MediaItem mediaItem = MediaItem.fromUri(url);
        if (player != null) {
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();
        }
    }

    /**
     * Converts dp to pixels by screen density and truncates toward zero: 100 dp at density 1.5
     * gives 150, at 2.625 gives 262.
     */
    public final int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        View focusedView = getCurrentFocus();
        // Recomputed on each key press: 100 dp in pixels at the current density.
        int scrollStep = dpToPx(100); // Scroll step in pixels

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // Focus is compared by identity with the list view itself, so when a row inside
                // the list holds focus nothing matches and the key is consumed with no effect.
                if (focusedView == programList) {
                    // Move focus to the time header
                    timeHeader.requestFocus();
                } else if (focusedView == focusTarget) {
                    // Move focus back to the program list
                    programList.requestFocus();
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (focusedView == timeHeader) {
                    // Move focus to the program list
                    programList.requestFocus();
                } else if (focusedView == programList) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) programList.getLayoutManager();
                    if (layoutManager != null) {
                        // Scrolls one row past the last visible one: with rows 0 to 7 visible and
                        // 20 items it scrolls to 8. When the last item is already visible nothing
                        // scrolls. An empty list gives -1, so the target is 0, which is not below
                        // a count of 0.
                        int currentPosition = layoutManager.findLastVisibleItemPosition();

                        int newPosition = currentPosition + 1;
                        if (newPosition < adapter.getItemCount()) {
                            programList.smoothScrollToPosition(newPosition);
                        }
                    }
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (focusedView == programList) {
                    // Horizontally scroll the program list
                    programList.smoothScrollBy(-scrollStep, 0, null);
                } else if (focusedView == timeHeader) {
                    // Horizontally scroll the time header
                    timeHeader.scrollBy(-scrollStep, 0);
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (focusedView == programList) {
                    // Horizontally scroll the program list
                    programList.smoothScrollBy(scrollStep, 0, null);
                } else if (focusedView == timeHeader) {
                    // Horizontally scroll the time header
                    timeHeader.scrollBy(scrollStep, 0);
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (focusedView == programList) {
                    // Handle item selection in the program list
                    LinearLayoutManager layoutManager = (LinearLayoutManager) programList.getLayoutManager();
                    // Plays the first visible row, not the focused one, and uses only the
                    // channel's M3U entry URL, never a program stream URL; -1 means no row is
                    // visible.
                    int position = layoutManager.findFirstVisibleItemPosition();
                    if (position != -1) {
                        // The item is cast to MyM3UEntry, so the adapter must hold channel
                        // entries.
                        MyM3UEntry selectedEntry = (MyM3UEntry) adapter.peek(position);
                        if (selectedEntry.getM3UEntry() != null && selectedEntry.getM3UEntry().getUrl() != null) {
                            playStream(selectedEntry.getM3UEntry().getUrl());
                        }
                    }
                }
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onBackPressed() {
        // finish runs after the default back handling, so the activity closes either way.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onDestroy() {
        // Releases the player built in onCreate once the activity is destroyed.
        super.onDestroy();
        if (this.player != null) {
            this.player.release();
        }
    }
}
