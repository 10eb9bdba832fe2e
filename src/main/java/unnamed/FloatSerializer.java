/*
 * Serializer for Kotlin Float values, shared through one instance, with a fixed primitive
 * descriptor named kotlin.Float.
 */
package unnamed;

public final class FloatSerializer implements CoroutineScopeConfig {
    public static final FloatSerializer instance = new FloatSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Float", PrimitiveKinds.FLOAT);

    @Override // unnamed.CoroutineScopeConfig
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.CoroutineScopeConfig
    public final void serialize(Encoder2 encoder, Object obj) {
        // Any Number is accepted and narrowed, so a Double 2.5 is written as the float 2.5.
        encoder.encodeFloat(((Number) obj).floatValue());
    }

    @Override // unnamed.CoroutineScopeConfig
    public final Object deserialize(ValueDecoder2 valueDecoder2) {
        NullChecks.checkNotNullParameter(valueDecoder2, "decoder");
        // The decoded float is returned boxed.
        return Float.valueOf(valueDecoder2.decodeFloat());
    }
}
