package app.screens

import android.os.Bundle
import android.view.View

import androidx.leanback.app.M_2
import androidx.leanback.widget.f_2

import browse.BrowseItemHandler
import rows.RowItemHandler

class MovieBrowseFragment : M_2() {
    /**
     * Created with the fragment, so the same adapter survives view recreation and is set again on
     * each new view.
     */
    val rowsAdapter = f_2(MovieRowPresenter(3).apply { p = false })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        n(rowsAdapter)
        w(BrowseItemHandler(this))
        v(RowItemHandler(this))

    } // .onViewCreated
} // .Fragment
