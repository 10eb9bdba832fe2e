/*
 * Pairs an ElementDescriptor with a method that writes a value through a kotlinx.serialization
 * Encoder.
 */
package unnamed;

public interface CoroutineScopeHolder {
    ElementDescriptor getDescriptor();

    void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value);
}
