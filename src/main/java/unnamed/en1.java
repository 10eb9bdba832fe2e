/*
 * Ties a host's request to view attachment: attaching calls resumeMyRequest and detaching calls
 * pauseMyRequest on the same hn1.
 */
package unnamed;

import android.view.View;

public final class en1 implements View.OnAttachStateChangeListener {
    public final hn1 a;

    public en1(hn1 host) {
        this.a = host;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.a.resumeMyRequest();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.a.pauseMyRequest();
    }
}
