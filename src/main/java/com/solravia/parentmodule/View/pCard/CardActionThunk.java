/*
 * Pairs two untyped objects with an integer selector and, on invoke, casts them to the types the
 * chosen target expects and forwards them, returning that target's result.
 */
package com.solravia.parentmodule.View.pCard;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.solravia.parentmodule.Model.Pcard.CardResponseItem;
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel;
import com.solravia.parentmodule.ViewModel.ParentDashboardVM;

import unnamed.CoroutineScope;
import unnamed.NoArgSupplier;

public final class CardActionThunk implements NoArgSupplier {
    /**
     * Typed Object because its meaning depends on kind: a view model, a coroutine scope or a state
     * holder.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    public CardActionThunk(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // A kind outside 0 to 3 falls through to the default, and a kind paired with the wrong
        // argument types throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                return CardDetailsKt$CardDetails$3.clearDashboardAndPop((DashboardViewModel)first, (NavHostController)second);
            case 1:
                return ChildCardsKt$ChildCards$12$1$1$2.openDrawer((CoroutineScope)first, (DrawerState)second);
            case 2:
                return ChildCardsKt$ChildCards$12$2$1$1$3.openDashboardDetail((DashboardViewModel)first, (CardResponseItem)second);
            case 3:
                return ManageCardKt$ManageCardOptionItem$5.resetToggleState((MutableState)first, (MutableState)second);
            default:
                // Argument order is reversed here: second must be the NavHostController and first
                // the ParentDashboardVM.
                return SetPinKt$SetPin$6.clearMfaAndGoHome((NavHostController)second, (ParentDashboardVM)first);
        }
    }
}
