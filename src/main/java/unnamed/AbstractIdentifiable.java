package unnamed;

public abstract class AbstractIdentifiable {
    public abstract Object apply(Object obj);

    @Override
    public final String toString() {
        // Final: simple class name, '@', then the hex address of its identity hash.
        return getClass().getSimpleName() + "@" + kotlinx.coroutines.DebugStringsKt.getHexAddress(this);
    }
}
