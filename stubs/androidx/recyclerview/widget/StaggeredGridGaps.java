// Stand-in giving access to StaggeredGridLayoutManager.checkForGaps() (recyclerview 1.2.1,
// package-private), which the layout manager's own gap-check runnable calls. MultiTaskRunnable kind 25.
package androidx.recyclerview.widget;

public final class StaggeredGridGaps {
    private StaggeredGridGaps() {
    }

    public static boolean checkForGaps(StaggeredGridLayoutManager layoutManager) {
        return layoutManager.checkForGaps();
    }
}
