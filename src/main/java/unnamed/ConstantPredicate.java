/*
 * A ResultFilter whose matches and isEmpty both return the boolean fixed at construction, ignoring
 * any argument.
 */
package unnamed;

public final class ConstantPredicate implements ResultFilter {
    public final boolean value;

    public ConstantPredicate(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean matches(ImageOptions result) {
        return value;
    }

    @Override
    public final boolean isEmpty() {
        return value;
    }
}
