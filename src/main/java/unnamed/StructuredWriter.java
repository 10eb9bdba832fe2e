/*
 * Writes a boolean or a string; each call returns a StructuredWriter and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface StructuredWriter {

    StructuredWriter writeBoolean(boolean value) throws IOException;

    StructuredWriter add(String value) throws IOException;

}
