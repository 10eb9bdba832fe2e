/*
 * Wraps another serializer so null values can pass through it: serialize writes a not-null mark
 * before delegating, or an explicit null, and deserialize reads that mark to choose between the
 * wrapped serializer and decodeNull. Equality and hash code follow the wrapped serializer alone,
 * so two wrappers of equal serializers are interchangeable.
 */
package unnamed;

public final class NullableValueSerializer implements CoroutineScopeConfig {
    public final CoroutineScopeConfig serializer;
    public final NullableDescriptor descriptor;

    public NullableValueSerializer(CoroutineScopeConfig serializer) {
        this.serializer = serializer;
        // The nullable descriptor is built once here from the wrapped serializer's descriptor and
        // returned by every getDescriptor call.
        this.descriptor = new NullableDescriptor(serializer.getDescriptor());
    }

    @Override
    public final Object deserialize(ValueDecoder2 decoder) {
        NullChecks.checkParameter(decoder, "decoder");
        if (decoder.decodeNotNullMark()) {
            return decoder.decodeSerializableValue((ConfigHolder) this.serializer);
        }
        return decoder.decodeNull();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NullableValueSerializer.class != obj.getClass()) {
            return false;
        }
        NullableValueSerializer other = (NullableValueSerializer) obj;
        if (NullChecks.areEqual(this.serializer, other.serializer)) {
            return true;
        }
        return false;
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return this.descriptor;
    }

    public final int hashCode() {
        return this.serializer.hashCode();
    }

    @Override
    public final void serialize(Encoder2 encoder, Object value) {
        if (value != null) {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue((CoroutineScopeHolder) this.serializer, value);
        } else {
            encoder.encodeNull();
        }
    }
}
