/*
 * A runnable task bound to a LottieDrawable: kind 0 starts its animation, and any other kind
 * resumes it.
 */
package unnamed;

public final class RunnableDispatcher implements RunnableTask {
    public final int kind;
    public final LottieDrawable owner;

    public RunnableDispatcher(LottieDrawable drawable, int kind) {
        this.kind = kind;
        this.owner = drawable;
    }

    @Override // unnamed.RunnableTask
    public final void run() {
        LottieDrawable lottieDrawable = this.owner;
        switch (this.kind) {
            case 0:
                lottieDrawable.startAnimation();
                break;
            default:
                lottieDrawable.resumeAnimation();
                break;
        }
    }
}
