/*
 * Routes a YearMonth to one of two static month helpers, along with the view model captured at
 * construction, and returns the helper's result unchanged.
 */
package com.solravia.mdbcommon.customComponents.calendar;

import java.time.YearMonth;

import unnamed.Function1;

// Shared lambda class; caseIndex picks which month callback runs.
public final class CalendarYearMonthAction implements Function1 {
    public final int caseIndex;
    public final CalendarViewModel viewModel;

    public CalendarYearMonthAction(CalendarViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object yearMonth) {
        // Only 0 selects onVisibleMonthChanged; every other index, including negatives, falls
        // through to onMonthSelected.
        switch (caseIndex) {
            case 0:
                return CalendarAppKt$CalendarApp$1$1.onVisibleMonthChanged(viewModel, (YearMonth) yearMonth);
            default:
                return CalendarAppKt$CalendarApp$1$1.onMonthSelected(viewModel, (YearMonth) yearMonth);
        }
    }
}
