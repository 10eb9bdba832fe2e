/*
 * Wraps the icon of an image result in a FadeDrawable that runs for a fixed number of milliseconds
 * and hands it to the host. Success results go to onSuccess and error results go to onError; any
 * other result type throws. The constructor rejects durations that are not positive, so run always
 * works with a valid duration.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;

public final class TimedAnimationTask implements AnimationTask {
    public final int durationMillis;
    public final AnimationHost host;
    public final TabItem source;

    public TimedAnimationTask(AnimationHost host, TabItem source, int durationMillis) {
        this.host = host;
        this.source = source;
        this.durationMillis = durationMillis;
        // A duration of 0 or less, such as 0, throws here, so no task can exist with a
        // non-positive duration.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public void run() {
        this.host.getClass();
        TabItem tabItem = this.source;
        Drawable drawable = tabItem.getIcon();
        Axis axis = tabItem.getContent().x;
        boolean isSuccess = tabItem instanceof ImageSuccessResult;
        // For example, a success result whose placeholder was cached gives false, while a success
        // with no cached placeholder, or an error result, gives true.
        boolean booleanValue = !isSuccess || !((ImageSuccessResult) tabItem).isPlaceholderCached;
        FadeDrawable fadeDrawable = new FadeDrawable(drawable, axis, this.durationMillis, booleanValue);
        // Only success and error results are expected here.
        if (!isSuccess && !(tabItem instanceof ImageErrorResult)) {
            throw new NoWhenBranchMatchedException();
        }
        // At this point the result is known to be either a success or an error, so this branch
        // picks the matching host callback.
        if (isSuccess) {
            this.host.onSuccess(fadeDrawable);
        } else {
            this.host.onError(fadeDrawable);
        }
    }
}
