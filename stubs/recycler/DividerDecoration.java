// Stand-in for RecyclerView's DividerItemDecoration under the made-up name
// recycler.DividerDecoration (ActivityUsers and the add-link screens).
package recycler;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

public class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
