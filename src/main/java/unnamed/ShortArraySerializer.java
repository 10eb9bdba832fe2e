/*
 * Serializes short arrays held in `ShortArrayValue` through `ArraySerializerBase`.
 * `collectionSize` reads the array length, and `toBuilder` wraps the array in a growable
 * `ShortArrayBuffer`. `readElement` decodes one short per index and appends it. `writeContent`
 * encodes the first `i` elements in order.
 */
package unnamed;

public final class ShortArraySerializer extends ArraySerializerBase {
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(UShortElementSerializer.INSTANCE);

    public ShortArraySerializer(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        short[] array = ((ShortArrayValue) obj).array;
        NullChecks.checkNotNullParameter(array, "$this$collectionSize");
        return array.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, Object obj) {
        ShortArrayBuffer builder = (ShortArrayBuffer) obj;
        NullChecks.checkNotNullParameter(builder, "builder");
        short value = decoder.decodeInlineElement(descriptor, i).decodeShort();
        CharSink.checkSize(builder);
        short[] buffer = builder.buffer;
        int size = builder.size;
        builder.size = size + 1;
        // Appends at position `size`, then advances it: size 3 writes `buffer[3]` and leaves size
        // 4.
        buffer[size] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] array = ((ShortArrayValue) obj).array;
        NullChecks.checkNotNullParameter(array, "$this$toBuilder");
        ShortArrayBuffer builder = new ShortArrayBuffer();
        // The buffer starts out as the passed array itself, with `size` at its full length.
        builder.buffer = array;
        builder.size = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        // A new zero-length array is made on each call.
        return new ShortArrayValue(new short[0]);
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int i) {
        short[] array = ((ShortArrayValue) obj).array;
        NullChecks.checkNotNullParameter(encoder, "encoder");
        // Writes indexes 0 to `i-1`. An `i` above the array length throws
        // `ArrayIndexOutOfBoundsException`.
        for (int index = 0; index < i; index++) {
            encoder.encodeInlineElement(descriptor, index).encodeShort(array[index]);
        }
    }
}
