/*
 * Serializes UShort values as inline wrappers around a short. The descriptor is built once in the
 * static block from the kotlin.UShort name and the short serializer, then passed to encodeInline
 * and decodeInline, so the raw 16 bits are written and read unchanged.
 */
package unnamed;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final InlineSerialDescriptor descriptor;

    static  {
        descriptor = ResultUtils.createInlineDescriptor("kotlin.UShort", ShortValueSerializer.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        short value = decoder.decodeInline(descriptor).decodeShort();
        return new UShort(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        short value = ((UShort) obj).data;
        encoder.encodeInline(descriptor).encodeShort(value);
    }
}
