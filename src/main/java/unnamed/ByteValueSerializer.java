/*
 * Serializes a Kotlin Byte: deserialize reads one byte from the decoder and boxes it, serialize
 * writes the value's byteValue, and both share one primitive descriptor named "kotlin.Byte".
 */
package unnamed;

public final class ByteValueSerializer implements ValueSerializer {
    public static final ByteValueSerializer INSTANCE = new ByteValueSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Byte", PrimitiveTypeKind.BYTE);

    @Override // unnamed.ValueSerializer
    public final Object deserialize(ValueDecoder2 decoder) {
        ObjectChecks.checkNotNullParameter(decoder, "decoder");
        return Byte.valueOf(decoder.decodeByte());
    }

    @Override // unnamed.ValueSerializer
    public final ElementDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override // unnamed.ValueSerializer
    public final void serialize(Encoder2 encoder, Object value) {
        // Any Number is accepted and narrowed by byteValue, so an Integer 300 is written as 44.
        encoder.encodeByte(((Number) value).byteValue());
    }
}
