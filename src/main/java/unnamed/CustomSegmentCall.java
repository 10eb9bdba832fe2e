/*
 * Defers a segment-controller callback. It holds a callback and a label and, when invoked with no
 * arguments, passes both to a helper picked by kind. Kind 0 and any kind other than 1 or 2 use the
 * imported helper class, with different methods. Kinds 1 and 2 use same-named classes from other
 * packages.
 */
package unnamed;

import com.solravia.mdbcommon.customComponents.CustomSegmentControllerKt;

public final class CustomSegmentCall implements NoArgSupplier {
    public final Function1 block;
    public final String label;
    public final int kind;

    public CustomSegmentCall(int i, String str, Function1 function1) {
        this.kind = i;
        this.block = function1;
        this.label = str;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.block;
        String str = this.label;
        switch (this.kind) {
            case 0:
                return CustomSegmentControllerKt.invokeTabSelected(function1, str);
            case 1:
                return com.solravia.mfg.mdbcommon.customComponents.CustomSegmentControllerKt.notifyOptionSelected(function1, str);
            case 2:
                return com.example.mdbcommon.customComponents.CustomSegmentControllerKt.invokeOptionSelected(function1, str);
            default:
                return CustomSegmentControllerKt.invokeOptionSelected(function1, str);
        }
    }
}
