/*
 * Writes data into a file under the given options and reports success as a boolean.
 */
package unnamed;

import java.io.File;

public interface ResourceEncoder {

    boolean encode(Object data, File file, CacheOptions options);
}
