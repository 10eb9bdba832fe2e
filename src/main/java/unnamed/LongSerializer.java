/*
 * Serializer for long values that reads through decodeLong and writes through encodeLong. It
 * exposes one shared descriptor named "kotlin.Long", created once in the static initializer.
 */
package unnamed;

public final class LongSerializer implements CoroutineScopeConfig {
   public static final LongSerializer INSTANCE = new LongSerializer();
   public static final PrimitiveDescriptor descriptor;

   public Object deserialize(ValueDecoder2 decoder) {
      return decoder.decodeLong();
   }

   public void serialize(Encoder2 encoder, Object value) {
      // Any Number is accepted and narrowed with longValue, so a Double of 2.9 is written as 2.
      encoder.encodeLong(((Number) value).longValue());
   }

   public ElementDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      descriptor = new PrimitiveDescriptor("kotlin.Long", f01.B);
   }
}
