/*
 * Captures a navigation controller and an activity and, on invoke, forwards both to one of two
 * click handlers on the same class, chosen by kind.
 */
package com.solravia.parentmodule.View.pCard;

import androidx.navigation.NavHostController;

import com.solravia.parentmodule.View.MainActivity;

import unnamed.NoArgSupplier;

public final class CardNavActivityThunk implements NoArgSupplier {
    public final NavHostController navController;
    public final MainActivity activity;
    public final int kind;

    public CardNavActivityThunk(NavHostController navController, MainActivity activity, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 selects onPrimaryClick; every other value, including 1 and negatives,
        // selects onSecondaryClick.
        switch (kind) {
            case 0:
                return ChildCardsKt$ChildCards$12$2$1$1$2.onPrimaryClick(navController, activity);
            default:
                return ChildCardsKt$ChildCards$12$2$1$1$2.onSecondaryClick(navController, activity);
        }
    }
}
