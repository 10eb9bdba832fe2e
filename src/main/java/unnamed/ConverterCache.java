/*
 * Groups a per-instance ArrayMap cache and AtomicReference slot with one static DecodeLoadPath
 * built entirely from Object.class.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConverterCache {

    public final ArrayMap cachedTranscoders =
            new ArrayMap<>();
    /**
     * Being static, this descriptor is created once at class load and shared by every instance;
     * its single mx entry carries an empty list and a new ByteArrayPool.
     */
    public static final DecodeLoadPath DEFAULT_DESCRIPTOR = new DecodeLoadPath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new mx(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.EMPTY_LIST,
                            new ByteArrayPool(14),
                            null)),
            null);


    public final AtomicReference lastValue = new AtomicReference<>();
}
