package com.raldelix.appfabflix.players

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import positions.PositionListener
import viewmodel.AppViewModel

/**
 * Builds the view model from channel.appConfig whatever class is requested. It also listens for
 * position changes.
 */
class ChannelViewModelFactory(val channel: ActivitySelectChannel) : ViewModelProvider.Factory, PositionListener {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AppViewModel(channel.appConfig) as T
    }

    override fun onPositionSelected(i: Int) {

        channel.channels?.let {
            val size = it.size
        }

    }

    /**
     * Clearing a position has no effect.
     */
    override fun onPositionCleared(i: Int) {
    }
}
