/*
 * Bound property reference whose get returns the receiver's simple class name, for example
 * "ArrayList" for an ArrayList receiver.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class SimpleNameProperty
extends PropertyReference0Impl {
    public SimpleNameProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final Object get() {
        return receiver.getClass().getSimpleName();
    }
}
