/*
 * Defines the tuning values and marker objects for a coroutine semaphore. MAX_SPIN_CYCLES and
 * SEGMENT_SIZE are resolved through intProperty using kotlinx.coroutines semaphore property names.
 * PERMIT, TAKEN, BROKEN and CANCELLED are four separately created MultiActionHandler instances, so
 * each is a distinct object.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final MultiActionHandler BROKEN;
    public static final MultiActionHandler CANCELLED;
    public static final int MAX_SPIN_CYCLES;
    public static final MultiActionHandler PERMIT;
    public static final int SEGMENT_SIZE;
    public static final MultiActionHandler TAKEN;

    static {
        MAX_SPIN_CYCLES = BaseUrlProvider.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        PERMIT = new MultiActionHandler("PERMIT", 15);
        TAKEN = new MultiActionHandler("TAKEN", 15);
        BROKEN = new MultiActionHandler("BROKEN", 15);
        CANCELLED = new MultiActionHandler("CANCELLED", 15);
        SEGMENT_SIZE = BaseUrlProvider.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
