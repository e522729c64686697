/*
 * Shows three horizontal RecyclerViews of playlist entries beside a poster image and a loading
 * animation, and reacts to entry selection. onCreate gives each list its own M3uEntryAdapter and
 * resolves a PlaylistViewModel over the channel DAO. It then observes two LiveData streams and one
 * paged Flow, each through a MoviesResultObserver with its own kind number. Selection state is
 * shared through AppState: handleMovieSelected records the entry and may start ImdbLookupTask, and
 * onEvent acts on "GotoMovies" and "GotoMoviesNotFound" EventBus messages. Adult entries open a
 * PIN dialog instead of going on, and events are delivered only between onStart and onStop.
 */
package com.raldelix.appfabflix.ui

import app.adapters.EntryDiffCallback
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.L_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.ButtonClickHandler
import app.dispatch3.MoviesResultObserver
import app.dispatch2.ClickDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.raldelix.appfabflix.App
import com.raldelix.appfabflix.R
import com.raldelix.appfabflix.helpers.JsonHelper
import com.raldelix.appfabflix.models.EventMessage
import com.raldelix.appfabflix.models.M3UEntry
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry
import com.raldelix.appfabflix.players.AboutMovieActivity
import com.google.android.material.textfield.TextInputLayout
import kotlin.coroutines.EmptyCoroutineContext
import app.dispatch.SharedViewModelFactory
import kotlinx.coroutines.flow.buffer
import com.squareup.picasso.Picasso
import kotlinx.coroutines.channels.Channel
import app.listing.M3uEntryAdapter
import app.media.SwitchHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.paging.Pager
import paging.QueryBlock
import pipeline.FlowBuilder
import pipeline.FlowTransform
import player.PlayerUtils
import app.dispatch4.MultiHandler
import query.DetailsFragment
import app.m3u.query.ImdbLookupTask
import app.m3u.query.ItemDataProvider
import app.m3u.query.M3UQueryFactory
import app.m3u.query.PlaylistViewModel
import state.AppState
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.Dispatchers

class ActivityAllMoviesOld : AppCompatActivity() {
    /**
     * All three adapters are built from identical arguments and differ only in which RecyclerView
     * onCreate attaches them to.
     */
    lateinit  var  movieAdapter : M3uEntryAdapter
    lateinit  var  listAdapter : M3uEntryAdapter
    lateinit    var   recentAdapter : M3uEntryAdapter
    /**
     * Application context taken from App.instance, so it outlives this activity; the adapters,
     * toasts and the AboutMovieActivity intent all use it.
     */
    lateinit    var   appContext : Context
    lateinit    var  movieList: RecyclerView
    lateinit    var  seriesList: RecyclerView
    lateinit    var  favoriteList: RecyclerView
    /**
     * Target of the Picasso poster loads in handleMovieSelected and onEvent; assigned in onCreate.
     */
    lateinit var posterView: ImageView
    lateinit var loadingView : LottieAnimationView
    @JvmField var dialog :  AlertDialog? = null

