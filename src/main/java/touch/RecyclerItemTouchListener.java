/*
 * Watches every touch on a list and reports the row under the finger: a completed tap goes to
 * onItemClick and a held press to onItemLongClick. Events are never consumed, so scrolling and the
 * rows' own click handlers keep working.
 */
package touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import links.LinkSelectionListener;

/**
 * Turns taps and long presses on the rows of a list into row positions for the listener.
 */
public final class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    public final LinkSelectionListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, final LinkSelectionListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report the lift of a plain tap as handled, and
                // onInterceptTouchEvent turns that into a click; a long press gives false instead.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    listener.onItemLongClick(recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(recyclerView.getChildAdapterPosition(child));
        }
        // Always false, so the list keeps its events; RecyclerView then never calls onTouchEvent,
        // which stays empty.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
