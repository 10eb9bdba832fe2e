/*
 * Defers one ManageLimitKt call with a captured limit, config and callback. Mode 0 calls
 * onLimitSelected, and every other mode calls onLimitChanged.
 */
package unnamed;

import com.solravia.parentmodule.View.pCard.ManageLimitKt;

public final class LimitActionFunction implements NoArgSupplier {
    public final int mode;
    public final int limit;
    public final LimitConfig config;
    public final UnaryFunction callback;

    /**
     * The mode comes last in the argument list but is what selects the method called in invoke.
     */
    public LimitActionFunction(int limit, LimitConfig config, UnaryFunction callback, int mode) {
        this.mode = mode;
        this.limit = limit;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return ManageLimitKt.onLimitSelected(limit, config, callback);
            default:
                return ManageLimitKt.onLimitChanged(limit, config, callback);
        }
    }
}
