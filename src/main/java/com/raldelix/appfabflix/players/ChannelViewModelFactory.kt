/*
 * Builds a PlaylistViewModel from the channel activity's appConfig, whatever ViewModel class is
 * requested, and also serves as the link selection listener whose clicks read that activity's
 * channel list.
 */
package com.raldelix.appfabflix.players

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import links.LinkSelectionListener
import app.m3u.query.PlaylistViewModel

class ChannelViewModelFactory(val channel: ActivitySelectChannel) : ViewModelProvider.Factory, LinkSelectionListener {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PlaylistViewModel(channel.appConfig) as T
    }

    override fun onItemClick(i: Int) {

        channel.channels?.let {
            val size = it.size
        }

    }

    override fun onItemLongClick(i: Int) {
    }
}
