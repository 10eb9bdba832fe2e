/*
 * Turns a two-argument call from Compose into a recomposition of one card screen. invoke casts the
 * first argument to the Composer, passes the stored NavController and Physical card to
 * PhysicalCard or VirtualCard, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.solravia.parentmodule.View.AddCard.Physical;
import com.solravia.parentmodule.View.AddCard.PhysicalCardKt;
import com.solravia.parentmodule.View.AddCard.VirtualCardKt;

// Variant 0 recomposes the physical card, any other variant the virtual card.
public final class CardComposable implements BinaryFunction {

    public final int variant;
    public final NavController navController;
    public final Physical card;
    public final int cardIndex;

    public CardComposable(NavController navController, Physical physical, int cardIndex, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.card = physical;
        this.cardIndex = cardIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                // cardIndex serves as the changed-flags value with its lowest bit set before
                // updateChangedFlags, so 4 becomes 5 and 5 stays 5.
                PhysicalCardKt.PhysicalCard(this.navController, this.card, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.cardIndex | 1));
                return kotlin.Unit.INSTANCE;
            default:
                VirtualCardKt.VirtualCard(this.navController, this.card, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.cardIndex | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
