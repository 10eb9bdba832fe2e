/*
 * Declares a fetch that may throw IOException and a separate cleanup call.
 */
package unnamed;

import java.io.IOException;

public interface DataFetcher3 {
    void cleanup();

    Object fetch() throws IOException;
}
