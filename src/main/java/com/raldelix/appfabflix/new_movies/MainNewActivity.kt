/*
 * Hosts a TV-style screen with a side menu in browseFrame and content in contentFrame. Menu
 * buttons answer clicks and D-pad center through one handler that marks the chosen button and
 * records its key in currentMenu. That handler then swaps the content fragment or, for the TV
 * button, starts the player activity. D-pad left on a menu button while the menu is collapsed
 * widens it from 5% to 16% of screen width and focuses the button for currentMenu. Showing a
 * fragment or pressing back narrows it again and hands focus to the content, and menuExpanded
 * tracks which of the two widths is in effect.
 */
package com.raldelix.appfabflix.new_movies

import app.screens.AboutFragment
import app.screens.BlankFragment
import app.screens.DetailFragment
import app.screens.ErrorFragment
import app.screens.FavoritesFragment
import app.screens.MovieListFragment
import app.screens.SearchFragment

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.BrowseFrameLayout

import com.raldelix.appfabflix.R
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayList

import databinding.ActivityMainBinding

class MainNewActivity : FragmentActivity(), View.OnKeyListener, View.OnClickListener {

    private lateinit var activityMainBinding: ActivityMainBinding
    /**
     * True while browseFrame has the wide width; read by onKey and onBackPressed.
     */
    private var menuExpanded = false
    /**
     * Key of the last chosen menu entry, used by D-pad left to refocus that entry's button; starts
     * at "home" to match the first screen.
     */
    private var currentMenu = "home"
    /**
     * Button shown as activated; set in onCreate before any selection, so onMenuItemSelected can
     * always clear it.
     */
    private lateinit var lastSelectedMenu: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Every view of the layout has to be present; the first missing one fails with its resource name
        fun requireView(id: Int): View = root.findViewById<View>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val browseFrame = requireView(R.id.browse_frame) as BrowseFrameLayout
        requireView(R.id.btnFavorites)
        requireView(R.id.btnGenres)
        val btnHome = requireView(R.id.btnHome) as TextView
        val btnLanguage = requireView(R.id.btnLanguage) as TextView
        val btnMovie = requireView(R.id.btnMovie) as TextView
        requireView(R.id.btnPlaylists)
        val btnSearch = requireView(R.id.btnSearch) as TextView
        requireView(R.id.btnSeries)
        val btnSettings = requireView(R.id.btnSettings) as TextView
        val btnTv = requireView(R.id.btnTv) as TextView
        val contentFrame = requireView(R.id.content_frame) as FrameLayout
        requireView(R.id.menu_logo)
        requireView(R.id.navigation_bar)
        requireView(R.id.view_divider)
        // Only views used later are kept in the binding; the others are looked up just so a layout
        // lacking them fails here.
        activityMainBinding = ActivityMainBinding(
            root as ConstraintLayout,
            browseFrame,
            btnHome,
            btnLanguage,
            btnMovie,
            btnSearch,
            btnSettings,
            btnTv,
            contentFrame
        )
        setContentView(activityMainBinding.root)

        activityMainBinding.btnSearch.setOnClickListener(this)
        activityMainBinding.btnSearch.setOnKeyListener(this)
        activityMainBinding.btnHome.setOnClickListener(this)
        activityMainBinding.btnHome.setOnKeyListener(this)
        activityMainBinding.btnMovie.setOnClickListener(this)
        activityMainBinding.btnMovie.setOnKeyListener(this)
        activityMainBinding.btnTv.setOnClickListener(this)
        activityMainBinding.btnTv.setOnKeyListener(this)
        activityMainBinding.btnSettings.setOnClickListener(this)
        activityMainBinding.btnSettings.setOnKeyListener(this)
        activityMainBinding.btnLanguage.setOnClickListener(this)
        activityMainBinding.btnLanguage.setOnKeyListener(this)

