/*
 * Two-argument callback that takes a Composer and an Integer and passes them, with the three
 * stored values, to one of three composable functions.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mdbcommon.customComponents.CustomTextFieldKt;
import com.solravia.parentmodule.View.pCard.CardDetailsKt;

public final class ComposeCallbackWrapper implements BinaryFunction {

    public final int switching_field;
    public final String $ad$Id;
    public final String $userId$;
    public final int $totalReward$;

    /**
     * Parameter order differs from field order: i is stored as the total reward, and i2 picks the
     * function.
     */
    public ComposeCallbackWrapper(int i, int i2, String str, String str2) {
        this.switching_field = i2;
        this.$ad$Id = str;
        this.$userId$ = str2;
        this.$totalReward$ = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Case 0 redraws the detail row and case 1 the detail item; any other value calls the text
        // field function.
        switch (this.switching_field) {
            case 0:
                return CardDetailsKt.recomposeDetailRow(this.$ad$Id, this.$userId$, this.$totalReward$, composer, intValue);
            case 1:
                return CardDetailsKt.recomposeDetailItem(this.$ad$Id, this.$userId$, this.$totalReward$, composer, intValue);
            default:
                return CustomTextFieldKt.recomposeTextField(this.$ad$Id, this.$userId$, this.$totalReward$, composer, intValue);
        }
    }
}
