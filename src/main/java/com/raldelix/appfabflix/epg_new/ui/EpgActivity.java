/*
 * Shows a TV-style programme guide with a horizontal strip of 24 hours, a channel list fed from
 * the view model's EPG-filtered entries, and an ExoPlayer in a container that can fill the screen.
 * onCreate builds the adapters and the player and posts a now-marker task on a Handler. It then
 * sets fullscreen to true before calling toggleFullscreen, so the screen opens in the split
 * layout. Programme clicks and DPAD centre on the channel list both end in playStream; back leaves
 * full screen before leaving the activity.
 */
package com.raldelix.appfabflix.epg_new.ui;

import app.adapters.EntryDiffCallback;
import app.adapters.EpgRowAdapter;
import app.adapters.OptionsAdapter;
import app.adapters.ProgramClickListener;

import app.dispatch.EpgDayListener;
import app.dispatch.EpgGestureListener;
import app.dispatch.EpgTouchListener;
import app.dispatch.FocusBackgroundListener;
import app.dispatch.EpgPlayerListener;
import app.dispatch.FocusOnLayoutListener;
import dispatch.NowIndicatorTask;
import app.dispatch.RecyclerScrollListener;
import app.dispatch.SharedViewModelFactory;

import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistViewModel;
import app.m3u.query.Section;

import app.dispatch4.MultiHandler;

import okhttp3.OkHttpClient;

import app.playlist2.DataSourceFactoryWrapper;

import player.PlayerUtils;


