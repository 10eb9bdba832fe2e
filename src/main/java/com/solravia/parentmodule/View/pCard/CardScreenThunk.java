/*
 * Captures nine values for one of two multi-argument handlers and forwards them on invoke. Each
 * constructor fixes the kind, 0 for the navItemClick signature and 1 for the onResetPinClick
 * signature. The shared fields hold different types per kind, so the casts in invoke succeed only
 * because each constructor stores the matching types.
 */
package com.solravia.parentmodule.View.pCard;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.solravia.parentmodule.View.MainActivity;
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel;
import com.solravia.parentmodule.ViewModel.ParentDashboardVM;

import unnamed.CoroutineScope;
import unnamed.NoArgSupplier;

public final class CardScreenThunk implements NoArgSupplier {
    /**
     * Set only by the constructors, so it is always 0 or 1 and the default branch runs only for
     * kind 1.
     */
    public final int kind;

    public final int intArg;
    public final Object drawerHost; // CoroutineScope or ParentDashboardVM
    public final String label;
    public final NavHostController navController;
    public final Object dashboardViewModel; // DashboardViewModel or MutableState
    public final Object mainActivity; // MainActivity or MutableState
    public final MutableState stateOne;
    public final Object drawerState; // DrawerState or MutableState
    public final MutableState stateTwo;

    public CardScreenThunk(int intArg, CoroutineScope drawerHost, String label, NavHostController navController, DashboardViewModel dashboardViewModel, MainActivity mainActivity, MutableState stateOne, DrawerState drawerState, MutableState stateTwo) {
        this.kind = 0;
        this.intArg = intArg;
        this.drawerHost = drawerHost;
        this.label = label;
        this.navController = navController;
        this.dashboardViewModel = dashboardViewModel;
        this.mainActivity = mainActivity;
        this.stateOne = stateOne;
        this.drawerState = drawerState;
        this.stateTwo = stateTwo;
    }

    /**
     * Fields are assigned in a different order than declared, but invoke passes them back in this
     * constructor's parameter order. onResetPinClick therefore sees the label, view model,
     * controller and intArg, then the five states, exactly as given here.
     */
    public CardScreenThunk(String label, ParentDashboardVM drawerHost, NavHostController navController, int intArg, MutableState stateOne, MutableState stateTwo, MutableState dashboardViewModel, MutableState mainActivity, MutableState drawerState) {
        this.kind = 1;
        this.label = label;
        this.drawerHost = drawerHost;
        this.navController = navController;
        this.intArg = intArg;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.dashboardViewModel = dashboardViewModel;
        this.mainActivity = mainActivity;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Arguments go out in the first constructor's parameter order, with each untyped
                // field cast back to the type that constructor stored.
                return ChildCardsKt$ChildCards$12$1$1$2.navItemClick(intArg, (CoroutineScope)drawerHost, label, navController, (DashboardViewModel)dashboardViewModel, (MainActivity)mainActivity, stateOne, (DrawerState)drawerState, stateTwo);
            default:
                return ResetCardPinKt$ResetCardPin$3.onResetPinClick(label, (ParentDashboardVM)drawerHost, navController, intArg, stateOne, stateTwo, (MutableState)dashboardViewModel, (MutableState)mainActivity, (MutableState)drawerState);
        }
    }
}
