// Stand-in for androidx.paging.PagingDataAdapter under a readable made-up name, as app.adapters
// EpgRowAdapter and ChannelEpgAdapter extend it: ctor(diff), getItem(position), and observable =
// the adapter's own change notifications (RecyclerView.Adapter's private mObservable).
package app.playback;

import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

public abstract class PlaybackCallback extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {
    public final Observable observable = new Observable();

    public PlaybackCallback(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    @Override
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public final class Observable {
        public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            PlaybackCallback.this.notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }
}
