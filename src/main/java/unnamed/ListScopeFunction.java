/*
 * Adds entries to a LazyListScope when invoked, running one of five list builders over the stored
 * items; kind picks the builder.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import com.solravia.mdbcommon.customComponents.CustomCardsWithOverlayImageKt;
import com.solravia.mfg.mdbcommon.customComponents.CustomCardsWithOverlayImageGoalsKt;
import com.solravia.mfg.mdbcommon.customComponents.TransactionHistoryKt;

import java.util.List;

public final class ListScopeFunction implements SingleArgFunction {
    public final int kind;
    public final List items;

    public ListScopeFunction(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override 
    public final Object invoke(Object lazyListScope) {
        switch (this.kind) {
            // The argument must be a LazyListScope, and the builder's return value is passed back.
            case 0: return CustomCardsWithOverlayImageGoalsKt.goalItems(this.items, (LazyListScope) lazyListScope);
            case 1: return CustomCardsWithOverlayImageKt.cardItems(this.items, (LazyListScope) lazyListScope);
            // Kinds 1, 2 and 3 call cardItems in three different classes that share a name, each
            // from its own package.
            case 2: return com.solravia.mfg.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.cardItems(this.items, (LazyListScope) lazyListScope);
            case 3: return com.example.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.cardItems(this.items, (LazyListScope) lazyListScope);
            // Any kind other than 0 to 3 goes to transactionItems.
            default: return TransactionHistoryKt.transactionItems(this.items, (LazyListScope) lazyListScope);
        }
    }
}
