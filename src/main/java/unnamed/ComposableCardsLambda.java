/*
 * Wraps two composable calls behind one two-argument lambda. invoke casts its arguments to the
 * Composer and the changed flags, and variant picks which of the stored arguments are cast and
 * forwarded.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solravia.mdbcommon.customComponents.CardsKt;
import com.solravia.mdbcommon.customComponents.PendingType;
import com.solravia.mdbcommon.customComponents.TransactionHistoryKt;

import java.util.List;

/**
 * Invokes one of two composable functions, selected by {@code variant}.
 */
public final class ComposableCardsLambda implements ComposableFunction2 {
    public final int variant;
    public final String cardKey;
    public final List items;
    public final Function2 content;
    public final Object extra;
    public final int changed;
    public final int changedDefault;

    public ComposableCardsLambda(String cardKey, List items, Function2 content, Object extra, int changed, int changedDefault, int nil) {
        // The last constructor argument becomes the variant. A value of 0 calls the
        // per-bank-account card list, and any other value calls the pending transaction list.
        this.variant = nil;
        this.cardKey = cardKey;
        this.items = items;
        this.content = content;
        this.extra = extra;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerObj, Object i) {
        switch (this.variant) {
            case 0:
                // The caller must pass a Composer and an Integer. Any other type throws
                // ClassCastException, and so do content or extra when they do not match the types
                // the chosen variant casts them to.
                Composer composer = (Composer) composerObj;
                int changedInFunc = (Integer) i;
                return CardsKt.cardWithIconListPerBankAccount(cardKey, items, (DateFunction) content, (Modifier) extra, changed, changedDefault, composer, changedInFunc);
            default:
                Composer composer2 = (Composer) composerObj;
                int changedInFunc2 = (Integer) i;
                return TransactionHistoryKt.invokePendingList(cardKey, items, (ComposableContent) content, (PendingType) extra, changed, changedDefault, composer2, changedInFunc2);
        }
    }
}
