/*
 * Shows Movie titles in movie_list_item rows. Tapping a row posts its position as a search event
 * through SearchClickListener. The movies list is assigned from outside after the no-argument
 * constructor, and getItemCount reports 0 while it is null.
 */
package app.listing;

import com.raldelix.appfabflix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.models.Movie;

import java.util.List;

public final class MovieAdapter extends RecyclerView.Adapter {

    public List movies;

    /**
     * Static, so it is shared by all MovieAdapter instances; each in-range bind overwrites it with
     * that row's movie.
     */
    public static Movie currentMovie=null;

    private static final String TAG=MovieAdapter.class.getSimpleName() + "appfabflix";
    public static final int VIEW_TYPE_FOOTER = 1;

    public MovieAdapter() {
    }

    @Override
    public int getItemCount() {
        return movies != null ? movies.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only a position equal to the list size maps to VIEW_TYPE_FOOTER. onCreateViewHolder
        // ignores the type and inflates the same layout either way.
        return position == movies.size() ? VIEW_TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_list_item, parent, false);
        return new MovieViewHolder(MovieAdapter.this, view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        MovieViewHolder h=(MovieViewHolder) holder;
        if(movies.size()>pos) {
            currentMovie=(Movie) movies.get(pos);
        }
        // The position is captured at bind time and travels with the click as the event's section.
        final int section=h.getAdapterPosition();
        final Movie movie=currentMovie;
        if (movie != null) {
            h.titleView.setText(movie.getTitle());
            h.container.setOnClickListener(new SearchClickListener(section));
        }
    }

}
