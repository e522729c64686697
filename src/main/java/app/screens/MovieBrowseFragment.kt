/*
 * Row list whose adapter exists from construction, so MovieListFragment can add rows before this
 * fragment's view is created. Selection and click events go to handlers that receive this
 * fragment.
 */
package app.screens

import android.os.Bundle
import android.view.View

import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRowPresenter

import browse.BrowseItemHandler
import rows.RowItemHandler

class MovieBrowseFragment : RowsSupportFragment() {
    /**
     * Built with the fragment, not in onViewCreated, so rows added early are kept and shown once
     * the adapter is attached.
     */
    val rowsAdapter = ArrayObjectAdapter(ListRowPresenter(3).apply { shadowEnabled = false })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = rowsAdapter
        onItemViewSelectedListener = BrowseItemHandler(this)
        onItemViewClickedListener = RowItemHandler(this)

    } // .onViewCreated
} // .Fragment
