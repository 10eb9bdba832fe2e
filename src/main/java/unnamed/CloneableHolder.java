/*
 * Holds one mutable TransportPriorityFactory reference; clone() makes a shallow copy, so the
 * original and the copy share the same data object.
 */
package unnamed;

public final class CloneableHolder implements Cloneable {
    public TransportPriorityFactory data;

    @Override
    public final CloneableHolder clone() {
        try {
            return (CloneableHolder)super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen in practice, because the class implements Cloneable; the checked
            // exception is wrapped only to satisfy the compiler.
            throw new RuntimeException(e);
        }
    }
}
