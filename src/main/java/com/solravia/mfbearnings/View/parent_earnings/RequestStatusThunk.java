/*
 * Binds a RequestStatusScreen and on invoke calls one of two static onCreate callbacks with it,
 * returning that callback's result.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import unnamed.NoArgSupplier;

// Shared lambda class; caseIndex picks which callback runs.
public final class RequestStatusThunk implements NoArgSupplier {
    public final int caseIndex;
    public final RequestStatusScreen screen;

    public RequestStatusThunk(RequestStatusScreen screen, int caseIndex) {
        this.caseIndex = caseIndex;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return RequestStatusScreen$onCreate$1$1$1.finishScreen(screen);
            // Every index except 0 selects openDashboard, so a bad index never throws but quietly
            // routes here.
            default:
                return RequestStatusScreen$onCreate$1$1$1.openDashboard(screen);
        }
    }
}
