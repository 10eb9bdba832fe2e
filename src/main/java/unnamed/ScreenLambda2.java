/*
 * Packs four captured values into one single-argument function used by several Compose screens,
 * with kind picking the target. Kinds 0, 2 and 4 come from the general constructor. The typed
 * constructors fix kinds 1, 3 and 5 and store their arguments in the slots that invoke reads, so
 * slot order is not constructor order. invoke casts each slot to the type its target expects and
 * passes obj as the last argument. A value of the wrong type in a slot therefore fails with
 * ClassCastException at call time.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.solravia.mdbcommon.customComponents.CardSizes;
import com.solravia.mdbcommon.customComponents.HorizontalScrollKt;
import com.solravia.parentmodule.Utils.viewModel;
import com.solravia.parentmodule.View.AddCard.CustomizeCardKt;
import com.solravia.parentmodule.View.AddChild.AddChildKt;
import com.solravia.parentmodule.View.Dashboard.DashboardKt;
import com.solravia.parentmodule.View.MainActivity;
import com.solravia.parentmodule.View.NavigationKt;
import com.solravia.parentmodule.View.earnings.EarningsDashboardKt;
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel;
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel;

import java.util.List;

public final class ScreenLambda2 implements UnaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 1: the last parameter is stored in first, and invoke passes second, third, fourth, then
     * first.
     */
    public ScreenLambda2(MutableState second, MutableState third, MutableState fourth, MutableState first) {
        this.kind = 1;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    /**
     * Kind 3: the view model goes in fourth and the two states in second and third, matching the
     * argument order of dashboardContentLifecycleEffect.
     */
    public ScreenLambda2(LifecycleOwner lifecycleOwner, TransactionViewModel transactionViewModel, MutableState firstState, MutableState secondState) {
        this.kind = 3;
        this.first = lifecycleOwner;
        this.fourth = transactionViewModel;
        this.second = firstState;
        this.third = secondState;
    }

    /**
     * Kind 5 reaches invoke's default branch. navController goes in second, model in third, and
     * the two strings in first and fourth.
     */
    public ScreenLambda2(viewModel model, String value, String otherValue, NavHostController navController) {
        this.kind = 5;
        this.second = navController;
        this.third = model;
        this.first = value;
        this.fourth = otherValue;
    }

    /**
     * General form used for kinds 0, 2 and 4. The caller must put each value in the slot its
     * branch casts from.
     */
    public ScreenLambda2(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects first to be a String and the other three slots to be
                // MutableStates, with obj as the changed text.
                return AddChildKt.onAddChildTextChange((String) this.first, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth, (String) obj);
            case 1:
                return CustomizeCardKt.onDesignCardImageSelected((MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth, (MutableState) this.first, (Bitmap) obj);
            case 2:
                return DashboardKt.homeContentLifecycleEffect((LifecycleOwner) this.first, (DashboardViewModel) this.second, (NavHostController) this.third, (MainActivity) this.fourth, (DisposableEffectScope) obj);
            case 3:
                return EarningsDashboardKt.dashboardContentLifecycleEffect((LifecycleOwner) this.first, (TransactionViewModel) this.fourth, (MutableState) this.second, (MutableState) this.third, (DisposableEffectScope) obj);
            case 4:
                // For kind 4, the fourth slot is itself a UnaryFunction, passed through to
                // buildHorizontalItems.
                return HorizontalScrollKt.buildHorizontalItems((List) this.first, (CardSizes) this.second, (TextStyle) this.third, (UnaryFunction) this.fourth, (LazyListScope) obj);
            // Any kind other than 0 to 4 builds the navigation graph.
            default:
                return NavigationKt.buildNavGraph((NavHostController) this.second, (viewModel) this.third, (String) this.first, (String) this.fourth, (NavGraphBuilder) obj);
        }
    }
}
