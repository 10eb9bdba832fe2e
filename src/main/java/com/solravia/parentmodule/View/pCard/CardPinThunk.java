/*
 * Captures a position, a navigation controller and a state holder, and on invoke passes them to
 * selectChildAndNavigate in the order position, state, controller, unlike the constructor order.
 */
package com.solravia.parentmodule.View.pCard;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import unnamed.NoArgSupplier;

public final class CardPinThunk implements NoArgSupplier {
    public final NavHostController navController;
    public final MutableState state;
    public final int position;

    public CardPinThunk(int position, NavHostController navController, MutableState state) {
        this.position = position;
        this.navController = navController;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return ChildCardsKt$ChildCards$12$2$1$1$3$1$1$4.selectChildAndNavigate(position, state, navController);
    }
}
