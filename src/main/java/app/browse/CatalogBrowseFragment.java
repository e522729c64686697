package app.browse;

import app.query.CursorUtil;

import app.dispatch4.MultiHandler;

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
import androidx.leanback.app.M_2;
import androidx.leanback.app.w_2;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.X_2;
import androidx.leanback.widget.Z;

import app.util.ExactMatchFilter;
import app.presenter.CardPresenter;
import app.dispatch.CategoryItemListener;
import app.dispatch2.ClickDispatcher;
import app.dispatch5.ContextDispatcher;
import app.handlers.ItemSelectedHandler;
import app.playlist.PlaylistLoader;
import app.m3u.query.PlaylistViewModel;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.M3UEntryLoader;
import app.m3u.query.PlaylistRepository;
import app.invalidation.RoomDatabase;
import app.invalidation.RoomSQLiteQuery;
import player.PlayerUtils;
import app.state.AppState;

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
 * Movies or series browse screen, chosen by AppState.seriesMode. It has a catalog row, a
 * watch-started row and a favorites row. A progress dialog covers loading.
 */
public class CatalogBrowseFragment extends w_2 {

    public final PlaylistLoader helper = new PlaylistLoader(7);

    public AlertDialog dialog;

    public PlaylistViewModel viewModel;

    public FragmentActivity activity;

    public ItemDataProvider repository;

    /**
     * Shows a short toast with its text enlarged to 25sp. The resize is skipped when the toast has
     * no view.
     */
    public final void showLargeToast(String l) {

        Toast toast =  Toast.makeText(activity,
                l,
                Toast.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) toast.getView();
        if (group != null) {
            TextView messageTextView = (TextView) group.getChildAt(0);
            messageTextView.setTextSize(25);
        }
        toast.show();
    }

