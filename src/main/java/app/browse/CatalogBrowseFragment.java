/*
 * Builds a leanback browse screen in onActivityCreated by adding ListRows to one outer adapter.
 * Each row's card adapter is filled later by an observer of LiveData tied to the view's lifecycle:
 * Room invalidation-tracker queries on the m3UEntrys table in series mode, and PlaylistViewModel
 * getters otherwise. One spinner dialog is shared by the catalog row's RowLoadObserver, which
 * dismisses it on data, and a Timer that hands it to DelayedUiTask after 37 seconds. Between
 * onStart and onStop the fragment sits on the default EventBus, and onEvent turns navigation
 * messages into MovieDetailsActivity launches, gated by showAdultPrompt for adult entries.
 */
package app.browse;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.presenter.CardPresenter;
import app.dispatch.CategoryItemListener;
import app.dispatch2.ClickDispatcher;
import app.dispatch5.ContextDispatcher;
import app.playlist.PlaylistLoader;
import app.m3u.query.PlaylistViewModel;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.M3UEntryLoader;
import app.m3u.query.PlaylistRepository;
import app.media.SwitchHandler;
import player.PlayerUtils;
import state.AppState;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.movies.ui.MovieDetailsActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Timer;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Movies or series browse screen, chosen by AppState.isSeries. It has a catalog row, a
 * watch-started row and a favorites row. A progress dialog covers loading.
 */
public class CatalogBrowseFragment extends BrowseSupportFragment {

    public final PlaylistLoader helper = new PlaylistLoader(7);

    /**
     * Set by showAdultPrompt to the dialog it last showed; a later call replaces the reference.
     */
    public AlertDialog dialog;

    public PlaylistViewModel viewModel;

    /**
     * Cached from getActivity() in onActivityCreated and null before that; showLargeToast,
     * showAdultPrompt, onEvent and DelayedUiTask kind 0 all read it.
     */
    public FragmentActivity activity;

    /**
     * Assigned from the database's channel DAO, but the row queries below go through
     * viewModel.repository instead.
     */
    public ItemDataProvider repository;

    /**
     * Shows a short toast whose text is enlarged to 25 when the toast exposes a view.
     */
    public final void showLargeToast(String l) {

        Toast toast =  Toast.makeText(activity,
                l,
                Toast.LENGTH_SHORT);
        // getView() can return null for plain text toasts on newer Android releases, so the
        // enlargement is skipped there and the toast still shows.
        ViewGroup group = (ViewGroup) toast.getView();
        if (group != null) {
            TextView messageTextView = (TextView) group.getChildAt(0);
            messageTextView.setTextSize(25);
        }
        toast.show();
    }

    /**
     * Shows a passcode dialog instead of launching the intent. The verify listener receives both
     * pin fields, the value from PlayerUtils.currentUserId() and the intent, with code 3. The
     * cancel button gets a ClickDispatcher on this fragment with code 4.
     */
    public final void showAdultPrompt(Intent i){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.dialog_passcode, null);
        EditText pin =  dialoglayout.findViewById(R.id.e_pin) ;
        EditText verifypin =  dialoglayout.findViewById(R.id.v_pin) ;
        // the verification field is only needed while no pin is stored yet
        TextInputLayout layout_verifypin =  dialoglayout.findViewById(R.id.layout_verifypin);
        String parental = PlayerUtils.currentUserId();
        if (parental != null){
            layout_verifypin.setVisibility(View.GONE);
        }else{
            layout_verifypin.setVisibility(View.VISIBLE);
        }

        Button verify  =dialoglayout.findViewById(R.id.verify) ;
        // parental is passed on as read, null included, so the listener sees the same value that
        // chose the field visibility.
        verify.setOnClickListener(new ActionClickListener(this,pin,verifypin,parental,i,3));

        Button cancel  =dialoglayout.findViewById(R.id.cancel) ;
        cancel.setOnClickListener(new ClickDispatcher(this,4));