    companion object {
        const val NO_FLAGS = 0

        /**
         * Records the entry in AppState.selectedEntry, then branches. A movie lacking an imdbid
         * only starts ImdbLookupTask. Otherwise an adult entry opens the PIN dialog, and an entry
         * with a movie gets its poster loaded into posterView. Example: an adult movie that has an
         * imdbid gets both the dialog and the poster, while an adult entry with no movie gets only
         * the dialog.
         */
        @JvmStatic
        fun handleMovieSelected(self: ActivityAllMoviesOld, entry: M3UEntry) {
            AppState.selectedEntry = entry

            // A movie with no imdbid starts a lookup for AppState.selectedItem, not for the
            // entry passed in.
            if (entry.movie != null && entry.imdbid == null) {
                // The spread passes a one-element vararg array holding AppState.selectedItem,
                // which is typed as nullable.
                ImdbLookupTask(1).execute(*arrayOf<MyM3UEntry?>(AppState.selectedItem))
            } else {
                if (entry.isAdult) {
                    self.showPinDialog()
                }
                // AppState.selectedEntry was just set to entry, so this tests entry.movie.
                if (AppState.selectedEntry.movie != null) {
                    Picasso.get().load(AppState.selectedEntry.movie.imageUrl)
                        .into(self.posterView)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.all_movies_breakdowns)
        appContext = App.instance.applicationContext
        // Every view is looked up with !!, so a layout missing any of these ids throws here.
        posterView = findViewById<ImageView>(R.id.posterview)!!
        movieList = findViewById<RecyclerView>(R.id.allmoviesListview)!!
        seriesList = findViewById<RecyclerView>(R.id.allListListview)!!
        favoriteList = findViewById<RecyclerView>(R.id.favoriteListview)!!
        loadingView = findViewById<LottieAnimationView>(R.id.loadView)!!
        loadingView.visibility = View.VISIBLE

        movieList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        seriesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        favoriteList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The channel DAO from the app database serves as the ItemDataProvider handed to the view
        // model factory.
        val itemDataProvider : ItemDataProvider =  App.getInstance().getDatabase().getChannelDao()

            movieAdapter = M3uEntryAdapter(EntryDiffCallback(1), MoviesResultObserver(this, 0), appContext,
                         MoviesResultObserver(this, 3),   MoviesResultObserver(this, 4))
            movieList.adapter = movieAdapter
            listAdapter = M3uEntryAdapter(EntryDiffCallback(1), MoviesResultObserver(this, 0), appContext,
                         MoviesResultObserver(this, 3),   MoviesResultObserver(this, 4))
            seriesList.adapter = listAdapter
        recentAdapter = M3uEntryAdapter(EntryDiffCallback(1), MoviesResultObserver(this, 0), appContext,
            MoviesResultObserver(this, 3),   MoviesResultObserver(this, 4))
        favoriteList.adapter = recentAdapter

        // SharedViewModelFactory kind 5 over the DAO supplies the one PlaylistViewModel that
        // loadLive, the paging query and loadSeries below all use.
        val multiHandler = MultiHandler(this , SharedViewModelFactory(itemDataProvider, 5))
        val viewModel = multiHandler.resolveViewModel(PlaylistViewModel::class.java)
        // The observation is tied to this activity's lifecycle: updates arrive only while it is
        // started, and the observer is removed on destroy.
        viewModel.loadLive().observe(this, MoviesResultObserver(this, 5))


            // Paging pipeline: a Pager whose source comes from M3UQueryFactory kind 1 is
            // conflated, moved to the combined context, then wrapped by FlowBuilder, FlowTransform
            // and L_2 so it can be observed with this activity as lifecycle owner.
            val factory = M3UQueryFactory(viewModel, 1)
            // Throws if AppState.pagingConfig has not been set before this activity is created.
            val config = AppState.pagingConfig!!
            val source = Pager(config, null, QueryBlock(factory, null))
             // A capacity of -1 is Channel.CONFLATED, so a slow collector sees only the newest
             // PagingData and older ones are dropped.
             val buffered= source.flow.buffer(-1)
            val emptyContext = EmptyCoroutineContext
            val bufferDefault = BufferOverflow.SUSPEND
            val mainDispatcher = Dispatchers.Main
            val context = JsonHelper.combineContext(mainDispatcher, emptyContext)
            // flowOn applies the combined context to everything upstream of it, the Pager flow and
            // its buffer; later stages run in the collector's context.
            val contextCarrier= buffered.flowOn(context)
            val limit = Channel.BUFFERED
            val builder = FlowBuilder(contextCarrier, 0)
            val switchHandler = SwitchHandler(1)
            val dispatchFlow= FlowTransform(builder, switchHandler)
            L_2(dispatchFlow).observe(this, MoviesResultObserver(this , 1))

        // Series results go to a separate observer, kind 2; nothing orders its deliveries against
        // the other two streams.
        viewModel.loadSeries().observe(this, MoviesResultObserver(this , 2))
    }

    /**
     * EventBus calls this on the main thread for each posted EventMessage while the activity is
     * registered. "GotoMoviesNotFound" only offers the PIN dialog again for an adult selection.
     * "GotoMovies" also needs a non-null message_contains, which becomes the "imdbid" extra for
     * AboutMovieActivity. Any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        if (event.message != null && event.message == "GotoMoviesNotFound") {
            if (AppState.selectedEntry != null && AppState.selectedEntry.isAdult) {
                showPinDialog()
            }
        } else if (event.message != null && event.message_contains != null && event.message == "GotoMovies") {
            val intent = Intent(appContext, AboutMovieActivity::class.java)
            intent.putExtra("imdbid", event.message_contains)
            val selectedEntry = AppState.selectedEntry
            // The found imdbid is written into the selected entry, and that entry into
            // selectedItem, before DetailsFragment is built.
            if (selectedEntry != null && AppState.selectedItem != null) {
                selectedEntry.imdbid = event.message_contains
                AppState.selectedItem.m3UEntry = AppState.selectedEntry
                DetailsFragment(App.getInstance(), AppState.selectedItem)
            }
            // An adult selection shows the PIN dialog and does not start AboutMovieActivity here;
            // any other selection has its poster loaded and the activity started.
            if (AppState.selectedEntry != null && AppState.selectedEntry.isAdult) {
                showPinDialog()
            } else {
                Picasso.get().load(AppState.selectedEntry.movie.imageUrl)
                    .into(posterView)
                startActivity(intent)
            }
        }
    }




    /**
     * Shows a short toast. When the toast exposes a default view, its first child is cast to
     * TextView and enlarged to 25sp; when the view is null, as for text toasts on newer Android,
     * the default size stays.
     */
    fun showToast(message: String?) {
        val tt = Toast.makeText(appContext, message, Toast.LENGTH_SHORT)
        val group = tt.view as ViewGroup?
        if (group != null) {
            val tv = group.getChildAt(0) as TextView
            tv.textSize = 25f
        }
        tt.show()
    }


    /**
     * Inflates activity_pin and shows a fresh dialog on every call, keeping the new instance in
     * dialog.
     */
    fun showPinDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this@ActivityAllMoviesOld)
        val view: View = layoutInflater.inflate(R.layout.activity_pin, null)
        val pinEdit = view.findViewById<EditText>(R.id.pinEdit)
        val repinEdit = view.findViewById<EditText>(R.id.repinEdit)
        val pinEditReg = view.findViewById<TextInputLayout>(R.id.pinEditReg)!!
        val uid = PlayerUtils.currentUserId()
        // With no current user id the registration field is shown, otherwise it is hidden; the
        // same uid is also handed to the Save handler.
        if (uid == null) {
            pinEditReg.visibility = View.VISIBLE
        } else {
            pinEditReg.visibility = View.GONE
        }
        val save = view.findViewById<Button>(R.id.saveBtn)!!
        // Save goes to ButtonClickHandler kind 0 with both PIN fields and the uid; Cancel goes to
        // ClickDispatcher kind 7.
        save.setOnClickListener(
            ButtonClickHandler(this@ActivityAllMoviesOld, pinEdit, repinEdit, uid, 0))
        val cancel = view.findViewById<Button>(R.id.cancelBtn)!!
        cancel.setOnClickListener(
            ClickDispatcher(this@ActivityAllMoviesOld, 7))
        alertDialogBuilder.setView(view)
            dialog= alertDialogBuilder.show()
        }


    /**
     * Registering here and unregistering in onStop keeps each registration paired, so onEvent is
     * not called while the activity is stopped.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering comes before super.onStop, and an Exception thrown by super.onStop does
        // not propagate.
        EventBus.getDefault().unregister(this)
        try {
            super.onStop()
        } catch (ex: Exception) {
        }
    }
}
