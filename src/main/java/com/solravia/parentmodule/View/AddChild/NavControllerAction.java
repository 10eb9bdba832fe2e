/*
 * Wraps a NavHostController in a no-argument supplier whose index selects which of twelve static
 * navigation handlers receives it. Indices 0 to 10 each map to one handler. Every other value,
 * including negatives and anything above 10, falls through to
 * TermsandConditionsKt$TermsandConditions$1.popBackStackAction. The same controller is passed
 * unchanged, and the chosen handler's result is returned.
 */
package com.solravia.parentmodule.View.AddChild;

import androidx.navigation.NavHostController;

import unnamed.NoArgSupplier;

// Runs one of several navigation callbacks on the controller, chosen by index.
public final class NavControllerAction implements NoArgSupplier {
    public final NavHostController navController;
    public final int index;
    public NavControllerAction(NavHostController navController, int i) {
        this.navController = navController;
        this.index = i;
    }

    @Override
    public final java.lang.Object invoke() {
        // Several indices call methods with the same name on different classes: 0, 2, 5, 7 and 8
        // all call navigateToParentDashboard. The index alone decides which class's version runs,
        // so changing a number here changes the target without any type error.
        switch (index) {
            case 0: return AddChildKt$AddChild$3$1.navigateToParentDashboard(navController);
            case 1: return AddChildKt$AddChild$3$2.navigateToTerms(navController);
            case 2: return AddChildKt$AddChild$3$2.navigateToParentDashboard(navController);
            case 3: return ChildAccountSelectionKt$ChildAccountSelection$2.navigateBack(navController);
            case 4: return ChildPasswordKt$ChildPassword$1.navigateToReviewAccount(navController);
            case 5: return ChildPasswordKt$ChildPassword$1.navigateToParentDashboard(navController);
            case 6: return ChildUserNameKt$ChildUsername$1.navigateToReviewAccount(navController);
            case 7: return ChildUserNameKt$ChildUsername$1.navigateToParentDashboard(navController);
            case 8: return Childern_Details_PageKt$childDetailPage$1.navigateToParentDashboard(navController);
            case 9: return ReviewAccountKt$ReviewAccount$2.popBackStack(navController);
            case 10: return SuccessfulAddChildKt$SuccessfulAddChild$4.navigateToCardLoading(navController);
            default: return TermsandConditionsKt$TermsandConditions$1.popBackStackAction(navController);
        }
    }
}
