/*
 * Holds two shared TransportPriorityFactory instances, created once when the class loads, one
 * built with 18 and one with 19.
 */
package unnamed;

public final class CacheFactories {
    public static final TransportPriorityFactory firstFactory = new TransportPriorityFactory(18);
    public static final TransportPriorityFactory secondFactory = new TransportPriorityFactory(19);
}
