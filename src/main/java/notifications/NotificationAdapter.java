/*
 * Builds each row in code, with no layout file: a vertical LinearLayout holding a title TextView
 * over a message TextView, both kept in the Holder. On binding, the item at the position is cast
 * to Notification, its title and message are copied into the two views, and the title turns bold
 * while the notification is unread. A null list shows no rows, and refresh() rebinds every row.
 */
package notifications;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.models.Notification;

import java.util.List;

/**
 * Lists the received push notifications, one row each: the title (bold while unread) over the
 * message. The screen hands it the registry's own list and calls refresh() on every resume.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {
    /**
     * Raw list whose elements must be Notification, since onBindViewHolder casts each one; null
     * means no rows.
     */
    public List items;
    public Context context;

    /**
     * notifyDataSetChanged rebinds every row, so a notification marked read since the last bind
     * loses its bold title.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        TextView message = new TextView(parent.getContext());
        row.addView(title);
        row.addView(message);
        return new Holder(row, title, message);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Notification notification = (Notification) this.items.get(position);
        holder.title.setText(notification.getTitle());
        // A null typeface keeps the view's current font family and changes only its style: NORMAL
        // when read, BOLD when not.
        holder.title.setTypeface(null, notification.isRead() ? Typeface.NORMAL : Typeface.BOLD);
        holder.message.setText(notification.getMessage());
    }

    @Override
    public int getItemCount() {
        // A list never set gives a count of zero, so nothing is bound and the cast above is never
        // reached.
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Holds the two views made in onCreateViewHolder so that binding does not have to look them up
     * in the row.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView message;

        public Holder(LinearLayout row, TextView title, TextView message) {
            super(row);
            this.title = title;
            this.message = message;
        }
    }
}
