/*
 * Caches the child views of one EntryAdapter row, looking each id up once when the holder is
 * built. The same holder serves both the TV and phone layouts. A view whose id is absent from the
 * inflated layout stays null, which is why the adapter null-checks the badge and rating
 * containers.
 */
package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.raldelix.appfabflix.R;

import androidx.recyclerview.widget.RecyclerView;

public final class EntryViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout badgeLayout;
    public final LinearLayout ratingLayout;
    public final ImageView posterView;
    public final CardView cardView;
    public final TextView titleView;
    public final TextView ratingView;
    public final ProgressBar progressBar;
    public final ImageView favoriteIcon;
    public final ImageView actionIcon;
    public final TextView epgTitleView;
    public final TextView epgStartView;
    public final TextView epgEndView;

    public EntryViewHolder(@NonNull View view) {
        super(view);
        // The badge container is the movie_play_text view, which EntryAdapter makes visible on
        // every bind.
        this.badgeLayout = view.findViewById(R.id.movie_play_text);
        this.ratingLayout = view.findViewById(R.id.rating_container);
        ImageView posterImageView = view.findViewById(R.id.continue_poster_img);
        TextView captionView = view.findViewById(R.id.continue_title_caption_text);
        this.cardView = view.findViewById(R.id.epgCardView);
        this.titleView = view.findViewById(R.id.movie_title_text);
        this.ratingView = view.findViewById(R.id.rating_text);
        this.progressBar = view.findViewById(R.id.continue_watching_progress_bar);
        // This is the view Picasso loads posters into and clears for adult or imageless entries.
        this.posterView = view.findViewById(R.id.movie_poster_img);
        this.favoriteIcon = view.findViewById(R.id.favorite_icon);
        this.actionIcon = view.findViewById(R.id.group_icon);
        this.epgTitleView = view.findViewById(R.id.program_title_one);
        this.epgStartView = view.findViewById(R.id.time_one);
        // epgStartView and epgEndView receive the Epg start and end strings unchanged.
        this.epgEndView = view.findViewById(R.id.time_two);
    }
}
