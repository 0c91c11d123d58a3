/*
 * Turns touches on a RecyclerView into item click callbacks through a GestureDetector.
 * onInterceptTouchEvent feeds events to the detector and, when a single tap completes over a
 * child, calls onClick with that child's adapter position; the detector's long press callback
 * calls onLongClick with no position. Returning false from interception keeps every event flowing
 * on to the child views, so their own handlers still run.
 */
package com.branolia.jaikalki.dkgoel11acc.Adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    public final ClickListener listener;

    public interface ClickListener {
        void onClick(int position);

        void onLongClick();
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The && order means the detector sees only events that land on a child while a listener
        // is set, so a gesture that starts over empty space is never recognized.
        if (child != null && this.listener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            // RecyclerView gives NO_POSITION (-1) for a child whose adapter position is not yet
            // known, and that value is passed on unchanged.
            this.listener.onClick(recyclerView.getChildAdapterPosition(child));
        }
        return false;
    }

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, ClickListener clickListener) {
        this.listener = clickListener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Reports single taps so that onInterceptTouchEvent() treats them as clicks
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && listener != null) {
                    // The callback learns only that a long press hit some row, not which one.
                    listener.onLongClick();
                }
            }
        });
    }
}
