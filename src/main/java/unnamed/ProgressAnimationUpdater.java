/*
 * An animator listener that copies each animated float into the progress view's r field, computes
 * h from it and the two stored angles, then asks the view to redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

public final class ProgressAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final float endAngle;
    public final CircularProgressView progressView;
    public final float startAngle;

    public ProgressAnimationUpdater(CircularProgressView progressView, float startAngle, float endAngle) {
        this.progressView = progressView;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator progressAngleAnimation) {
        // The animated value must be a Float, as produced by a float animator, or the cast fails.
        float floatValue = (Float) progressAngleAnimation.getAnimatedValue();
        CircularProgressView circularProgressView = this.progressView;
        circularProgressView.r = floatValue;
        // h is start minus r plus end, so it falls by as much as r rises. Start 0, end 270 and r
        // 90 give 180.
        circularProgressView.h = (this.startAngle - circularProgressView.r) + this.endAngle;
        circularProgressView.invalidate();
    }
}
