/*
 * Builds a ContentResolverDecoder around this factory, through which the resolver and mode stay
 * reachable. Every mode, including values other than 0 and 1, yields the same decoder type.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentResolverFactory implements ComponentFactory {
    public final int mode;
    public final ContentResolver resolver;

    public ContentResolverFactory(ContentResolver resolver, int mode) {
        this.mode = mode;
        this.resolver = resolver;
    }

    @Override
    public final ValueDecoder create(yt0 registry) {
        switch (this.mode) {
            case 0:
                return new ContentResolverDecoder(this);
            case 1:
                return new ContentResolverDecoder(this);
            default:
                return new ContentResolverDecoder(this);
        }
    }
}
