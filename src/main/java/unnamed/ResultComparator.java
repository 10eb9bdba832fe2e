/*
 * Sorts rz entries in ascending order of their c field: for c values 3 and 7 it returns -4, so the
 * first entry sorts ahead.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ResultComparator implements Comparator, Serializable {
    @Override
    public final int compare(Object first, Object second) {
        rz firstEntry = (rz) first;
        rz secondEntry = (rz) second;
        return firstEntry.c - secondEntry.c;
    }
}
