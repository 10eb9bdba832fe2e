/*
 * Callback that casts its argument to a CalendarUiState.Date and passes it to a single helper,
 * keeping no state.
 */
package com.example.mdbcommon.customComponents.calendar;

import unnamed.OneArgFunction;

public final class DateSelectCallback implements OneArgFunction {
    @Override // unnamed.OneArgFunction
    public final Object invoke(Object p0) {
        return CalendarAppKt$CalendarApp$1$1.c((CalendarUiState.Date) p0);
    }
}
