/*
 * Sorts a list in place with the given comparator after passing both to oi0.r with their names.
 * Lists of zero or one element are left untouched.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ListSortKt extends CollectionsBase {
    public static void sortInPlace(final List list, final Comparator comparator) {
        oi0.r(list, "<this>");
        oi0.r(comparator, "comparator");
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
