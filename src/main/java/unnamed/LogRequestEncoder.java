/*
 * Shared encoder that writes an event batch's logRequests list to a ValueWriter under the
 * logRequest key.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements PayloadMarker {
    public static final LogRequestEncoder instance = new LogRequestEncoder();
    public static final b70 logRequestKey = b70.a("logRequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // obj must be an EventBatch and obj2 a ValueWriter, or these casts throw
        // ClassCastException.
        BatchRequest request = (BatchRequest) obj;
        ValueWriter writer = (ValueWriter) obj2;
        ArrayList logRequests = ((EventBatch) request).logRequests;
        writer.writeObject(logRequestKey, logRequests);
    }
}
