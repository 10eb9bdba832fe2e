/*
 * Adapts a platform back-invoked callback to one of three targets chosen by kind. Kind 0 calls
 * handleBackInvoked on a MaterialBackHandler, kind 1 passes the target to
 * OnBackPressedDispatcher.Api33Impl.a, and any other kind runs it as a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback
{
    public final int kind;
    public final Object target;

    public BackInvokedCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        // The target is cast according to kind, so a target that does not match its kind throws
        // ClassCastException only when back is invoked.
        switch (this.kind) {
            case 0:
                ((MaterialBackHandler) this.target).handleBackInvoked();
                break;
            case 1:
                OnBackPressedDispatcher.Api33Impl.a((NoArgSupplier) this.target);
                break;
            default:
                ((Runnable) this.target).run();
                break;
        }
    }
}
