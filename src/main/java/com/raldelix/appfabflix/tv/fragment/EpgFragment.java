/*
 * Program guide screen. It has a horizontal 24-slot hour timeline, a vertical channel list fed by
 * a PlaylistViewModel filtered to the EPG section, and an embedded ExoPlayer. onViewCreated wires
 * all of these. It selects the current hour, builds the player with an OkHttp-backed source
 * factory, attaches PlayerEventListener and posts a NowIndicatorTask. It then forces the windowed
 * layout. Clicking a program plays its stream URL, or else the channel's URL, in the same player.
 * toggleFullscreen hides or shows the lists around the player, and the player is released in
 * onDestroy.
 */
package com.raldelix.appfabflix.tv.fragment;

import app.adapters.EntryDiffCallback;
import app.adapters.EpgRowAdapter;
import app.adapters.OptionsAdapter;
import app.adapters.ProgramClickListener;
import app.playlist2.DataSourceFactoryWrapper;
import app.dispatch.EpgGestureListener;
import app.dispatch.EpgTouchListener;
import app.dispatch.FocusOnLayoutListener;
import app.dispatch.RecyclerScrollListener;
import app.dispatch.SharedViewModelFactory;
import okhttp3.OkHttpClient;
import player.PlayerUtils;
import app.dispatch4.MultiHandler;
import app.m3u.query.PlaylistViewModel;
import app.m3u.query.Section;
import dispatch.NowIndicatorTask;

