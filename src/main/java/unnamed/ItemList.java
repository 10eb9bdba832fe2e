package unnamed;

import java.util.List;

/**
 * Holds the given list itself, not a copy, so later changes to that list show here.
 */
public final class ItemList {
    public final List items;

    public ItemList(List items) {
        this.items = items;
    }
}
