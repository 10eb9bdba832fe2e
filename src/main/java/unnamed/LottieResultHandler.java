/*
 * Receives an asynchronous result for a LottieAnimationView held only through a WeakReference. The
 * view can therefore be garbage collected, and a late result is then dropped. type 0 treats the
 * result as a Throwable, and any other type treats it as a Composition.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

public final class LottieResultHandler implements ResultCallback {
    public final int type;
    public final WeakReference viewRef;

    public LottieResultHandler(LottieAnimationView lottieAnimationView, int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.viewRef = new WeakReference(lottieAnimationView);
                return;
            default:
                this.viewRef = new WeakReference(lottieAnimationView);
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.type) {
            case 0:
                Throwable th = (Throwable) obj;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.viewRef.get();
                if (lottieAnimationView != null) {
                    int i = lottieAnimationView.c;
                    // A nonzero c is set as the view's image resource before the throwable is
                    // passed on to LottieAnimationView.n.
                    if (i != 0) {
                        lottieAnimationView.setImageResource(i);
                    }
                    LottieAnimationView.n.onResult(th);
                    return;
                }
                return;
            default:
                Composition composition = (Composition) obj;
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) this.viewRef.get();
                if (lottieAnimationView2 != null) {
                    // The composition goes to the view's method e only while the view is still
                    // reachable.
                    lottieAnimationView2.e(composition);
                    return;
                }
                return;
        }
    }
}
