/*
 * Describes a source that exposes a primary ValueAnimation, a list of items and an emptiness
 * check.
 */
package unnamed;

import java.util.List;

public interface DataSource {
    ValueAnimation getPrimary();

    List getItems();

    boolean isEmpty();
}
