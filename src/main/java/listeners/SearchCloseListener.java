package listeners;

import androidx.appcompat.widget.SearchView;

/**
 * Closing the search box of the Real-Debrid TV shell (kind 0): the box clears itself as usual.
 */
public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final int kind;

    public SearchCloseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onClose() {
        return false;
    }
}
