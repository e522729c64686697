/*
 * Focus listener for one of the four player views of a TvPlayerFragment. On every focus change it
 * first copies each player's current non-zero volume into the fragment's shared fields, then, on
 * gaining focus, mutes the other players, gives the focused one its saved level and highlights the
 * view; losing focus only clears the background. The mode picks the tile: 0 bottom-left, 1
 * top-left, 2 top-right, any other value bottom-right. Levels live in dragDeltaX (bottom-left),
 * dragDeltaY (bottom-right), dragOriginX (top-left) and dragOriginY (top-right), shared by all
 * four listeners of that fragment.
 */
package com.raldelix.appfabflix.tv.fragment;

import com.raldelix.appfabflix.R;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

public final class FocusVolumeListener implements View.OnFocusChangeListener {

    public final int mode;
    public final TvPlayerFragment owner;



     public FocusVolumeListener(TvPlayerFragment owner, int mode){
            this.mode = mode;
            this.owner = owner;

    }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {

            // Every case runs the same save step and then the same mute-and-restore step; the
            // cases differ only in which player keeps its level.
            switch (this.mode) {
                case 0: {

                    TvPlayerFragment fragment = owner;

                    // Only a level above zero is saved, so a muted player keeps its last audible
                    // level. Example: bottom-left at 0.6 stores 0.6; once muted to 0 the stored
                    // 0.6 stays for when it regains focus.
                    if (fragment.bottomLeftPlayer != null && fragment.bottomLeftPlayer.getVolume() > 0) {
                        fragment.dragDeltaX = fragment.bottomLeftPlayer.getVolume();
                    }

                    if (fragment.bottomRightPlayer != null && fragment.bottomRightPlayer.getVolume() > 0) {
                        fragment.dragDeltaY = fragment.bottomRightPlayer.getVolume();
                    }

                    // These saves run before the muting below, on gain and on loss of focus, so
                    // the level of whichever player was audible is captured before it is set to 0.
                    if (fragment.topLeftPlayer != null && fragment.topLeftPlayer.getVolume() > 0) {
                        fragment.dragOriginX = fragment.topLeftPlayer.getVolume();
                    }

                    if (fragment.topRightPlayer != null && fragment.topRightPlayer.getVolume() > 0) {
                        fragment.dragOriginY = fragment.topRightPlayer.getVolume();
                    }

                    // The order matters: muting first and saving after would store nothing, since
                    // a volume of 0 is never saved.
                    if (hasFocus) {
                        // Only the focused player stays audible
                        if (fragment.topRightPlayer != null) {
                            fragment.topRightPlayer.setVolume(0);
                        }
                        if (fragment.bottomRightPlayer != null) {
                            fragment.bottomRightPlayer.setVolume(0);
                        }
                        if (fragment.topLeftPlayer != null) {
                            fragment.topLeftPlayer.setVolume(0);
                        }
                        if (fragment.bottomLeftPlayer != null) {
                            // Uses the level saved above; if bottom-left has never been above
                            // zero, this is whatever dragDeltaX held before.
                            fragment.bottomLeftPlayer.setVolume(fragment.dragDeltaX);
                        }
                        view.setBackgroundResource(R.drawable.focus_highlight);
                    } else {
                        // Losing focus changes no volume, so the player keeps sounding until
                        // another tile gains focus and mutes it.
                        view.setBackgroundResource(0);
                    }

                    break;
                }
                case 1: {

                    TvPlayerFragment fragment = owner;

                    // Because every mode repeats all four saves, a focus change on any tile
                    // refreshes every saved level, not just its own.
                    if (fragment.bottomLeftPlayer != null && fragment.bottomLeftPlayer.getVolume() > 0) {
                        fragment.dragDeltaX = fragment.bottomLeftPlayer.getVolume();
                    }

                    if (fragment.bottomRightPlayer != null && fragment.bottomRightPlayer.getVolume() > 0) {
                        fragment.dragDeltaY = fragment.bottomRightPlayer.getVolume();
                    }

                    if (fragment.topLeftPlayer != null && fragment.topLeftPlayer.getVolume() > 0) {
                        fragment.dragOriginX = fragment.topLeftPlayer.getVolume();
                    }

                    if (fragment.topRightPlayer != null && fragment.topRightPlayer.getVolume() > 0) {
                        fragment.dragOriginY = fragment.topRightPlayer.getVolume();
                    }

                    if (hasFocus) {
                        // Unlike the other modes, a missing top-left player means nothing is muted
                        // or highlighted; the view only loses its background.
                        if (fragment.topLeftPlayer != null) {
                            if (fragment.bottomRightPlayer != null) {
                                fragment.bottomRightPlayer.setVolume(0);
                            }
                            if (fragment.bottomLeftPlayer != null) {
                                fragment.bottomLeftPlayer.setVolume(0);
                            }

                            if (fragment.topRightPlayer != null) {
                                fragment.topRightPlayer.setVolume(0);
                            }

                            // dragOriginX is top-left's last non-zero level, saved above before
                            // the others were muted.
                            fragment.topLeftPlayer.setVolume(fragment.dragOriginX);
                            view.setBackgroundResource(R.drawable.focus_highlight);

                        } else {
                            view.setBackgroundResource(0);
                        }
                    } else {
                        view.setBackgroundResource(0);
                    }

                    break;
                }
                case 2: {

                    TvPlayerFragment fragment = owner;

                    if (fragment.bottomLeftPlayer != null && fragment.bottomLeftPlayer.getVolume() > 0) {
                        fragment.dragDeltaX = fragment.bottomLeftPlayer.getVolume();
                    }

                    if (fragment.bottomRightPlayer != null && fragment.bottomRightPlayer.getVolume() > 0) {
                        fragment.dragDeltaY = fragment.bottomRightPlayer.getVolume();
                    }

                    if (fragment.topLeftPlayer != null && fragment.topLeftPlayer.getVolume() > 0) {
                        fragment.dragOriginX = fragment.topLeftPlayer.getVolume();
                    }

                    if (fragment.topRightPlayer != null && fragment.topRightPlayer.getVolume() > 0) {
                        fragment.dragOriginY = fragment.topRightPlayer.getVolume();
                    }

                    if (hasFocus) {
                        if (fragment.bottomRightPlayer != null) {
                            fragment.bottomRightPlayer.setVolume(0);
                        }
                        if (fragment.bottomLeftPlayer != null) {
                            fragment.bottomLeftPlayer.setVolume(0);
                        }
                        if (fragment.topLeftPlayer != null) {
                            fragment.topLeftPlayer.setVolume(0);
                        }
                        if (fragment.topRightPlayer != null) {
                            // dragOriginY is top-right's saved level; a null top-right player
                            // leaves all existing players muted but the view still highlighted.
                            fragment.topRightPlayer.setVolume(fragment.dragOriginY);
                        }

                        view.setBackgroundResource(R.drawable.focus_highlight);
                    } else {
                        view.setBackgroundResource(0);
                    }

                    break;
                }
                // Any mode other than 0, 1 or 2 lands here and acts for the bottom-right player.
                default: {

                    TvPlayerFragment fragment = owner;

                    if (fragment.bottomLeftPlayer != null && fragment.bottomLeftPlayer.getVolume() > 0) {
                        fragment.dragDeltaX = fragment.bottomLeftPlayer.getVolume();
                    }

                    if (fragment.bottomRightPlayer != null && fragment.bottomRightPlayer.getVolume() > 0) {
                        fragment.dragDeltaY = fragment.bottomRightPlayer.getVolume();
                    }

                    if (fragment.topLeftPlayer != null && fragment.topLeftPlayer.getVolume() > 0) {
                        fragment.dragOriginX = fragment.topLeftPlayer.getVolume();
                    }

                    if (fragment.topRightPlayer != null && fragment.topRightPlayer.getVolume() > 0) {
                        fragment.dragOriginY = fragment.topRightPlayer.getVolume();
                    }

                    if (hasFocus) {
                        if (fragment.bottomLeftPlayer != null) {
                            fragment.bottomLeftPlayer.setVolume(0);
                        }
                        if (fragment.topLeftPlayer != null) {
                            fragment.topLeftPlayer.setVolume(0);
                        }
                        if (fragment.topRightPlayer != null) {
                            fragment.topRightPlayer.setVolume(0);
                        }
                        if (fragment.bottomRightPlayer != null) {
                            // dragDeltaY is bottom-right's saved level; with no bottom-right
                            // player the view is still highlighted while every existing player
                            // stays muted.
                            fragment.bottomRightPlayer.setVolume(fragment.dragDeltaY);
                        }

                        view.setBackgroundResource(R.drawable.focus_highlight);
                    } else {
                        view.setBackgroundResource(0);
                    }

                }
            }
        }
    }
