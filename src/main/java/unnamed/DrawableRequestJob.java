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
     * Hands the drawable of a success or fallback result to the target; any other ImageSource
     * throws NoWhenBranchMatchedException. getClass() makes a null target throw
     * NullPointerException.
     */
    @Override
    public final void start() {
        Drawable drawable;

        ImageSource imageSource = this.data;
        AnimationHost animationHost = this.target;
        if (imageSource instanceof ImageSuccessResult) {
            animationHost.getClass();
            drawable = ((ImageSuccessResult) imageSource).drawable;
            animationHost.onSuccess(drawable);
        } else if (imageSource instanceof FallbackSource) {
            animationHost.getClass();
            drawable = ((FallbackSource) imageSource).drawable;
            animationHost.onError(drawable);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
