/*
 * Describes a class-kind structure with a fixed number of named elements. The constructor fills
 * every name with a placeholder, and addElement then writes the real names in order. When the last
 * element is added, it builds the name-to-index map that getKeys exposes. Child serializers,
 * type-parameter descriptors and the hash code are each computed once, on first use, through
 * lazies built from DescriptorInitializer selectors 0, 1 and 2. Equality compares the serial name,
 * the type-parameter descriptors, the element count, and each element's serial name and kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeneratedSerialDescriptor2 implements ElementDescriptor, KeySetProvider {
    public final GenericSerializer generatedSerializer;
    public final int elementCount;
    public final List[] elementAnnotations;
    public final String[] elementNames;
    public final boolean[] elementOptional;
    public final Object typeParameterDescriptors;
    public Object elementIndices;
    public int position;
    public final Object childSerializers;
    public final Object hashCodeLazy;

    /**
     * position starts at -1 so that the first addElement call writes index 0. Every name starts as
     * "[UNINITIALIZED]" until addElement replaces it.
     */
    public GeneratedSerialDescriptor2(String str, GenericSerializer generatedSerializer, int i) {
        this.serialName = str;
        this.generatedSerializer = generatedSerializer;
        this.elementCount = i;
        this.position = -1;
        String[] strArr = new String[i];
        for (int i2 = 0; i2 < i; i2++) {
            strArr[i2] = "[UNINITIALIZED]";
        }
        this.elementNames = strArr;
        int i3 = this.elementCount;
        this.elementAnnotations = new List[i3];
        this.elementOptional = new boolean[i3];
        // getKeys casts this to Map, so it starts as an empty map and getKeys has something to
        // return before every element is added.
        this.elementIndices = EmptyMaps.EMPTY;
        PublicationVisibility mode = PublicationVisibility.PUBLICATION;
        // Each lazy runs its initializer only on the first getValue and then returns the stored
        // value.
        this.childSerializers = CardTypes.lazy(mode, new DescriptorInitializer(this, 0));
        this.typeParameterDescriptors = CardTypes.lazy(mode, new DescriptorInitializer(this, 1));
        this.hashCodeLazy = CardTypes.lazy(mode, new DescriptorInitializer(this, 2));
    }

    @Override
    public final Set getKeys() {
        return ((Map) this.elementIndices).keySet();
    }

    @Override // unnamed.ElementDescriptor
    public final boolean isNullable() {
        return false;
    }

    @Override // unnamed.ElementDescriptor
    public final int elementsCount() {
        return this.elementCount;
    }

    @Override // unnamed.ElementDescriptor
    public final String getElementName(int i) {
        return this.elementNames[i];
    }

    @Override
    public ElementDescriptor getElementDescriptor(int i) {
        // The lazy holds a KSerializer array indexed by element. An index outside that array
        // throws instead of returning null.
        return ((KSerializer[]) ((Lazy) this.childSerializers).getValue())[i].getDescriptor();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The other object must be this exact class. Type-parameter descriptors are compared
        // element by element with Arrays.equals, which forces both lazies to compute.
        if ((obj instanceof GeneratedSerialDescriptor2) && this.serialName.equals(((ElementDescriptor) obj).serialName()) && Arrays.equals((ElementDescriptor[]) ((Lazy) this.typeParameterDescriptors).getValue(), (ElementDescriptor[]) ((Lazy) ((GeneratedSerialDescriptor2) obj).typeParameterDescriptors).getValue())) {
            ElementDescriptor elementDescriptor = (ElementDescriptor) obj;
            if (this.elementCount == elementDescriptor.elementsCount()) {
                int i = this.elementCount;
                for (int i2 = 0; i2 < i; i2++) {
                    // Only each child's serial name and kind are compared, not the full child
                    // descriptors.
                    if (!Intrinsics.areEqual(getElementDescriptor(i2).serialName(), elementDescriptor.getElementDescriptor(i2).serialName()) || !Intrinsics.areEqual(getElementDescriptor(i2).getKind(), elementDescriptor.getElementDescriptor(i2).getKind())) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final String serialName;

    @Override // unnamed.ElementDescriptor
    public final String serialName() {
        return this.serialName;
    }

    @Override // unnamed.ElementDescriptor
    public final boolean isElementOptional(int i) {
        return this.elementOptional[i];
    }

    @Override // unnamed.ElementDescriptor
    public ServiceNames getKind() {
        return Kind.CLASS;
    }

    /**
     * Each call takes the next slot. A call past elementCount throws
     * ArrayIndexOutOfBoundsException. Optional flags and annotations are reset for that slot.
     */
    public final void addElement(String name) {
        int position = this.position + 1;
        this.position = position;
        this.elementNames[position] = name;
        this.elementOptional[position] = false;
        this.elementAnnotations[position] = null;
        // once the last element is added, build the name-to-index lookup
        if (position == this.elementCount - 1) {
            HashMap hashMap = new HashMap();
            String[] strArr = this.elementNames;
            int length = strArr.length;
            for (int i = 0; i < length; i++) {
                Integer integer = i;
                hashMap.put(strArr[i], integer);
            }
            this.elementIndices = hashMap;
        }
    }

    @Override
    public int hashCode() {
        // Reads the lazily computed hash, so later calls reuse the first value.
        return ((Number) ((Lazy) this.hashCodeLazy).getValue()).intValue();
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public String toString() {
        // Joins indexes 0 to elementCount - 1, each mapped by SwitchFunction selector 22, with ",
        // " between items, wrapped as serialName( ... ).
        return CollectionUtils.joinToString(BaseUrlProvider.range(0, this.elementCount), ", ", this.serialName.concat("("), ")", new SwitchFunction(this, 22), 24);
    }
}
