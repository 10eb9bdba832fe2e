package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;

public final class DrawableRequestJob implements AnimationTask {
    public final ImageSource data;
    public final AnimationHost target;

    public DrawableRequestJob(AnimationHost animationHost, ImageSource imageSource) {
        this.target = animationHost;
        this.data = imageSource;
    }

    /**
     * Reads the drawable from a success or fallback result; any other ImageSource throws
     * NoWhenBranchMatchedException. getClass() makes a null target throw NullPointerException.
     */
    @Override
    public final void start() {
        Drawable drawable;

        ImageSource imageSource = this.data;
        AnimationHost animationHost = this.target;
        if (imageSource instanceof ImageSuccessResult) {
            animationHost.getClass();
            drawable = ((ImageSuccessResult) imageSource).drawable;
        } else if (imageSource instanceof FallbackSource) {
            animationHost.getClass();
            drawable = ((FallbackSource) imageSource).drawable;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
