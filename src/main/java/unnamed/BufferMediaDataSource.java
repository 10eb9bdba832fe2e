/*
 * Serves media reads from an in-memory ByteBuffer, reporting its limit as the size and moving its
 * single shared position on every read.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    @Override
    public final void close() {
    }

    @Override
    public final long getSize()  {
        return (long)this.buffer.limit();
    }

    @Override
    public final int readAt(long position, byte[] target, int offset, int size) {
        ByteBuffer byteBuffer = this.buffer;
        // At or past the limit, -1 signals end of data; otherwise the copy is clamped, so limit
        // 100, position 90 and size 32 copies and returns 10.
        if (position >= byteBuffer.limit()) {
            return -1;
        }
        ((Buffer) byteBuffer).position((int) position);
        int i = Math.min(size, byteBuffer.remaining());
        byteBuffer.get(target, offset, i);
        return i;
    }

    public BufferMediaDataSource(ByteBuffer byteBuffer)  {
        this.buffer = byteBuffer;
    }
}
