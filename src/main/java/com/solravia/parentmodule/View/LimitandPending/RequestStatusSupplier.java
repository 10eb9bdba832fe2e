/*
 * Binds a RequestStatusScreen to a no-argument callback that navigates back, finishes the screen
 * or opens details, according to the selector set at construction.
 */
package com.solravia.parentmodule.View.LimitandPending;

import unnamed.NoArgSupplier;

public final class RequestStatusSupplier implements NoArgSupplier {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final RequestStatusScreen screen;

    public RequestStatusSupplier(RequestStatusScreen r, int p) {
		this.screen = r;
		this.classId = p;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return RequestStatusScreen$onCreate$1$1$1.navigateBack(this.screen);
            case 1:
                return RequestStatusScreen$onCreate$1$1$1.finishScreen(this.screen);
            // Selector 2 and every value outside 0 and 1 open details.
            default:
                return RequestStatusScreen$onCreate$1$1$1.openDetails(this.screen);
        }
    }
}
