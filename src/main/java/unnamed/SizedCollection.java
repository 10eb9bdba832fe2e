/*
 * A base collection whose size() is final and always asks getSize, so subclasses supply their size
 * in one place.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection extends AbstractCollection implements Collection, ComposableLambdaHolder {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
