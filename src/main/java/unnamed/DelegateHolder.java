/*
 * Carries one Delegate reference, fixed at construction, and has no behaviour of its own.
 */
package unnamed;

public final class DelegateHolder {
    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
