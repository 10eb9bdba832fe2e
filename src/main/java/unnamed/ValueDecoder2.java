/*
 * Reads values one at a time from an encoded source: one method per primitive type plus strings,
 * enums, nulls and inline values. beginStructure hands back a Decoder for nested elements.
 */
package unnamed;

public interface ValueDecoder2 {
    Decoder beginStructure(ElementDescriptor elementDescriptor);

    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    double decodeDouble();

    int decodeEnum(ElementDescriptor elementDescriptor);

    float decodeFloat();

    ValueDecoder2 decodeInline(ElementDescriptor elementDescriptor);

    int decodeInt();

    long decodeLong();

    boolean decodeNotNullMark();

    Void decodeNull();

    Object decodeSerializableValue(ConfigHolder configHolder);

    short decodeShort();

    String decodeString();
}
