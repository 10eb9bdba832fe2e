/*
 * Declares a buffered byte source that is also an NIO ReadableByteChannel, combining typed reads
 * (bytes, shorts, ints, longs, UTF-8 and charset strings, lines, decimal and hex numbers) with
 * buffering requests, skipping, selection among options and access to its backing Buffer2.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
   void readFully(byte[] sink) throws EOFException;

   byte[] readByteArray();

   ByteString readByteString(long byteCount);

   boolean exhausted();

   InputStream inputStream();

   int selectIndex(StringOptions options);

   ByteString snapshot();

   void readTo(Buffer2 sink, long byteCount) throws EOFException;

   boolean rangeEquals(long offset, ByteString bytes);

   short readShort() throws EOFException;

   byte readByte();

   /**
    * Only some reads declare EOFException, so callers of the others get no checked signal that the
    * source ended early.
    */
   String readUtf8LineStrict() throws EOFException;

   void skip(long byteCount) throws EOFException;

   void require(long byteCount);

   Buffer2 buffer();

   String readString(Charset charset);

   int readInt();

   String readUtf8(long byteCount) throws EOFException;

   boolean request(long byteCount);

   String readUtf8Line();

   long readHexadecimalUnsignedLong() throws EOFException;

   Timeout timeout();

   long readDecimalLong() throws EOFException;

   long select(BufferedSink sink);

   Buffer2 getBuffer();

   long readLong() throws EOFException;
}
