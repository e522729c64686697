// Access to package-private members of leanback's SearchBar (mSearchBarListener,
// hideNativeKeyboard, mHandler), for the editor-action body R8 merged into
// app.dispatch2.SearchEditorActionListener (default kind).
package androidx.leanback.widget;

import android.os.Handler;

public final class SearchBarInternals {
    private SearchBarInternals() {
    }

    public static SearchBar.SearchBarListener listener(SearchBar bar) {
        return bar.mSearchBarListener;
    }

    public static void hideNativeKeyboard(SearchBar bar) {
        bar.hideNativeKeyboard();
    }

    public static Handler handler(SearchBar bar) {
        return bar.mHandler;
    }
}
