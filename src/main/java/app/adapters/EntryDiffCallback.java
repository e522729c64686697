/*
 * Diff rules for paged playlist entries: two entries are the same item when their M3U URLs are
 * equal, and unchanged when their ids match.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.base.BaseEntity;

public final class EntryDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public EntryDiffCallback(int i7) {
        this.kind = i7;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 expect every entry, inner entry and URL to be non-null.
                return ((com.raldelix.appfabflix.mvp.entity.MyM3UEntry) obj).getM3UEntry().getUrl().equals(((com.raldelix.appfabflix.mvp.entity.MyM3UEntry) obj2).getM3UEntry().getUrl());
            case 1:
                return ((MyM3UEntry) obj).getM3UEntry().getUrl().equals(((MyM3UEntry) obj2).getM3UEntry().getUrl());
            default:
                MyM3UEntry myEntry1 = (MyM3UEntry) obj;
                MyM3UEntry myEntry2 = (MyM3UEntry) obj2;
                // The default kind answers false instead of throwing when either side lacks an
                // entry or a URL, so such items are never matched.
                return (myEntry1 == null || myEntry1.getM3UEntry() == null || myEntry1.getM3UEntry().getUrl() == null || myEntry2 == null || myEntry2.getM3UEntry() == null || myEntry2.getM3UEntry().getUrl() == null)
                        ? false
                        : myEntry1.getM3UEntry().getUrl().equals(myEntry2.getM3UEntry().getUrl());
        }
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // All kinds compare ids the same way. Fields other than id play no part, so an entry whose
        // EPG changed under the same id counts as unchanged.
        switch (this.kind) {
            case 0:
                return ((BaseEntity) obj).getId() == ((BaseEntity) obj2).getId();
            case 1:
                return ((BaseEntity) obj).getId() == ((BaseEntity) obj2).getId();
            default:
                return ((BaseEntity) obj).getId() == ((BaseEntity) obj2).getId();
        }
    }
}
