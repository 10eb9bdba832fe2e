/*
 * Extends Content2 with one accessor that returns an Android graphics Path.
 */
package unnamed;

import android.graphics.Path;

public interface PathProvider extends Content2 {
    Path getPath();
}
