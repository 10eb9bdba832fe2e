/*
 * Encodes a Map.Entry when kind is 1 by writing its key and then its value to a ValueWriter, under
 * the map key and map value descriptors. Every other kind throws EncodingException naming the
 * payload's class.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements PayloadMarker {
    public final int kind;

    public MapEntryEncoder(int option) {
        this.kind = option;
    }

    @Override
    public final void encode(Object payloadMarker, Object view) throws IOException {
        Object writerField = view;
        switch (kind) {
            case 0 -> throw new EncodingException("Couldn't find encoder for type " + payloadMarker.getClass().getCanonicalName());
            case 1 -> {
                Map.Entry mapEntry = (Map.Entry) payloadMarker;
                ValueWriter cacheDataWriter = (ValueWriter) writerField;

                Object key = mapEntry.getKey();
                // The key is written before the value, and each is tagged with its own descriptor
                // so the two can be told apart.
                cacheDataWriter.writeObject(ProtobufDataEncoderContext.MAP_KEY_DESC, key);

                Object value = mapEntry.getValue();
                cacheDataWriter.writeObject(ProtobufDataEncoderContext.MAP_VALUE_DESC, value);
            }
            default -> throw new EncodingException("Couldn't find encoder for type " + payloadMarker.getClass().getCanonicalName());
        }
    }
}