        // Home starts selected and its list is shown; showFragment also collapses the menu, so the
        // screen opens at the narrow width.
        lastSelectedMenu=activityMainBinding.btnHome
        activityMainBinding.btnHome.isActivated=true
        showFragment(MovieListFragment())

    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                // Handled once on key down; consuming both halves keeps the view from also clicking.
                if (event?.action == KeyEvent.ACTION_DOWN) onMenuItemSelected(v)
                return true
            }
            KeyEvent.KEYCODE_DPAD_LEFT->{
                // Key down and key up both arrive here, and menuExpanded lets only the first of
                // them widen the menu. Keys with no branch below, such as "sports" or "genres",
                // leave focus where it is.
                if(!menuExpanded){
                    when(currentMenu){
                        "language" -> activityMainBinding.btnLanguage.requestFocus()
                        "search" -> activityMainBinding.btnSearch.requestFocus()
                        "tv" -> activityMainBinding.btnTv.requestFocus()
                        "home" -> activityMainBinding.btnHome.requestFocus()
                        "movie" -> activityMainBinding.btnMovie.requestFocus()
                        "settings" -> activityMainBinding.btnSettings.requestFocus()
                    }
                    val anim = AnimationUtils.loadAnimation(this,R.anim.menu_home_open_animation)
                    activityMainBinding.browseFrame.startAnimation(anim)
                    activityMainBinding.browseFrame.requestLayout()
                    // The new width is picked up by the layout pass that requestLayout scheduled;
                    // on a 1920 px wide screen the menu becomes 16 × 1920 / 100 = 307 px after
                    // integer division.
                    activityMainBinding.browseFrame.layoutParams.width = (16* resources.displayMetrics.widthPixels)/100
                    menuExpanded = true
                }

            }
        }
        // Not consuming the other events lets the view's own key handling, such as focus moves,
        // still run.
        return false
    }

    /**
     * commit is asynchronous, so the new fragment attaches after this returns; collapsing right
     * away moves focus to contentFrame, the fragment's container.
     */
    private fun showFragment(fragment: Fragment) {
        val fm = this.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.content_frame, fragment)
        ft.commit()
        collapseMenu()
    }

    private fun collapseMenu(){
        activityMainBinding.browseFrame.requestLayout()
        // Collapsed width is 5% of the screen, for example 5 × 1920 / 100 = 96 px.
        activityMainBinding.browseFrame.layoutParams.width = (5* resources.displayMetrics.widthPixels)/100
        activityMainBinding.contentFrame.requestFocus()
        menuExpanded = false
    }

    /**
     * v must be non-null. The activated mark moves to v before the id is matched, so an id with no
     * branch still changes the highlight but shows nothing new.
     */
    private fun onMenuItemSelected(it:View?){
        lastSelectedMenu.isActivated=false
        it?.isActivated=true
        lastSelectedMenu=it!!
        val fragment = when(it.id){
            R.id.btnHome-> {
                currentMenu = "home"
                MovieListFragment()
            }
            R.id.btnMovie-> {
                currentMenu = "movie"
                AboutFragment()
            }
            R.id.btnSearch -> {
                currentMenu = "search"
                FavoritesFragment()
            }
            R.id.btnSettings->{
                currentMenu = "settings"
                SearchFragment()
            }
            R.id.btnSportsMenu ->{
                currentMenu = "sports"
                ErrorFragment()
            }
            R.id.btnLanguage -> {
                currentMenu = "language"
                DetailFragment()
            }
            // The TV entry opens the player as a separate activity; returning here skips
            // showFragment, so the content and menu width stay as they were.
            R.id.btnTv ->{
                currentMenu = "tv"
                startActivity(Intent(this, ActivityPlayerWithPlayList::class.java))
                return
            }
            R.id.btnGenres -> {
                currentMenu = "genres"
                BlankFragment()
            }
            else -> {
                return
            }
        }
        showFragment(fragment)
    }

    /**
     * With the menu open, back only closes it; a second back then goes to the default handling.
     */
    override fun onBackPressed() {
        if(menuExpanded){
            menuExpanded = false
            collapseMenu()
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Clicks take the same path as D-pad center in onKey.
     */
    override fun onClick(v: View?) {
        onMenuItemSelected(v)
    }
}
