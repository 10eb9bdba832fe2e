package unnamed;

import java.util.concurrent.Executor;

/**
 * Pairs a Glide ResourceCallback with an Executor. equals and hashCode look only at the callback,
 * so two pairs with the same callback but different executors are equal. A list lookup with a pair
 * built from the same callback and any executor therefore finds the stored pair.
 */
public final class ExecutorPair {
    public final com.bumptech.glide.request.ResourceCallback key;
    public final Executor executor;

    public ExecutorPair(com.bumptech.glide.request.ResourceCallback key, Executor executor) {
        this.key = key;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ExecutorPair) {
            return this.key.equals(((ExecutorPair) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
