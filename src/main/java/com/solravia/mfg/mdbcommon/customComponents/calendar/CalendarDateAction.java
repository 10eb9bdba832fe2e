/*
 * Casts its argument to CalendarUiState.Date, passes it to selectDate and returns that method's
 * result.
 */
package com.solravia.mfg.mdbcommon.customComponents.calendar;

import unnamed.Function1;

public final class CalendarDateAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return CalendarAppKt$CalendarApp$1$1.selectDate((CalendarUiState.Date) obj);
    }
}
