package com.raldelix.appfabflix.players

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.m3u.query.PlaylistViewModel

/**
 * Both kind 0 and any other kind build the view model from player.repository.
 */
class PlayerViewModelFactory(val player: ActivityPlayerWithPlayList, val kind: Int) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so this is only valid when PlaylistViewModel is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> PlaylistViewModel(player.repository) as T
        else -> PlaylistViewModel(player.repository) as T
    }
}
