/*
 * Marker subtype of ValueEncoderInterface that adds no members.
 */
package unnamed;

public interface ReadOnlyMarker extends ValueEncoderInterface {
}
