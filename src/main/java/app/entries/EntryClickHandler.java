package app.entries;

import android.view.View;

import app.adapters.ContentListAdapter;
import app.listing.M3uEntryListener;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

/**
 * Click on one entry row, kind chosen by the list that builds it: 0 ContentListAdapter (entry
 * list, its listener kept in the adapter's context field), 4 SwitchableAdapter (entry mode). Both
 * hand the entry to their M3uEntryListener.
 */
public final class EntryClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final MyM3UEntry entry;

    public EntryClickHandler(Object owner, int kind, MyM3UEntry entry) {
        this.owner = owner;
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                ((M3uEntryListener) owner).onEntryClicked(entry);
                return;
            default:
                ((M3uEntryListener) ((ContentListAdapter) owner).context).onEntryClicked(entry);
                return;
        }
    }
}
