/*
 * Drives a value across a list of keyframes. setProgress clamps a position into the keyframes'
 * start-to-end range and stores it. It notifies the registered ContentHolder listeners when the
 * keyframe list reports a change. getValue turns the stored position into a fraction of the
 * current keyframe and applies that keyframe's interpolators. It then gets the value from the
 * subclass through computeValue, or through getValueSplit when separate x and y interpolators
 * exist. Start, end and the last computed value are cached in fields.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation2 {
    public Object cachedValue;
    /**
     * -1 means the start or end has not been read yet; each is filled lazily from the keyframe
     * list.
     */
    public float cachedStart = -1.0f;
    public float cachedEnd = -1.0f;
    public final ArrayList listeners = new ArrayList(1);
    public boolean isDiscrete = false;
    public final KeyframeList keyframes;
    public float progress = 0.0f;
    public AnimationValueCallback valueCallback = null;

    /**
     * The keyframe list variant is chosen by how many keyframes there are: none, exactly one, or
     * several.
     */
    public BaseKeyframeAnimation2(List list) {
        KeyframeList checker;
        if (list.isEmpty()) {
            checker = new KeyframeListVariant(18);
        } else if (list.size() == 1) {
            checker = new SingleKeyframeList(list);
        } else {
            checker = new MultiKeyframeList(list);
        }
        this.keyframes = checker;
    }

    public final void addUpdateListener(ContentHolder contentHolder) {
        this.listeners.add(contentHolder);
    }

    public float getEndProgress() {
        if (this.cachedEnd == -1.0f) {
            this.cachedEnd = this.keyframes.getEndProgress();
        }
        return this.cachedEnd;
    }

    public final float getInterpolatedProgress() {
        TimeInterpolator interpolator;
        KeyframeData currentKeyframe = this.keyframes.getCurrentKeyframe();
        // Returns 0 when there is no current keyframe, when it is static, or when it has no
        // interpolator; otherwise the linear fraction is eased by that interpolator.
        if (currentKeyframe == null || currentKeyframe.isStatic() || (interpolator = currentKeyframe.interpolator) == null) {
            return 0.0f;
        }
        return interpolator.getInterpolation(getLinearProgress());
    }

    public final float getLinearProgress() {
        if (this.isDiscrete) {
            return 0.0f;
        }
        KeyframeData currentKeyframe = this.keyframes.getCurrentKeyframe();
        if (currentKeyframe.isStatic()) {
            return 0.0f;
        }
        // Gives the fraction of the current keyframe's span. A keyframe from 0.2 to 0.6 at
        // progress 0.4 gives (0.4 - 0.2) / 0.4 = 0.5.
        return (this.progress - currentKeyframe.getStartProgress()) / (currentKeyframe.getEndProgress() - currentKeyframe.getStartProgress());
    }

    public Object getValue() {
        TimeInterpolator yInterpolator;
        float linearProgress = getLinearProgress();
        AnimationValueCallback animationValueCallback = this.valueCallback;
        KeyframeList keyframeList = this.keyframes;
        // The cached value is reused only when three things hold: no value callback is set,
        // containsProgress accepts the fraction, and hasCustomValue is false.
        if (animationValueCallback == null && keyframeList.containsProgress(linearProgress) && !hasCustomValue()) {
            return this.cachedValue;
        }
        KeyframeData currentKeyframe = keyframeList.getCurrentKeyframe();
        TimeInterpolator xInterpolator = currentKeyframe.xInterpolator;
        Object value;
        // When both x and y interpolators are present, each axis gets its own eased fraction from
        // the same linear fraction.
        if (xInterpolator != null && (yInterpolator = currentKeyframe.yInterpolator) != null) {
            value = getValueSplit(currentKeyframe, linearProgress, xInterpolator.getInterpolation(linearProgress), yInterpolator.getInterpolation(linearProgress));
        } else {
            value = computeValue(currentKeyframe, getInterpolatedProgress());
        }
        this.cachedValue = value;
        return value;
    }

    public boolean hasCustomValue() {
        return false;
    }

    public void notifyListeners() {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.listeners;
            if (i < arrayList.size()) {
                ((ContentHolder) arrayList.get(i)).onValueChanged();
                i++;
            } else {
                return;
            }
        }
    }

    public void setProgress(float f) {
        KeyframeList keyframeList = this.keyframes;
        if (keyframeList.isEmpty()) {
            return;
        }
        if (this.cachedStart == -1.0f) {
            this.cachedStart = keyframeList.getStartProgress();
        }
        float f2 = this.cachedStart;
        // Out-of-range input is clamped: with start 0.1 and end 0.9, 0.95 becomes 0.9 and 0.05
        // becomes 0.1.
        if (f < f2) {
            if (f2 == -1.0f) {
                this.cachedStart = keyframeList.getStartProgress();
            }
            f = this.cachedStart;
        } else if (f > getEndProgress()) {
            f = getEndProgress();
        }
        // An unchanged progress returns before the keyframes are touched, so listeners hear
        // nothing.
        if (f == this.progress) {
            return;
        }
        this.progress = f;
        // Listeners are called only when updateForProgress returns true.
        if (keyframeList.updateForProgress(f)) {
            notifyListeners();
        }
    }

    public final void setValueCallback(AnimationValueCallback animationValueCallback) {
        AnimationValueCallback previousCallback = this.valueCallback;
        if (previousCallback != null) {
            previousCallback.getClass();
        }
        this.valueCallback = animationValueCallback;
    }

    public abstract Object computeValue(KeyframeData keyframe, float f);

    /**
     * Subclasses that support separate axes override this; the default throws.
     */
    public Object getValueSplit(KeyframeData keyframe, float linearKeyframeProgress, float f, float yProgress) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }
}
