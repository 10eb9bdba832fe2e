/*
 * Stateless action whose invoke() returns the result of an earnings dashboard click handler.
 */
package com.solravia.parentmodule.View.earnings;

import unnamed.hb0;

public final class EarningsDefaultAction implements hb0 {
    @Override
    public final Object invoke() {
        return EarningsDashboardKt$EarningsDashboardParent$11$1$1$2.onClick();
    }
}
