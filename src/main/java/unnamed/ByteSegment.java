/*
 * A fixed 8192-byte buffer that links into a circular doubly linked list; its readable bytes lie
 * between pos and limit. push and pop splice segments into and out of that ring. share hands out a
 * second, non-owning view of the same array. writeTo moves bytes from the front of this segment to
 * the end of an owning sink.
 */
package unnamed;

public final class ByteSegment {
    public final byte[] data;
    /**
     * writeTo accepts a sink only when this is true, and segments made by share have it false.
     */
    public final boolean owner;
    public int pos;
    public ByteSegment prev;
    public ByteSegment next;
    /**
     * Once this is true, another segment may read the same array, so writeTo refuses to compact a
     * shared sink.
     */
    public boolean shared;
    public int limit;

    public ByteSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    /**
     * Unlinks this segment from its ring and returns its successor. It returns null when this
     * segment was the only member, with next pointing to itself. Both neighbours must be non-null.
     */
    public final ByteSegment pop() {
        ByteSegment segment = this.next;
        if (segment == this) {
            segment = null;
        }
        ByteSegment previous = this.prev;
        Intrinsics.checkNotNull(previous);
        previous.next = this.next;
        ByteSegment following = this.next;
        Intrinsics.checkNotNull(following);
        following.prev = this.prev;
        this.next = null;
        this.prev = null;
        return segment;
    }

    /**
     * Inserts segment directly after this one. This segment must already be in a ring, so that
     * next is non-null.
     */
    public final void push(ByteSegment segment) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        segment.prev = this;
        segment.next = this.next;
        ByteSegment following = this.next;
        Intrinsics.checkNotNull(following);
        following.prev = segment;
        this.next = segment;
    }

    public final ByteSegment share() {
        this.shared = true;
        int currentPos = this.pos;
        int currentLimit = this.limit;
        byte[] bytes = this.data;
        // The view starts with the same pos and limit and has owner false, so it can be read but
        // never written into.
        ByteSegment byteSegment = new ByteSegment(bytes, currentPos, currentLimit, true, false);
        return byteSegment;
    }

    public final void writeTo(ByteSegment sink, int byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        if (sink.owner) {
            int sinkLimit = sink.limit;
            // Example: sink pos 100, limit 8000, byteCount 200 needs 8200 > 8192. The sink is not
            // shared and 8200 - 100 = 8100 fits, so the 7900 unread bytes move to the front,
            // giving pos 0 and limit 7900. The append then brings limit to 8100.
            if (sinkLimit + byteCount > 8192) {
                if (sink.shared) {
                    throw new IllegalArgumentException();
                } else if ((sinkLimit + byteCount) - sink.pos > 8192) {
                    throw new IllegalArgumentException();
                } else {
                    ArrayUtils.copyBytes(0, sink.data, sink.pos, sink.data, sinkLimit);
                    sink.limit -= sink.pos;
                    sink.pos = 0;
                }
            }
            ArrayUtils.copyBytes(sink.limit, this.data, this.pos, sink.data, this.pos + byteCount);
            sink.limit += byteCount;
            // This segment's pos advances by the same count, so the moved bytes are consumed from
            // it.
            this.pos += byteCount;
            return;
        }
        throw new IllegalStateException("only owner can write");
    }

    public ByteSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }
}
