/*
 * Builds a PlaylistViewModel on the owner fragment's repository for whatever class is requested.
 * Every kind value gives the same model, cast unchecked to T.
 */
package com.raldelix.appfabflix.tv.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.m3u.query.PlaylistViewModel

class HomeViewModelFactory(
    val owner: TvBrowseFragment2,
    val kind: Int
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> PlaylistViewModel(owner.repository) as T
        else -> PlaylistViewModel(owner.repository) as T
    }
}
