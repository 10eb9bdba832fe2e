/*
 * Holds one animation segment: start and end values, optional interpolators, and the frame where
 * it starts and may end. getStartProgress and getEndProgress map those frames to a fraction of the
 * composition's frame span. They cache the result in fields where Float.MIN_VALUE means not yet
 * computed. Keyframes built from values alone have no composition, so they report progress 0 to 1
 * and cover the whole animation.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    public final ImageAssetManager composition;
    public final Object startValue;
    /**
     * endValue and endFrame are not final, so unlike the start fields they can be changed after
     * construction.
     */
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public Float endFrame;

    // These allow caching of the start and end progress across "frames" since
    // we only need to calculate them once.
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF startPathPoint = null;
    public PointF endPathPoint = null;
    public float startValueFloat = -3.9876458E6f;
    public float endValueFloat = -3.9876458E6f;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    public Keyframe(ImageAssetManager composition, Object startValue,
                     Object endValue,
                     Interpolator interpolator,
                     float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(ImageAssetManager composition,
                     Object startValue, Object endValue,
                     Interpolator interpolator, Interpolator xInterpolator,
                     Interpolator yInterpolator,
                     float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Used when only x and y interpolators exist. endFrame stays null, so getEndProgress reports 1
     * once a composition is set.
     */
    public Keyframe(ImageAssetManager composition, Object startValue,
                     Object endValue, Interpolator xInterpolator,
                     Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        endFrame = null;
    }

    /**
     * Builds a constant keyframe with the same value at both ends, no composition, and frames
     * running from Float.MIN_VALUE to Float.MAX_VALUE.
     */
    public Keyframe(Object value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public Keyframe(KeyframeValue startValue,
                     KeyframeValue endValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Whether the keyframe has no interpolators.
     */
    public final boolean isStatic() {
        // A keyframe that has any interpolator, even just an x or y one, is not static.
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        // Example: with composition frames 0 to 60 and startFrame 15, the result is 15 / 60 =
        // 0.25. If the composition's start and end frames are equal, the float division gives
        // infinity or NaN.
        if (startProgress == Float.MIN_VALUE) {
            float durationFrames =
                (composition.endFrame - composition.startFrame);
            startProgress = (startFrame - composition.startFrame) / durationFrames;
        }
        return startProgress;
    }


    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A null endFrame means the segment runs to the end of the composition, so its end
            // progress is 1.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress
                    = getStartProgress();
                // Example: with frames 0 to 60, startFrame 15 and endFrame 45, the end progress is
                // 0.25 + 30 / 60 = 0.75. The ratio is computed in double and then narrowed back to
                // float.
                float durationFrames = endFrame - startFrame;
                double progressDuration =
                    (double) durationFrames / (composition.endFrame - composition.startFrame);
                endProgress = (float) (startProgress + progressDuration);
            }
        }
        return endProgress;
    }

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
