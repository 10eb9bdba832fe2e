/*
 * Reads shorts and ints or skips bytes from a source; every call may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteSource {
   short readShort() throws IOException;
   int readInt() throws IOException;
   long skip(long count) throws IOException;
}
