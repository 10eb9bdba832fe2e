/*
 * Builds one of three objects from the Context held in holder.value, chosen by kind. Kind 0 gives
 * an EventStoreFactory with two TransportPriorityFactory instances, 1 gives the package name, and
 * any other kind gives an EventBackend.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider implements Interface {
    public final int kind;
    public final ValueHolder holder;

    public ServiceProvider(ValueHolder valueHolder, int n) {
        this.kind = n;
        this.holder = valueHolder;
    }

    @Override
    public final Object get() {
        Context context;
        switch (this.kind) {
            case 0: {
                context = (Context) this.holder.value;
                TransportPriorityFactory firstFactory = new TransportPriorityFactory(26);
                TransportPriorityFactory secondFactory = new TransportPriorityFactory(21);
                return new EventStoreFactory(context, firstFactory, secondFactory);
            }
            case 1: {
                String res = ((Context) this.holder.value).getPackageName();
                if (res == null) {
                    // Throws rather than return a null package name, as the message states for a
                    // non-@Nullable provider.
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return res;
            }
            default: {
                context = (Context) this.holder.value;
                // Boxing then unboxing leaves the value of EventBackend.priority unchanged.
                int priority = Integer.valueOf(EventBackend.priority);
                return new EventBackend(context, priority, "com.google.android.datatransport.events");
            }
        }
    }
}
