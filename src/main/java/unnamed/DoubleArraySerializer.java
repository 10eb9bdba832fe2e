/*
 * Serializer for double[] values built on PrimitiveArraySerializer: encoding writes each element
 * by index, decoding appends elements into a growable DoubleList builder. toBuilder and empty give
 * decoding its starting point, and collectionSize tells the base class how many elements to write.
 */
package unnamed;

public final class DoubleArraySerializer extends PrimitiveArraySerializer {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(DoubleElementSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object array) {
        double[] values = (double[]) array;
        return values.length;
    }

    @Override
    public final void readElement(Decoder decoder, int index, Object builder) {
        DoubleList doubleList = (DoubleList) builder;
        double decodeDoubleElement = decoder.decodeDoubleElement(descriptor, index);
        // Capacity is grown before writing at count, so appending past the current array length
        // does not overrun it.
        CharSink.ensureCapacity(doubleList);
        doubleList.values[doubleList.count] = decodeDoubleElement;
        doubleList.count++;
    }

    @Override
    public final Object toBuilder(Object array) {
        double[] values = (double[]) array;
        DoubleList doubleList = new DoubleList();
        // The builder wraps the given array directly with count set to its length, so decoded
        // elements are appended after the existing ones.
        doubleList.values = values;
        doubleList.count = values.length;
        doubleList.ensureCapacity(10);
        return doubleList;
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final void writeContent(Encoder encoder, Object array, int size) {
        double[] values = (double[]) array;
        // Only the first size elements are written, so size must not exceed the array length.
        for (int index = 0; index < size; index++) {
            encoder.encodeDoubleElement(descriptor, index, values[index]);
        }
    }

    public DoubleArraySerializer(CoroutineScopeConfig coroutineScopeConfig) {
        super(coroutineScopeConfig);
    }
}
