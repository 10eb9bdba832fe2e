/*
 * Holds three captured values and a selector, and on invoke casts them to the parameter types of
 * one of three handlers. The first constructor always sets kind 0 with typed arguments; the second
 * takes the kind explicitly and stores untyped values, so the caller must match the values to the
 * kind.
 */
package com.solravia.parentmodule.View.pCard;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.solravia.parentmodule.ViewModel.ParentDashboardVM;

import unnamed.CoroutineScope;
import unnamed.NoArgSupplier;

public final class CardParamThunk implements NoArgSupplier {
    /**
     * Typed Object because kind 1 stores a CoroutineScope here while the other kinds store a
     * ParentDashboardVM.
     */
    public final Object viewModel;
    public final MutableState state;
    public final Object navController; // NavHostController, DrawerState or MutableState
    public final int kind;

    // kind 0: (parentDashboardVm, navController, state)
    public CardParamThunk(ParentDashboardVM viewModel, NavHostController navController, MutableState state) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.navController = navController;
        this.state = state;
    }

    // other kinds: (Object first, MutableState second, Object third, switch selector)
    public CardParamThunk(Object viewModel, MutableState state, Object navController, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ChildCardsKt$ChildCards$12$2$1$1$1.onNavigate((ParentDashboardVM)viewModel, (NavHostController)navController, state);
            case 1:
                return ChildCardsKt$ChildCards$12$2$1$1$1.onDrawerToggle((CoroutineScope)viewModel, state, (DrawerState)navController);
            default:
                // Any kind other than 0 and 1, for example 2, reaches confirmLimits, with
                // navController cast to MutableState.
                return ManageLimitConfirmKt$ManageLimitConfirm$4.confirmLimits((ParentDashboardVM)viewModel, state, (MutableState)navController);
        }
    }
}
