/*
 * Leanback presenter that turns Content items into item_card views. Binding sets the title, loads
 * the image through Glide and applies a background drawable chosen by the item. It also attaches a
 * ClickHandler that carries this presenter, kind 4 and the bound item.
 */
package app.listing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.Presenter;

import app.adapters.ClickHandler;
import app.dispatch.TaskDispatcher;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.Content;
import com.bumptech.glide.Glide;

public final class ContentPresenter extends Presenter {
    public final TaskDispatcher listener;
    public final Context context;

    /**
     * The stored context is used to resolve background drawables, apart from the context of each
     * card view.
     */
    public ContentPresenter(TaskDispatcher listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new Presenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Content content = (Content) item;
        ImageView imageView = viewHolder.view.findViewById(R.id.main_image);
        View view = viewHolder.view;
        TextView titleView = view.findViewById(R.id.main_text);
        titleView.setText(content.getTitle());
        // A positive drawable link is loaded as a resource id; zero or a negative value falls back
        // to the item's image URL string.
        Glide.with(view.getContext())
                .load(content.getDrwLink() > 0 ? content.getDrwLink() : content.getImageUrl())
                .into(imageView);

        // The value from getBackgroundColor is used as a drawable resource id and is resolved
        // against the presenter's stored context.
        Drawable background = ContextCompat.getDrawable(this.context,
                content.getBackgroundColor());
        view.setBackground(background);
        ClickHandler clickHandler=new ClickHandler(ContentPresenter.this,4,item);
        view.setOnClickListener(clickHandler);

    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }
}
