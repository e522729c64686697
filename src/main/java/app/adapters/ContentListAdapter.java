/*
 * Binds a RecyclerView list in one of three modes fixed at construction: EPG program rows with
 * title and time span, playlist entry rows with a resolved name and logo, or content cards with a
 * title, image and background drawable. The viewType field, not the type RecyclerView passes,
 * chooses both the layout made in onCreateViewHolder and how onBindViewHolder fills it, so the
 * holder classes always match between the two calls. items must be non-null whenever the count is
 * asked, and host or context must be set for the mode that reads them.
 */
package app.adapters;

import com.raldelix.appfabflix.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.models.Content;
import com.raldelix.appfabflix.models.EPGProgram;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.TaskDispatcher;
import app.entries.EntryClickHandler;
import app.entries.EntryHolder;
import app.listing.BlankViewHolder;

public final class ContentListAdapter extends RecyclerView.Adapter {
    // 0: EPG programs, 1: playlist entries, otherwise content cards
    public final int viewType;
    /**
     * Elements are cast per mode: EPGProgram for 0, MyM3UEntry for 1 and Content otherwise, so a
     * mismatched element throws ClassCastException on bind.
     */
    public List items;
    /**
     * Read only by the content-card mode, as the Context for loading the background drawable.
     */
    public Object context;
    /**
     * Playlist mode passes this to Glide.with as a Context; the three-argument constructor stores
     * a TaskDispatcher here instead, and card binding here doesn't read it.
     */
    public Object host;

