/*
 * Binds paged playlist entries as EPG rows in one of two modes, fixed by the constructor used.
 * Mode 0 shows each channel's programs in a horizontal RecyclerView whose taps go to a
 * ProgramClickListener. Mode 1 lays the programs out as TextViews sized by duration inside a
 * LinearLayout. In both modes, a channel with an EPG id but no usable EPG data triggers a
 * short-EPG request on the shared PlaylistWorker. updateEpg stores the answer on the entry's
 * channel and rebinds that row.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.EpgResponseListener;
import app.net.Dispatcher;
import app.net.NetworkHelper;
import app.playlist.PlaylistLoader;
import app.playlist2.PlaylistWorker;
import app.request.EpgRequest;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.Channel;
import com.raldelix.appfabflix.models.EPGProgram;
import com.raldelix.appfabflix.models.Epg;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class EpgRowAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {

    public final PlaylistLoader cache = new PlaylistLoader(7);
    /**
     * 0 or 1, fixed by the constructor; it picks the layout, holder type and bind logic.
     */
    public final int mode;
    /**
     * A ProgramClickListener in mode 0 and a Context in mode 1; each branch casts it to its own
     * type.
     */
    public final Object context;

    /**
     * Mode 0 constructor: program taps go to the listener.
     */
    public EpgRowAdapter(EntryDiffCallback diff, ProgramClickListener listener) {
        super(diff);
        mode = 0;
        context = listener;
    }

    /**
     * Mode 1 constructor: the context builds the program TextViews and their backgrounds.
     */
    public EpgRowAdapter(EntryDiffCallback diff, Context context) {
        super(diff);
        mode = 1;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode 0 builds a CategoryBrilaBexHolder with a horizontal list. Mode 1 builds a
        // ProgramStripViewHolder whose container is filled at bind time.
        switch (mode) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_program_item, parent, false);
                CategoryBrilaBexHolder holder = new CategoryBrilaBexHolder(view);
                holder.titleView = view.findViewById(R.id.channelTitle_ch);
                holder.programList = view.findViewById(R.id.programsList);
                holder.programList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                return holder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_program_moves_layout, parent, false);
                ProgramStripViewHolder holder = new ProgramStripViewHolder(view);
                holder.titleView = view.findViewById(R.id.channelTitle_ch);
                holder.programContainer = view.findViewById(R.id.programsContainer);
                return holder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (mode) {
            case 0: {
                CategoryBrilaBexHolder catHolder = (CategoryBrilaBexHolder) holder;
                MyM3UEntry entry = (MyM3UEntry) getItem(position);
                M3UEntry m3UEntry = entry.getM3UEntry();
                catHolder.itemView.setFocusable(true);
                catHolder.itemView.setFocusableInTouchMode(true);
                // Same filled-row test as the channel timeline: a channel, stored EPG data, an id
                // other than the text "null", and a non-empty EPG title.
                if (m3UEntry.getChannel() != null
                        && m3UEntry.getChannel().getEpgData() != null && !Objects.equals(m3UEntry.getChannel().getEpg_channel_id(), "null")
                        && !Objects.equals(m3UEntry.getChannel().getEpgData().getTitle(), "")) {

                    // Fallback order: series category name, movie name, entry name, channel name,
                    // then "NoName".
                    catHolder.titleView.setText(entry.getM3UEntry().getSeriesCategory() != null ? entry.getM3UEntry().getSeriesCategory().getName()
                            : entry.getM3UEntry().getMovie() != null && entry.getM3UEntry().getMovie().getName() != null ? entry.getM3UEntry().getMovie().getName()
                            : entry.getM3UEntry().getName() != null ? entry.getM3UEntry().getName()
                            : entry.getM3UEntry().getChannel() != null && entry.getM3UEntry().getChannel().getName() != null ? entry.getM3UEntry().getChannel().getName() : "NoName");

                    List<EPGProgram> programs = m3UEntry.getChannel().getEpgData().getPrograms();
                    catHolder.itemView.getContext();

                    // host and context set here are what a kind-0 ClickHandler reads through the
                    // item holder's adapter, so the listener receives this row's entry with the
                    // tapped program.
                    ContentListAdapter adapter = new ContentListAdapter(0);
                    adapter.items = programs;
                    adapter.host = (ProgramClickListener) this.context;
                    adapter.context = entry;
                    catHolder.programList.setAdapter(adapter);
                    catHolder.itemView.setFocusable(true);
                    catHolder.itemView.setFocusableInTouchMode(true);
                } else if (m3UEntry.getChannel() != null && !Objects.equals(m3UEntry.getChannel().getEpg_channel_id(), "null")) {
                    // No EPG data yet: request the short EPG for this stream
                    Channel channel = m3UEntry.getChannel();
                    int idx = m3UEntry.getChannel().getStream_id();
                    cache.getClass();
                    PlaylistWorker worker = PlaylistWorker.getInstance();
                    String url = new StringBuilder().append(channel.getXstreamHost())
                            .append("/player_api.php?username=").append(channel.getXstreamUsername())
                            .append("&password=").append(channel.getXstreamPassword())
                            .append("&action=get_short_epg&stream_id=").append(idx).append("&limit=1").toString();
                    // Kind 5 and this adapter go to the listener together with the row position
                    // that updateEpg later takes.
                    EpgResponseListener listener = new EpgResponseListener(position, 5, this);
                    NetworkHelper errorListener = new NetworkHelper(27);
                    worker.enqueueWork(new EpgRequest(url, listener, errorListener));
                }
                break;
            }
            default: {
                ProgramStripViewHolder programHolder = (ProgramStripViewHolder) holder;
                MyM3UEntry entry = (MyM3UEntry) getItem(position);
                M3UEntry m3UEntry = entry.getM3UEntry();
                programHolder.itemView.setFocusable(true);
                programHolder.itemView.setFocusableInTouchMode(true);
                // A recycled holder is cleared first, because a bind that takes neither branch
                // would otherwise keep the previous channel's title and program views.
                programHolder.titleView.setText("");
                programHolder.programContainer.removeAllViews();
                if (m3UEntry.getChannel() != null
                        && m3UEntry.getChannel().getEpgData() != null && !Objects.equals(m3UEntry.getChannel().getEpg_channel_id(), "null")
                        && !Objects.equals(m3UEntry.getChannel().getEpgData().getTitle(), "")) {

                    programHolder.titleView.setText(entry.getM3UEntry().getSeriesCategory() != null ? entry.getM3UEntry().getSeriesCategory().getName()
                            : entry.getM3UEntry().getMovie() != null && entry.getM3UEntry().getMovie().getName() != null ? entry.getM3UEntry().getMovie().getName()
                            : entry.getM3UEntry().getName() != null ? entry.getM3UEntry().getName()
                            : entry.getM3UEntry().getChannel() != null && entry.getM3UEntry().getChannel().getName() != null ? entry.getM3UEntry().getChannel().getName() : "NoName");

                    LinearLayout container = programHolder.programContainer;
                    container.removeAllViews();
                    if (entry.getM3UEntry().getChannel() != null) {
                        List<EPGProgram> programs2 = entry.getM3UEntry().getChannel().getEpgData().getPrograms();
                        // One TextView per program, in the order the EPG list gives, laid out left
                        // to right.
                        for (EPGProgram program : programs2) {
                            // The Context from the mode-1 constructor builds the views and
                            // resolves the background drawable.
                            Context context = (Context) this.context;
                            TextView textView = new TextView(context);
                            textView.setText(program.getTitle());
                            // Pixels per hour of airtime, doubled on large screens.
                            int widthPerHour = App.isLargeScreen ? 300 : 150;
                            // Minutes truncate first, then scale. 90 minutes gives 90 × 300/60 =
                            // 450 px on a large screen and 225 px otherwise; 45 minutes on a small
                            // screen gives 112.5, which rounds to 113.
                            long durationInMinutes = TimeUnit.MILLISECONDS.toMinutes(program.getEndTime() - program.getStartTime());
                            int width = Math.round(durationInMinutes * (widthPerHour / 60f));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                            textView.setLayoutParams(params);
                            textView.setPadding(8, 8, 8, 8);
                            textView.setBackground(context.getDrawable(R.drawable.subtitle_item_background));
                            textView.setTextColor(Color.BLACK);
                            container.addView(textView);
                        }
                    }
                } else if (m3UEntry.getChannel() != null && !Objects.equals(m3UEntry.getChannel().getEpg_channel_id(), "null")) {
                    // No EPG data yet: request the short EPG for this stream
                    Channel channel = m3UEntry.getChannel();
                    int idx = m3UEntry.getChannel().getStream_id();
                    cache.getClass();
                    PlaylistWorker worker = PlaylistWorker.getInstance();
                    String url = new StringBuilder().append(channel.getXstreamHost())
                            .append("/player_api.php?username=").append(channel.getXstreamUsername())
                            .append("&password=").append(channel.getXstreamPassword())
                            .append("&action=get_short_epg&stream_id=").append(idx).append("&limit=1").toString();
                    // Kind 4 marks the mode-1 row for the listener.
                    EpgResponseListener listener = new EpgResponseListener(position, 4, this);
                    Dispatcher errorListener = new Dispatcher(27);
                    worker.enqueueWork(new EpgRequest(url, listener, errorListener));
                }
                break;
            }
        }
    }

    /**
     * Both modes store the answer the same way: the Epg goes on the entry's channel and only that
     * row is rebound. A position no longer in the paged list is caught and ignored.
     */
    public final void updateEpg(Epg epg, int position) {
        switch (mode) {
            case 0:
                try {
                    Channel channel = ((MyM3UEntry) getItem(position)).getM3UEntry().getChannel();
                    channel.setEpg_data(epg);
                    ((MyM3UEntry) getItem(position)).getM3UEntry().setChannel(channel);
                    notifyItemRangeChanged(position, 1, null);
                } catch (IndexOutOfBoundsException e) {
                    e.getMessage();
                }
                break;
            default:
                try {
                    Channel channel = ((MyM3UEntry) getItem(position)).getM3UEntry().getChannel();
                    channel.setEpg_data(epg);
                    ((MyM3UEntry) getItem(position)).getM3UEntry().setChannel(channel);
                    notifyItemRangeChanged(position, 1, null);
                } catch (IndexOutOfBoundsException e) {
                    e.getMessage();
                }
                break;
        }
    }
}
