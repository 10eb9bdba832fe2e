/*
 * Encoder for TimeRange that writes its start and end as long fields named startMs and endMs. The
 * two field specs are built once in the static block. Each is tagged through a ProtobufConfig
 * stored under Metric.class: 1 for the start and 2 for the end.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements PayloadMarker {
    public static final TimeRangeEncoder instance = new TimeRangeEncoder();
    public static final FieldSpec endMsField;
    public static final FieldSpec startMsField;

    static {
        HashMap hashMap = MiscHelpers.mapOf(Metric.class, new ProtobufConfig(1));
        startMsField = new FieldSpec("startMs", MiscHelpers.unmodifiableCopy(hashMap));
        HashMap hashMap2 = MiscHelpers.mapOf(Metric.class, new ProtobufConfig(2));
        endMsField = new FieldSpec("endMs", MiscHelpers.unmodifiableCopy(hashMap2));
    }

    @Override // unnamed.PayloadMarker
    public final void encode(Object obj, Object obj2) throws IOException {
        TimeRange timeRange = (TimeRange) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        // The start is written before the end.
        valueWriter.writeLong(startMsField, timeRange.start);
        valueWriter.writeLong(endMsField, timeRange.end);
    }
}
