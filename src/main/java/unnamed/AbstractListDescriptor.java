/*
 * Describes a list-shaped element whose every index maps to one wrapped element descriptor. Its
 * kind is LIST, it is never nullable or inline, and each element is named by its decimal index.
 * Subclasses supply serialName(), which feeds the error messages, equals, hashCode and toString,
 * so two list descriptors match only when both their name and their wrapped descriptor match.
 */
package unnamed;

public abstract class AbstractListDescriptor implements ElementDescriptor {
    public final ElementDescriptor original;

    public AbstractListDescriptor(ElementDescriptor elementDescriptor) {
        this.original = elementDescriptor;
    }

    @Override // unnamed.ElementDescriptor
    public final boolean isNullable() {
        return false;
    }

    @Override // unnamed.ElementDescriptor
    public final int elementsCount() {
        return 1;
    }

    @Override // unnamed.ElementDescriptor
    public final String getElementName(int i) {
        return String.valueOf(i);
    }

    @Override // unnamed.ElementDescriptor
    public final ElementDescriptor getElementDescriptor(int i) {
        // Any non-negative index, such as 0 or 7, yields the same wrapped descriptor; only
        // negative indices are rejected.
        if (i >= 0) {
            return this.original;
        }
        StringBuilder s = ErrorFormatter.prefixBuilder(i, "Illegal index ", ", ");
        s.append(serialName());
        s.append(" expects only non-negative indices");
        throw new IllegalArgumentException(s.toString().toString());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AbstractListDescriptor) {
            AbstractListDescriptor abstractListDescriptor = (AbstractListDescriptor) obj;
            // Instances of different AbstractListDescriptor subclasses can compare equal here,
            // since only the wrapped descriptor and serialName() are checked, not the concrete
            // class.
            if (Intrinsics.areEqual(this.original, abstractListDescriptor.original) && Intrinsics.areEqual(serialName(), abstractListDescriptor.serialName())) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.ElementDescriptor
    public final boolean isElementOptional(int i) {
        if (i >= 0) {
            return false;
        }
        StringBuilder s = ErrorFormatter.prefixBuilder(i, "Illegal index ", ", ");
        s.append(serialName());
        s.append(" expects only non-negative indices");
        throw new IllegalArgumentException(s.toString().toString());
    }

    @Override // unnamed.ElementDescriptor
    public final ServiceNames getKind() {
        return Kind.LIST;
    }

    public final int hashCode() {
        // Built from the same two values that equals compares, so equal descriptors get equal
        // hashes.
        return serialName().hashCode() + (this.original.hashCode() * 31);
    }

    @Override // unnamed.ElementDescriptor
    public final boolean isInline() {
        return false;
    }

    public final String toString() {
        return serialName() + '(' + this.original + ')';
    }
}
