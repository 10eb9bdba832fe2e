/*
 * Runnable that calls start on the AnimationDrawable it was built with whenever run is invoked.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;

public final class AnimationStarter implements Runnable {
    public final AnimationDrawable animation;
    public final int action;

    @Override // java.lang.Runnable
    public final void run() {
        // Every case, default included, makes the same start call, so any action value, negative
        // or large, gives the same result.
        switch (this.action) {
            case 0:
                this.animation.start();
                return;
            case 1:
                this.animation.start();
                return;
            case 2:
                this.animation.start();
                return;
            case 3:
                this.animation.start();
                return;
            case 4:
                this.animation.start();
                return;
            default:
                this.animation.start();
                return;
        }
    }

    /**
     * The drawable is stored as given; a null one makes run throw NullPointerException.
     */
    public AnimationStarter(AnimationDrawable animationDrawable, int i) {
        this.action = i;
        this.animation = animationDrawable;
    }
}
