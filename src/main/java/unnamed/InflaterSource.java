/*
 * Reads compressed bytes from a BufferedSource2 and writes the inflated bytes into a Buffer2 sink
 * using a java.util.zip Inflater. read keeps calling inflate until it produces bytes, the inflater
 * finishes or needs a dictionary, or the source runs out. inflate feeds the inflater the source's
 * head segment. It then skips from the source only the bytes the inflater consumed, tracked across
 * calls in inputRemaining.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
   public final BufferedSource2 source;
   public final Inflater inflater;
   public int inputRemaining;
   public boolean closed;

   public InflaterSource(BufferedSource2 source, Inflater inflater) {
      this.source = source;
      this.inflater = inflater;
   }

   public long inflate(Buffer2 sink, long byteCount) throws IOException {
      Intrinsics.checkNotNullParameter(sink, "sink");
      if (byteCount < 0L) {
         throw new IllegalArgumentException("byteCount < 0: " + byteCount);
      }
      if (closed) {
         throw new IllegalStateException("closed");
      }
      if (byteCount == 0L) {
         return 0L;
      }

      try {
         Segment s = sink.writableSegment(1);
         // Output goes into the sink's writable segment and is capped at 8192 minus its limit, so
         // one call fills at most that one segment.
         int toRead = (int) Math.min(byteCount, 8192 - s.limit);
         if (inflater.needsInput() && !source.exhausted()) {
            Segment head = source.buffer.head;
            Intrinsics.checkNotNull(head);
            inputRemaining = head.limit - head.pos;
            inflater.setInput(head.data, head.pos, inputRemaining);
         }
         int bytesInflated = inflater.inflate(s.data, s.limit, toRead);
         // Only consumed input is skipped: with 100 bytes fed and 30 still held by the inflater,
         // 70 are skipped and inputRemaining becomes 30.
         if (inputRemaining != 0) {
            int bytesRemoved = inputRemaining - inflater.getRemaining();
            inputRemaining -= bytesRemoved;
            source.skip(bytesRemoved);
         }
         if (bytesInflated > 0) {
            s.limit += bytesInflated;
            sink.size = sink.size + (long) bytesInflated;
            return (long) bytesInflated;
         }
         // If nothing was written and the segment is still empty, it is unlinked from the sink and
         // recycled.
         if (s.pos == s.limit) {
            sink.head = s.pop();
            SegmentPool.recycle(s);
         }
         return 0L;
      } catch (DataFormatException e) {
         throw new IOException(e);
      }
   }

   @Override
   public long read(Buffer2 sink, long byteCount) {
      try {
         Intrinsics.checkNotNullParameter(sink, "sink");
         do {
            long inflated = this.inflate(sink, byteCount);
            if (inflated > 0L) {
               return inflated;
            }

            Inflater inflater = this.inflater;
            // A finished stream, or one needing a dictionary, ends the read with -1. Otherwise the
            // loop retries while the source has data, and an exhausted source throws EOFException.
            if (inflater.finished() || inflater.needsDictionary()) {
               return -1L;
            }
         } while (!this.source.exhausted());
         throw new EOFException("source exhausted prematurely");
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   public Timeout timeout() {
      return this.source.source.timeout();
   }

   public void close() {
      // The closed flag makes repeated close calls no-ops and makes later inflate calls throw; the
      // inflater is ended before the source closes.
      if (!this.closed) {
         this.inflater.end();
         this.closed = true;
         this.source.close();
      }
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
