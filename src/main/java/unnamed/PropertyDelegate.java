/*
 * Contract for delegated property reads: returns the value for owner and property.
 */
package unnamed;

public interface PropertyDelegate {
    Object getValue(Object obj, kotlin.reflect.KProperty property);
}
