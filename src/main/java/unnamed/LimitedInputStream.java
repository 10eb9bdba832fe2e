package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * Input stream that stops reading once the read limit passed to {@link #mark(int)} is used up.
 */
public final class LimitedInputStream extends FilterInputStream {

   // Bytes still allowed since the last mark; Integer.MIN_VALUE while no mark is set.
   public int markLimit = Integer.MIN_VALUE;

   public LimitedInputStream(WrappedInputStream wrapped) {
      super(wrapped);
   }

   @Override
   public final int available() throws IOException {
      int limit = markLimit;
      // With no mark set the stream is unbounded.
      if (limit == Integer.MIN_VALUE) {
         return super.available();
      }
      return Math.min(limit, super.available());
   }

   // Returns how many of the requested bytes may be read, or -1 once the limit is used up.
   public final long processLambdas(long n) {
      int limit = markLimit;
      if (limit == 0) {
         return -1L;
      }
      // Example: with a limit of 5 a request for 8 gives 5; with no mark set it gives 8.
      return limit != Integer.MIN_VALUE && n > limit ? limit : n;
   }

   // Subtracts the bytes read or skipped from the remaining limit.
   public final void update(long n) {
      int limit = markLimit;
      // A -1 for end of stream is not subtracted, so the limit is left as it was.
      if (limit != Integer.MIN_VALUE && n != -1L) {
         // n never exceeds the limit because reads are clamped first, so the int cast cannot
         // overflow.
         markLimit = (int) (limit - n);
      }
   }

   @Override
   public final int read() throws IOException {
      if (processLambdas(1L) == -1L) {
         return -1;
      }
      int n = super.read();
      update(1L);
      return n;
   }

   @Override
   public final synchronized void reset() throws IOException {
      super.reset();
      // The limit is cleared, not restored, so reads are unbounded until the next mark.
      markLimit = Integer.MIN_VALUE;
   }

   @Override
   public final synchronized void mark(int readLimit) {
      super.mark(readLimit);
      // Each mark restarts the count at the new read limit.
      markLimit = readLimit;
   }

   @Override
   public final long skip(long n) throws IOException {
      long clamp = processLambdas(n);
      // skip reports 0 rather than -1 once the limit is used up.
      if (clamp == -1L) {
         return 0L;
      }
      long skipped = super.skip(clamp);
      update(skipped);
      return skipped;
   }

   @Override
   public final int read(byte[] b, int off, int len) throws IOException {
      int clamp = (int) processLambdas((long) len);
      if (clamp == -1) {
         return -1;
      }
      int result = super.read(b, off, clamp);
      update(result);
      return result;
   }

}
