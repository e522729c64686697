package app.replay;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.TaskDispatcher;
import app.listing.ReplayViewHolder;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.Channel;
import com.raldelix.appfabflix.models.Epg;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.squareup.picasso.Picasso;

import java.util.List;

import guide.SimpleDataTarget;

/**
 * The catch-up programme list of one channel: each row shows a past programme of the channel in
 * entry (its logo, the channel name, the programme title and its start and end), and a click plays
 * it through ReplayViewHolder. With replayCallback set (ReplayPlayerActivity) the open player
 * switches to the programme; without it a ReplayPlayerActivity is started. The programmes arrive
 * from the panel through onSimpleData (epg.SimpleDataListener).
 */
public final class ReplayAdapter extends RecyclerView.Adapter implements SimpleDataTarget {
    public List epgList;
    public MyM3UEntry entry;
    public Context context;
    public TaskDispatcher replayCallback;

    public ReplayAdapter() {
    }

    public ReplayAdapter(Context context, List epgList, MyM3UEntry entry) {
        this.context = context;
        this.epgList = epgList;
        this.entry = entry;
    }

    @Override
    public int getItemCount() {
        return epgList != null ? epgList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.replay_item, parent, false);
        return new ReplayViewHolder(this, view, replayCallback, context != null ? context : parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReplayViewHolder row = (ReplayViewHolder) holder;
        Epg epg = (Epg) epgList.get(position);
        row.epgTitleView.setText(epg.getTitle());
        row.epgStartView.setText(epg.getStart());
        row.epgEndView.setText(epg.getEnd());
        Channel channel = entry != null && entry.getM3UEntry() != null ? entry.getM3UEntry().getChannel() : null;
        if (channel != null) {
            row.titleView.setText(channel.getName());
            if (!TextUtils.isEmpty(channel.getStream_icon())) {
                Picasso.get().load(channel.getStream_icon()).into(row.thumbnailView);
            }
        }
    }

    @Override
    public void onSimpleData(int streamId, List<Epg> programmes) {
        this.epgList = programmes;
        notifyDataSetChanged();
    }
}