    /**
     * Same passcode dialog as in HomeBrowseFragment. The listener arguments here are 3 and 4,
     * against 2 and 3 there; keep them paired with this class.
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
        verify.setOnClickListener(new ActionClickListener(this,pin,verifypin,parental,i,3));

        Button cancel  =dialoglayout.findViewById(R.id.cancel) ;
        cancel.setOnClickListener(new ClickDispatcher(this,4));

        alertDialogBuilder.setView(dialoglayout);
        dialog = alertDialogBuilder.show();

    }

    public static final int baseCode = 0;

    private static final String TAG = CatalogBrowseFragment.class.getSimpleName().concat("appfabflix");

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        // seriesMode is read only here, while the view is created. The title and rows follow the
        // mode as it was at that moment.
        h(AppState.seriesMode ? "Appfabflix- Series" :"Appfabflix-Movies");

        ArrayObjectAdapter mCategoryRowAdapter = new ArrayObjectAdapter(new Z(2));

        ExactMatchFilter category;
        ArrayObjectAdapter templateItem_model_recycleviewListRowAdapter = new ArrayObjectAdapter(
                new CardPresenter(1));
        {
            ArrayObjectAdapter mRowAdapter = new ArrayObjectAdapter(new Z(2));

            repository = App.getInstance().getDatabase().itemDataProvider();

            viewModel = new MultiHandler(this, new ContextDispatcher(this,4)).resolveViewModel(PlaylistViewModel.class);

            // The dialog closes on whichever comes first: RowLoadObserver's first catalog list, or
            // the timer below after 37000 ms (37 s).
            ProgressDialog mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setMessage(getResources().getString(R.string.please_wait));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setIndeterminate(true);
            // Cancelable, so the user may close it with back. RowLoadObserver then finds it not
            // showing and skips dismissing.
            mProgressDialog.setCancelable(true);

            // A failure to show the dialog is ignored, and loading goes on without it.
            try {
                mProgressDialog.show();
            }catch (Exception ignored){}

            // closes the progress dialog if loading takes too long
            new Timer(false).schedule(
                    new DelayedUiTask(
                            this,mProgressDialog,0
                    ),
                    37000);

            if (AppState.seriesMode) {
                category = new ExactMatchFilter(getResources().getString(R.string.series), 0);
                {
                    ItemDataProvider provider = viewModel.repository;
                    TreeMap treeMap = RoomSQLiteQuery.queryPool;
                    // The count passed to acquire, 1, must equal the number of '?' placeholders.
                    // Binding 1 selects series entries, ordered by id ascending. The data watches
                    // table m3UEntrys.
                    final RoomSQLiteQuery acquire = CursorUtil.acquire(1, (String)"select * from m3UEntrys where isSeries = ? ORDER BY id ASC");
                    acquire.bindLong(1, 1);
                    ((RoomDatabase)provider.database).invalidationTracker.createLiveData(new String[]{"m3UEntrys"}, new M3UEntryLoader(provider, acquire,9)).d(this.getViewLifecycleOwner(), new RowLoadObserver(templateItem_model_recycleviewListRowAdapter, mProgressDialog,0));

                }
            }else{
                category = new ExactMatchFilter(getResources().getString(R.string.movies), 0);
                // Movies come from the view model instead. RowLoadObserver kind 1 does the same
                // steps as kind 0.
                viewModel.getMovies().d(getViewLifecycleOwner(), new RowLoadObserver(templateItem_model_recycleviewListRowAdapter, mProgressDialog,1));
            }
            mCategoryRowAdapter.m(new X_2(  category, templateItem_model_recycleviewListRowAdapter));
            ExactMatchFilter categoryDownloads = new ExactMatchFilter(getResources().getString(R.string.WatchStarted), 0);

            ArrayObjectAdapter templateItem_model_recycleviewListRowAdapter_tmp2 = new ArrayObjectAdapter(
                    new CardPresenter(1));

            if (AppState.seriesMode) {
                {
                    ItemDataProvider provider = viewModel.repository;
                    TreeMap treeMap = RoomSQLiteQuery.queryPool;
                    // Two placeholders, so the count is 2: watch-started = 1 and series = 1.
                    RoomSQLiteQuery acquire = CursorUtil.acquire(2, "select * from m3UEntrys where isWatchStarted = ? and isSeries = ? ORDER BY id ASC");
                    long n;
                    acquire.bindLong(1, 1);
                    acquire.bindLong(2, n = 1);
                    ((RoomDatabase)provider.database).invalidationTracker.createLiveData(new String[]{"m3UEntrys"}, new M3UEntryLoader(provider, acquire, 5))
                            .d(this.getViewLifecycleOwner(), new FocusChangeListener(templateItem_model_recycleviewListRowAdapter_tmp2, 6));
                }
            }else{

                ItemDataProvider provider = viewModel.repository;
                TreeMap treeMap = RoomSQLiteQuery.queryPool;
                // Same as the series query but filtered on isMovies. Its loader kind is 6 and its
                // listener kind 7, against 5 and 6 for series.
                RoomSQLiteQuery acquire = CursorUtil.acquire(2, "select * from m3UEntrys where isWatchStarted = ? and isMovies = ? ORDER BY id ASC");
                long n;
                acquire.bindLong(1, 1);
                acquire.bindLong(2, n = 1);
                ((RoomDatabase)provider.database).invalidationTracker.createLiveData(new String[]{"m3UEntrys"}, new M3UEntryLoader(provider, acquire, 6))
                        .d(this.getViewLifecycleOwner(), new FocusChangeListener(templateItem_model_recycleviewListRowAdapter_tmp2, 7));
            }




            mCategoryRowAdapter.m(new X_2(  categoryDownloads, templateItem_model_recycleviewListRowAdapter_tmp2));

            {
                // The favorites row comes from the view model and is the same in both modes.
                final ExactMatchFilter gridHeader = new ExactMatchFilter(getResources().getString(R.string.favorites), 0);

                final ArrayObjectAdapter gridRowAdapter = new ArrayObjectAdapter(new CardPresenter(1));


                viewModel.getFavorites().d(getViewLifecycleOwner(), new FocusChangeListener(gridRowAdapter, 8));
                mCategoryRowAdapter.m(new X_2(gridHeader, gridRowAdapter));
            }

            y(mCategoryRowAdapter);

            // click listener, also handed to the rows fragment, then the selection listener
            CategoryItemListener clickListener = new CategoryItemListener(this, 4);
            u0 = clickListener;
            if (d0 != null) {
                ((M_2) d0.a).v(clickListener);
            }
            t0 = new ItemSelectedHandler(17);

        }
    }

    /**
     * Events are received only between onStart and onStop. Unregistering comes first in onStop, so
     * nothing is delivered while stopped.
     */
    @Override
    public final void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);
    }
    @Override
    public final void onStop()
    {
        EventBus.getDefault().unregister(this);

        try {

            super.onStop();
        }catch ( Exception ignored){}
    }

    /**
     * Unlike HomeBrowseFragment, the current entry's name and link are also added as extras when
     * an entry is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message)
    {
        if (message.getMessage() != null && message.getMessage().equals("GotoMoviesNotFound")){
            Intent i  =new Intent(activity, MovieDetailsActivity.class);

            i  =new Intent(activity, MovieDetailsActivity.class);
            if (AppState.currentEntry != null){
                i.putExtra("name", AppState.currentEntry.getName());
                i.putExtra("link", AppState.currentEntry.getUrl());
            }

            if (AppState.currentEntry.isAdult){
                showAdultPrompt(i);
            }else{
                try{
                    startActivity(i);
                }catch (Exception ignored){

                }
            }
        }else {
            if (message.getMessage() != null && message.getMessage_contains() != null) {
                if (message.getMessage().equals( "GotoMovies")) {

                    Intent i = new Intent(activity, MovieDetailsActivity.class);
                    i.putExtra("imdbid", message.getMessage_contains());
                    if (AppState.currentEntry != null) {
                        i.putExtra("name", AppState.currentEntry.getName());
                        i.putExtra("link", AppState.currentEntry.getUrl());
                    }
                    // The payload is written back as the current entry's imdb id, and the entry
                    // back onto the current item, before PlaylistRepository receives that item.
                    if (AppState.currentEntry != null && AppState.currentItem != null){
                        AppState.currentEntry.setImdbid(message.getMessage_contains());
                        AppState.currentItem.setM3UEntry(AppState.currentEntry);
                        new PlaylistRepository(App.getInstance() ,AppState.currentItem);
                    }



                    // Adult entries open the passcode prompt with the prepared intent instead of
                    // starting it.
                    if (AppState.currentEntry.isAdult){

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
