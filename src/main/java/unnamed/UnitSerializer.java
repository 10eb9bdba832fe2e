/*
 * Serializes a unit value as an empty structure using a descriptor built lazily by LazyInitializer
 * kind 7. serialize opens and immediately closes a structure. deserialize opens one and, unless
 * the decoder reads sequentially, accepts only the end index -1. It then closes the structure and
 * returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public final class UnitSerializer implements ValueSerializer {

   public final Object descriptor = CardTypes.lazy(LazyMode.PUBLICATION, new LazyInitializer(this, 7));

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      TypeDescriptor desc = this.getDescriptor();
      StructureDecoder structureDecoder = decoder.beginStructure(desc);
      if (!structureDecoder.decodeSequentially()) {
         int index = structureDecoder.decodeElementIndex(this.getDescriptor());
         // An object has no elements, so only the end marker is accepted
         if (index != -1) {
            // For example, index 0 throws a SerializationException whose message is built by
            // TextUtil.concat from the index and "Unexpected index ".
            throw new SerializationException(TextUtil.concat(index, "Unexpected index "));
         }
      }
      structureDecoder.endStructure(desc);
      return UnitValue.INSTANCE;
   }

   @Override
   public final TypeDescriptor getDescriptor() {
      // Forces the lazy value on first call; later calls return the same descriptor object.
      return (TypeDescriptor)((LazyValue)this.descriptor).getValue();
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      encoder.beginStructure(this.getDescriptor()).endStructure(this.getDescriptor());
   }

}
