/*
 * Serves one of two row kinds, fixed by which constructor runs. The first kind shows MyM3UEntry
 * items with a title and poster, and its clicks go to an M3uEntryListener. The second shows User
 * accounts read from their stored auth response, and its clicks go to a ClickHandler that carries
 * this adapter. onCreateViewHolder, onBindViewHolder and getItemCount all switch on the final
 * viewType field, so one instance never mixes kinds. The callback is stored as Object and cast
 * back in the entry branch, so it must match the mode.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ClickHandler;
import app.entries.EntryClickHandler;
import app.dispatch.TaskDispatcher;
import app.focus.FocusChangeHandler;
import app.filter.CategoryFilter;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.User;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SwitchableAdapter extends RecyclerView.Adapter {

    /**
     * Holds the M3uEntryListener in mode 0 or the TaskDispatcher in mode 1; the entry bind path
     * casts it to M3uEntryListener.
     */
    public final Object callback;
    /**
     * 0 for entry rows and 1 for account rows; set once by the constructor and never changed.
     */
    public final int viewType;
    /**
     * Raw list holding MyM3UEntry elements in mode 0 and User elements in mode 1; each bind casts
     * an element to the type of the current mode.
     */
    public List items;

    public SwitchableAdapter(ArrayList<MyM3UEntry> list, M3uEntryListener listener) {
        this.viewType = 0;
        this.items = list;
        this.callback = listener;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);

    }

    /**
     * Mode 1 constructor: account rows, with the dispatcher kept as the callback.
     */
    public SwitchableAdapter(TaskDispatcher taskDispatcher, List<User> users) {
        this.viewType = 1;
        items = users;
        callback = taskDispatcher;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's mode field, not the viewType parameter. getItemViewType is not
        // overridden here, so the parameter is always 0.
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_list_item, parent, false);
                Context context=parent.getContext();
                ListItemViewHolder holder = new ListItemViewHolder(view);
                holder.context = context;
                holder.posterView = view.findViewById(R.id.itemimage);
                holder.titleView = view.findViewById(R.id.itemtext);
                holder.itemView = view;
                return holder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_info_item, parent, false);
                // Account rows keep no cached child views; the bind path looks each one up by id
                // every time.
                PlaceholderViewHolder holder = new PlaceholderViewHolder(view);
                TextView firstTextView = view.findViewById(R.id.card_title);
                TextView secondTextView = view.findViewById(R.id.card_subtitle);
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyM3UEntry current;
        String title;
        String imageurl;
        switch (this.viewType) {
            case 0: {
                ListItemViewHolder itemHolder = (ListItemViewHolder) holder;
                current = (MyM3UEntry) items.get(position);

                // The row title is the first one available of: series category name, movie name,
                // entry name, channel name. A missing M3UEntry, or none of these present, gives
                // "NoName".
                M3UEntry m3UEntry = current.getM3UEntry();

                //title entry
                if (m3UEntry != null) {
                    // Example: an entry with no series category, a movie whose name is null and an
                    // entry name of "News" falls through to the third branch, so the title becomes
                    // "News".
                    if (current.getM3UEntry().getSeriesCategory() != null) {
                        title = current.getM3UEntry().getSeriesCategory().getName();
                    } else if (current.getM3UEntry() != null && current.getM3UEntry().getMovie() != null && current.getM3UEntry().getMovie().getName() != null) {
                        title = current.getM3UEntry().getMovie().getName();
                    } else if (current.getM3UEntry() != null && current.getM3UEntry().getName() != null) {
                        title = current.getM3UEntry().getName();
                    } else if (current.getM3UEntry() != null && current.getM3UEntry().getChannel() != null && current.getM3UEntry().getChannel().getName() != null) {
                        title = current.getM3UEntry().getChannel().getName();
                    } else {
                        title = "NoName";
                    }
                } else {
                    title = "NoName";
                }

                itemHolder.titleView.setText(title);

                View itemView = itemHolder.itemView;
                // Image sources are tried as tvg logo, then movie image, then channel stream icon,
                // then series cover, and each is used only if it is non-empty. Each load shows the
                // placeholder until the image arrives and caches both original and transformed
                // data on disk (DiskCacheStrategy.ALL). With no source, no request starts.
                if (current.getM3UEntry() != null && current.getM3UEntry().getTvgLogo() != null && !current.getM3UEntry().getTvgLogo().isEmpty()) {
                    imageurl = current.getM3UEntry().getTvgLogo();
                    Glide.with(itemView.getContext())
                            .load(imageurl)
                            .placeholder(R.drawable.placeholder_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(itemHolder.posterView);
                } else if (current.getM3UEntry() != null && current.getM3UEntry().getMovie() != null && current.getM3UEntry().getMovie().getImageUrl() != null && !current.getM3UEntry().getMovie().getImageUrl().isEmpty()) {
                    imageurl = current.getM3UEntry().getMovie().getImageUrl();
                    Glide.with(itemView.getContext())
                            .load(imageurl)
                            .placeholder(R.drawable.placeholder_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(itemHolder.posterView);
                } else if (current.getM3UEntry() != null && current.getM3UEntry() != null && current.getM3UEntry().getChannel() != null && current.getM3UEntry().getChannel().getStream_icon() != null && !current.getM3UEntry().getChannel().getStream_icon().isEmpty()) {
                    imageurl = current.getM3UEntry().getChannel().getStream_icon();
                    Glide.with(itemView.getContext())
                            .load(imageurl)
                            .placeholder(R.drawable.placeholder_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(itemHolder.posterView);
                } else if (current.getM3UEntry() != null && current.getM3UEntry().getSeriesCategory() != null && current.getM3UEntry().getSeriesCategory().getCover() != null && !current.getM3UEntry().getSeriesCategory().getCover().isEmpty()) {
                    imageurl = current.getM3UEntry().getSeriesCategory().getCover();
                    Glide.with(itemView.getContext())
                            .load(imageurl)
                            .placeholder(R.drawable.placeholder_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(itemHolder.posterView);
                }

                itemHolder.itemView.setOnFocusChangeListener(new FocusChangeHandler(itemHolder,2));
                itemHolder.itemView.setOnClickListener(new EntryClickHandler((M3uEntryListener) callback, 4, current));
                // This case has no break, so the return is what keeps control from falling through
                // into the account branch.
                return;
            }
            default: {
                PlaceholderViewHolder viewHolder = (PlaceholderViewHolder) holder;

                // When a user has an auth response, it is a JSON object whose user_info object
                // supplies username, status and exp_date. Without a response, only the URL is
                // shown as the name.
                User currentUser = (User) items.get(position);
                View mview = viewHolder.itemView;
                TextView statusView = mview.findViewById(R.id.tvw_account_status);
                TextView nameView = mview.findViewById(R.id.tvw_account_name);
                TextView expiryView = mview.findViewById(R.id.tvw_account_expiry);
                if (currentUser.getAuthResponse() != null) {
                    try {
                        // A parse failure or a missing key throws JSONException and lands in the
                        // catch below. The three setters run only after every key is read, so on
                        // failure all three views keep their previous text.
                        JSONObject obj = new JSONObject(currentUser.getAuthResponse());
                        JSONObject user_info = obj.getJSONObject("user_info");
                        String name = user_info.getString("username");
                        String status = user_info.getString("status");
                        String expiry_date = user_info.getString("exp_date");
                        nameView.setText(name);
                        statusView.setText(status);
                        // An exp_date other than "null" or empty is parsed as a long and
                        // multiplied by 1000 before formatExpiry, so "60" is passed as 60000.
                        // Either of those two values shows "Unlimited" instead.
                        expiryView.setText(!expiry_date.equalsIgnoreCase("null") & !expiry_date.equalsIgnoreCase("") ? CategoryFilter.formatExpiry(Long.parseLong(expiry_date) * 1000L) : "Unlimited");
                    } catch (JSONException e) {
                        e.getMessage();
                    }
                } else {
                    nameView.setText(currentUser.getUrl());
                }
                String statusText = currentUser.getTitle();
                // An empty or null title falls back to "IPTV". The title and the URL go to the two
                // header lines of the row (the views the holder's layout has above the account
                // lines), so the account name and status stay as read above.
                String status = (statusText != null && !currentUser.getTitle().isEmpty()) ? currentUser.getTitle() : "IPTV";
                ((TextView) mview.findViewById(R.id.card_title)).setText(status);
                ((TextView) mview.findViewById(R.id.card_subtitle)).setText(currentUser.getUrl());
                View itemView = viewHolder.itemView;
                // Clicking an account row hands this adapter, kind 6 and the bound user to
                // ClickHandler.
                itemView.setOnClickListener(new ClickHandler(SwitchableAdapter.this, 6, currentUser));
            }

        }

    }

    @Override
    public int getItemCount() {
        // Mode 0 treats a null list as empty; mode 1 reads the size directly, so its list must be
        // non-null.
        switch (viewType) {
            case 0: {
                return items != null ? items.size() : 0;
            }
            default: {
                return items.size();
            }
        }
    }
}
