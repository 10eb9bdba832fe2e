/*
 * Mutable serializable box for one value; toString gives its string form, or "null" when unset.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableValueHolder implements Serializable {

    public Object value;

    @Override
    public final String toString() {
        Object value = this.value;
        return String.valueOf(value);
    }
}
