/*
 * Pairs an integer kind tag with a byte array in two public final fields.
 */
package unnamed;

public final class BytePayload {
    public final int kind;
    public final byte[] data;

    public BytePayload(int kind, byte[] data) {
        this.kind = kind;
        this.data = data;
    }
}
