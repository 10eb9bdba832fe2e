/*
 * Lets a subclass report its element count through getSize, which size() forwards to, and requires
 * add. The int constructor ignores its argument.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;
import kotlin.jvm.internal.markers.KMutableSet;

public abstract class SizedAbstractSet extends AbstractSet implements Set, KMutableSet {

    public SizedAbstractSet() {

    }

    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    @Override
    public abstract boolean add(Object obj);

    public SizedAbstractSet(int i) {
    }
}
