/*
 * Callback that casts its argument to a YearMonth and passes it, with the view model stored at
 * construction, to one of two helpers picked by kind.
 */
package com.example.mdbcommon.customComponents.calendar;

import java.time.YearMonth;

import unnamed.OneArgFunction;

public final class YearMonthCallback implements OneArgFunction {
    public final int kind;
    public final CalendarViewModel viewModel;

    /**
     * The view model is passed first and the kind second; every call reuses the same view model.
     */
    public YearMonthCallback(CalendarViewModel calendarViewModel, int i) {
        this.kind = i;
        this.viewModel = calendarViewModel;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return CalendarAppKt$CalendarApp$1$1.a(this.viewModel, (YearMonth) p0);
            // Any kind other than 0, not just 1, reaches this helper.
            default:
                return CalendarAppKt$CalendarApp$1$1.b(this.viewModel, (YearMonth) p0);
        }
    }
}
