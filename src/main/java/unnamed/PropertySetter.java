/*
 * Extends PropertyDelegate with a setter taking the owning instance, a ComposeScope and the new
 * value.
 */
package unnamed;

public interface PropertySetter extends PropertyDelegate {
    void setValue(Object instance, ComposeScope thisRef, Object value);
}
