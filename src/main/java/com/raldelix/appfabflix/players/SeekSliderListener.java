package com.raldelix.appfabflix.players;

import androidx.media3.common.Player;

import com.google.android.material.slider.Slider;

/**
 * The custom player's seek slider: a move by the user seeks the player to that position (the
 * slider's value in milliseconds).
 */
public final class SeekSliderListener implements Slider.OnChangeListener {
    public final CustomPlayerActivity activity;
    public final int kind;

    public SeekSliderListener(CustomPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        Player player = activity.playerView.getPlayer();
        if (fromUser && player != null) {
            player.seekTo((long) value);
        }
    }
}
