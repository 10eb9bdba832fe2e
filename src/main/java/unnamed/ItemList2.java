/*
 * Holds a private copy of an item list together with a count.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList2 {
    public final int count;
    public final ArrayList items;

    public ItemList2(ArrayList source, int count) {
        // The source is copied, so later changes to the caller's list do not reach this one; a
        // null source throws.
        this.items = new ArrayList<>(source);
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ItemList2) {
            ItemList2 other = (ItemList2) obj;
            // Only items are compared, so two holders with equal items but different counts are
            // equal.
            return this.items.equals(other.items);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash mixes in a constant rather than count, which keeps it consistent with equals.
        return this.items.hashCode() ^ Boolean.FALSE.hashCode();
    }

    public String toString() {
        return "{ " + this.items + " }";
    }
}
