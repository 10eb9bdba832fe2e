/*
 * Gives an animation value that ignores keyframes: it starts with an empty keyframe list, and
 * every read goes through the value callback, with the one stored object as both the start and end
 * value.
 */
package unnamed;

import java.util.Collections;

public final class ConstantAnimatable extends BaseKeyframeAnimation2 {
    public final Object value;

    public ConstantAnimatable(AnimationValueCallback animationValueCallback, Object obj) {
        super(Collections.emptyList());
        setValueCallback(animationValueCallback);
        this.value = obj;
    }

    @Override
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final Object getValue() {
        AnimationValueCallback animationValueCallback = this.valueCallback;
        float f = this.progress;
        Object obj = this.value;
        // Start and end frames are 0, the stored object fills both value slots, and the current
        // progress fills all three progress slots. A null valueCallback throws
        // NullPointerException here.
        return animationValueCallback.compute(0.0f, 0.0f, obj, obj, f, f, f);
    }

    @Override
    public final Object getValue(AnimationKeyframe keyframe, float f) {
        return getValue();
    }

    @Override
    public final void notifyListeners() {
        // Listeners are told only once a value callback exists, since getValue depends on it.
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public final void setProgress(float f) {
        // Only records progress; no listener is notified from here.
        this.progress = f;
    }
}
