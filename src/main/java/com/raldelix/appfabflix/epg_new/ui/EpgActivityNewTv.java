/*
 * Shows the same EPG channel list, adapter and EPG-filtered view model as the phone screen, on a
 * plain FragmentActivity with no toolbar or up handling. The layout listener, view-model factory
 * and observer are created with argument 1 instead of 0.
 */
package com.raldelix.appfabflix.epg_new.ui;

import app.adapters.ChannelEpgAdapter;
import app.adapters.EntryDiffCallback;

import app.dispatch.FocusFirstChildListener;
import app.dispatch.SharedViewModelFactory;
import app.dispatch.TaskDispatcher;

import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistViewModel;
import app.m3u.query.Section;

import app.dispatch4.MultiHandler;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;

public class EpgActivityNewTv extends FragmentActivity {
	public static final int DEFAULT_INDEX = 0;
	public PlaylistViewModel viewModel;
	public ChannelEpgAdapter adapter;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_epg_tv_2);

		setTitle("EPG Guide");

		adapter = new ChannelEpgAdapter(new EntryDiffCallback(0));
		RecyclerView list = findViewById(R.id.epg_channel_list);
		list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		list.setAdapter(adapter);

		// Hacer enfocable el RecyclerView
		list.setFocusable(true);
		list.setFocusableInTouchMode(true);

		// Runs on global layout passes of the list, which are repeated whenever its layout
		// changes.
		list.getViewTreeObserver().addOnGlobalLayoutListener(new FocusFirstChildListener(list,1));

		ItemDataProvider repository = App.getInstance().getDatabase().getChannelDao();
		viewModel = (PlaylistViewModel) new MultiHandler(this,new SharedViewModelFactory(repository,1)).resolveViewModel(PlaylistViewModel.class);
		// The EPG filter is applied before observing, and the observer follows this activity's
		// lifecycle.
		viewModel.setFilter(Section.EPG,null);
		viewModel.entries.observe(this, new TaskDispatcher(this,1));
	}
}
