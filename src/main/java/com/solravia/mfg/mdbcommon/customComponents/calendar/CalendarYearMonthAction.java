/*
 * Bundles the previous-month and next-month callbacks of a calendar over one CalendarViewModel:
 * invoke casts its argument to YearMonth and passes it, with the view model, to the method that
 * the constructor's index picks.
 */
package com.solravia.mfg.mdbcommon.customComponents.calendar;

import java.time.YearMonth;

import unnamed.Function1;

public final class CalendarYearMonthAction implements Function1 {
    public final int index;
    public final CalendarViewModel viewModel;

    public CalendarYearMonthAction(CalendarViewModel calendarViewModel, int index) {
        this.index = index;
        this.viewModel = calendarViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Index 0 shows the previous month; every other index shows the next.
                return CalendarAppKt$CalendarApp$1$1.showPreviousMonth(this.viewModel, (YearMonth) obj);
            default:
                return CalendarAppKt$CalendarApp$1$1.showNextMonth(this.viewModel, (YearMonth) obj);
        }
    }
}
