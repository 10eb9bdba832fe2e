/*
 * Holds a flag, an index and untyped data for a two-argument function invoked with a Composer and
 * an Integer; switchIndex 0 passes the data on as a Map, and any other value passes it as a List.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mdbcommon.customComponents.ShimmerEffectKt;

import java.util.List;
import java.util.Map;

public final class ShimmerContentLambda implements TwoArgFunction {
    public final int switchIndex;
    public final boolean flag;
    public final Object data;
    public final int index;

    /**
     * The constructor takes index first and switchIndex third, unlike the field order.
     */
    public ShimmerContentLambda(int index, boolean flag, int switchIndex, Object data) {
        this.switchIndex = switchIndex;
        this.flag = flag;
        this.data = data;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int switchIndex = this.switchIndex;
        Composer composer = (Composer) o;
        int intValue = ((Integer) o1).intValue();
        switch (switchIndex) {
            case 0: {
                // data must match the selected case: a value of the other collection type throws
                // ClassCastException here or in the List branch.
                Map map = (Map) this.data;
                int index = this.index;
                return ShimmerEffectKt.invokeShimmeringMap(this.flag, map, index, composer, intValue);
            }
            default: {
                List list = (List) this.data;
                int index = this.index;
                return
                        ShimmerEffectKt.invokeShimmeringList(this.flag, list, index, composer, intValue);
            }
        }
    }
}
