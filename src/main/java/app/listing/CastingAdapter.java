/*
 * Binds a list of CastingModel entries into RecyclerView rows built from the cast_item layout.
 * onCreateViewHolder looks up the container and title views once per holder. onBindViewHolder sets
 * the name and starts a Glide load, and the loaded image goes to a BackgroundTarget built for that
 * holder instead of straight into an ImageView.
 */
package app.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.CastingModel;
import com.raldelix.appfabflix.players.BackgroundTarget;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class CastingAdapter extends RecyclerView.Adapter {

    /**
     * Must be assigned before the RecyclerView asks for a count, because getItemCount reads its
     * size without a null check.
     */
    public ArrayList<CastingModel> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cast_item, parent, false);
        CastingViewHolder holder = new CastingViewHolder(view);
        holder.containerView = view.findViewById(R.id.container);
        holder.titleView = view.findViewById(R.id.cast_title);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderRaw, int position) {
        CastingViewHolder holder = (CastingViewHolder) holderRaw;

        CastingModel currentModel = items.get(position);
        String title = currentModel.getName();
        holder.titleView.setText(title);
        String imageurl = currentModel.getImageurl();
        Glide.with(holder.itemView.getContext())
            .load(imageurl)
            .into(new BackgroundTarget(holder, 2));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
