package com.raldelix.appfabflix.players

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.AppViewModel

/**
 * Builds the view model from phone.playlistRepository, and kind 0 and every other kind build the
 * same thing.
 */
class PhonePlayerViewModelFactory(
    val phone: ActivityPlayerWithPlayListPhone,
    val kind: Int
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cast is unchecked, so this is only valid when AppViewModel is
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> AppViewModel(phone.playlistRepository) as T
        else -> AppViewModel(phone.playlistRepository) as T
    }
}
