/*
 * Row holder whose public view fields start unset and are filled by
 * M3uEntryAdapter2.onCreateViewHolder right after construction, so binds read cached views without
 * further lookups.
 */
package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class M3uEntryViewHolder2 extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView ratingView;
    public ImageView imageView;
    public TextView epgTitleView;
    public TextView epgStartView;
    public TextView epgEndView;
    public CardView epgCard;
    public ImageView favoriteIcon;
    public ImageView actionIcon;


    public M3uEntryViewHolder2(View itemView) {
        super(itemView);

    }


}