import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EPGProgram;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.players.FocusHighlightListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EpgFragment extends Fragment implements ProgramClickListener {
    /**
     * Moved horizontally by updateTimeIndicator through its left margin.
     */
    public View timeIndicator;
    public FragmentActivity activity;
    public EpgRowAdapter channelAdapter;
    public RecyclerView channelList;
    public RecyclerView timelineList;
    public PlaylistViewModel viewModel;
    /**
     * Null until onViewCreated runs. Click handling and PlayerEventListener read it from here.
     */
    public ExoPlayer player;
    public PlayerView playerView;
    public FrameLayout playerContainer;
    public OptionsAdapter timeAdapter;
    public LottieAnimationView loadingAnimation;
    /**
     * onViewCreated sets this to true just before calling toggleFullscreen, so the screen always
     * starts windowed.
     */
    public boolean fullscreen = false;

    /**
     * Flips between two layouts. In full screen the lists are gone and the container is
     * MATCH_PARENT (-1) both ways. Windowed, the lists are visible and the container is full width
     * and size_300 tall.
     */
    public final void toggleFullscreen() {
        if (!this.fullscreen) {
            this.channelList.setVisibility(View.GONE);
            this.timelineList.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams paramsFull = (ViewGroup.MarginLayoutParams) this.playerContainer.getLayoutParams();
            paramsFull.width = -1;
            paramsFull.height = -1;
            this.playerContainer.setLayoutParams(paramsFull);
            // Applies system UI visibility flags for full screen. The windowed branch resets them
            // by passing 0.
            this.activity.getWindow().getDecorView().setSystemUiVisibility(4102);
            this.fullscreen = true;
            return;
        }
        this.channelList.setVisibility(View.VISIBLE);
        this.timelineList.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams paramsWindowed = (ViewGroup.MarginLayoutParams) this.playerContainer.getLayoutParams();
        paramsWindowed.width = -1;
        paramsWindowed.height = getResources().getDimensionPixelSize(R.dimen.size_300);
        this.playerContainer.setLayoutParams(paramsWindowed);
        this.activity.getWindow().getDecorView().setSystemUiVisibility(0);
        this.fullscreen = false;
    }

    @Override
    public final void onProgramClick(EPGProgram epg, MyM3UEntry entry) {
        // A program stream URL takes precedence over the channel URL. When neither exists, or the
        // player is not built yet, nothing plays.
        if (epg.getStreamUrl() != null) {
            if (this.player == null) {
                return;
            }
            // setMediaItem replaces whatever was playing. prepare is required before play can
            // start loading the new URI.
            this.player.setMediaItem(MediaItem.fromUri(epg.getStreamUrl()));
            this.player.prepare();
            this.player.play();
        } else if (entry.getM3UEntry() != null && entry.getM3UEntry().getUrl() != null) {
            if (this.player == null) {
                return;
            }
            this.player.setMediaItem(MediaItem.fromUri(entry.getM3UEntry().getUrl()));
            this.player.prepare();
            this.player.play();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        this.channelList = (RecyclerView) view.findViewById(R.id.channelList);
        this.playerContainer = (FrameLayout) view.findViewById(R.id.playerContainer);
        this.timeIndicator = view.findViewById(R.id.timeIndicator);
        this.loadingAnimation = (LottieAnimationView) view.findViewById(R.id.loadingAnimation);
        this.timelineList = (RecyclerView) view.findViewById(R.id.timelineList);
        this.playerView = (PlayerView) view.findViewById(R.id.playerView);
        // Labels "00:00" to "23:00", so the list index equals the hour.
        ArrayList<String> timeSlots = new ArrayList();
        for (int i = 0; i < 24; i++) {
            timeSlots.add(String.format("%02d:00", new Object[]{Integer.valueOf(i)}));
        }
        this.timeAdapter = new OptionsAdapter(activity, timeSlots);
        this.timeAdapter.dialog = new ProgramTimeNavigator(this);
        this.timelineList.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        this.timelineList.setAdapter(this.timeAdapter);
        // HOUR_OF_DAY (0–23) maps straight to a slot index.
        int defHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        this.timelineList.scrollToPosition(defHour);
        this.timeAdapter.selected = defHour;
        OptionsAdapter optionsAdapter = this.timeAdapter;
        // Full refresh after changing selected, so the current-hour slot is redrawn as selected.
        optionsAdapter.notifyDataSetChanged();
        this.channelAdapter = new EpgRowAdapter(new EntryDiffCallback(0), this.activity);
        this.channelList.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        this.channelList.setAdapter(this.channelAdapter);
        this.channelList.getViewTreeObserver().addOnGlobalLayoutListener(new FocusOnLayoutListener(this, 3));
        this.channelList.addOnScrollListener(new RecyclerScrollListener(this, 4));
        // The view model comes from MultiHandler with a SharedViewModelFactory built on the app
        // database's channel DAO.
        this.viewModel = (PlaylistViewModel) new MultiHandler(this, new SharedViewModelFactory(App.getInstance().getDatabase().getChannelDao(), 6)).resolveViewModel(PlaylistViewModel.class);
        OkHttpClient.Builder httpSourceOptions = new OkHttpClient.Builder();
        // The HTTP client follows redirects, so redirected stream URLs still load.
        httpSourceOptions.followRedirects(true);
        OkHttpClient httpSourceFactory = httpSourceOptions.build();
        // Hidden at start. PlayerEventListener shows it while buffering and hides it when ready.
        this.loadingAnimation.setVisibility(View.GONE);
        DataSourceFactoryWrapper mediaSourceFactory = new DataSourceFactoryWrapper(httpSourceFactory);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.activity);
        trackSelector.setParameters(trackSelector.buildUponParameters().build());
        // Releases any player left from an earlier view before a new one is built, so the old one
        // is not left holding its resources.
        if (this.player != null) {
            this.player.release();
        }
        this.player = PlayerUtils.buildPlayer(mediaSourceFactory, new ExoPlayer.Builder(this.activity).setTrackSelector(trackSelector));
        GestureDetector gestureDetector = new GestureDetector(this.activity, new EpgGestureListener(this, 1));
        // Touches on the player view go through the gesture detector to EpgGestureListener.
        this.playerView.setOnTouchListener(new EpgTouchListener(gestureDetector, 1));
        this.playerView.setPlayer(this.player);
        this.player.addListener(new PlayerEventListener(this));
        Handler handler = new Handler();
        // The Handler is created on the main thread here, and the task's first run is posted at
        // once.
        handler.post(new NowIndicatorTask(this, 11, handler));
        // The EPG filter is set before entries are observed, so the first values delivered are
        // already filtered.
        this.viewModel.setFilter(Section.EPG, null);
        this.viewModel.entries.observe(this, new ProgramTimeNavigator(this));
        // Set to true so that the toggle below takes the windowed branch: lists shown, player
        // size_300 tall, system UI flags cleared.
        this.fullscreen = true;
        toggleFullscreen();
        // One focus listener instance is shared by the timeline, the player container and the
        // channel list.
        FocusHighlightListener focusListener = new FocusHighlightListener(3);
        this.timelineList.setOnFocusChangeListener(focusListener);
        this.playerContainer.setOnFocusChangeListener(focusListener);
        this.channelList.setOnFocusChangeListener(focusListener);
    }

    public EpgFragment() {
        new Handler();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_epg, container, false);
    }

    // Moves the time indicator by the elapsed minutes, scaled to the pixels per hour of the timeline
    public static void updateTimeIndicator(EpgFragment activity) {
        Calendar now = Calendar.getInstance();
        // Milliseconds since local midnight. For example, 10:30:15.500 gives (630 × 60 + 15) ×
        // 1000 + 500 = 37,815,500.
        long sinceMidnight = ((now.get(Calendar.HOUR_OF_DAY) * 60L + now.get(Calendar.MINUTE)) * 60L + now.get(Calendar.SECOND)) * 1000L + now.get(Calendar.MILLISECOND);
        // Integer division drops to whole minutes, which are then scaled by pixels per hour / 60.
        // From 37,815,500: minus 360 is 37,815,140, divided by 60000 is 630 minutes. That gives
        // 630 × 5 = 3150 px on a large screen (300 px per hour) or 630 × 2.5 = 1575 px otherwise.
        int x = (int) ((((float) ((sinceMidnight - ((long) 360)) / 60000)) * ((App.isLargeScreen ? 300 : 150) / 60.0F)) + ((float) 0));
        // The cast needs the indicator's parent to give it margin layout params; anything else
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.timeIndicator.getLayoutParams();
        params.leftMargin = x;
        activity.timeIndicator.setLayoutParams(params);
        // HOUR_OF_DAY matches the timeline index.
        activity.timelineList.smoothScrollToPosition(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    @Override
    public final void onDestroy() {
        // Releases the player's resources when the fragment is destroyed.
        super.onDestroy();
        if (this.player != null) {
            this.player.release();
        }
    }
}
