/*
 * One invoke body serves two composable calls, chosen by kind, which each constructor fixes. Kind
 * 0 renders CardWithBottomBar with a message, an amount and a callback. Kind 1 calls
 * rerunFundTransfer with an amount, child details and text. invoke receives the Composer and the
 * changed flags and forwards them along with the stored arguments and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mdbcommon.customComponents.CardWithBottomBarKt;
import com.solravia.mdbcommon.customComponents.ChildDetails;
import com.solravia.parentmodule.View.AddFund.FundAccountKt;

public final class ComposeLambda2 implements ComposableFunction2 {

    public final int kind;
    public final float amount;
    /**
     * Holds the callback for kind 0 or the ChildDetails for kind 1; invoke casts it back according
     * to kind.
     */
    public final Object content;
    public final String msg;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeLambda2(String msg, float value, ComposeCallback fn, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.msg = msg;
        this.amount = value;
        this.content = fn;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ComposeLambda2(float f, ChildDetails det, String s, int i, int j) {
        this.kind = 1;
        this.amount = f;
        this.content = det;
        this.msg = s;
        this.changedFlags = i;
        this.defaultFlags = j;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int i0 = (int) changed;
                return CardWithBottomBarKt.CardWithBottomBar(msg, amount, (ComposeCallback) content, changedFlags, defaultFlags, composer, i0);
            }
            case 1: {
                Composer composer1 = (Composer) obj;
                int i1 = (int) changed;
                return FundAccountKt.rerunFundTransfer(amount, (ChildDetails) content, msg, changedFlags, defaultFlags, composer1, i1);
            }

        }
        // Reached only for a kind other than 0 or 1, which neither constructor sets.
        return null;
    }
}
