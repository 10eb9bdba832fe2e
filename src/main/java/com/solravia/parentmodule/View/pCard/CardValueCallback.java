/*
 * Captures a controller or card, a view model and two state holders, and turns a single incoming
 * value into a call to one of two handlers. The constructor chosen fixes the kind, so the stored
 * types always match the casts in invoke.
 */
package com.solravia.parentmodule.View.pCard;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.AndroidViewModel;
import androidx.navigation.NavHostController;

import com.solravia.parentmodule.Model.Pcard.Card;
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel;
import com.solravia.parentmodule.ViewModel.ParentDashboardVM;

import unnamed.Function1;

public final class CardValueCallback implements Function1 {
    /**
     * Declared as AndroidViewModel so it can hold either a DashboardViewModel or a
     * ParentDashboardVM; invoke casts it back according to kind.
     */
    public final AndroidViewModel viewModel;
    /**
     * Holds a Card, not a controller, when the kind 1 constructor builds the instance.
     */
    public final Object navController;
    public final MutableState state;
    public final MutableState state2;
    public final int kind;

    public CardValueCallback(Card navController, MutableState state, ParentDashboardVM viewModel, MutableState state2) {
        this.kind = 1;
        this.navController = navController;
        this.state = state;
        this.viewModel = viewModel;
        this.state2 = state2;
    }

    public CardValueCallback(NavHostController navController, DashboardViewModel viewModel, MutableState state, MutableState state2) {
        this.kind = 0;
        this.navController = navController;
        this.viewModel = viewModel;
        this.state = state;
        this.state2 = state2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // Unboxing means a null argument throws NullPointerException; an Integer 2, for
                // example, reaches onItemSelected as index 2.
                int index = ((Integer)obj).intValue();
                return ChildCardsKt$ChildCards$12$2$1$1$2.onItemSelected((NavHostController)navController, (DashboardViewModel)viewModel, state, state2, index);
            }
            default: {
                boolean value = ((Boolean)obj).booleanValue();
                return ManageCardKt$ManageCardOptionItem$5.onBlockToggle((Card)navController, state, (ParentDashboardVM)viewModel, state2, value);
            }
        }
    }
}
