/*
 * Adapts two composable calls to a two-argument function: obj is the Composer and obj2 an Integer
 * that is unboxed, while flag and index are fixed at construction. Kind 0 recomposes the parent
 * section, and any other kind runs the transaction item shimmer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mdbcommon.customComponents.ShimmerEffectKt;
import com.solravia.parentmodule.View.Dashboard.ParentSectionKt;

public final class ComposeSectionLambda implements BinaryFunction {
    public final int index;
    public final int kind;
    public final boolean flag;

    public ComposeSectionLambda(boolean flag, int i2, int k) {
        this.kind = k;
        this.flag = flag;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ParentSectionKt.recomposeParentSection(flag, index, (Composer)obj, ((Integer)obj2).intValue());
            default:
                return ShimmerEffectKt.invokeTransactionItemShimmer(flag, index, (Composer)obj, ((Integer)obj2).intValue());
        }
    }
}
