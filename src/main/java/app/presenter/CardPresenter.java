/*
 * Renders items for leanback rows in two modes chosen at construction. Kind 0 delegates every
 * view-holder call to a nested details-description presenter, and any other kind builds focusable
 * ImageCardViews. Both modes share the static titleOf and imageOf helpers, which unwrap MyM3UEntry
 * and pick the first usable field, so a card and a details row show the same title for the same
 * entry.
 */
package app.presenter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.leanback.widget.AbstractDetailsDescriptionPresenter;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;

import app.media.MediaItem;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.Movie;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

/**
 * The leanback presenter of the browse and details screens, kind fixed by the screen: 0 the
 * description block of a details row (title, rating, description of the entry), every other kind
 * a poster card (1 the browse rows and search, 4 the TV content rows, 6 the demo movie row; 2, 3
 * and 5 the TV home's MediaItem rows: 2 poster rows, 3 the wide featured slide, 5 the
 * Search/Home/Categories rows).
 */
public final class CardPresenter extends Presenter {
    /**
     * Image sizes passed to setMainImageDimensions: kind 3 uses 640x360 and every other card kind
     * uses 313x176, both about 16:9.
     */
    private static final int CARD_WIDTH = 313;
    private static final int CARD_HEIGHT = 176;
    private static final int FEATURED_WIDTH = 640;
    private static final int FEATURED_HEIGHT = 360;

    public final int kind;
    private final Presenter description;

    public CardPresenter(int kind) {
        this.kind = kind;
        // description is non-null exactly when kind is 0, and each of the three overrides tests it
        // first, so this field is the single switch between the modes.
        this.description = kind == 0 ? new DescriptionPresenter() : null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (description != null) {
            return description.onCreateViewHolder(parent);
        }
        ImageCardView cardView = new ImageCardView(parent.getContext());
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        if (description != null) {
            description.onBindViewHolder(viewHolder, item);
            return;
        }
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.setTitleText(titleOf(item));
        if (kind == 3) {
            cardView.setMainImageDimensions(FEATURED_WIDTH, FEATURED_HEIGHT);
        } else {
            cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        }
        String imageUrl = imageOf(item);
        // With no image URL, Glide is not called and the card keeps no main image, since new cards
        // start without one and unbind clears it.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(cardView.getContext()).load(imageUrl).into(cardView.getMainImageView());
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        if (description != null) {
            description.onUnbindViewHolder(viewHolder);
            return;
        }
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Clearing the badge and main image on unbind keeps a recycled card from showing the
        // previous item's picture when the next item has none.
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }

    /** Movie title or name, series name, channel name, then the entry's own name. */
    static String titleOf(Object item) {
        // A wrapper is replaced by its inner M3UEntry so it follows the same field order below.
        if (item instanceof MyM3UEntry) {
            item = ((MyM3UEntry) item).getM3UEntry();
        }
        // Example: an entry with no movie or series but a channel named "News" gets "News"; with
        // none of these, its own name, which may be null.
        if (item instanceof M3UEntry) {
            M3UEntry entry = (M3UEntry) item;
            if (entry.getMovie() != null && entry.getMovie().getTitle() != null) {
                return entry.getMovie().getTitle();
            }
            if (entry.getMovie() != null && entry.getMovie().getName() != null) {
                return entry.getMovie().getName();
            }
            if (entry.getSeriesCategory() != null && entry.getSeriesCategory().getName() != null) {
                return entry.getSeriesCategory().getName();
            }
            if (entry.getChannel() != null && entry.getChannel().getName() != null) {
                return entry.getChannel().getName();
            }
            return entry.getName();
        }
        if (item instanceof Movie) {
            Movie movie = (Movie) item;
            return movie.getTitle() != null ? movie.getTitle() : movie.getName();
        }
        if (item instanceof MediaItem) {
            return ((MediaItem) item).title;
        }
        return item == null ? null : String.valueOf(item);
    }

    /** Tvg logo, movie image, channel icon, then series cover; empty ones are skipped. */
    static String imageOf(Object item) {
        if (item instanceof MyM3UEntry) {
            item = ((MyM3UEntry) item).getM3UEntry();
        }
        if (item instanceof M3UEntry) {
            M3UEntry entry = (M3UEntry) item;
            // Unlike titleOf, the tvg logo comes before the movie fields here, and empty strings
            // count as missing.
            if (!TextUtils.isEmpty(entry.getTvgLogo())) {
                return entry.getTvgLogo();
            }
            if (entry.getMovie() != null && !TextUtils.isEmpty(entry.getMovie().getImageUrl())) {
                return entry.getMovie().getImageUrl();
            }
            if (entry.getChannel() != null && !TextUtils.isEmpty(entry.getChannel().getStream_icon())) {
                return entry.getChannel().getStream_icon();
            }
            if (entry.getSeriesCategory() != null && !TextUtils.isEmpty(entry.getSeriesCategory().getCover())) {
                return entry.getSeriesCategory().getCover();
            }
            return null;
        }
        if (item instanceof Movie) {
            // A Movie's image URL is returned as is even when empty; the isEmpty check in
            // onBindViewHolder then skips loading it.
            return ((Movie) item).getImageUrl();
        }
        if (item instanceof MediaItem) {
            return ((MediaItem) item).imageUrl;
        }
        return null;
    }

    /** The details row text: the title, the rating line and the description of the entry. */
    static final class DescriptionPresenter extends AbstractDetailsDescriptionPresenter {
        @Override
        protected void onBindDescription(ViewHolder viewHolder, Object item) {
            // The title is set before unwrapping because titleOf unwraps a wrapper on its own.
            viewHolder.getTitle().setText(titleOf(item));
            if (item instanceof MyM3UEntry) {
                item = ((MyM3UEntry) item).getM3UEntry();
            }
            if (item instanceof M3UEntry) {
                M3UEntry entry = (M3UEntry) item;
                Movie movie = entry.getMovie();
                if (movie != null) {
                    // With a movie, the subtitle is "Rating: " plus the rating or is cleared, and
                    // the body prefers the movie description over the entry's.
                    viewHolder.getSubtitle().setText(movie.getRating() != null ? "Rating: " + movie.getRating() : null);
                    viewHolder.getBody().setText(movie.getDescription() != null ? movie.getDescription() : entry.getDescription());
                } else {
                    // Without a movie, the group title serves as subtitle; items that are not
                    // entries get only the title.
                    viewHolder.getSubtitle().setText(entry.getGroupTitle());
                    viewHolder.getBody().setText(entry.getDescription());
                }
            }
        }
    }
}
