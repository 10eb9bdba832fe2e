/*
 * Describes an inline class: it builds on GeneratedSerialDescriptor2 with exactly one element and
 * reports isInline as true. Two descriptors are equal only if both are of this class and have the
 * same serial name, equal type-parameter descriptor arrays, the same element count, and matching
 * serial names and kinds element by element.
 */
package unnamed;

import java.util.Arrays;

public final class InlineSerialDescriptor extends GeneratedSerialDescriptor2 {
    public final boolean inline;

    public InlineSerialDescriptor(String str, GeneratedSerializer2 generatedSerializer) {
        super(str, generatedSerializer, 1);
        this.inline = true;
    }

    @Override // unnamed.GeneratedSerialDescriptor2
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InlineSerialDescriptor) {
            ElementDescriptor elementDescriptor = (ElementDescriptor) obj;
            InlineSerialDescriptor other = (InlineSerialDescriptor) obj;
            // getValue forces both lazily computed type-parameter descriptor arrays before
            // Arrays.equals compares them element by element.
            if (this.serialName.equals(elementDescriptor.serialName()) && other.inline && Arrays.equals((ElementDescriptor[]) ((LazyValue) this.typeParameterDescriptors).getValue(), (ElementDescriptor[]) ((LazyValue) other.typeParameterDescriptors).getValue()) && this.elementsCount == elementDescriptor.elementsCount()) {
                int count = this.elementsCount;
                for (int i = 0; i < count; i++) {
                    if (!ObjectChecks.areEqual(getElementDescriptor(i).serialName(), elementDescriptor.getElementDescriptor(i).serialName()) || !ObjectChecks.areEqual(getElementDescriptor(i).getKind(), elementDescriptor.getElementDescriptor(i).getKind())) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.GeneratedSerialDescriptor2
    public final int hashCode() {
        // Equal descriptors still get equal hashes, provided the superclass hash does.
        return super.hashCode() * 31;
    }

    @Override // unnamed.GeneratedSerialDescriptor2
    public final boolean isInline() {
        return this.inline;
    }
}
