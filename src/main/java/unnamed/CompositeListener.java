/*
 * Builds three keyframe animations from a transform description, registers each with the given
 * layer and listens to all three. A change in any of them triggers onValueChanged, which notifies
 * every listener added through addListener in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeListener implements Content2, AnimationListener {
    public final ArrayList listeners = new ArrayList();
    public final BaseKeyframeAnimation stepOne;
    public final BaseKeyframeAnimation stepTwo;
    public final BaseKeyframeAnimation stepThree;
    public final boolean enabled;

    public final int mode;

    public CompositeListener(BaseLayer baseLayer, CompositeTransform compositeTransform) {
        this.enabled = compositeTransform.enabled;
        this.mode = compositeTransform.mode;
        this.stepOne = compositeTransform.stepOne.createAnimation();
        this.stepTwo = compositeTransform.stepTwo.createAnimation();
        this.stepThree = compositeTransform.stepThree.createAnimation();

        baseLayer.addAnimation(this.stepOne);
        baseLayer.addAnimation(this.stepTwo);
        baseLayer.addAnimation(this.stepThree);

        // Each animation reports to this object, so every update from any one of them fans out to
        // all listeners.
        this.stepOne.addUpdateListener(this);
        this.stepTwo.addUpdateListener(this);
        this.stepThree.addUpdateListener(this);

    }

    @Override
    public final void onValueChanged() {
        // The size is rechecked on each pass, so a listener added while notifying is called in the
        // same round.
        int i = 0;

        while(true) {
            if(i < this.listeners.size()) {
                ((AnimationListener)this.listeners.get(i)).onValueChanged();
                ++i;
                continue;
            }

            return;
        }
    }

    public final void addListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
    }
}
