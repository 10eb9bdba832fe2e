/*
 * Turns a NavController into one of nine no-argument actions. Each forwards it to a different
 * static method chosen by the selector and returns that method's result. An instance keeps one
 * NavController and one selector for its whole life, so a different action needs a new instance.
 */
package com.solravia.parentmodule.View.settingsView;

import androidx.navigation.NavController;

import unnamed.NoArgSupplier;

public final class SettingsNavigationAction implements NoArgSupplier {
    public final int selector;
    public final NavController navController;

    public SettingsNavigationAction(NavController navController, int i) {
        this.selector = i;
        this.navController = navController;
    }

    @Override // unnamed.NoArgSupplier
    public final Object invoke() {
        // 0 to 7 have matching cases. 8, or any value outside 0 to 7, uses the default.
        switch (this.selector) {
            case 0:
                return MainSettingsKt$MainSettingsScreen$1$1.lambda$2(this.navController);
            case 1:
                return ManageChangePasswordKt$ManageChangePassword$6.lambda$1(this.navController);
            case 2:
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$1(this.navController);
            case 3:
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$23(this.navController);
            case 4:
                return ManageChildProfileKt$ManageChildProfile$3.lambda$1(this.navController);
            case 5:
                return ManageChildQRKt$ManageChildQR$4.lambda$1(this.navController);
            case 6:
                return ManageParentChildProfileKt$ManageProfile$1$1.lambda$0(this.navController);
            case 7:
                return ManageParentChildProfileKt$profileScreen$4.lambda$1(this.navController);
            default:
                return ManageParentChildProfileKt$profileScreen$5.lambda$1(this.navController);
        }
    }
}
