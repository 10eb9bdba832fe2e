/*
 * Describes a serializable type by its serial name, kind and indexed elements, built once from a
 * builder's parallel lists of names, descriptors, annotations and optional flags. The constructor
 * copies those lists into arrays, collects the names into a set, builds a map from name and
 * position entries, and creates a lazy hash code source; the index-based getters read the arrays
 * at the same position. Equality compares serial name, type parameter descriptors, element count
 * and each element's serial name and kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GeneratedSerialDescriptor implements ElementDescriptor, KeySetProvider {
    public final String uniqueNames;
    public final ServiceNames kind;
    public final int elementsCount;
    public final HashSet uniqueNameSet;
    public final String[] elementNames;
    public final ElementDescriptor[] elementDescriptors;
    public final List[] elementAnnotations;
    public final boolean[] elementOptional;
    public final Map elementIndices;
    public final ElementDescriptor[] typeParameterDescriptors;
    public final LazyValue hashCodeLazy;

    public GeneratedSerialDescriptor(String serialName, ServiceNames kind, int elementsCount, List typeParameters, SerialDescriptorBuilder builder) {
        KotlinChecks.checkParameter(serialName, "serialName");
        this.uniqueNames = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        ArrayList names = builder.elementNames;
        KotlinChecks.checkParameter(names, "<this>");
        // A HashSet drops duplicate names, so uniqueNameSet can hold fewer entries than
        // elementNames; its capacity is sized from the name count.
        HashSet set = new HashSet<>(MapHelper.mapCapacity(CollectionsUtils.collectionSizeOrDefault(names, 12)));
        CollectionUtils.toCollection(names, set);
        this.uniqueNameSet = set;
        // The arrays keep builder order, so position i in elementNames, elementDescriptors,
        // elementAnnotations and elementOptional describes the same element.
        this.elementNames = (String[]) names.toArray(new String[0]);
        this.elementDescriptors = ResultUtils.compactArray(builder.elementDescriptors);
        this.elementAnnotations = (List[]) builder.elementAnnotations.toArray(new List[0]);
        this.elementOptional = CollectionUtils.toBooleanArray(builder.elementOptionality);

        KotlinChecks.checkParameter(elementNames, "<this>");

        // Walks elementNames together with each name's position to build the entries for
        // elementIndices.
        ArrayIterable indexed = new ArrayIterable(new ArrayHolder(elementNames, 1), 5);

        ArrayList indexedEntries = new ArrayList<>(CollectionsUtils.collectionSizeOrDefault(indexed, 10));
        Iterator iterator = indexed.iterator();
        // The loop ends once the wrapped iterator has no next element; an empty name array leaves
        // elementIndices empty.
        while (true) {
            IndexedIterator arrayIterator = (IndexedIterator) iterator;
            if (!arrayIterator.iterator.hasNext()) {
                break;
            }
            IndexedEntry indexedValue = (IndexedEntry) arrayIterator.next();
            Object value = indexedValue.value;
            Integer index = indexedValue.index;
            indexedEntries.add(new ErrorEntry(value, index));
        }

        this.elementIndices = MapHelper.toMap(indexedEntries);
        // These descriptors are compared pairwise in equals, so their order matters.
        this.typeParameterDescriptors = ResultUtils.compactArray(typeParameters);

        this.hashCodeLazy = CardTypes.lazy(new ArrayHolder(this, 14));
    }

    @Override
    public final Set getKeys() {
        return this.uniqueNameSet;
    }

    @Override
    public final int elementsCount() {
        return this.elementsCount;
    }

    /**
     * The index must lie within the arrays' bounds or ArrayIndexOutOfBoundsException is thrown;
     * elementsCount is taken from the constructor argument and is not checked against the builder
     * lists.
     */
    @Override
    public final boolean isElementOptional(int index) {
        return this.elementOptional[index];
    }

    @Override
    public final String getElementName(int index) {
        return this.elementNames[index];
    }

    @Override
    public final ElementDescriptor getElementDescriptor(int index) {
        return this.elementDescriptors[index];
    }

    @Override
    public final String serialName() {
        return this.uniqueNames;
    }

    @Override
    public final ServiceNames getKind() {
        return this.kind;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another GeneratedSerialDescriptor can be equal, even when a different
        // ElementDescriptor has the same name and elements.
        if (!(o instanceof GeneratedSerialDescriptor)) {
            return false;
        }
        ElementDescriptor other = (ElementDescriptor) o;
        if (!KotlinChecks.areEqual(this.uniqueNames, other.serialName())) {
            return false;
        }
        GeneratedSerialDescriptor descriptor = (GeneratedSerialDescriptor) o;
        if (!Arrays.equals(this.typeParameterDescriptors, descriptor.typeParameterDescriptors)) {
            return false;
        }
        int count = other.elementsCount();
        int thisCount = this.elementsCount;
        if (thisCount != count) {
            return false;
        }
        // Per element, only serial name and kind are compared; element names, annotations and
        // optional flags do not affect equality.
        for (int i = 0; i < thisCount; i++) {
            ElementDescriptor[] thisDescriptors = this.elementDescriptors;
            if (!KotlinChecks.areEqual(thisDescriptors[i].serialName(), other.getElementDescriptor(i).serialName()) ||
                    !KotlinChecks.areEqual(thisDescriptors[i].getKind(), other.getElementDescriptor(i).getKind())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ((Number) this.hashCodeLazy.getValue()).intValue();
    }

    public final String toString() {
        // Joins one entry per index from 0 up to elementsCount with ", ", after a prefix built
        // from '(' and the serial name and before a closing ")".
        LimitConfig range = BaseUrlProvider.until(0, this.elementsCount);
        StringBuilder sb = new StringBuilder();
        return CollectionUtils.joinToString(range, ", ", ErrorFormatter.buildPrefix('(', this.uniqueNames, sb), ")", new SwitchFunction(this, 26), 24);
    }
}
