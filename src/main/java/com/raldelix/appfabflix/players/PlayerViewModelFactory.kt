package com.raldelix.appfabflix.players

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.AppViewModel

/**
 * Both kind 0 and any other kind build the view model from player.repository.
 */
class PlayerViewModelFactory(val player: ActivityPlayerWithPlayList, val kind: Int) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so this is only valid when AppViewModel is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> AppViewModel(player.repository) as T
        else -> AppViewModel(player.repository) as T
    }
}
