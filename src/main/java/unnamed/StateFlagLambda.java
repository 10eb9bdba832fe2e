/*
 * Reads one boolean from a StateHolder per call, chosen by kind: 0 is true once a composition or
 * error is set, 1 when an error is set, 2 while neither is set, and any other kind when a
 * composition is set. Kinds 0 and 2 are always opposite.
 */
package unnamed;

public final class StateFlagLambda extends FunctionBase implements NoArgSupplier {
    public final StateHolder stateHolder;
    public final int kind;

    public StateFlagLambda(StateHolder stateHolder, int i) {
        super(0);
        this.kind = i;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        StateHolder holder;
        switch (this.kind) {
            case 0:
                holder = this.stateHolder;
                return holder.composition.getValue() != null || holder.error.getValue() != null;
            case 1:
                return this.stateHolder.error.getValue() != null;
            case 2:
                holder = this.stateHolder;
                return holder.composition.getValue() == null && holder.error.getValue() == null;
            default:
                return this.stateHolder.composition.getValue() != null;
        }
    }
}
