// Stand-in for leanback SearchBar's delayed editor-action runnables (anonymous classes there),
// posted by app.dispatch2.SearchEditorActionListener: kind 0 submits the query, 1 tells the
// listener the keyboard was dismissed, 2 starts voice recognition. The owner is the editor-action
// listener (its target is the SearchBar) or the SearchBar itself.
package androidx.leanback.widget;

import app.dispatch2.SearchEditorActionListener;

public class z0_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public z0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        SearchBar bar = owner instanceof SearchEditorActionListener
                ? (SearchBar) ((SearchEditorActionListener) owner).target : (SearchBar) owner;
        switch (kind) {
            case 0:
                bar.submitQuery();
                return;
            case 1:
                if (bar.mSearchBarListener != null) {
                    bar.mSearchBarListener.onKeyboardDismiss(bar.mSearchQuery);
                }
                return;
            default:
                bar.startRecognition();
        }
    }
}
