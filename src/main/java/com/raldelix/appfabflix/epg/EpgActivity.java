/*
 * Shows a TV programme guide whose data comes from the local database. onCreate wires the views,
 * the category spinner and the guide click handler. It then observes either a single
 * playlist_items row (when a catId extra is given) or the playlist manager's item list, while a
 * cancellable progress dialog is shown. onStart builds an ExoPlayer for the preview view and
 * registers with EventBus and for time-tick and PUSH broadcasts; onStop releases and unregisters
 * them under the same checks. loadEpgEntries observes every entry flagged as having EPG data.
 * previewExpanded decides whether back restores the guide from the full-screen player view or
 * leaves the activity.
 */
package com.raldelix.appfabflix.epg;

import app.m3u.query.DelegatingHandler;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.M3UEntryLoader;
import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistQuery;
import app.m3u.query.PlaylistStore;
import app.m3u.query.PlaylistViewModel;

import app.playlist.PlaylistLoader;

import app.dispatch4.MultiHandler;

import okhttp3.OkHttpClient;

import callback.ActivityResultHandler;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.U_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LiveData;
import androidx.media3.common.v_2;
import androidx.media3.common.w_2;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;


import com.airbnb.lottie.LottieAnimationView;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.players.FocusHighlightListener;
import com.raldelix.appfabflix.players.SpinnerSelectionListener;
import com.google.android.gms.internal.measurement.Y1_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import androidx.core.app.ActivityCompat;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TreeMap;

import app.dispatch.SharedViewModelFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.b_2;

import player.PlayerUtils;

import androidx.media3.common.util.Util;

import app.brilabex.DelayedUiTask;
import app.brilabex.EpgClickListener;
import app.brilabex.PlayerEventListener;
import app.brilabex.RetryPolicy;
import app.brilabex.UpdateReceiver;

import app.playlist2.DataSourceFactoryWrapper;

import captions.CaptionFormatConfig;

import app.handlers.EpgClickHandler;

import androidx.core.content.ContextCompat;

public class EpgActivity extends BaseActivity {

	public TextView timeText, titleText;
	public ExoPlayer player;

	/**
	 * While true, onBackPressed does not finish: it hides the full player view, restores the guide
	 * and moves the player back to the preview view.
	 */
	public boolean previewExpanded = false;
	public FrameLayout previewFrame;

	public LottieAnimationView loadingAnimation;

	/**
	 * The guide view found in onCreate; its entries collection is cleared in onDestroy.
	 */
	public EPG brilaBex;
	public EpgActivity activity;
	public BrowseFrameLayout browseLayout;
	public Spinner categorySpinner;

	public ArrayAdapter adapter;
	public ItemDataProvider repository;
	public PlaylistViewModel playlistViewModel;

	public LinearLayout controlsLayout, sidebarLayout;
	public PlayerView previewPlayerView, fullPlayerView;
	/**
	 * Playlist id from the catId intent extra, or -1 when the extra is absent; -1 selects the
	 * load-all path in onCreate.
	 */
	public int categoryId;

	public AlertDialog alertDialog;

	public static final PlaylistLoader reloadLock = new PlaylistLoader(7);

	/**
	 * Created in onStart and registered for ACTION_TIME_TICK, which the system broadcasts once a
	 * minute; onStop unregisters it when non-null.
	 */
	public UpdateReceiver timeTickReceiver;
	/**
	 * Registered for the PUSH action only on API 26 and up, and onStop applies the same version
	 * check, so it is only unregistered where it was registered.
	 */
	public UpdateReceiver pushReceiver;

	public Timer timer = null;
	public boolean loadingStarted = false;
	public int retryCount = 0;
	public final LinkedHashMap channelMap = Maps.newLinkedHashMap();

	public TextView categoryLabel;

	public final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm a");

	/**
	 * Backing list of the spinner adapter, which reads this same list, so changes to it show only
	 * after adapter.notifyDataSetChanged().
	 */
	public final ArrayList categories = new ArrayList();
	public final ArrayList channelArrayList = new ArrayList<>();

	public String lastPlayedUrl = null;

