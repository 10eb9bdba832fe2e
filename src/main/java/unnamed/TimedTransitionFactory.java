/*
 * Decides how an image result reaches its target. Errors and memory-cache hits go straight through
 * a DrawableRequestJob, and other successes get a TimedAnimationTask lasting durationMillis. Two
 * factories are equal when their durations match.
 */
package unnamed;

public final class TimedTransitionFactory implements ViewModelFactoryProvider {
    public final int durationMillis;

    public TimedTransitionFactory(int i) {
        this.durationMillis = i;
        // Zero or negative durations throw at construction, so every instance has a positive
        // duration.
        if (!(i > 0)) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override // unnamed.ViewModelFactoryProvider
    public final AnimationTask createJob(AnimationHost animationHost, ImageSource imageSource) {
        if (!(imageSource instanceof ImageSuccessResult)) {
            return new DrawableRequestJob(animationHost, imageSource);
        }
        if (((ImageSuccessResult) imageSource).dataSource == CacheStrategy.MEMORY_CACHE) {
            return new DrawableRequestJob(animationHost, imageSource);
        }
        return new TimedAnimationTask(animationHost, imageSource, this.durationMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TimedTransitionFactory) && this.durationMillis == ((TimedTransitionFactory) obj).durationMillis;
    }

    @Override
    public final int hashCode() {
        // Mixes the duration with a constant false term, so equal durations give equal hashes, as
        // equals requires.
        return Boolean.hashCode(false) + (Integer.hashCode(this.durationMillis) * 31);
    }
}
