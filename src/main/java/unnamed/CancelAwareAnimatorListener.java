/*
 * Animator listener that calls b() on a CircularProgressView when its animation finishes normally,
 * but not when the animation was cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

public final class CancelAwareAnimatorListener extends AnimatorListenerAdapter {
    // Set on cancel so that onAnimationEnd skips calling b() on the view
    public boolean cancelled = false;
    public final CircularProgressView mCpv;
    public CancelAwareAnimatorListener(CircularProgressView mCpv) {
        this.mCpv = mCpv;
    }
    @Override
    public final void onAnimationCancel(Animator animation) {
        cancelled = true;
    }
    @Override
    public final void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after onAnimationCancel. Because the flag is never
        // reset, this listener skips b() on every end that follows a cancel.
        if (!cancelled) {
            this.mCpv.b();
        }
    }
}