	/**
	 * Kept as a field initializer because registerForActivityResult must be called before the
	 * activity reaches STARTED; onStart launches it for the notification permission.
	 */
	public final ActivityResultLauncher<String> requestPermissionWithContractLauncher =
		registerForActivityResult(new U_2(2), new ActivityResultHandler(26));

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.epg_12_layout);

		brilaBex = (EPG) findViewById(R.id.epg_unit);

		// Keeps the display awake for as long as this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Intent intent = getIntent();

		repository = App.getInstance().getDatabase().getChannelDao();
		activity = this;

		categorySpinner = (Spinner) findViewById(R.id.spCatName);
		categoryLabel = (TextView) findViewById(R.id.tv_playlist_name);

		// On large screens the spinner and its label start hidden; setContentVisible(true) later
		// makes both visible whatever the screen size.
		if (App.isLargeScreen) {
			categorySpinner.setVisibility(View.GONE);
			categoryLabel.setVisibility(View.GONE);
		} else {
			categorySpinner.setVisibility(View.VISIBLE);
			categoryLabel.setVisibility(View.VISIBLE);
		}
		adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, categories);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		categorySpinner.setAdapter(adapter);
		categorySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this,1));

		TextView headerText = (TextView) findViewById(R.id.epg_header_text);
		titleText = (TextView) findViewById(R.id.epg_program_title);
		previewFrame = (FrameLayout) findViewById(R.id.preview_frame);
		sidebarLayout = (LinearLayout) findViewById(R.id.sidebar_layout);

		// init TimeArea
		timeText = (TextView) findViewById(R.id.tv_time_epg_tv);
		TextView timeDate = (TextView) findViewById(R.id.tv_date_time_layaout);

		// init Time
		Calendar calendar = Calendar.getInstance();

		// Sets the clock once at creation: the date as day/month/two-digit year, the time on a
		// 12-hour clock, so 14:05 shows as 02:05 PM.
		SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yy");
		String dateString = sdfDate.format(calendar.getTime());

		SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm a");
		String timeString = sdfTime.format(calendar.getTime());

		timeText.setText(timeString);
		timeDate.setText(dateString);

		controlsLayout = (LinearLayout) findViewById(R.id.controls_layout);

		previewPlayerView = (PlayerView) findViewById(R.id.player_view);
		fullPlayerView = (PlayerView) findViewById(R.id.player_view_full);
		if (previewPlayerView != null) {
			previewPlayerView.hideController();
		}
		if (fullPlayerView != null) {
			fullPlayerView.hideController();
		}

		browseLayout = (BrowseFrameLayout) findViewById(R.id.browse_layout);

		loadingAnimation = findViewById(R.id.epg_loading_animation);

		// Falls back to -1 when the caller passed no catId extra.
		categoryId = intent.getIntExtra("catId", -1);

		brilaBex.setEPGClickListener(new EpgClickHandler(this));

		LiveData playListLiveData = null;
		lastPlayedUrl = null;
		LiveData liveData;
		ProgressDialog progressBar;

		// With an id, a one-row query on playlist_items becomes LiveData through the invalidation
		// tracker, so it is re-run whenever that table changes. Without an id, the manager's items
		// LiveData is used instead.
		if (categoryId != -1) {
			// Load the selected playlist by id
			int playlistId = categoryId;
			App.getInstance();
			PlaylistManager playlistManager = new PlaylistManager(0, 0);
			PlaylistStore playlistStore = App.getInstance().getDatabase().getUserDao();
			playlistManager.store = playlistStore;
			TreeMap queryPool = app.invalidation.q.G;
			app.invalidation.q query = Q1.x_2.a(1, "select * from playlist_items where id = ?");
			// Binds the playlist id to the first placeholder; bind indexes start at 1.
			query.bindLong(1, playlistId);
			playListLiveData = ((app.invalidation.BaseDatabase) playlistStore.database).invalidationTracker
				.createLiveData(new String[]{"playlist_items"}, new PlaylistQuery(playlistStore, query, 3));
			liveData = null;
		} else {
			liveData = new PlaylistManager().items;
		}

		progressBar = new ProgressDialog(this);
		progressBar.setMessage(getResources().getString(R.string.loading_message));
		progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressBar.setIndeterminate(true);
		progressBar.setCancelable(true);
		// show() can throw if the window is no longer valid, for example while finishing; the
		// exception is swallowed so loading still goes on.
		try {
			progressBar.show();//display the progress dialog
		} catch (Exception e) {
		}
		final ProgressDialog finalProgressBar = progressBar;
		// A one-shot task receives the dialog after 7000 ms; Timer(false) runs it on a non-daemon
		// thread.
		new Timer(false).schedule(new DelayedUiTask(this, progressBar, 1), 7000);

		// Only one of the two sources is non-null, so exactly one observer is attached. Each is
		// tied to this activity's lifecycle and stops at destroy.
		if (playListLiveData != null && categoryId != -1) {

			playListLiveData.observe(this, new DelegatingHandler(this,19,finalProgressBar));
		}else{
			if (liveData != null) {
				liveData.observe(this, new Y1_2(this,18,finalProgressBar,false));
			}
		}

		fullPlayerView.setOnClickListener(new EpgClickListener(this,1));
		browseLayout.setOnClickListener(new EpgClickListener(this,2));

		if (previewPlayerView != null) {
			previewPlayerView.hideController();
		}
		if (fullPlayerView != null) {
			fullPlayerView.hideController();
		}

		// One listener instance is shared by the browse layout and the guide view.
		FocusHighlightListener globalFocusListener = new FocusHighlightListener(12);

		browseLayout.setOnFocusChangeListener(globalFocusListener);
		brilaBex.setOnFocusChangeListener(globalFocusListener);
	}
	@Override
	public final void onDestroy() {
		if (brilaBex != null) {
			brilaBex.entries.clear();
		}

		super.onDestroy();
	}
	@Override
	public final void onStart() {

		super.onStart();

		// The player is created only above API 23, so it exists between onStart and onStop. On API
		// 23 and lower it stays null, and onResume and onPause skip it.
		if (Util.SDK_INT > 23) {

			new RetryPolicy();
			CaptionFormatConfig captionConfig = new CaptionFormatConfig();

			captionConfig.init();

			// The CEA-608 MIME type is normalised and becomes the single entry in the format list
			// given to the caption config.
			v_2 eb = new v_2();
			eb.m = androidx.media3.common.MimeTypes.normalizeMimeType("application/cea-608");
			w_2 fat = new w_2(eb);

			ImmutableList<w_2> formats = ImmutableList.of(fat);

			captionConfig.setFormats(formats);

			// Redirects are followed, so stream URLs that answer with a redirect still play.
			OkHttpClient.Builder httpSourceOptions = new OkHttpClient.Builder();
			httpSourceOptions.followRedirects(true);
			OkHttpClient httpDataSourceFactory = httpSourceOptions.build();

			DataSourceFactoryWrapper factory = new DataSourceFactoryWrapper(httpDataSourceFactory);
			ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
			player = PlayerUtils.buildPlayer(factory, playerBuilder);

			previewPlayerView.setPlayer(player);
			player.addListener(new PlayerEventListener(this));
		}

		// Paired with unregister in onStop. EventBus throws if a subscriber registers twice, so
		// the two calls must stay balanced.
		EventBus.getDefault().register(this);

		int sdkInt = Build.VERSION.SDK_INT;
		// POST_NOTIFICATIONS is a runtime permission only from API 33. The request is launched
		// only when it is not granted and no rationale is due; if a rationale should be shown,
		// nothing is requested.
		if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
				// Permission is not granted

				if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
					requestPermissionWithContractLauncher.launch("android.permission.POST_NOTIFICATIONS");
				}
			}
		}

		this.timeTickReceiver = new UpdateReceiver(this,0);
		registerReceiver(this.timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
		this.pushReceiver = new UpdateReceiver(this,1);
		if (sdkInt >= Build.VERSION_CODES.O) {
			b_2.l(this, this.pushReceiver, new IntentFilter("PUSH"));
		}
	}

	@Override
	public final void onStop() {

		super.onStop();

		// Same API check as onStart, so release matches creation. Nulling the field makes the null
		// checks in onResume and onPause skip the released player.
		if (Util.SDK_INT > 23) {

			if (player != null) {
				player.release();
				player = null;
			}
		}

		EventBus.getDefault().unregister(this);

		if (this.timeTickReceiver != null) {
			unregisterReceiver(this.timeTickReceiver);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (this.pushReceiver != null) {
				unregisterReceiver(this.pushReceiver);
			}
		}
	}

	@Override
	public final void onResume() {

		super.onResume();

		if (player != null) {
			// Each resume restarts the current item from position 0.
			player.seekTo(0);
		}
	}

	@Override
	public final void onPause() {

		super.onPause();

		if (player != null) {
			long currentPosition = player.getCurrentPosition();
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_epg_text_view, menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {

		item.getItemId();

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Shows its own cancellable progress dialog, which a one-shot task receives after 27000 ms. It
	 * then observes every m3UEntrys row with isEpgAvailable = 1 in ascending id order, re-queried
	 * whenever that table changes. A null url returns before the dialog is shown.
	 */
	public final void loadEpgEntries(String url) {

		if (url == null) {
			return;
		}

		ProgressDialog progressBar = new ProgressDialog(this);
		progressBar.setMessage(getResources().getString(R.string.loading_message));
		progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressBar.setIndeterminate(true);
		progressBar.setCancelable(true);

		try {
			progressBar.show();//display the progress dialog
		} catch (Exception e) {
		}

		new Timer(false).schedule(new DelayedUiTask(this, progressBar, 0), 27000);

		// Resolved on the first call and reused by later calls.
		if (playlistViewModel == null) {
			playlistViewModel = (PlaylistViewModel) new MultiHandler(this, new SharedViewModelFactory(repository, 7)).resolveViewModel(PlaylistViewModel.class);
		}

		// Load all entries that have EPG data
		ItemDataProvider entryProvider = playlistViewModel.repository;
		TreeMap queryPool = app.invalidation.q.G;
		app.invalidation.q query = Q1.x_2.a(1, "select * from m3UEntrys where isEpgAvailable = ? ORDER BY id ASC");
		// Binds 1 to the isEpgAvailable placeholder, so only flagged entries are returned.
		query.bindLong(1, 1);
		((app.invalidation.BaseDatabase) entryProvider.database).invalidationTracker
			.createLiveData(new String[]{"m3UEntrys"}, new M3UEntryLoader(entryProvider, query, 11))
			.observe(this, new com.google.firebase.crashlytics.internal.concurrency.b_2(this,5));
	}

	/**
	 * Enlarges the text to 25sp when the toast exposes its default view. On newer Android versions
	 * getView() returns null for text toasts, so the resize is skipped there and the toast still
	 * shows.
	 */
	public final void showToast(String msg) {

		Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
		// Get the Toast's TextView
		ViewGroup group = (ViewGroup) toast.getView();
		if (group != null) {
			TextView messageTextView = (TextView) group.getChildAt(0);
			// Set the text size
			messageTextView.setTextSize(25);
		}
		toast.show();
	}

	/**
	 * true shows the guide, sidebar, controls, preview, spinner and label. false sets them all to
	 * GONE, so they take no layout space. onBackPressed calls it with true when leaving the
	 * expanded player.
	 */
	public final void setContentVisible(boolean state) {

		if (state) {

			previewFrame.setVisibility(View.VISIBLE);
			sidebarLayout.setVisibility(View.VISIBLE);
			controlsLayout.setVisibility(View.VISIBLE);
			browseLayout.setVisibility(View.VISIBLE);
			previewPlayerView.setVisibility(View.VISIBLE);
			brilaBex.setVisibility(View.VISIBLE);
			categorySpinner.setVisibility(View.VISIBLE);
			categoryLabel.setVisibility(View.VISIBLE);

		} else {
			categorySpinner.setVisibility(View.GONE);
			categoryLabel.setVisibility(View.GONE);
			previewFrame.setVisibility(View.GONE);
			sidebarLayout.setVisibility(View.GONE);
			controlsLayout.setVisibility(View.GONE);
			browseLayout.setVisibility(View.GONE);
			brilaBex.setVisibility(View.GONE);
			previewPlayerView.setVisibility(View.GONE);
		}
	}

	@Override
	public final boolean dispatchKeyEvent(KeyEvent event) {

		// Keys go first to the preview player view; normal dispatch, including focus movement,
		// runs only when that view does not consume the key.
		return previewPlayerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
	}

	@Override
	public final void onBackPressed() {

		// The player is detached from the full view before being set on the preview view, so one
		// player drives only one view at a time.
		if (previewExpanded) {

			previewExpanded = false;
			fullPlayerView.setVisibility(View.GONE);
			setContentVisible(true);
			fullPlayerView.setPlayer(null);
			previewPlayerView.setPlayer(player);

			return;
		}

		// Otherwise the default back handling runs and finish() is called as well.
		super.onBackPressed();
		finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventMessage event) {

	}

}
