/*
 * Decodes an image source into a DecodedResource through an ImageSourceDecoder, using the platform
 * ImageDecoder. Mode 0 takes a ByteBuffer and wraps it directly. Any other mode reads an
 * InputStream fully into memory and copies the bytes into a direct ByteBuffer. Both paths then end
 * in the same decode call.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ImageResourceDecoder implements ResourceDecoder {
    /**
     * 0 means sources are ByteBuffers; any other value means InputStreams. handles and decode must
     * agree on this.
     */
    public final int mode;
    public final ImageSourceDecoder downsampler;

    public ImageResourceDecoder(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                downsampler = new ImageSourceDecoder();
                break;
            default:
                downsampler = new ImageSourceDecoder();
                break;
        }
    }

    @Override
    public final boolean handles(Object source, CacheOptions options) {
        // The cast rejects a source of the wrong type with ClassCastException. Every source of the
        // right type is accepted.
        switch (mode) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) source;
                return true;
            default:
                InputStream stream = (InputStream) source;
                return true;
        }
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, CacheOptions options) throws IOException {
        ImageSourceDecoder downsampler = this.downsampler;
        switch (mode) {
            case 0:
                android.graphics.ImageDecoder.Source src = ImageDecoder.createSource((ByteBuffer) source);
                return downsampler.decode(src, width, height, options);
            default:
                InputStream stream = (InputStream) source;
                AtomicReference pendingRef = MappedFiles.pending;
                ByteArrayOutputStream output = new ByteArrayOutputStream(16384);
                AtomicReference bufferRef = MappedFiles.pending;
                // getAndSet(null) takes the one shared 16384-byte buffer, so two decodes running
                // at once never read into the same array. A decode that finds the slot empty
                // allocates its own buffer.
                byte[] chunk = (byte[]) bufferRef.getAndSet(null);
                if (chunk == null) {
                    chunk = new byte[16384];
                }
                while (true) {
                    // read returns -1 at end of stream and may return fewer bytes than asked. For
                    // example, a 40000-byte stream needs at least three reads.
                    int read = stream.read(chunk);
                    if (read < 0) {
                        break;
                    }
                    output.write(chunk, 0, read);
                }
                // The buffer is put back only after a normal end of stream. If read throws, the
                // slot stays empty and the next decode allocates a new buffer.
                bufferRef.set(chunk);
                byte[] bytes = output.toByteArray();
                byte[] data = bytes;
                // put leaves the position at the end of the data, so it is reset to 0 so that
                // createSource sees the whole image.
                ByteBuffer nameUnused = (ByteBuffer) ByteBuffer.allocateDirect(data.length).put(data).position(0);
                android.graphics.ImageDecoder.Source src2 = ImageDecoder.createSource((ByteBuffer) nameUnused);
                return downsampler.decode(src2, width, height, options);
        }
    }
}
