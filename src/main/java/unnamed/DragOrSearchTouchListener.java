/*
 * Forwards touch events to one of two targets chosen by kind. Kind 0 treats the target as a
 * DragStartHelper, and any other value passes it as a SearchView to the static c method. The
 * returned boolean tells the view whether the event was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.google.android.material.search.SearchView;

public final class DragOrSearchTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public DragOrSearchTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override  // android.view.View$OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        switch(this.kind) {
            case 0: {
                return ((DragStartHelper)this.target).onTouch(v, event);
            }
            default: {
                return SearchView.c(((SearchView)this.target), v, event);
            }
        }
    }
}
