// Stand-in for DiffUtil.ItemCallback under a readable made-up name (app.adapters.EntryDiffCallback
// extends it with areItemsTheSame / areContentsTheSame).
package app.recycler;

import androidx.recyclerview.widget.DiffUtil;

public abstract class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
}
