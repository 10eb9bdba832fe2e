/*
 * Read-only list view over an array of enum constants. Lookups rely on each constant sitting at
 * the array slot equal to its ordinal, so contains and indexOf check a single slot instead of
 * scanning. get checks the index against the array length before reading, and lastIndexOf reuses
 * indexOf.
 */
package unnamed;

import java.io.Serializable;

public final class EnumEntryList extends AbstractEnumList implements EnumEntriesMarker, Serializable {
    /**
     * Lookups assume entries[i].ordinal() == i; an array in any other order makes contains and
     * indexOf miss elements that are present.
     */
    public final Enum[] entries;

    public EnumEntryList(Enum[] entries) {
        super(0);
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public int getSize() {
        return entries.length;
    }

    @Override
    public boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum enumElement = (Enum) element;
        Intrinsics.checkNotNullParameter(enumElement, "element");
        Enum[] found = this.entries;
        int ordinal = enumElement.ordinal();
        Intrinsics.checkNotNullParameter(found, "<this>");
        // Membership is an identity check at slot ordinal. A constant with ordinal 2 is found only
        // if entries[2] is that same object; an ordinal outside the array compares null and gives
        // false.
        return (ordinal >= 0 && ordinal < found.length ? found[ordinal] : null) == enumElement;
    }

    @Override
    public Enum get(int index) {
        ListCompanion companion = Companion;
        Enum[] enumEntries = this.entries;
        companion.getClass();
        // The index is checked against the array length before the array read.
        ListCompanion.checkIndex(index, enumEntries.length);

        return enumEntries[index];
    }

    @Override
    public int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }

        Enum enumElement = (Enum) element;
        Intrinsics.checkNotNullParameter(enumElement, "element");
        Enum[] found = this.entries;
        int ordinal = enumElement.ordinal();
        Intrinsics.checkNotNullParameter(found, "<this>");
        if ((ordinal >= 0 && ordinal < found.length ? found[ordinal] : null) == enumElement) {
            // The position returned is the ordinal itself, because the slot check just proved the
            // element sits there.
            return ordinal;
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }

        Enum enumElement = (Enum) element;
        Intrinsics.checkNotNullParameter(enumElement, "element");
        // indexOf looks only at the ordinal slot, so the first and last index are always the same
        // here.
        return indexOf(element);
    }
}
