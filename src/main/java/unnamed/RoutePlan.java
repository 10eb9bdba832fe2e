/*
 * Immutable holder of a time range, an item list, a metrics record and a key, each set once in the
 * constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RoutePlan {
    public static final int DEFAULT_VALUE;
    public final TimeRange config;
    public final List items;
    public final MetricsRecord callback;
    public final String key;

    static {
        DEFAULT_VALUE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public RoutePlan(TimeRange timeRange, List list, MetricsRecord metricsRecord, String str) {
        this.config = timeRange;
        // The list reference is stored as passed, so later changes by the caller show through.
        this.items = list;
        this.callback = metricsRecord;
        this.key = str;
    }
}
