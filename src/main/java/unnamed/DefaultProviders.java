/*
 * Creates a singleton DefaultProviders and a shared TransportPriorityFactory built with 1, both
 * when the class loads.
 */
package unnamed;

public final class DefaultProviders implements DataTransition
{
    public static final DefaultProviders INSTANCE;
    public static final TransportPriorityFactory defaultHandler;

    static {
        INSTANCE = new DefaultProviders();
        defaultHandler = new TransportPriorityFactory(1);
    }
}
