/*
 * Serializer for UnsignedLong as an inline value named kotlin.ULong that wraps a single long.
 * serialize unwraps value and encodes it through the inline encoder, while deserialize decodes the
 * long the same way and wraps it again. INSTANCE is a shared instance that holds no state of its
 * own.
 */
package unnamed;

public final class ULongSerializer implements CoroutineScopeConfig {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final InlineSerialDescriptor descriptor = ResultUtils.inlineDescriptor("kotlin.ULong", un0.a);

    @Override
    public final Object deserialize(ValueDecoder2 valueDecoder2) {
        long decodeLong = valueDecoder2.decodeInline(descriptor).decodeLong();
        return new UnsignedLong(decodeLong);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder2, Object obj) {
        long j = ((UnsignedLong) obj).value;
        encoder2.encodeInline(descriptor).encodeLong(j);
    }
}
