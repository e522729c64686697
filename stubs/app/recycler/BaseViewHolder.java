// Stand-in for RecyclerView.ViewHolder under a readable made-up name: the holder type of the
// app.adapters paging adapters (EpgRowAdapter, ChannelEpgAdapter) and their holders.
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
