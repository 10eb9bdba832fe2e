/*
 * A function object standing for SemaphoreConstants.createSegment with two parameters. invoke
 * takes a long id and the previous SemaphoreSegment, and returns a new segment built from them
 * with 0 as the third argument.
 */
package unnamed;

public final class SegmentFactory extends FunctionRef implements BinaryFunction {
    public static final SegmentFactory createSegmentRef = new SegmentFactory(2, SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object p1, Object p2) {
        long longValue = ((Number) p1).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment) p2;
        int segmentSize = SemaphoreConstants.SEGMENT_SIZE;
        return new SemaphoreSegment(longValue, semaphoreSegment, 0);
    }

    public SegmentFactory(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}
