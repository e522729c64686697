/*
 * Binds paged playlist entries into channel rows that show a horizontal program list and a
 * timeline marker placed by elapsed time. Each bind takes one of two paths. If the channel's
 * stored EPG data is usable, it fills the row from that data. If the data is absent but the
 * channel has an EPG id, it queues a short-EPG request on the shared PlaylistWorker. updateEpg is
 * the write-back path: it stores an Epg on the entry's channel and rebinds that single row. Item
 * identity and change checks come from the EntryDiffCallback given to the constructor.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.EpgResponseListener;
import app.net.TabIndicatorHelper;
import app.playlist.PlaylistLoader;
import app.playlist2.PlaylistWorker;
import app.request.EpgRequest;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.Channel;
import com.raldelix.appfabflix.models.EPGProgram;
import com.raldelix.appfabflix.models.Epg;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class ChannelEpgAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {
    public final PlaylistLoader cache = new PlaylistLoader(7);

    /**
     * The diff callback decides which entries PagingDataAdapter treats as the same item across
     * page updates.
     */
    public ChannelEpgAdapter(EntryDiffCallback diff) {
        super(diff);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_timeline_item, parent, false);
        ChannelViewHolder holder = new ChannelViewHolder(view);
        holder.titleView = view.findViewById(R.id.channelTitle_ch);
        holder.programList = view.findViewById(R.id.programList);
        holder.timelineView = view.findViewById(R.id.timeline);

        // Programs scroll sideways within the row; each bind swaps in a new adapter but keeps this
        // layout manager.
        holder.programList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Facem elementul focusabil manual
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        return holder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Items are taken to be MyM3UEntry; the cast fails for anything else.
        MyM3UEntry entry = (MyM3UEntry) getItem(position);
        M3UEntry m3UEntry = entry.getM3UEntry();

        ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
        // The filled branch needs a channel, stored EPG data, an EPG id other than the literal
        // text "null", and an EPG title that is not empty. Objects.equals lets a null id or a null
        // title pass these checks.
        if (m3UEntry.getChannel() != null
                && m3UEntry.getChannel().getEpgData() != null && !Objects.equals(m3UEntry.getChannel().getEpg_channel_id(), "null")
                && !Objects.equals(m3UEntry.getChannel().getEpgData().getTitle(), "")) {

            // Title falls back in order: series category name, movie name, entry name, channel
            // name, then "NoName". Only the later steps check the name itself for null, so a
            // series category with a null name still wins.
            if (entry.getM3UEntry().getSeriesCategory() != null)
                channelHolder.titleView.setText(entry.getM3UEntry().getSeriesCategory().getName());
            else if(entry.getM3UEntry().getMovie()!=null && entry.getM3UEntry().getMovie().getName()!=null)
                channelHolder.titleView.setText(entry.getM3UEntry().getMovie().getName());
            else if (entry.getM3UEntry().getName() != null)
                channelHolder.titleView.setText(entry.getM3UEntry().getName());
            else if (entry.getM3UEntry().getChannel() != null && entry.getM3UEntry().getChannel().getName() != null)
                channelHolder.titleView.setText(entry.getM3UEntry().getChannel().getName());
            else
                channelHolder.titleView.setText("NoName");;

            List<EPGProgram> programs = m3UEntry.getChannel().getEpgData().getPrograms();
            // Context of the row view, handed to the program adapter; a kind-1 ClickHandler builds
            // its player on it.
            Context context = channelHolder.itemView.getContext();

            // A fresh adapter per bind, with its fields set before it is attached, so a recycled
            // row never shows the previous channel's programs.
            ProgramTimelineAdapter adapter = new ProgramTimelineAdapter();
            adapter.programs = programs;
            adapter.context = context;

            channelHolder.programList.setAdapter(adapter);
            channelHolder.itemView.setFocusable(true);
            channelHolder.itemView.setFocusableInTouchMode(true);
            Epg epg = m3UEntry.getChannel().getEpgData();
            // Stays 0 when the EPG has no start or when none of the three formats below parses.
            long currentProgramStartTimeMillis = 0;
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The null check is on getStart, but the value parsed is getRealStart. Formats are
            // tried in turn: dashed date with colon time, compact date with colon time, then
            // compact date and time with no separators. Each failure drops to the next format.
            if (epg.getStart() != null) {
                try {
                    Date date = inputFormat.parse(epg.getRealStart());
                    currentProgramStartTimeMillis = Objects.requireNonNull(date).getTime();
                } catch (Exception e) {
                    try {
                        Date date = new SimpleDateFormat("yyyyMMdd HH:mm:ss").parse(epg.getRealStart());
                        if (date != null) {
                            currentProgramStartTimeMillis = date.getTime();
                        }
                    } catch (Exception ignored) {
                        try {
                            Date date = new SimpleDateFormat("yyyyMMdd HHmmss").parse(epg.getRealStart());
                            if (date != null) {
                                currentProgramStartTimeMillis = date.getTime();
                            }
                        } catch (Exception ignored2) {
                        }
                    }
                }
            }

            long now = System.currentTimeMillis();
            // Whole minutes since the start, times 10 px, the scale of the program blocks. The
            // division truncates first, so 45.5 minutes gives 45 * 10 = 450 px.
            int offset = (int) ((now - currentProgramStartTimeMillis) / 60000 * 10); // 10px per minute
            // The marker is placed at once, then animated over 500 ms toward the same x.
            channelHolder.timelineView.setX(offset);
            channelHolder.timelineView.animate().x(offset).setDuration(500).start();
        } else if (m3UEntry.getChannel() != null && !Objects.equals(m3UEntry.getChannel().getEpg_channel_id(), "null")) {
            // No EPG data yet: request the short EPG for this stream
            Channel channel = m3UEntry.getChannel();
            // In this branch the title is the entry name, or else the channel name.
            channelHolder.titleView.setText(m3UEntry.getName() != null ? m3UEntry.getName() : channel.getName());
            // Clears any program list left from a previous channel bound to this recycled row.
            channelHolder.programList.setAdapter(null);
            // A stored answer carries its program list; only the starting empty Epg is requested.
            if (channel.getEpgData() != null && channel.getEpgData().getPrograms() != null) return;
            int idx = m3UEntry.getChannel().getStream_id();
            cache.getClass();
            PlaylistWorker worker = PlaylistWorker.getInstance();
            // The short-EPG query carries host, credentials and stream id in the query string and
            // asks for a single program (limit=1).
            String url = new StringBuilder().append(channel.getXstreamHost())
                    .append("/player_api.php?username=").append(channel.getXstreamUsername()).append("&password=")
                    .append(channel.getXstreamPassword()).append("&action=get_short_epg&stream_id=").append(idx).append("&limit=1").toString();
            // The listener gets this row's position and this adapter. updateEpg takes the same
            // position when the answer is stored.
            EpgResponseListener listener = new EpgResponseListener(position, 6, this);
            TabIndicatorHelper errorListener = new TabIndicatorHelper(27);
            worker.enqueueWork(new EpgRequest(url, listener, errorListener));
        }
    }

    /**
     * Stores the Epg on the channel of the entry at position and asks for a full rebind of that
     * row (null payload).
     */
    public final void updateEpg(Epg epg, int position) {
        // A position no longer in the current paged list raises IndexOutOfBoundsException, which
        // is caught here, so a late answer changes nothing.
        try {
            Channel channel = ((MyM3UEntry) getItem(position)).getM3UEntry().getChannel();
            channel.setEpg_data(epg);
            ((MyM3UEntry) getItem(position)).getM3UEntry().setChannel(channel);
            // Rebinding runs onBindViewHolder again, which now finds EPG data on the channel.
            notifyItemRangeChanged(position, 1, null);
        } catch (IndexOutOfBoundsException e) {
            e.getMessage();
        }
    }
}
