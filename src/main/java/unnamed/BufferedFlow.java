/*
 * Base for flows that carry a context, a buffer capacity and an overflow policy. withContext
 * merges requested settings into these and asks the subclass's copy for a new flow only when
 * something differs. collect runs a CollectBlock for the collector in a scoped call. openChannel
 * starts a producer job that feeds a channel built from these settings. toString lists only the
 * settings that differ from their defaults.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BufferedFlow implements FlowWithContext {
    public final int capacity;
    public final ContextChain context;
    public final OverflowPolicy onBufferOverflow;

    public abstract Object collectInto(FlowValue flowValue, mr continuation);

    public abstract BufferedFlow copy(ContextChain context, int capacity, OverflowPolicy onBufferOverflow);

    public BufferedFlow(ContextChain context, int capacity, OverflowPolicy onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    // Extra text for toString(), or null for none.
    public String describeExtra() {
        return null;
    }

    // Merges the requested settings with this flow's own; returns this flow when nothing changes.
    @Override
    public final Flow3 withContext(ContextChain context, int capacity, OverflowPolicy onBufferOverflow) {
        // The requested context is combined with this flow's own context through plus.
        ContextChain plus = context.plus(this.context);
        int sum = capacity;
        OverflowPolicy onBufferOverflow2;
        // Only a SUSPEND request merges capacities and keeps this flow's policy; any other policy
        // replaces both capacity and policy with the requested values.
        if (onBufferOverflow == OverflowPolicy.SUSPEND) {
            int i = this.capacity;
            // -3 and -2 are special: if this capacity is -3 or -2 the requested one is kept, and
            // if the request is -3 or -2 this flow's capacity is kept.
            if (i != -3) {
                if (capacity != -3) {
                    if (i != -2) {
                        if (capacity != -2) {
                            // Two ordinary capacities add up, e.g. 16 + 64 = 80; any negative sum,
                            // as from int overflow, becomes Integer.MAX_VALUE.
                            sum = i + capacity;
                            if (sum < 0) {
                                sum = Integer.MAX_VALUE;
                            }
                        } else {
                            sum = i;
                        }
                    }
                } else {
                    sum = i;
                }
            }
            onBufferOverflow2 = this.onBufferOverflow;
        } else {
            sum = capacity;
            onBufferOverflow2 = onBufferOverflow;
        }
        // When oi0.e holds for the merged and current contexts and capacity and policy are
        // unchanged, no copy is made.
        if (oi0.e(plus, this.context) && sum == this.capacity && onBufferOverflow2 == this.onBufferOverflow) {
            return this;
        }
        return copy(plus, sum, onBufferOverflow2);
    }

    @Override
    public Object collect(ValueEmitter2 collector, mr continuation) {
        Object coroutineScope = ServiceNames.runScoped(new CollectBlock(collector, this, null), continuation);
        // The suspension marker is passed straight up; otherwise pk1.a is returned.
        if (coroutineScope == gs.COROUTINE_SUSPENDED) {
            return coroutineScope;
        }
        return pk1.a;
    }

    public ReceiveSource openChannel(fs scope) {
        int i = this.capacity;
        // A capacity of -3 is handed to createChannel as -2.
        if (i == -3) {
            i = -2;
        }
        StartMode start = StartMode.ATOMIC;
        ProduceBlock produceBlock = new ProduceBlock(this, null);
        ChannelOwner channel = ServiceNames.createChannel(i, 4, this.onBufferOverflow);
        ContextChain newContext = ContextUtils.combine(scope, this.context);
        ProducerJob producer = new ProducerJob(newContext, channel);
        // The producer is started ATOMIC with the ProduceBlock, then returned as the source to
        // read from.
        producer.start(start, producer, produceBlock);
        return producer;
    }

    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList(4);
        String extra = describeExtra();
        if (extra != null) {
            arrayList.add(extra);
        }
        h30 empty = h30.a;
        ContextChain coroutineContext = this.context;
        // Only non-default settings are listed: a context other than h30.a, a capacity other than
        // -3 and a policy other than SUSPEND.
        if (coroutineContext != empty) {
            arrayList.add("context=" + coroutineContext);
        }
        int i = this.capacity;
        if (i != -3) {
            arrayList.add("capacity=" + i);
        }
        OverflowPolicy onBufferOverflow = this.onBufferOverflow;
        OverflowPolicy onBufferOverflow2 = OverflowPolicy.SUSPEND;

        if (onBufferOverflow != onBufferOverflow2) {
            arrayList.add("onBufferOverflow=" + this.onBufferOverflow);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append('[');
        // Entries are joined with ", " and placed between '[' and ']' after the simple class name.
        return ErrorFormatter.appendAndClose(']', CollectionUtils.joinToString(arrayList, ", ", null, null, null, 62), builder);
    }

    public Flow3 simplerFlow() {
        return null;
    }
}
