/*
 * One ByteArrayPool, built with 26, is shared by every subclass.
 */
package unnamed;

public abstract class ArrayPoolBase extends ContextElement {
    public static final ByteArrayPool pool = new ByteArrayPool(26);

    protected ArrayPoolBase() {
        super(null);
    }
}
