/*
 * Captures a view model, a navigation controller, a padding value and six Compose state holders,
 * then forwards them all to a static buildGoalsList method whenever it is applied to a lazy-list
 * scope. No work is done at construction beyond storing references, so the states are read and
 * written only inside buildGoalsList.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel;

import unnamed.SingleArgFunction;

public final class GoalsListContent implements SingleArgFunction {
    public final MutableDoubleState savingsState;
    public final MutableIntState countState;
    public final float padding;
    public final MainViewModel viewModel;
    public final NavHostController navController;
    public final MutableState expandedState;
    public final MutableState pendingState;
    public final MutableState selectedState;
    public final MutableState dialogState;

    /**
     * The parameter order differs from the field order: padding, view model and controller come
     * first, then the double state, the int state and the four MutableState values in the order
     * expanded, pending, selected, dialog; swapping two MutableState arguments silently changes
     * which one buildGoalsList sees at each position.
     */
    public GoalsListContent(float f, MainViewModel mainViewModel, NavHostController navHostController, MutableDoubleState mutableDoubleState, MutableIntState mutableIntState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.savingsState = mutableDoubleState;
        this.countState = mutableIntState;
        this.padding = f;
        this.viewModel = mainViewModel;
        this.navController = navHostController;
        this.expandedState = mutableState;
        this.pendingState = mutableState2;
        this.selectedState = mutableState3;
        this.dialogState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LazyListScope; any other type throws a ClassCastException here.
        LazyListScope lazyListScope = (LazyListScope) obj;
        MutableDoubleState mutableDoubleState = this.savingsState;
        MutableIntState mutableIntState = this.countState;
        float f = this.padding;
        MainViewModel mainViewModel = this.viewModel;
        NavHostController navHostController = this.navController;
        MutableState mutableState = this.expandedState;
        MutableState mutableState2 = this.pendingState;
        MutableState mutableState3 = this.selectedState;
        MutableState mutableState4 = this.dialogState;
        // The scope is passed last, after the nine captured values, and the result of
        // buildGoalsList is returned unchanged.
        return GoalsDashboardKt$ViewGoalsDashboard$7.buildGoalsList(mutableDoubleState, mutableIntState, f, mainViewModel, navHostController, mutableState, mutableState2, mutableState3, mutableState4, lazyListScope);
    }
}
