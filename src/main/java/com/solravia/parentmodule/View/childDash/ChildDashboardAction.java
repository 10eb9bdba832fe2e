/*
 * Stateless action whose invoke() returns the child dashboard click handler's result.
 */
package com.solravia.parentmodule.View.childDash;

import unnamed.hb0;

public final class ChildDashboardAction implements hb0 {
    @Override
    public final Object invoke() {
        return ChildDashboardKt$ChildDashboard$12.handleClick();
    }
}
