/*
 * A contract for adding and removing Glide lifecycle listeners.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public interface ObserverRegistry {
    void addListener(LifecycleListener observer);

    void removeListener(LifecycleListener observer);
}
