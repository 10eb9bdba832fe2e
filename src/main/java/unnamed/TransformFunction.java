/*
 * A three-argument function that accepts only a null first argument and throws ClassCastException
 * otherwise. It wraps owner and the second argument in a new he0 with 1, and ignores the third
 * argument.
 */
package unnamed;

public final class TransformFunction extends nl0 implements mb0 {
    public final tu0 owner;

    public TransformFunction(tu0 owner) {
        super(3);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        if (first != null) {
            throw new ClassCastException();
        }
        return new he0(1, this.owner, second);
    }
}
