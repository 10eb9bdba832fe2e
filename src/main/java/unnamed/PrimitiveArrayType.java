/*
 * Describes an array type for a primitive element descriptor, named after that descriptor.
 */
package unnamed;

public final class PrimitiveArrayType extends AbstractListDescriptor {
    public final String arrayName;

    public PrimitiveArrayType(ElementDescriptor primitive) {
        super(primitive);

        oi0.r(primitive, "primitive");

        // For example, a primitive serial name "Int" gives "IntArray".
        this.arrayName = primitive.serialName() + "Array";
    }

    @Override
    public final String serialName() {
        return this.arrayName;
    }
}
