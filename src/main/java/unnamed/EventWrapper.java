/*
 * Value object around an event payload whose priority is always Priority.DEFAULT, so equality,
 * hashing and text depend only on the payload.
 */
package unnamed;

public final class EventWrapper {
    public final EventPayload payload;

    public EventWrapper(EventPayload eventPayload) {
        this.payload = eventPayload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The priority comparison always holds, so two wrappers are equal exactly when their
        // payloads are equal.
        if ((obj instanceof EventWrapper) && this.payload.equals(((EventWrapper) obj).payload) && Priority.DEFAULT.equals(Priority.DEFAULT)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplier-and-XOR hash over the payload and the constant priority; equal payloads give
        // equal hashes, which keeps it consistent with equals.
        return (((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003) ^ Priority.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        Object[] objArr = new Object[3];
        objArr[1] = this.payload;
        objArr[2] = Priority.DEFAULT;
        // Element 0 is never assigned, so code always prints as null.
        return String.format("Event{code=%s, payload=%s, priority=%s}", objArr);
    }
}
