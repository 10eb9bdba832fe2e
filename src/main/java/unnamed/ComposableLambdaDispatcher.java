/*
 * Adapts several Compose content bodies to one two-argument function type. Each instance captures
 * a state object, an int and a kind, and invoke hands these on together with the Composer and int
 * it receives. The kind picks which body runs and also fixes the type the state must have, so a
 * creator that pairs them wrongly gets a ClassCastException in invoke. Kinds 2, 3 and 4 call
 * identically named functions from three different packages.
 */
package unnamed;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.solravia.mdbcommon.customComponents.CardsKt;
import com.solravia.mdbcommon.customComponents.ChartModelTask;
import com.solravia.mdbcommon.customComponents.CustomNotificationCardKt;
import com.solravia.mdbcommon.viewModel.DataManager;
import com.solravia.mfg.mdbcommon.customComponents.CardDTO;
import com.solravia.mfg.mdbcommon.customComponents.CardDTOGoals;
import com.solravia.mfg.mdbcommon.customComponents.CustomCardsWithOverlayImageGoalsKt;
import com.solravia.mfg.mdbcommon.customComponents.CustomCardsWithOverlayImageKt;
import com.solravia.mfg.mdbcommon.customComponents.Transaction;
import com.solravia.mfg.mdbcommon.customComponents.TransactionGroup;
import com.solravia.mfg.mdbcommon.customComponents.TransactionHistoryKt;
import com.solravia.parentmodule.View.LimitandPending.TopUpSuccessKt;
import com.solravia.parentmodule.View.MainActivityKt;
import com.solravia.parentmodule.View.settingsView.MainSettingsKt;
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel;

public final class ComposableLambdaDispatcher implements BinaryFunction {
    /**
     * 0 to 9 select a case; any other value runs the TransactionGroup body.
     */
    public final int kind;
    public final Object state;
    /**
     * Passed unchanged as the second argument of every body.
     */
    public final int startIndex;

    /**
     * Arguments arrive as state, startIndex, kind, with the kind last.
     */
    public ComposableLambdaDispatcher(Object obj, int i, int i2) {
        this.kind = i2;
        this.state = obj;
        this.startIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // The second argument must be a boxed Integer; a null would fail on unboxing.
        int i2 = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return CardsKt.labelsContent$lambda$21((ChartModelTask) this.state, this.startIndex, composer, i2);
            case 1:
                return CustomCardsWithOverlayImageGoalsKt.TotalItemViewCardsGoals$lambda$2((CardDTOGoals) this.state, this.startIndex, composer, i2);
            case 2:
                return CustomCardsWithOverlayImageKt.TotalItemViewCardsUpdate$lambda$2((CardDTO) this.state, this.startIndex, composer, i2);
            case 3:
                return com.solravia.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.TotalItemViewCardsUpdate$lambda$2((com.solravia.mdbcommon.customComponents.CardDTO) this.state, this.startIndex, composer, i2);
            case 4:
                return com.example.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.TotalItemViewCardsUpdate$lambda$2((com.example.mdbcommon.customComponents.CardDTO) this.state, this.startIndex, composer, i2);
            case 5:
                return CustomNotificationCardKt.content$lambda$0((SwipeToDismissBoxState) this.state, this.startIndex, composer, i2);
            case 6:
                return MainActivityKt.appContent$lambda$0((DataManager) this.state, this.startIndex, composer, i2);
            case 7:
                return MainSettingsKt.content$lambda$0((NavController) this.state, this.startIndex, composer, i2);
            case 8:
                return TopUpSuccessKt.content$lambda$2((TransactionViewModel) this.state, this.startIndex, composer, i2);
            case 9:
                return TransactionHistoryKt.content$lambda$0((Transaction) this.state, this.startIndex, composer, i2);
            default:
                return TransactionHistoryKt.CommonCardWithTitle$lambda$4((TransactionGroup) this.state, this.startIndex, composer, i2);
        }
    }
}
