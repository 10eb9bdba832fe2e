/*
 * Adds no members to ValueEncoderInterface and only marks the types that implement it.
 */
package unnamed;

public interface ValueEncoderMarker extends ValueEncoderInterface {
}
