/*
 * Holds a fixed pairing of a Payload with a LayerOptions.
 */
package unnamed;

public final class ValuePair {
    public final Payload first;
    public final LayerOptions second;

    public ValuePair(Payload first, LayerOptions second) {
        this.first = first;
        this.second = second;
    }
}
