/*
 * Context element with a mutable enabled flag, false until set, plus a shared factory built with
 * kind 27.
 */
package unnamed;

public final class ToggleState
extends ContextElement {
    public boolean enabled;
    public static final TransportPriorityFactory DEFAULT_FACTORY = new TransportPriorityFactory(27);

    public ToggleState(ContextKey contextKey) {
        super(contextKey);
    }
}
