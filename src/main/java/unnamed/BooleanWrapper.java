/*
 * Holds one mutable boolean that can be serialized and prints as just that value.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanWrapper implements Serializable {
    public boolean value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
