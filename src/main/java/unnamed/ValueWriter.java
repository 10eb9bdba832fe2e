/*
 * Writes named fields identified by a FieldDescriptor; each method returns a ValueWriter so calls
 * can be chained, and any of them may throw IOException.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeObject(FieldDescriptor name, Object value) throws IOException;
    ValueWriter writeInt(FieldDescriptor name, int value) throws IOException;
    ValueWriter writeLong(FieldDescriptor name, long value) throws IOException;
}
