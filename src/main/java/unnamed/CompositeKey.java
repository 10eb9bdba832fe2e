/*
 * Immutable bundle of a list, a separator, a weight, a name and a key, whose hash uses only the
 * separator, key and name.
 */
package unnamed;

import java.util.ArrayList;

public final class CompositeKey {
    public final ArrayList items;
    public final char separator;
    public final double weight;
    public final String name;
    public final String key;

    public CompositeKey(ArrayList arrayList, char c, double d, String str, String str2) {
        this.items = arrayList;
        this.separator = c;
        this.weight = d;
        this.name = str;
        this.key = str2;
    }

    /**
     * For separator ',' (44), mixHash receives 44 * 31 = 1364, then 31 and first, and second's
     * hash code is added to its result.
     */
    public static int combineHash(char c, String first, String second) {
        return second.hashCode() + ((HashUtils.mixHash(c * 31, 31, first)));
    }

    @Override
    public final int hashCode() {
        String str = key;
        String str2 = name;
        // items and weight are left out, so keys that differ only in those hash alike.
        return combineHash(separator, str, str2);
    }
}