    /**
     * Leaves items, context and host unset, so the caller must assign them before the list is
     * bound.
     */
    public ContentListAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Always card mode (2), with the dispatcher kept in host and the Context used for background
     * drawables.
     */
    public ContentListAdapter(TaskDispatcher dispatcher, Context context, ArrayList items) {
        this.viewType = 2;
        this.host = dispatcher;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the same list, so a null items throws here.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                ProgramItemViewHolder programItemViewHolder = (ProgramItemViewHolder) holder;
                EPGProgram epgProgram = (EPGProgram) items.get(position);
                String title = epgProgram.getTitle();
                programItemViewHolder.titleView.setText(title);
                String startTimeStr = epgProgram.getStartTimeStr();
                String endTimeString = epgProgram.getEndTimeString();
                programItemViewHolder.timeView.setText(startTimeStr + " - " + endTimeString);
                programItemViewHolder.itemView.setOnClickListener(new ClickHandler(programItemViewHolder, 0, epgProgram));
                return;
            case 1:
                EntryHolder entryHolder = (EntryHolder) holder;
                MyM3UEntry myM3UEntry = (MyM3UEntry) items.get(position);
                // Name precedence is series category name, then movie name, then the entry's own
                // name, then channel name, and "NoName" only when all are null. Example: no series
                // category, a movie whose name is null and an entry name of "News" shows "News".
                if (myM3UEntry.getM3UEntry().getSeriesCategory() != null) {
                    entryHolder.nameView.setText(myM3UEntry.getM3UEntry().getSeriesCategory().getName());
                } else if (myM3UEntry.getM3UEntry().getMovie() == null || myM3UEntry.getM3UEntry().getMovie().getName() == null) {
                    if (myM3UEntry.getM3UEntry().getName() != null) {
                        entryHolder.nameView.setText(myM3UEntry.getM3UEntry().getName());
                    } else if (myM3UEntry.getM3UEntry().getChannel() == null || myM3UEntry.getM3UEntry().getChannel().getName() == null) {
                        entryHolder.nameView.setText("NoName");
                    } else {
                        entryHolder.nameView.setText(myM3UEntry.getM3UEntry().getChannel().getName());
                    }
                } else {
                    entryHolder.nameView.setText(myM3UEntry.getM3UEntry().getMovie().getName());
                }
                // Logo precedence is tvg logo, movie image, channel stream icon, then series
                // cover. The first non-null, non-empty one is used. When none is set, no load
                // starts and logoView is cleared.
                if (myM3UEntry.getM3UEntry().getTvgLogo() != null && !myM3UEntry.getM3UEntry().getTvgLogo().isEmpty()) {
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) Glide.with((Context) host).load(myM3UEntry.getM3UEntry().getTvgLogo()).placeholder(R.drawable.placeholder_image)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(entryHolder.logoView);
                } else if (myM3UEntry.getM3UEntry().getMovie() != null && myM3UEntry.getM3UEntry().getMovie().getImageUrl() != null && !myM3UEntry.getM3UEntry().getMovie().getImageUrl().isEmpty()) {
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) Glide.with((Context) host).load(myM3UEntry.getM3UEntry().getMovie().getImageUrl()).placeholder(R.drawable.placeholder_image)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(entryHolder.logoView);
                } else if (myM3UEntry.getM3UEntry().getChannel() != null && myM3UEntry.getM3UEntry().getChannel().getStream_icon() != null && !myM3UEntry.getM3UEntry().getChannel().getStream_icon().isEmpty()) {
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) Glide.with((Context) host).load(myM3UEntry.getM3UEntry().getChannel().getStream_icon()).placeholder(R.drawable.placeholder_image)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(entryHolder.logoView);
                } else if (myM3UEntry.getM3UEntry().getSeriesCategory() != null && myM3UEntry.getM3UEntry().getSeriesCategory().getCover() != null && !myM3UEntry.getM3UEntry().getSeriesCategory().getCover().isEmpty()) {
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) Glide.with((Context) host).load(myM3UEntry.getM3UEntry().getSeriesCategory().getCover()).placeholder(R.drawable.placeholder_image)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(entryHolder.logoView);
                } else {
                    // Clearing through Glide cancels any earlier load on this recycled view so it
                    // can't land later; setting null then removes the previous row's image.
                    Glide.with((Context) host).clear(entryHolder.logoView);
                    entryHolder.logoView.setImageDrawable(null);
                }
                entryHolder.itemView.setOnClickListener(new EntryClickHandler(this, 0, myM3UEntry));
                return;
            default:
                BlankViewHolder blankViewHolder = (BlankViewHolder) holder;
                Content content = (Content) items.get(position);
                View view = blankViewHolder.itemView;
                ImageView imageView = (ImageView) view.findViewById(R.id.content_image);
                TextView textView = (TextView) view.findViewById(R.id.content_text);
                textView.setText(content.getTitle());
                // A positive drawable link is loaded as a resource id (a boxed Integer); zero or
                // below falls back to the image URL string, so getDrwLink() of 0 loads
                // getImageUrl().
                Glide.with(view.getContext()).load((content.getDrwLink() > 0 ? (Object) Integer.valueOf(content.getDrwLink()) : (Object) content.getImageUrl())).into(imageView);
                int backgroundColor = content.getBackgroundColor();
                // The value from getBackgroundColor() is passed as a drawable resource id, not a
                // color, so it must name a drawable resource.
                view.setBackground(ContextCompat.getDrawable((Context) context, backgroundColor));
                view.setOnClickListener(new ClickHandler(this, 3, content));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field set at construction and ignores the viewType argument, so every
        // row in one adapter gets the same layout.
        switch (this.viewType) {
            case 0:
                // App.isTv picks the TV or phone program row layout.
                return new ProgramItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(App.isTv ? R.layout.program_item_tv : R.layout.program_item_phone, parent, false));
            case 1:
                View channelView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
                EntryHolder bandViewHolder = new EntryHolder(channelView);
                // Views are looked up once here so binding can fill logoView and nameView
                // directly.
                bandViewHolder.logoView = (ImageView) channelView.findViewById(R.id.entry_logo);
                bandViewHolder.nameView = (TextView) channelView.findViewById(R.id.entry_name);
                return bandViewHolder;
            default:
                View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content, parent, false);
                // Card binding looks up content_image and content_text again on each bind, so this
                // holder keeps no view references.
                BlankViewHolder blankViewHolder = new BlankViewHolder(cardView);
                TextView textView = (TextView) cardView.findViewById(R.id.card_title);
                TextView textView2 = (TextView) cardView.findViewById(R.id.card_subtitle);
                return blankViewHolder;
        }
    }
}
