/*
 * A component factory that wraps its stored GifResourceEncoder in a new Dispatcher2 of kind 2 on
 * each build. The registry argument is not read.
 */
package unnamed;

public final class SessionFactory implements ComponentFactory {
    public final GifResourceEncoder source;

    public SessionFactory(GifResourceEncoder source) {
        this.source = source;
    }

    @Override
    public final ValueDecoder build(ModelLoaderRegistry modelLoaderRegistry) {
        return new Dispatcher2(this.source, 2);
    }
}
