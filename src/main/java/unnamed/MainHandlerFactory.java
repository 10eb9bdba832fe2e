/*
 * Supplies a new Handler bound to the main thread's looper on each invoke; the shared INSTANCE has
 * arity zero because invoke takes no arguments.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerFactory extends kotlin.jvm.internal.Lambda implements NoArgSupplier {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory(0);

    public MainHandlerFactory(int arity) {
        super(arity);
    }
    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
