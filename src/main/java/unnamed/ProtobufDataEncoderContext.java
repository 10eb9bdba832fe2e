/*
 * Writes objects in protobuf wire format to an output stream that can be swapped. encodeValue
 * picks the wire type from the value's Java type, writes the key as the field tag shifted left
 * three bits ORed with that type, then writes the payload. Nested objects go through registered
 * encoders that call back into this context, and encodeNestedObject measures them first so it can
 * write their length. Field tags come from the Metric annotation on each FieldDescriptor, and a
 * field without one raises EncodingException.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufDataEncoderContext implements ValueWriter {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * These carry tags 1 and 2, the field numbers protobuf uses for a map entry's key and value.
     */
    public static final FieldDescriptor keyDescriptor =
            new FieldDescriptor(
                    "key",
                    MiscHelpers.unmodifiableCopy(MiscHelpers.singletonMap(Metric.class, new MetricImpl(1))));
    public static final FieldDescriptor valueDescriptor =
            new FieldDescriptor(
                    "value",
                    MiscHelpers.unmodifiableCopy(MiscHelpers.singletonMap(Metric.class, new MetricImpl(2))));
    public static final MapEntryEncoder mapEncoder = new MapEntryEncoder(1);
    /**
     * Not final because encodeNestedObject swaps in a counting stream during its measuring pass
     * and then puts the previous stream back.
     */
    public OutputStream out;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;
    /**
     * One holder is shared by every registered value-encoder call, and encodeValue resets its
     * fields before each use.
     */
    public final EncoderContextHolder fieldEncoderContext;

    public ProtobufDataEncoderContext(ByteArrayOutputStream output, HashMap objectEncoders, HashMap valueEncoders,
                                MapEntryEncoder fallbackEncoder) {
        this.fieldEncoderContext = new EncoderContextHolder(this);
        this.out = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * For example, a field tagged 3 returns 3; callers shift it left by three and add the wire
     * type.
     */
    public static int getFieldNumber(FieldDescriptor field) {
        Metric protobuf = (Metric) field.annotations.get(Metric.class);
        if (protobuf != null) {
            return ((MetricImpl) protobuf).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ValueWriter writeObject(FieldDescriptor field, Object value) throws IOException {
        encodeValue(field, value, true);
        return this;
    }

    @Override
    public final ValueWriter writeInt(FieldDescriptor field, int value) throws IOException {
        // Passing true means a zero int is always skipped.
        writeTaggedInt(field, value, true);
        return this;
    }

    /**
     * With ignoreDefault set, a zero value writes nothing, not even the key. The key uses wire
     * type 0: tag 2 with value 150 writes 0x10, then 0x96 0x01.
     */
    public final void writeTaggedInt(FieldDescriptor field, int value, boolean ignoreDefault) throws IOException {
        if (!ignoreDefault || value != 0) {
            Metric protobuf = (Metric) field.annotations.get(Metric.class);

            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }

            writeVarint32(((MetricImpl) protobuf).tag << 3);
            writeVarint32(value);
        }
    }

    @Override
    public final ValueWriter writeLong(FieldDescriptor field, long value) throws IOException {
        // A zero long is always skipped here; other values go out as a wire-type-0 varint.
        if (value != 0) {
            Metric protobuf = (Metric) field.annotations.get(Metric.class);
            if (protobuf != null) {
                writeVarint32(((MetricImpl) protobuf).tag << 3);
                writeVarint64(value);
                return this;
            }
            throw new EncodingException("Field has no @Protobuf config");
        }
        return this;
    }

    /**
     * ignoreDefault decides whether zero, empty and false values are dropped, and a null value
     * writes nothing either way. The branch order matters: Double and Float come before the
     * general Number case, so they get fixed-width encodings instead of varints.
     */
    public final void encodeValue(FieldDescriptor field, Object value, boolean ignoreDefault) throws IOException {
        if (value == null) return;

        if (value instanceof CharSequence) {
            CharSequence sequence = (CharSequence) value;
            if (ignoreDefault && sequence.length() == 0) {
                return;
            }
            // Wire type 2 writes the key, the byte length, then the UTF-8 bytes. For example, tag
            // 1 with hi gives 0x0A 0x02 then the two letters. The length counts encoded bytes, not
            // characters.
            writeVarint32((getFieldNumber(field) << 3) | 2);
            byte[] bytes = value.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            out.write(bytes);

        } else if (value instanceof Collection) {
            // Elements become repeated occurrences of the same field with ignoreDefault false. A
            // list of 0 and 5 writes both entries, and an empty collection writes nothing.
            for (Object element : ((Collection<?>) value)) {
                encodeValue(field, element, false);
            }

        } else if (value instanceof Map) {
            for (Object entry : ((Map<?, ?>) value).entrySet()) {
                // Each entry becomes a nested message of this field and is written even when it is
                // empty.
                encodeNestedObject(mapEncoder, field, entry, false);
            }

        } else if (value instanceof Double) {
            double doubleVal = (double) value;
            if (ignoreDefault && doubleVal == 0) {
                return;
            }
            // Wire type 1 is followed by eight little-endian bytes; for tag 3 the key byte is
            // 0x19.
            writeVarint32((getFieldNumber(field) << 3) | 1);
            out.write(
                    ByteBuffer.allocate(8)
                            .order(ByteOrder.LITTLE_ENDIAN)
                            .putDouble(doubleVal)
                            .array());

        } else if (value instanceof Float) {
            float floatVal = (float) value;
            if (ignoreDefault && floatVal == 0) {
                return;
            }
            // Wire type 5 is followed by four little-endian bytes; for tag 3 the key byte is 0x1D.
            writeVarint32((getFieldNumber(field) << 3) | 5);
            out.write(
                    ByteBuffer.allocate(4)
                            .order(ByteOrder.LITTLE_ENDIAN)
                            .putFloat(floatVal)
                            .array());

        } else if (value instanceof Number) {
            // Covers integral Number types such as Integer and Long, sent as a wire-type-0 varint
            // of the long value.
            long longVal = ((Number) value).longValue();
            if (ignoreDefault && longVal == 0) {
                return;
            }
            Metric protobuf = ((Metric) field.annotations.get(Metric.class));

            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }

            writeVarint32(((MetricImpl) protobuf).tag << 3);
            writeVarint64(longVal);

        } else if (value instanceof Boolean) {
            // true is written as 1; false is 0, so it is skipped when ignoreDefault is set.
            writeTaggedInt(field, ((Boolean) value) ? 1 : 0, ignoreDefault);

        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (ignoreDefault && bytes.length == 0) {
                return;
            }
            writeVarint32((getFieldNumber(field) << 3) | 2);
            writeVarint32(bytes.length);
            out.write(bytes);
        } else {
            Class<?> valueClass = value.getClass();
            // The lookup is by exact runtime class, so a subclass of a registered type falls
            // through to the later cases.
            PayloadMarker objectEncoder = (PayloadMarker) objectEncoders.get(valueClass);
            if (objectEncoder != null) {
                encodeNestedObject(objectEncoder, field, value, ignoreDefault);

            } else {
                // Value encoders write through the shared holder, so its field, null flag and skip
                // flag are set first to describe the current field.
                ReadOnlyMarker valueEncoder = (RegisteredValueEncoder) valueEncoders.get(value.getClass());
                if (valueEncoder != null) {
                    fieldEncoderContext.nullAllowed = false;
                    fieldEncoderContext.currentField = field;
                    fieldEncoderContext.skipDefault = ignoreDefault;
                    valueEncoder.encode(value, fieldEncoderContext);
                } else if (value instanceof NumberedEnum) {
                    // Enums go through writeTaggedInt with ignoreDefault forced true, so a
                    // constant whose number or ordinal is 0 is left out even inside a collection.
                    writeTaggedInt(field, ((NumberedEnum) value).getNumber(), true);
                } else if (value instanceof Enum) {
                    writeTaggedInt(field, ((Enum<?>) value).ordinal(), true);
                } else {
                    // Anything else goes to the fallback encoder as a nested message.
                    encodeNestedObject(fallbackEncoder, field, value, ignoreDefault);
                }
            }
        }
    }

    // Encodes once into a counting stream to learn the length prefix, then encodes for real.
    public final void encodeNestedObject(PayloadMarker objectEncoder, FieldDescriptor field, Object value, boolean ignoreDefault) throws IOException {
        // The encoder runs twice, so it must write the same bytes both times and must not have
        // effects that a second run would repeat. If the measuring run throws, the finally
        // restores out before the exception leaves.
        long length;
        try (CountingOutputStream countingOut = new CountingOutputStream()) {
            countingOut.byteCount = 0L;
            OutputStream prevOut = out;
            out = countingOut;
            try {
                objectEncoder.encode(value, this);
            } finally {
                out = prevOut;
            }

            length = countingOut.byteCount;
        }

        // An empty nested message is dropped only when ignoreDefault is set; map entries pass
        // false, so they always appear.
        if (ignoreDefault && length == 0) {
            return;
        }
        writeVarint32((getFieldNumber(field) << 3) | 2);
        // The measured length goes out as a varint, followed by the second encoding, which writes
        // the actual bytes.
        writeVarint64(length);
        objectEncoder.encode(value, this);
    }

    /**
     * Emits seven bits at a time, low bits first, with the top bit set on every byte but the last;
     * for example, 300 gives 0xAC 0x02. The unsigned shift makes a negative value end after five
     * bytes.
     */
    public final void writeVarint32(int value) throws IOException {
        while (true) {
            if ((value & ~0x7F) == 0) {
                out.write(value & 0x7F);
                return;
            } else {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    /**
     * Uses the same scheme over 64 bits, so a negative long takes ten bytes before the shifted
     * value reaches zero.
     */
    public final void writeVarint64(long value) throws IOException {
        while (true) {
            if ((value & ~0x7FL) == 0) {
                out.write(((int) value) & 0x7F);
                return;
            } else {
                out.write((((int) value) & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }
}
