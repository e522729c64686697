/*
 * Shows the phone guide: a toolbar acting as the action bar with an up arrow, above a vertical
 * channel list backed by a ChannelEpgAdapter. A global layout listener is attached to the list.
 * The shared playlist view model is filtered to the EPG section and its entries are observed for
 * this activity's lifecycle. The up arrow finishes the activity.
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

import base.BaseActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;

public class EpgActivityNewPhone extends BaseActivity {
	public static final int DEFAULT_INDEX = 0;
	public PlaylistViewModel viewModel;
	public ChannelEpgAdapter adapter;
	public Toolbar toolbar;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_epg_phone);
		toolbar = findViewById(R.id.epg_toolbar);

		toolbar.setVisibility(View.VISIBLE);
		setSupportActionBar(toolbar);   // ← necesario para usar Toolbar como ActionBar

		// Mostrar flecha ←
		if (getSupportActionBar() != null) {

			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}

		setTitle("EPG Guide");

		adapter = new ChannelEpgAdapter(new EntryDiffCallback(0));
		RecyclerView list = findViewById(R.id.epg_channel_list);
		list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		list.setAdapter(adapter);

		// Hacer enfocable el RecyclerView
		list.setFocusable(true);
		list.setFocusableInTouchMode(true);

		list.getViewTreeObserver().addOnGlobalLayoutListener(new FocusFirstChildListener(list,0));

		ItemDataProvider repository = App.getInstance().getDatabase().getChannelDao();
		viewModel = (PlaylistViewModel) new MultiHandler(this,new SharedViewModelFactory(repository,0)).resolveViewModel(PlaylistViewModel.class);
		// The EPG filter is set before the observer is attached, and the observer is tied to this
		// activity's lifecycle.
		viewModel.setFilter(Section.EPG,null);
		viewModel.entries.observe(this,new TaskDispatcher(this,0));
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item){

		// android.R.id.home is the id the up arrow reports once setDisplayHomeAsUpEnabled(true)
		// has been called above.
		if (item.getItemId() == android.R.id.home) {

			// Acción al pulsar la flecha ←
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
