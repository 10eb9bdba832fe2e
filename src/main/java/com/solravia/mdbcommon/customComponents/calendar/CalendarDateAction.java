/*
 * Forwards a selected calendar date, cast to CalendarUiState.Date, to the static onDateSelected
 * helper and returns that helper's result.
 */
package com.solravia.mdbcommon.customComponents.calendar;

import unnamed.Function1;

public final class CalendarDateAction implements Function1 {
    @Override
    public final Object invoke(Object date) {
        return CalendarAppKt$CalendarApp$1$1.onDateSelected((CalendarUiState.Date) date);
    }
}
