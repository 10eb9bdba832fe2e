/*
 * Packs a card list and an index into a two-argument function that receives a Compose Composer and
 * an Integer, then passes all four values to one of seventeen composable card functions. The
 * switchIndex fixed at construction selects the target, so one class stands in for seventeen
 * separate lambdas.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mdbcommon.customComponents.CustomCardsWithOverlayImageKt;
import com.solravia.mfg.mdbcommon.customComponents.CustomCardsWithOverlayImageGoalsKt;
import com.solravia.mfg.mdbcommon.customComponents.TransactionHistoryKt;
import com.solravia.parentmodule.View.Dashboard.BannerSectionKt;
import com.solravia.parentmodule.View.Dashboard.SideMenuKt;
import com.solravia.parentmodule.View.pCard.CardDetailsKt;

import java.util.List;

public final class CardListContentLambda implements TwoArgFunction {
    /**
     * Values 0 to 15 map to a named case in invoke; every other value, negatives included, falls
     * through to the transaction-list function.
     */
    public final int switchIndex;
    /**
     * Raw List handed unchanged to whichever function is chosen; its element type is not checked
     * here.
     */
    public final List cards;
    public final int index;

    /**
     * Callers pass the selector last: new CardListContentLambda(cards, 2, 12) calls
     * goalsCardsEntry with cards and 2.
     */
    public CardListContentLambda(List cards, int index, int switchIndex) {
        this.switchIndex = switchIndex;
        this.cards = cards;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int switchIndex = this.switchIndex;
        // The first argument must be a Composer and the second an Integer; other types raise
        // ClassCastException, and a null second argument raises NullPointerException when unboxed.
        Composer composer = (Composer) o;
        int intValue = ((Integer) o1).intValue();
        switch (switchIndex) {
            case 0:
                return BannerSectionKt.buildSliderRestartAction(this.cards, this.index, composer, intValue);
            case 1:
                return BannerSectionKt.buildLoginSliderRestartAction(this.cards, this.index, composer, intValue);
            case 2:
                return CardDetailsKt.cardDetailsUIUpdate(this.cards, this.index, composer, intValue);
            case 3:
                return CustomCardsWithOverlayImageGoalsKt.invokeGoalsCard(this.cards, this.index, composer, intValue);
            case 4:
                return CustomCardsWithOverlayImageGoalsKt.invokeTotalItemsListGoals(this.cards, this.index, composer, intValue);
            case 5:
                return CustomCardsWithOverlayImageGoalsKt.invokeCustomGridWithTextBoxesGoals(this.cards, this.index, composer, intValue);
            case 6:
                // Cases 6, 7 and 8, likewise 9, 11 and 12 and also 10, 13 and 14, call same-named
                // classes from three different packages, so the package in each call decides which
                // implementation runs.
                return CustomCardsWithOverlayImageKt.totalItemsListEntry(this.cards, this.index, composer, intValue);
            case 7:
                return com.solravia.mfg.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.totalItemsListUpdate(this.cards, this.index, composer, intValue);
            case 8:
                return com.example.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.invokeTotalItemsList(this.cards, this.index, composer, intValue);
            case 9:
                return com.solravia.mfg.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.goalsCardsUpdate(this.cards, this.index, composer, intValue);
            case 10:
                return com.example.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.invokeCustomGridWithTextBoxes(this.cards, this.index, composer, intValue);
            case 11:
                return com.example.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.invokeGoalsCards(this.cards, this.index, composer, intValue);
            case 12:
                return CustomCardsWithOverlayImageKt.goalsCardsEntry(this.cards, this.index, composer, intValue);
            case 13:
                return com.solravia.mfg.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.customGridWithTextBoxesUpdate(this.cards, this.index, composer, intValue);
            case 14:
                return CustomCardsWithOverlayImageKt.customGridWithTextBoxesEntry(this.cards, this.index, composer, intValue);
            case 15:
                return SideMenuKt.invokePerNavDrawerCard(this.cards, this.index, composer, intValue);
            default:
                return TransactionHistoryKt.recomposeTransactionList(this.cards, this.index, composer, intValue);
        }
    }
}
