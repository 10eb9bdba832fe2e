/*
 * Memory-maps a whole file read-only, and writes a buffer's contents to a file and flushes them to
 * storage. Both methods close their channel and file in finally blocks and swallow any errors from
 * those closes. The static atomic reference is shared by every user of the class.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class MappedFiles {

    public static MappedByteBuffer mapFile(File file) throws IOException {
        long size;
        RandomAccessFile randomAccessFile = null;
        FileChannel channel = null;
        MappedByteBuffer result;
        try {
            size = file.length();
            // A mapped buffer is indexed by int, so a file longer than Integer.MAX_VALUE bytes
            // cannot be mapped and is rejected before it is opened.
            if (size > Integer.MAX_VALUE)
                throw new IOException("File too large to map into memory");
            if (size == 0)
                throw new IOException("File unsuitable for memory mapping");
            randomAccessFile = new RandomAccessFile(file, "r");
            channel = randomAccessFile.getChannel();
            // The mapping stays valid after the channel and file are closed below, so the returned
            // buffer can still be read.
            result = channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            result.load();
        } finally {
            if (channel != null)
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            if (randomAccessFile != null)
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
        }
        return result;
    }

    public static void writeBuffer(ByteBuffer buffer, File file) throws IOException {
        FileChannel channel = null;
        RandomAccessFile randomAccessFile = null;
        // Rewinding makes the write start at byte 0 of the buffer and run to its limit, whatever
        // position earlier reads left behind.
        buffer.position(0);
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            channel = randomAccessFile.getChannel();
            channel.write(buffer);
            // Flushes the file content to storage; false skips forcing metadata such as the
            // modification time.
            channel.force(false);
            // Closing here lets a failing close propagate; the finally block closes quietly again.
            channel.close();
            randomAccessFile.close();
        } finally {
            if (channel != null)
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            if (randomAccessFile != null)
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
        }
    }

    public static final AtomicReference pending = new AtomicReference();

}
