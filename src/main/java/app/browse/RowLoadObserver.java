/*
 * Observes a LiveData list, appends every delivered entry to a card row adapter, then dismisses
 * the given progress dialog if it is still showing. Both values of kind do the same work;
 * CatalogBrowseFragment uses 0 for series and 1 for movies.
 */
package app.browse;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Build;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.lifecycle.Observer;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import java.util.List;

public final class RowLoadObserver implements Observer {
    public final int kind;
    public final ArrayObjectAdapter rowAdapter;
    public final ProgressDialog progressDialog;

    public RowLoadObserver(ArrayObjectAdapter rowAdapter, ProgressDialog p1, int n6) {
        this.kind = n6;
        this.rowAdapter = rowAdapter;
        this.progressDialog = p1;
    }

    @Override
    public final void onChanged(Object data) {
        // The dialog may be null; the dismissal checks for that and ignores any exception it
        // throws.
        Dialog dialog = this.progressDialog;
        ArrayObjectAdapter rowAdapter = this.rowAdapter;
        List p = (List) data;
        switch (this.kind) {
            case 0: {
                int n7 = CatalogBrowseFragment.baseCode;
                if (Build.VERSION.SDK_INT >= 24) {
                    // Items are appended without clearing the row, so each later delivery adds its
                    // list after what is already there.
                    p.stream().forEach(item -> rowAdapter.add(item));
                } else {
                    for (MyM3UEntry Item_model_recycleview2 : (List<MyM3UEntry>) p) {
                        rowAdapter.add(Item_model_recycleview2);
                    }
                }
                try {
                    // Only the first delivery dismisses the dialog; later ones find it no longer
                    // showing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                catch (Exception ignored) {}
                return;
            }
            default: {
                int n6 = CatalogBrowseFragment.baseCode;
                if (Build.VERSION.SDK_INT >= 24) {
                    // Same append as kind 0; the SDK check only picks streams or a loop, with the
                    // same result.
                    p.stream().forEach(item -> rowAdapter.add(item));
                } else {
                    for (MyM3UEntry Item_model_recycleview2 : (List<MyM3UEntry>) p) {
                        rowAdapter.add(Item_model_recycleview2);
                    }
                }
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                catch (Exception ignored) {}
                return;
            }
        }
    }
}
