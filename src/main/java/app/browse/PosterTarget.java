/*
 * Glide target for a browse card's poster, shared by three browse screens and told apart by an int
 * variant. When a load finishes, onResourceReady casts the resource to Drawable and the fragment
 * to the screen type that the variant names.
 */
package app.browse;

import android.graphics.drawable.Drawable;

import androidx.leanback.app.BrowseSupportFragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PosterTarget extends CustomTarget {

    /**
     * 0 means FavoritesFragment, 1 means GenresFragment, and any other value means
     * HomeBrowseFragment. A fragment of a different type throws ClassCastException in
     * onResourceReady.
     */
    public final int variant;
    public final BrowseSupportFragment fragment;

    public PosterTarget(final BrowseSupportFragment fragment, int variant) {
        super();
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        int i = variant;
        // The raw CustomTarget type delivers the resource as Object, so the request must decode to
        // a Drawable or this cast throws.
        Drawable drawable = (Drawable) resource;
        switch (i) {
            case 0: {
                int type = FavoritesFragment.FAVORITES_TYPE;
                FavoritesFragment favoritesFragment = (FavoritesFragment) fragment;
                return;
            }
            case 1: {
                int type = GenresFragment.GENRES_TYPE;
                GenresFragment genresFragment = (GenresFragment) fragment;
                return;
            }
            default: {
                int type = HomeBrowseFragment.baseCode;
                HomeBrowseFragment homeBrowseFragment = (HomeBrowseFragment) fragment;
            }
        }
    }

    private void handleLoadStarted(Drawable placeholder) {
    }

    private void handleLoadFailed(Drawable errorDrawable) {
    }

    private void handlePlaceholderReady(Drawable placeholder) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // No variant has its own case, so a cleared load is handled the same way for every screen.
        switch (variant) {
            default:
        }
    }
}
