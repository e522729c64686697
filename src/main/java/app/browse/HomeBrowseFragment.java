/*
 * Builds a home browse screen without a headers column and with two card rows. Trending Movies is
 * fed by viewModel.getMovies() and New Releases by viewModel.getWatchStarted(), each through an
 * EntryListObserver tied to the view's lifecycle. TrendingItemListener handles both clicks and
 * selections. While started, the fragment listens on the default EventBus and, like
 * CatalogBrowseFragment, turns navigation messages into MovieDetailsActivity launches. Adult
 * entries go through the passcode prompt. Unlike CatalogBrowseFragment, its intents carry no name
 * or link extras.
 */
package app.browse;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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

import app.presenter.CardPresenter;
import app.playlist2.ItemClickListener;
import app.dispatch2.ClickDispatcher;
import app.m3u.query.PlaylistViewModel;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistRepository;
import player.PlayerUtils;
import state.AppState;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.movies.ui.MovieDetailsActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeBrowseFragment extends BrowseSupportFragment {

    /**
     * Set by showAdultPrompt to the dialog it last showed; a later call replaces the reference.
     */
    public AlertDialog dialog;

    public PlaylistViewModel viewModel;

    Handler mHandler = new Handler();

    /**
     * Cached from getActivity() in onActivityCreated; the toast, the prompt and the intents built
     * in onEvent all use it.
     */
    public FragmentActivity activity;

    public ItemDataProvider repository;

    /**
     * Enlarges the toast text to 25 only when getView() returns a view, which newer Android
     * releases may not do for text toasts.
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
     * Same passcode dialog as CatalogBrowseFragment, but the verify listener gets code 2 and the
     * cancel dispatcher code 3.
     */
    public final void showAdultPrompt(Intent i){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.dialog_passcode, null);
        EditText pin =  dialoglayout.findViewById(R.id.e_pin) ;
        EditText verifypin =  dialoglayout.findViewById(R.id.v_pin) ;
        // the verification field is only needed while no pin is stored yet
        TextInputLayout layout_verifypin =  dialoglayout.findViewById(R.id.layout_verifypin);
        // A null value is passed to the verify listener unchanged, together with both pin fields
        // and the intent.
        String parental = PlayerUtils.currentUserId();
        if (parental != null){
            layout_verifypin.setVisibility(View.GONE);
        }else{
            layout_verifypin.setVisibility(View.VISIBLE);
        }

        Button verify  =dialoglayout.findViewById(R.id.verify) ;
        verify.setOnClickListener(new ActionClickListener(this,pin,verifypin,parental,i,2));

        Button cancel  =dialoglayout.findViewById(R.id.cancel) ;
        cancel.setOnClickListener(new ClickDispatcher(this,3));

        alertDialogBuilder.setView(dialoglayout);
        dialog = alertDialogBuilder.show();

    }

    public static final int baseCode = 0;
    private static final String TAG = HomeBrowseFragment.class.getSimpleName().concat("appfabflix");

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        setTitle("Home");

        // The rows are shown without a side header column; enabling the back transition lets the
        // back key drive the headers transition.
        setHeadersState(HEADERS_DISABLED);
        setHeadersTransitionOnBackEnabled(true);

        // The color is stored on the fragment in every case. It is also applied right away to the
        // headers panel when that already exists.
        int paramHeaders =        getResources().getColor(R.color.fastlane_background); // Sets the BG color of Headers right panel

        setBrandColor(paramHeaders);

        // badge shown in the title view
        Drawable bg =  getActivity().getResources().getDrawable(R.drawable.bg_card_focus);

        // Drawn from the activity's resources, so getActivity() must be non-null at this point, as
        // it is inside onActivityCreated.
        setBadgeDrawable(bg);

        // click listener, also handed to the rows fragment, then the selection listener
        TrendingItemListener clickListener = new TrendingItemListener(this);
        setOnItemViewClickedListener(clickListener);

        // A second TrendingItemListener instance, separate from the click listener, receives
        // selection changes.
        setOnItemViewSelectedListener(new TrendingItemListener(this));

        new ArrayObjectAdapter(new ListRowPresenter(2));

        // Assigned from the channel DAO through the App singleton; nothing else in this fragment
        // reads it.
        repository = App.getInstance().getDatabase().getChannelDao();

        // ItemClickListener over this fragment serves as the ViewModel factory; it is only used
        // when no PlaylistViewModel is stored yet.
        viewModel = new ViewModelProvider(this, new ItemClickListener(this, 4)).get(PlaylistViewModel.class);

        ArrayObjectAdapter mCategoryRowAdapter = new ArrayObjectAdapter(new ListRowPresenter(2));

        HeaderItem categoryTrendingMovies = new HeaderItem("Trending Movies");
        ArrayObjectAdapter templateItem_model_recycleviewListRowAdapter = new ArrayObjectAdapter(
                new CardPresenter(1));

        // Each row owns its card adapter. The EntryListObserver kind (4 here, 5 below) ties it
        // to its list.
        viewModel.getMovies().observe(getViewLifecycleOwner(), new EntryListObserver(templateItem_model_recycleviewListRowAdapter, 4));
        // Trending Movies is added first and New Releases second, which fixes their order on
        // screen.
        mCategoryRowAdapter.add(new ListRow(categoryTrendingMovies,templateItem_model_recycleviewListRowAdapter));

        HeaderItem newMovies = new HeaderItem("New Releases");

        ArrayObjectAdapter newMoviesListTemplateItem_model_recycleviewListRowAdapter = new ArrayObjectAdapter(
                new CardPresenter(1));

        // The New Releases row is fed by the watch-started list from the view model.
        viewModel.getWatchStarted().observe(getViewLifecycleOwner(), new EntryListObserver(newMoviesListTemplateItem_model_recycleviewListRowAdapter, 5));
        mCategoryRowAdapter.add(new ListRow(newMovies,newMoviesListTemplateItem_model_recycleviewListRowAdapter));

        setAdapter(mCategoryRowAdapter);
        setAdapter(mCategoryRowAdapter);
        // With the headers disabled after the view exists, only a selection builds the rows page.
        setSelectedPosition(0);
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Registration is paired with unregistration in onStop, so a fragment started twice never
        // registers twice.
        EventBus.getDefault().register(this);
    }
    @Override
    public final void onStop()
    {
        // Unregistering before super.onStop() means an exception swallowed there cannot leave the
        // fragment subscribed.
        EventBus.getDefault().unregister(this);

        try {

            super.onStop();
        }catch ( Exception ignored){}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message)
    {

        // A message with null text matches neither branch and is ignored.
        if (message.getMessage() != null && message.getMessage().equals("GotoMoviesNotFound")){
            // This intent carries no extras at all, even when an entry is selected.
            Intent i  =new Intent(activity, MovieDetailsActivity.class);

            // Adult entries hand the intent to the passcode prompt instead of starting it here.
            if (AppState.selectedEntry != null && AppState.selectedEntry.isAdult){

                showAdultPrompt(i);
            }else{
                try{
                    startActivity(i);
                }catch (Exception ignored){

                }
            }
        }else {
            // GotoMovies without a payload does nothing.
            if (message.getMessage() != null && message.getMessage_contains() != null) {
                if (message.getMessage().equals( "GotoMovies")) {

                    Intent i = new Intent(activity, MovieDetailsActivity.class);
                    // The payload is the only extra; name and link are not added here.
                    i.putExtra("imdbid", message.getMessage_contains());
                    // The payload is written back as the imdb id of the selected entry, and the
                    // entry back onto the selected item, before PlaylistRepository receives that
                    // item.
                    if (AppState.selectedEntry != null && AppState.selectedItem != null){
                        AppState.selectedEntry.setImdbid(message.getMessage_contains());
                        AppState.selectedItem.setM3UEntry(AppState.selectedEntry);
                        // Built with the updated selected item; the instance is not stored.
                        new PlaylistRepository(App.getInstance() ,AppState.selectedItem);
                    }

                    if (AppState.selectedEntry != null && AppState.selectedEntry.isAdult){

                        showAdultPrompt(i);
                    }else{
                        // A failed startActivity is ignored silently.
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
