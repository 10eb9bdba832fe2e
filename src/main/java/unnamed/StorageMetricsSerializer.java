/*
 * Writes a MetricsRecord's storageMetrics as one field through the ValueWriter passed in as
 * context. The field descriptor is built once, named "storageMetrics", with a ProtobufConfig
 * created with 1 keyed by Metric.class.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsSerializer implements PayloadMarker {
    public static final StorageMetricsSerializer INSTANCE = new StorageMetricsSerializer();
    public static final FieldDescriptor descriptor;

    static {
        HashMap map = MiscHelpers.mapOf(Metric.class, new ProtobufConfig(1));
        descriptor = new FieldDescriptor("storageMetrics", MiscHelpers.unmodifiableCopy(map));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ((ValueWriter) context).writeObject(descriptor, ((MetricsRecord) value).storageMetrics);
    }
}
