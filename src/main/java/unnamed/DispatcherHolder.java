/*
 * Exposes SharedDispatcher.INSTANCE under a static name, assigned once during class
 * initialization.
 */
package unnamed;

public abstract class DispatcherHolder {
    public static final SharedDispatcher DEFAULT_DISPATCHER;

    static {
        SharedDispatcher dispatcher = SharedDispatcher.INSTANCE;
        DEFAULT_DISPATCHER = dispatcher;
    }
}
