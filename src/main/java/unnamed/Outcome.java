/*
 * Holds either a Composition value or a Throwable error. Each constructor sets one of them and
 * leaves the other null.
 */
package unnamed;

import java.util.Arrays;

public final class Outcome {
    public final Throwable error;
    public final Composition value;

    public Outcome(Composition value) {
        this.value = value;
        this.error = null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof Outcome) {
            Outcome result = (Outcome) object;
            Composition composition = this.value;
            // Equal non-null values decide equality at once. Otherwise both errors must be
            // non-null and are compared by toString, so two errors of the same class and message
            // count as equal.
            if (composition == null || !composition.equals(result.value)) {
                Throwable throwable = this.error;
                if (throwable == null || result.error == null) {
                    return false;
                }
                if (throwable.toString().equals(result.error.toString())) {
                    return true;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The error is hashed as its string, matching equals, so outcomes that equals finds equal
        // get the same hash.
        return Arrays.hashCode(new Object[]{this.value, this.error == null ? null : this.error.toString()});
    }

    public Outcome(Throwable error) {
        this.error = error;
        this.value = null;
    }
}
