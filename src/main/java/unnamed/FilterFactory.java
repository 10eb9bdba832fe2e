/*
 * Creates a HeaderMatchedFetcher only for sources whose first bytes match one of two header
 * signatures, and returns null otherwise.
 */
package unnamed;

public final class FilterFactory implements ContentFilterFactory {
    @Override
    public final ContentFetcher createFilter(CacheKey cacheKey, DecodeOptions options) {
        SourceReader source = cacheKey.owner.source();
        // Only sources that start with one of the known header signatures are handled here.
        if (source.rangeEquals(0L, HeaderSignatures.altSignature) || source.rangeEquals(0L, HeaderSignatures.signature)) {
            return new HeaderMatchedFetcher(cacheKey.owner, options);
        }
        return null;
    }

    /**
     * Equality and hash depend only on the class, so every instance counts as the same factory.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FilterFactory;
    }

    @Override
    public final int hashCode() {
        return FilterFactory.class.hashCode();
    }
}
