package unnamed;

public abstract class AbstractIdentifiable {
    public abstract Object apply(Object obj);

    @Override
    public final String toString() {
        // Final: simple class name, '@', then CalendarKt.hexAddress of this.
        return getClass().getSimpleName() + "@" + CalendarKt.hexAddress(this);
    }
}
