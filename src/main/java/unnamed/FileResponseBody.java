/*
 * Exposes a file reference as a response body whose source is opened lazily and then cached.
 * getSource builds the source from fileSystem.m(payload) through jo1.d on its first call and
 * returns that same object afterwards. close marks the body closed and closes the cached source,
 * if one was opened, and the resource handle. All state changes synchronize on the instance, so
 * the lazy open and close cannot interleave.
 */
package unnamed;

public final class FileResponseBody extends ResponseBody2 {
    public final FileRef payload;
    public final n70 fileSystem;
    public final String path;
    public final ResourceHandle resource;
    /**
     * Once close sets it, nothing clears it, so getPayload, peekPayload and getSource throw from
     * then on.
     */
    public boolean closed;
    public BufferedSource2 bufferedSourceHandle;

    public FileResponseBody(FileRef payload, n70 fileSystem, String path, ResourceHandle resource) {
        this.payload = payload;
        this.fileSystem = fileSystem;
        this.path = path;
        this.resource = resource;
    }

    @Override
    public final synchronized FileRef getPayload() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        return this.payload;
    }

    @Override
    public final FileRef peekPayload() {
        return this.getPayload();
    }

    @Override
    public final CalendarKt getContentType() {
        return null;
    }

    @Override
    public final synchronized le getSource() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        BufferedSource2 source = this.bufferedSourceHandle;
        if (source != null) {
            return source;
        }

        BufferedSource2 newSource = jo1.d(this.fileSystem.m(this.payload));
        this.bufferedSourceHandle = newSource;
        return newSource;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedSource2 source = this.bufferedSourceHandle;
        if (source != null) {
            Closer.closeQuietly(source);
        }

        ResourceHandle resource = this.resource;
        if (resource != null) {
            Closer.closeQuietly(resource);
        }
    }
}