        alertDialogBuilder.setView(dialoglayout);
        // show() builds and displays the dialog in one step; the returned instance is kept so
        // other code holding this fragment can reach it.
        dialog = alertDialogBuilder.show();

    }

    public static final int baseCode = 0;

    private static final String TAG = CatalogBrowseFragment.class.getSimpleName().concat("appfabflix");

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        // isSeries is read only here, while the view is created. The title and rows follow the
        // mode as it was at that moment.
        setTitle(AppState.isSeries ? "Appfabflix- Series" :"Appfabflix-Movies");

        ArrayObjectAdapter mCategoryRowAdapter = new ArrayObjectAdapter(new ListRowPresenter(2));

        HeaderItem category;
        ArrayObjectAdapter templateItem_model_recycleviewListRowAdapter = new ArrayObjectAdapter(
                new CardPresenter(1));
        {
            ArrayObjectAdapter mRowAdapter = new ArrayObjectAdapter(new ListRowPresenter(2));

            // Reads the DAO through the App singleton, so the database must already exist when the
            // view is created.
            repository = App.getInstance().getDatabase().getChannelDao();

            // ContextDispatcher over this fragment serves as the factory. get() returns the
            // PlaylistViewModel already held in this fragment's ViewModelStore if there is one.
            viewModel = new ViewModelProvider(this, new ContextDispatcher(this,4)).get(PlaylistViewModel.class);

            ProgressDialog mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setMessage(getResources().getString(R.string.please_wait));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setIndeterminate(true);
            // Cancelable, so the user can back out of the spinner without waiting for the catalog
            // data.
            mProgressDialog.setCancelable(true);

            // A failed show() is ignored, so the rows are still built when the dialog cannot be
            // displayed.
            try {
                mProgressDialog.show();
            }catch (Exception ignored){}

            // closes the progress dialog if loading takes too long
            new Timer(false).schedule(
                    new DelayedUiTask(
                            this,mProgressDialog,0
                    ),
                    37000);

            // Series mode builds the query by hand: a pooled RoomSQLiteQuery wrapped in
            // invalidation-tracker LiveData on m3UEntrys. That LiveData runs the query again
            // whenever the table changes. Movies mode uses viewModel.getMovies() instead.
            if (AppState.isSeries) {
                category = new HeaderItem(getResources().getString(R.string.series));
                {
                    ItemDataProvider provider = viewModel.repository;
                    TreeMap treeMap = RoomSQLiteQuery.queryPool;
                    // The query is sized for one argument. bindLong indexes start at 1, so
                    // argument 1 receives the value 1 for isSeries.
                    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire((String)"select * from m3UEntrys where isSeries = ? ORDER BY id ASC", 1);
                    acquire.bindLong(1, 1);
                    ((RoomDatabase)provider.database).getInvalidationTracker().createLiveData(new String[]{"m3UEntrys"}, new M3UEntryLoader(provider, new app.invalidation.q(acquire), 9)).observe(this.getViewLifecycleOwner(), new RowLoadObserver(templateItem_model_recycleviewListRowAdapter, mProgressDialog,0));

                }
            }else{
                category = new HeaderItem(getResources().getString(R.string.movies));
                viewModel.getMovies().observe(getViewLifecycleOwner(), new RowLoadObserver(templateItem_model_recycleviewListRowAdapter, mProgressDialog,1));
            }
            // The catalog row is added first in both modes; only its header text and data source
            // differ.
            mCategoryRowAdapter.add(new ListRow(  category, templateItem_model_recycleviewListRowAdapter));
            HeaderItem categoryDownloads = new HeaderItem(getResources().getString(R.string.WatchStarted));

            ArrayObjectAdapter templateItem_model_recycleviewListRowAdapter_tmp2 = new ArrayObjectAdapter(
                    new CardPresenter(1));

            // The watch-started row binds two arguments, both 1, so only entries with
            // isWatchStarted = 1 and isSeries = 1 match; the movies branch below swaps in
            // isMovies.
            if (AppState.isSeries) {
                {
                    ItemDataProvider provider = viewModel.repository;
                    TreeMap treeMap = RoomSQLiteQuery.queryPool;
                    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from m3UEntrys where isWatchStarted = ? and isSeries = ? ORDER BY id ASC", 2);
                    long n;
                    acquire.bindLong(1, 1);
                    acquire.bindLong(2, n = 1);
                    ((RoomDatabase)provider.database).getInvalidationTracker().createLiveData(new String[]{"m3UEntrys"}, new M3UEntryLoader(provider, new app.invalidation.q(acquire), 5))
                            .observe(this.getViewLifecycleOwner(), new EntryListObserver(templateItem_model_recycleviewListRowAdapter_tmp2, 6));
                }
            }else{

                ItemDataProvider provider = viewModel.repository;
                TreeMap treeMap = RoomSQLiteQuery.queryPool;
                // Same two-argument query as the series branch, with isMovies as the second bound
                // column.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from m3UEntrys where isWatchStarted = ? and isMovies = ? ORDER BY id ASC", 2);
                long n;
                acquire.bindLong(1, 1);
                acquire.bindLong(2, n = 1);
                ((RoomDatabase)provider.database).getInvalidationTracker().createLiveData(new String[]{"m3UEntrys"}, new M3UEntryLoader(provider, new app.invalidation.q(acquire), 6))
                        .observe(this.getViewLifecycleOwner(), new EntryListObserver(templateItem_model_recycleviewListRowAdapter_tmp2, 7));
            }




            // Added second, so the row order is catalog, watch started, favorites no matter when
            // each row's data arrives.
            mCategoryRowAdapter.add(new ListRow(  categoryDownloads, templateItem_model_recycleviewListRowAdapter_tmp2));

            {
                final HeaderItem gridHeader = new HeaderItem(getResources().getString(R.string.favorites));

                final ArrayObjectAdapter gridRowAdapter = new ArrayObjectAdapter(new CardPresenter(1));


                // Unlike the catalog row, the favorites and watch-started rows use
                // EntryListObserver, which is given no dialog.
                viewModel.getFavorites().observe(getViewLifecycleOwner(), new EntryListObserver(gridRowAdapter, 8));
                mCategoryRowAdapter.add(new ListRow(gridHeader, gridRowAdapter));
            }

            // Set after all three ListRows exist; their card adapters start empty and the
            // observers fill them asynchronously.
            setAdapter(mCategoryRowAdapter);

            // click listener, also handed to the rows fragment, then the selection listener
            CategoryItemListener clickListener = new CategoryItemListener(this, 4);
            setOnItemViewClickedListener(clickListener);
            setOnItemViewSelectedListener(new SwitchHandler(17));

        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Registration in onStart is paired with unregistration in onStop. EventBus throws if the
        // same subscriber registers twice, and the pairing avoids that.
        EventBus.getDefault().register(this);
    }
    @Override
    public final void onStop()
    {
        EventBus.getDefault().unregister(this);

        // Unregistration runs first, so an exception swallowed from super.onStop() cannot leave
        // the fragment on the bus.
        try {

            super.onStop();
        }catch ( Exception ignored){}
    }

    /**
     * Unlike HomeBrowseFragment, the selected entry's name and link are also added as extras when
     * an entry is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message)
    {
        // The text is checked for null before equals, so a message without text skips both
        // branches.
        if (message.getMessage() != null && message.getMessage().equals("GotoMoviesNotFound")){
            Intent i  =new Intent(activity, MovieDetailsActivity.class);

            i  =new Intent(activity, MovieDetailsActivity.class);
            // Name and link are added only when an entry is selected. This intent never carries an
            // imdbid.
            if (AppState.selectedEntry != null){
                i.putExtra("name", AppState.selectedEntry.getName());
                i.putExtra("link", AppState.selectedEntry.getUrl());
            }

            // Adult entries go to the passcode prompt, which receives the intent instead of it
            // being started here.
            if (AppState.selectedEntry != null && AppState.selectedEntry.isAdult){
                showAdultPrompt(i);
            }else{
                // A failed startActivity is ignored, so the event has no visible effect in that
                // case.
                try{
                    startActivity(i);
                }catch (Exception ignored){

                }
            }
        }else {
            // GotoMovies also needs a payload; a GotoMovies message with a null payload, or any
            // other text, does nothing.
            if (message.getMessage() != null && message.getMessage_contains() != null) {
                if (message.getMessage().equals( "GotoMovies")) {

                    Intent i = new Intent(activity, MovieDetailsActivity.class);
                    // Example: GotoMovies with payload tt1 yields an intent with imdbid tt1, plus
                    // the selected entry's name and link when one is set.
                    i.putExtra("imdbid", message.getMessage_contains());
                    if (AppState.selectedEntry != null) {
                        i.putExtra("name", AppState.selectedEntry.getName());
                        i.putExtra("link", AppState.selectedEntry.getUrl());
                    }
                    // The payload is written back as the selected entry's imdb id, and the entry
                    // back onto the selected item, before PlaylistRepository receives that item.
                    if (AppState.selectedEntry != null && AppState.selectedItem != null){
                        AppState.selectedEntry.setImdbid(message.getMessage_contains());
                        AppState.selectedItem.setM3UEntry(AppState.selectedEntry);
                        // The repository is built with the updated item, and the new instance is
                        // not stored here.
                        new PlaylistRepository(App.getInstance() ,AppState.selectedItem);
                    }



                    // The adult check runs after the state update, so the selected entry gets its
                    // imdb id even when the prompt then stops the launch.
                    if (AppState.selectedEntry != null && AppState.selectedEntry.isAdult){

                        showAdultPrompt(i);
                    }else{
                        try{
                            startActivity(i);
                        }catch (Exception ignored){

                        }
                    }
                }

            }
        }

    }

}
