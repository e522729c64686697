/*
 * Extends LinearLayoutManager, passing 0 to its constructor, and overrides R0 to read the first
 * child's height and test its product with the gap between e1() and the target position.
 */
package com.raldelix.appfabflix.utils;

import android.view.View;

import layoutmanager.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerLayoutManager extends LinearLayoutManager {
    @Override
    public final void R0(RecyclerView recyclerView, int position) {
        View view = recyclerView.getChildAt(0);
        int viewHeight = view.getHeight();
        if ((e1() - position) * viewHeight == 0) {
            Math.abs(view.getY());
        }
        throw null;
    }

    protected RecyclerLayoutManager() {
        super(0);
    }
}
