/*
 * Turns a NavController into no-argument navigation callbacks that go to the parent dashboard, to
 * the add-child screen or back, depending on the selector. The controller itself is only stored
 * and passed along.
 */
package com.solravia.parentmodule.View.LimitandPending;

import androidx.navigation.NavController;

import unnamed.NoArgSupplier;

public final class NavControllerSupplier implements NoArgSupplier {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final NavController controller;

    public NavControllerSupplier(NavController n, int p) {
		this.controller = n;
		this.classId = p;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ChildListScreenForPAKt$ChildListScreenForPA$3.navigateToParentDashboard(this.controller);
            case 1:
                return ChildListScreenForPAKt$ChildListScreenForPA$4.navigateToAddChild(this.controller);
            // Values other than 0 and 1 all navigate back.
            default:
                return ChildListScreenForPAKt$ManageProfile$1$1.navigateBack(this.controller);
        }
    }
}
