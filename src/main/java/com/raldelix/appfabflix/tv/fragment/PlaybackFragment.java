package com.raldelix.appfabflix.tv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

/**
 * A full-size player page. sharedPlayer is the player it shows; the Real-Debrid TV shell takes it
 * over for its full-screen mode.
 */
public class PlaybackFragment extends Fragment {
    public static ExoPlayer sharedPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PlayerView playerView = new PlayerView(inflater.getContext());
        playerView.setPlayer(sharedPlayer);
        return playerView;
    }
}
