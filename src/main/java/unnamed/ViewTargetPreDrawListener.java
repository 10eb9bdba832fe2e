/*
 * Before each draw, measures a view for a size resolver that is held only weakly, so the listener
 * does not keep the resolver alive. Once the resolved width and height are both usable, every
 * pending size callback gets the size. The listener stored on the resolver is then unregistered
 * and the callback list cleared.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ViewTargetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final WeakReference targetRef;

    public ViewTargetPreDrawListener(ViewSizeResolver viewTarget)  {
        this.targetRef = new WeakReference(viewTarget);
    }

    @Override
    public final boolean onPreDraw() {
        Log.isLoggable("ViewTarget", 2);
        WeakReference weakReference = this.targetRef;
        ViewSizeResolver viewTarget = (ViewSizeResolver) weakReference.get();
        if (viewTarget != null) {
            ArrayList callbacks = viewTarget.callbacks;
            if (!callbacks.isEmpty()) {
                View view = viewTarget.view;
                int paddingLeft = view.getPaddingLeft();
                int horizontalPadding = view.getPaddingRight() + paddingLeft;
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Missing layout params count as 0 for both width and height.
                int layoutWidth = lp != null ? lp.width : 0;
                int width = viewTarget.resolveDimension(view.getWidth(), layoutWidth, horizontalPadding);
                int paddingTop = view.getPaddingTop();
                int verticalPadding = view.getPaddingBottom() + paddingTop;
                ViewGroup.LayoutParams lp2 = view.getLayoutParams();
                int h = lp2 != null ? lp2.height : 0;
                int height = viewTarget.resolveDimension(view.getHeight(), h, verticalPadding);

                // A size is usable when it is positive or exactly Integer.MIN_VALUE; if either
                // dimension fails, nothing changes and the next pre-draw tries again.
                if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                    // Iterates over a copy, so a callback that changes the list during onSizeReady
                    // does not break the loop.
                    for (Iterator iterator3 = new ArrayList<>(callbacks).iterator(); iterator3.hasNext();) {
                        SizeCallback callback = (SizeCallback) iterator3.next();
                        ((Request2) callback).onSizeReady(width, height);
                    }

                    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();

                    // Removing from an observer that is no longer alive throws
                    // IllegalStateException, hence the check.
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener(viewTarget.preDrawListener);
                    }

                    viewTarget.preDrawListener = null;

                    callbacks.clear();
                }
            }
        }

        // Returning true lets the current draw go ahead whether or not the size was resolved.
        return true;
    }
}
