/*
 * Bundles two classes with a ComponentFactory; all three are set once in the constructor and never
 * change.
 */
package unnamed;

public final class TypeBinding {
    public final ComponentFactory binding;
    public final Class firstType;
    public final Class secondType;

    public TypeBinding(Class firstType, Class secondType, ComponentFactory binding) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.binding = binding;
    }
}
