/*
 * Holds one shared java.util.logging logger named "okio.Okio" for other code to write through.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class Okio2 {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
