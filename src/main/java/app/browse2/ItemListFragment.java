/*
 * Shows a list of playlist entries in a RecyclerView and fills it from a PlaylistViewModel's live
 * channel data. onCreateView inflates the layout, gets the view model through a ViewModelProvider
 * built with a ContextDispatcher factory, shows a loading spinner, and observes the live channels
 * with a MultiCallback of kind 1. That callback feeds entries into this fragment, refreshes the
 * adapter and dismisses the spinner. The adapter gets the same items list object, so
 * notifyDataSetChanged is enough to show new entries.
 */
package app.browse2;

import app.adapters.ContentListAdapter;
import app.browse.DelayedUiTask;
import app.dispatch5.ContextDispatcher;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistViewModel;
import app.playlist2.ItemClickListener;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import java.util.ArrayList;
import java.util.Timer;

public class ItemListFragment extends Fragment {

    public FragmentActivity activity;
    public ArrayList<MyM3UEntry> items;
    public ContentListAdapter adapter;
    public RecyclerView recyclerView;
    public PlaylistViewModel viewModel;
    public ItemDataProvider dataProvider;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fav_inner_grid_dbl, container, false);
        activity = getActivity();
        recyclerView = (RecyclerView) view.findViewById(R.id.grdHomeRails);
        // Created before the adapter and the observer, and shared by reference with the adapter
        // below.
        items = new ArrayList<>();
        dataProvider = App.getInstance().getDatabase().getChannelDao();
        ViewModelProvider handler = new ViewModelProvider(this, new ContextDispatcher(this, 14));
        viewModel = (PlaylistViewModel) handler.get(PlaylistViewModel.class);
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        try {
            // Any exception from show() is swallowed, so the view is still created, just without a
            // spinner.
            progressDialog.show();
        } catch (final Exception e) {
            // Ignore
        }

        Timer timer = new Timer(false);
        // Non-daemon Timer: the task runs on the timer's own thread after 37000 ms and receives
        // the dialog along with kind 2.
        timer.schedule(new DelayedUiTask(this, progressDialog, 2), 37000);
        // Tied to the view lifecycle, so updates stop once the fragment's view is destroyed.
        viewModel.getLiveChannels().observe(getViewLifecycleOwner(), new MultiCallback(this, 1, progressDialog));

        Context context = getContext();
        ArrayList<MyM3UEntry> arrayList = items;
        ItemClickListener listener = new ItemClickListener(this, 9);
        ContentListAdapter adapter2 = new ContentListAdapter(1);
        adapter2.items = arrayList;
        // Field names stand as declared: context receives the click listener and host receives the
        // Context.
        adapter2.context = listener;
        adapter2.host = context;
        adapter = adapter2;
        recyclerView.setAdapter(adapter2);

        return view;
    }
}
