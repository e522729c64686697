package com.raldelix.appfabflix.players

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.m3u.query.PlaylistViewModel

/**
 * Builds the view model from phone.playlistRepository, and kind 0 and every other kind build the
 * same thing.
 */
class PhonePlayerViewModelFactory(
    val phone: ActivityPlayerWithPlayListPhone,
    val kind: Int
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cast is unchecked, so this is only valid when PlaylistViewModel is
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> PlaylistViewModel(phone.playlistRepository) as T
        else -> PlaylistViewModel(phone.playlistRepository) as T
    }
}
