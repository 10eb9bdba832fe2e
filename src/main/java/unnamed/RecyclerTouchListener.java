/*
 * Turns touches on a RecyclerView into row clicks. Every intercepted event is fed to a
 * GestureDetector that uses this object as its gesture listener. A row is reported only when the
 * detector recognises a single tap over a child view.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports single taps on a RecyclerView's rows to the callback, by adapter position.
 */
public class RecyclerTouchListener extends GestureDetector.SimpleOnGestureListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    public final ItemClickListener callback;

    public RecyclerTouchListener(Context context, ItemClickListener callback) {
        this.callback = callback;
        this.gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes the detector's onTouchEvent return true on the up event of a tap,
        // which is how a tap is told apart from scrolls and long presses.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a row that is
            // being removed, and that value is passed on unchanged.
            callback.onItemClick(recyclerView.getChildAdapterPosition(child));
        }
        // Returning false never takes the gesture, so rows and scrolling still receive every
        // event.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
