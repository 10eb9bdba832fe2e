/*
 * Holds one HashMap; every constructor argument value leaves the same empty map in the field, so
 * the argument does not change the stored state.
 */
package unnamed;

import java.util.HashMap;

public final class ResultMaps {
    public final HashMap map;

    public ResultMaps(int i) {
        switch (i) {
            case 1:
                this.map = new HashMap();
                new HashMap();
                return;
            case 2:
                this.map = new HashMap();
                return;
            default:
                this.map = new HashMap();
                return;
        }
    }
}
