/*
 * Wraps a single value with equality based on that value and a readable string form.
 */
package unnamed;

public final class ValueBox {
    public static final ValueBoxCompanion EMPTY = new ValueBoxCompanion();
    public final Object value;

    public ValueBox(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ValueBox && RuntimeChecks.areEqual(this.value, ((ValueBox) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A null value hashes to 0.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        // Failure values print as themselves. Any other value is shown as Value(x); for example, 5
        // prints as Value(5).
        if (obj instanceof FailureValue) {
            return obj.toString();
        }
        return "Value(" + obj + ')';
    }
}
