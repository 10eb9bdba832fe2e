package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Every instance returns the same shared GlobalLifecycle.INSTANCE, so this owner never follows a
 * particular screen.
 */
public final class AppLifecycleOwner implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return coil.request.GlobalLifecycle.INSTANCE;
    }
}
