/*
 * A segment of a linked channel structure. For each of `SEGMENT_SIZE` cells it keeps an element
 * and a state next to each other in one `AtomicReferenceArray`: the element at `2i`, the state at
 * `2i+1`. `processSlot` cancels a cell by moving its state from a waiter to a cancelled marker
 * with compare-and-set. It then clears the element, and `finishSlot` lets the owner cancel the
 * cell by its global index.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends ChannelNode {
    public final ChannelOwner channel;
    public final AtomicReferenceArray states;

    public ChannelSegment(long j, ChannelSegment channelSegment, ChannelOwner channelOwner, int i) {
        super(j, channelSegment, i);
        this.channel = channelOwner;
        // Two array entries per cell, so `SEGMENT_SIZE` cells need `2*SEGMENT_SIZE` entries.
        this.states = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final int segmentSize() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    @Override
    public final void processSlot(int i, ExecutionContext context) {
        // Indexes from `SEGMENT_SIZE` up to `2*SEGMENT_SIZE-1` name the upper half of the same
        // cells. With size S, `i = S+3` is folded back to cell 3 and marked upper.
        boolean upper = i >= ChannelConstants.SEGMENT_SIZE;
        if (upper) {
            i -= ChannelConstants.SEGMENT_SIZE;
        }
        this.states.get(i * 2);
        // Loops until the state settles. `RESUMING` and `EXPANDING` match no branch, so they
        // re-read the state, as does a failed compare-and-set.
        while (true) {
            Object state = getState(i);
            if ((state instanceof SegmentListener) || (state instanceof SuspendedWaiter)) {
                // Upper requests store `CANCELLED_UPPER`, lower ones `CANCELLED_LOWER`. That lets
                // a later call tell which half cancelled the cell.
                boolean casState = casState(i, state, upper ? ChannelConstants.CANCELLED_UPPER : ChannelConstants.CANCELLED_LOWER);
                if (casState) {
                    setElement(i, null);
                    // `!upper` means only lower-half cancellations ask the owner to cancel the
                    // cell. Both halves count the slot as cleaned.
                    finishSlot(i, !upper);
                    if (upper) {
                        ChannelOwner channelOwner = this.channel;
                        NullChecks.checkNotNull(channelOwner);
                        return;
                    }
                }
                if (casState) {
                    return;
                }
            } else if (state == ChannelConstants.CANCELLED_UPPER || state == ChannelConstants.CANCELLED_LOWER) {
                // The cell is already cancelled, so the loop ends and only the element is cleared
                // below.
                break;
            } else if (state != ChannelConstants.RESUMING && state != ChannelConstants.EXPANDING) {
                // Settled states need no cleanup
                if (state == ChannelConstants.SETTLED || state == ChannelConstants.COMPLETED || state == ChannelConstants.FINISHED) {
                    return;
                }
                // Any state outside the known set is a broken invariant and fails loudly.
                throw new IllegalStateException(("unexpected state: " + state).toString());
            }
        }
        setElement(i, null);
        if (upper) {
            ChannelOwner channelOwner2 = this.channel;
            NullChecks.checkNotNull(channelOwner2);
        }
    }

    /**
     * Retries `compareAndSet` on the state entry only while the current value still equals the
     * expected one. It returns false as soon as a different value is seen.
     */
    public final boolean casState(int i, Object obj, Object obj2) {
        AtomicReferenceArray atomicReferenceArray = this.states;
        int index = (i * 2) + 1;
        do {
            if (atomicReferenceArray.compareAndSet(index, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceArray.get(index) == obj);
        return false;
    }

    public final Object getState(int i) {
        return this.states.get((i * 2) + 1);
    }

    public final void finishSlot(int i, boolean z) {
        if (z) {
            ChannelOwner channelOwner = this.channel;
            NullChecks.checkNotNull(channelOwner);
            // Turns the local cell into a channel-wide index. Segment id 2, cell 5 and size S give
            // `2S+5`.
            channelOwner.cancelCell(id * ChannelConstants.SEGMENT_SIZE + i);
        }
        onSlotCleaned();
    }

    public final void setElement(int i, Object obj) {
        this.states.set(i * 2, obj);
    }

    /**
     * Writes the state entry directly, without compare-and-set, overwriting whatever was there.
     */
    public final void setWaiter(int i, MultiActionHandler handler) {
        this.states.set((i * 2) + 1, handler);
    }
}
