package unnamed;

/**
 * Lets lifecycle listeners be added to and removed from this registry.
 */
public interface ObserverRegistry {
    void addListener(LifecycleListener observer);

    void removeListener(LifecycleListener observer);
}
