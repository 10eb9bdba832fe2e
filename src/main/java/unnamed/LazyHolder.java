/*
 * Serves two roles chosen by kind. For kind 0 the two object fields hold plain strings that
 * toString prints; any other kind acts as a lazy value that runs its initializer on the first
 * getValue and caches the result.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyHolder implements Serializable, Lazy {
    public Object initializer;
    public Object value;
    public final int kind;

    @Override
    public Object getValue() {
        // The initializer is dropped after its one call so it can be garbage collected; it must be
        // set before the first call or checkNotNull throws.
        if (this.value == UNINITIALIZED_VALUE.INSTANCE) {
            Function0 initializer = (Function0) this.initializer;
            Intrinsics.checkNotNull(initializer);
            this.value = initializer.invoke();
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public boolean isInitialized() {
        return this.value != UNINITIALIZED_VALUE.INSTANCE;
    }

    public LazyHolder(int kind) {
        this.kind = kind;
        // Kind 0 leaves value null rather than the sentinel, so isInitialized reports true for it.
        if (kind != 0) {
            this.value = UNINITIALIZED_VALUE.INSTANCE;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "DynamicSpinnerServices{" +
                        "serviceCode='" + ((String) initializer) + '\'' +
                        ", serviceName='" + ((String) value) + '\'' +
                        ", subServiceName='" + null + '\'' +
                        ", serviceImageURL='" + null + '\'' +
                        '}';
            default:
                return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
        }
    }
}