import base.BaseActivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EpgActivity extends BaseActivity implements ProgramClickListener {

	public static final int DEFAULT_INDEX = 0;
	public RecyclerView channelList, hourList;
	public EpgRowAdapter channelAdapter;
	public OptionsAdapter hourAdapter;
	public ExoPlayer player;
	public FrameLayout playerContainer;
	public View nowIndicator;

	public LottieAnimationView loadingAnimation;

	public PlaylistViewModel viewModel;

	/**
	 * True while the player fills the screen. toggleFullscreen flips it after changing the layout,
	 * and onBackPressed reads it.
	 */
	public boolean fullscreen = false;

	public EpgActivity() {
		new Handler();
	}

	@Override

	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_epg_tv);

		channelList = findViewById(R.id.channelList);
		playerContainer = findViewById(R.id.playerContainer);
		nowIndicator = findViewById(R.id.nowIndicator);

		loadingAnimation = findViewById(R.id.loading_animation);

		hourList = findViewById(R.id.hourList);

		ArrayList<String> hours = new ArrayList<>();
		// Labels 00:00 to 23:00, one per hour, so an item's position equals its hour of day.
		for (int i = 0; i < 24; i++) hours.add(String.format("%02d:00", i));

		hourAdapter = new OptionsAdapter(this, hours);
		hourAdapter.dialog = new EpgDayListener(this);
		hourList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		hourList.setAdapter(hourAdapter);

		// Scrolls to and selects the current hour; at 14:37, position 14 ("14:00") is selected.
		int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		hourList.scrollToPosition(currentHour);
		hourAdapter.selected = currentHour;
		hourAdapter.notifyDataSetChanged();

		channelAdapter = new EpgRowAdapter(new EntryDiffCallback(0), (ProgramClickListener) this);
		channelList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		channelList.setAdapter(channelAdapter);

		channelList.getViewTreeObserver().addOnGlobalLayoutListener(new FocusOnLayoutListener(this,0));

		channelList.addOnScrollListener(new RecyclerScrollListener(this,0));

		ItemDataProvider repository = App.getInstance().getDatabase().getChannelDao();
		viewModel = (PlaylistViewModel) new MultiHandler(this, new SharedViewModelFactory(repository,0)).resolveViewModel(PlaylistViewModel.class);

		loadingAnimation.setVisibility(View.GONE);

		OkHttpClient.Builder httpSourceOptions = new OkHttpClient.Builder();
		httpSourceOptions.followRedirects(true);
		OkHttpClient httpDataSourceFactory = httpSourceOptions.build();

		DataSourceFactoryWrapper factory = new DataSourceFactoryWrapper(httpDataSourceFactory);
		// The parameters are rebuilt without changes, so the default track selection applies.
		DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
		DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters()
			.build();

		trackSelector.setParameters(parameters);

		ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this)
			.setTrackSelector(trackSelector);
		player = PlayerUtils.buildPlayer(factory,playerBuilder);


		PlayerView playerView = findViewById(R.id.playerView);

		GestureDetector detector = new GestureDetector(this, new EpgGestureListener(this,0));

		playerView.setOnTouchListener(new EpgTouchListener(detector,0));

		playerView.setPlayer(player);
		player.addListener(new EpgPlayerListener(this));

		Handler handler = new Handler();
		// Posts the now-indicator task to this handler and gives the task the handler as well.
		handler.post(new NowIndicatorTask(this,0, handler));

		// Sets the EPG section filter on the view model, then observes its entries for this
		// activity's lifecycle.
		viewModel.setFilter(Section.EPG,null);

		viewModel.entries.observe(this, new EpgDayListener(this));

		// Forcing true makes the following toggle take its restore branch: lists visible,
		// container at player_height, system bars shown, and fullscreen left false.
		fullscreen = true;

		toggleFullscreen();

		FocusBackgroundListener globalFocusListener = new FocusBackgroundListener(0);
		hourList.setOnFocusChangeListener(globalFocusListener);
		playerContainer.setOnFocusChangeListener(globalFocusListener);
		channelList.setOnFocusChangeListener(globalFocusListener);
	}

	/**
	 * Replaces whatever is playing with the URL, prepares it and starts it; with no player the
	 * call does nothing.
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
	 * Centre or Enter on the player container toggles full screen. On the channel list it plays
	 * the first visible row's stream, not the focused row's. Every path still passes the event to
	 * the superclass.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {

		View focusedView = getCurrentFocus();

		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {

			if (focusedView == playerContainer) {

				toggleFullscreen();

			} else if (focusedView == channelList) {

				// 🔥 OBTENER EL PLAYLIST ITEM DEL PROGRAMA VISIBLE EN PANTALLA
				LinearLayoutManager layoutManager = (LinearLayoutManager) channelList.getLayoutManager();
				// NO_POSITION when the list has no laid-out rows, in which case nothing plays.
				int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

				if (firstVisibleItem != RecyclerView.NO_POSITION) {

					MyM3UEntry channel = (MyM3UEntry) channelAdapter.peek(firstVisibleItem);

					if (channel.getM3UEntry() != null) {

						// 🔥 OBTENER URL DEL PLAYLIST ITEM DEL CANAL VISIBLE
						String streamUrl = channel.getM3UEntry().getUrl();
						playStream(streamUrl);
					}
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Full screen hides the channel and hour lists, stretches the container to its parent and
	 * hides the system bars in sticky immersive mode. Normal mode shows the lists and sets the
	 * container height to player_height. The flag is updated after the layout changes.
	 */
	public final void toggleFullscreen() {

		FrameLayout playerContainer = findViewById(R.id.playerContainer);
		PlayerView playerView = findViewById(R.id.playerView);
		View channelList = findViewById(R.id.channelList);
		View hours = findViewById(R.id.hourList);

		if (!fullscreen) {

			// Cambiar a modo fullscreen
			channelList.setVisibility(View.GONE);
			hours.setVisibility(View.GONE);

			// Hacer que el reproductor ocupe toda la pantalla
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) playerContainer.getLayoutParams();

			params.width = FrameLayout.LayoutParams.MATCH_PARENT;

			params.height = FrameLayout.LayoutParams.MATCH_PARENT;

			playerContainer.setLayoutParams(params);

			// Ocultar barras del sistema
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

			fullscreen = true;

		} else {

			// Volver al modo normal

			channelList.setVisibility(View.VISIBLE);
			hours.setVisibility(View.VISIBLE);

			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) playerContainer.getLayoutParams();

			params.width = FrameLayout.LayoutParams.MATCH_PARENT;
			params.height = getResources().getDimensionPixelSize(R.dimen.player_height);

			playerContainer.setLayoutParams(params);

			// Mostrar barras del sistema
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

			fullscreen = false;
		}
	}

	@Override
	public final void onBackPressed() {

		if (fullscreen) {

			// Si está en fullscreen, volver al modo normal
			toggleFullscreen();

		} else {

			// Si no, comportamiento normal
			super.onBackPressed();
		}
	}

	@Override
	public final void onDestroy() {

		super.onDestroy();
		if (player != null) player.release();
	}
	/**
	 * Places the marker at the current time on the hour strip, at 300 px per hour on large screens
	 * and 150 px otherwise. For 14:30: 870 minutes × (150 / 60) = 2175 px of left margin, or 4350
	 * px on large screens. It then smooth-scrolls the hour list to the current hour.
	 */
	public static void updateNowIndicator(EpgActivity activity) {

		int hourWidth = App.isLargeScreen ? 300 : 150;
		long currentTime = System.currentTimeMillis();
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(currentTime);

		long minutesSinceDayStart = now.get(Calendar.HOUR_OF_DAY) * 60L + now.get(Calendar.MINUTE);

		float x = minutesSinceDayStart * (hourWidth / 60f);

		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.nowIndicator.getLayoutParams();
		params.leftMargin = (int) x;
		activity.nowIndicator.setLayoutParams(params);

		activity.hourList.smoothScrollToPosition(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
	}

	/**
	 * Uses the programme's own stream URL when it has one, otherwise the channel entry's URL; if
	 * neither is present, nothing plays.
	 */
	@Override
	public final void onProgramClick(EPGProgram program,MyM3UEntry entry){

		if (program.getStreamUrl() != null){

			playStream(program.getStreamUrl());

		} else{

			if (entry.getM3UEntry() != null && entry.getM3UEntry().getUrl() != null){

				playStream(entry.getM3UEntry().getUrl());
			}
		}
	}
}
