/*
 * Abstract base that only passes its list to the superclass constructor.
 */
package unnamed;

import java.util.List;

public abstract class ListBackedBase extends BaseKeyframeAnimation2 {
    public ListBackedBase(List list) {
        super(list);
    }
}
