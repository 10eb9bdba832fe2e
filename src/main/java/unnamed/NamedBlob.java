/*
 * Holds a text, raw bytes, an array of Point2 and an ib value. The attributes map, keyed by y51,
 * is created only on the first putAttribute call.
 */
package unnamed;

import java.util.EnumMap;

public final class NamedBlob {

    public final String name;
    public final byte[] data;
    public Point2[] items;
    public final ib codec;
    public EnumMap<y51, Object> attributes;

    public NamedBlob(String text, byte[] rawBytes, Point2[] resultPoints, ib format) {
        this.name = text;
        this.data = rawBytes;
        this.attributes = null;
        this.items = resultPoints;
        this.codec = format;
        // The time read here is discarded, so no timestamp is stored.
        System.currentTimeMillis();
    }

    public final void putAttribute(y51 metadataType, Object value) {
        if (this.attributes == null) {
            this.attributes = new EnumMap<>(y51.class);
        }
        // Putting a key that is already present replaces its earlier value.
        this.attributes.put(metadataType, value);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
