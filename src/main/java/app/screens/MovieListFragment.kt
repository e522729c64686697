/*
 * Builds the movie screen in two steps. onCreateView inflates fragment_blank and fails fast if any
 * required child view is missing. onViewCreated then places a MovieBrowseFragment in
 * list_fragment, reads movies.json with Gson and adds one card row per movie group. listFragment
 * is set only in onViewCreated, so it must not be read before that.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow

import app.presenter.CardPresenter
import app.util.ExactMatchFilter

import com.raldelix.appfabflix.R

import com.google.gson.Gson

import data.ViewFinder

import java.io.BufferedReader
import java.io.InputStreamReader

class MovieListFragment : Fragment() {

    lateinit var listFragment: MovieBrowseFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so layout parameters on the root element of the XML are not
        // applied.
        val view = layoutInflater.inflate(R.layout.fragment_blank, null)

        // Every view the layout requires must be present, checked in this order
        val requiredIds = intArrayOf(
            R.id.details_backdrop,
            R.id.details_description,
            R.id.movie_release,
            R.id.details_duration,
            R.id.details_director,
            R.id.details_language,
            R.id.details_country,
            R.id.imageview_poster,
            R.id.list_fragment,
            R.id.rating_bar,
            R.id.movie_genre,
            R.id.movie_cast,
            R.id.details_writers,
            R.id.details_year,
            R.id.details_age_rating,
            R.id.details_votes,
            R.id.movie_info,
            R.id.details_title
        )
        // Checks run in array order, and the first missing ID throws with its resource name.
        for (id in requiredIds) {
            if (ViewFinder.findChildViewById<View>(id, view) == null) {
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return view as ConstraintLayout
    } // .onCreateView


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CREATE ROW FRAGMENT TO SHOW MOVIE GROUP ROWS
        val restoredFragment = childFragmentManager.findFragmentById(R.id.list_fragment) as? MovieBrowseFragment
        listFragment = restoredFragment ?: MovieBrowseFragment()
        if (restoredFragment == null) {
            childFragmentManager.beginTransaction().run {
                add(R.id.list_fragment, listFragment)
                commit()
            }
        }

        val gson = Gson()
        val stream = requireContext().assets.open("movies.json")
        val gridFragment = gson.fromJson(BufferedReader(InputStreamReader(stream)), ViewFinder::class.java)

        // Throws IllegalArgumentException if Gson yields null, for example for an empty file.
        requireNotNull(gridFragment)

        // Each movie group becomes a row of movie cards
        for (group in gridFragment.dataList) {
            val cards = ArrayObjectAdapter(CardPresenter(6))
            cards.addAll(0, group.movies)
            // The second argument is the row count before this add, so the groups get 0, 1, 2 and
            // so on in file order.
            listFragment.rowsAdapter.add(ListRow(ExactMatchFilter(group.title, listFragment.rowsAdapter.size()), cards))
        }

    } // .onViewCreated


} // .Fragment
