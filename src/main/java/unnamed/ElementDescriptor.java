/*
 * Describes a serial type: its name, kind, indexed child elements and their descriptors,
 * optionality, nullability and inline flag.
 */
package unnamed;

public interface ElementDescriptor {
     String serialName();

     ServiceNames getKind();

     int elementsCount();

     String getElementName(int index);

    boolean isElementOptional(int index);

     ElementDescriptor getElementDescriptor(int index);

    boolean isNullable();

    boolean isInline();
}
