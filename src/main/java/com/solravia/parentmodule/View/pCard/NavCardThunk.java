/*
 * Holds a navigation controller and a selector; invoke passes the controller to one of eleven
 * navigation methods and returns that method's result.
 */
package com.solravia.parentmodule.View.pCard;

import androidx.navigation.NavHostController;

import unnamed.NoArgSupplier;

public final class NavCardThunk implements NoArgSupplier {
    /**
     * Used uncast by every branch, so any NavHostController works for every kind.
     */
    public final NavHostController navController;
    public final int kind;

    public NavCardThunk(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Kinds 4 and 6 reach navigateToDashboard on different classes, and kinds 5, 8 and the
        // default reach three different navigateToChildCards methods, so the exact kind matters
        // even where the names match.
        switch (kind) {
            case 0:
                return CardDetailsKt$CardDetails$4$1$1.navigateToCardLoading(navController);
            case 1:
                return ChildCardsKt$ChildCards$12$1$1$2.openManageProfile(navController);
            case 2:
                return ChildCardsKt$ChildCards$12$2$1$1$3.navigateToAddChild(navController);
            case 3:
                return ManageLimitConfirmKt$ManageLimitConfirm$3.navigateBack(navController);
            case 4:
                return ManageLimitConfirmKt$ManageLimitConfirm$4.navigateToDashboard(navController);
            case 5:
                return ManageLimitKt$ManageLimit$5.navigateToChildCards(navController);
            case 6:
                return ManageLimitSuccessKt$ManageLimitSuccess$3.navigateToDashboard(navController);
            case 7:
                return ManageLimitSuccessKt$ManageLimitSuccess$4.resetAndNavigateToDashboard(navController);
            case 8:
                return ResetCardPinKt$ResetCardPin$3.navigateToChildCards(navController);
            case 9:
                return SetPinKt$SetPin$5.popBackStack(navController);
            // Reached by kind 10 and by any value outside 0 to 9.
            default:
                return SetPinKt$SetPin$6.navigateToChildCards(navController);
        }
    }
}
