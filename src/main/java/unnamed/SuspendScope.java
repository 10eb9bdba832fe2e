/*
 * Marker interface that adds nothing to ScopeBase, so ScopeBase's members apply unchanged.
 */
package unnamed;

public interface SuspendScope extends ScopeBase {
}
