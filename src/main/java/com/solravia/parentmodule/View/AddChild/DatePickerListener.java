/*
 * Adapts a DatePickerDialog date-set event to one of two screen handlers by index. It holds a
 * Calendar and four MutableState holders. When the dialog reports a date, it passes those, the
 * DatePicker and the three date integers to AddChildKt$AddChild$3$2.onDateSelected for index 0, or
 * to Childern_Details_PageKt$childDetailPage$1.onDatePicked for any other index.
 */
package com.solravia.parentmodule.View.AddChild;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.compose.runtime.MutableState;

import java.util.Calendar;

// Forwards the picked date to one of two screens, chosen by index.
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final int index;
    public DatePickerListener(Calendar calendar, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, int i) {
        this.calendar = calendar;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.index = i;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (index) {
            case 0: AddChildKt$AddChild$3$2.onDateSelected(calendar, firstState, secondState, thirdState, fourthState, datePicker, i, i2, i3);
                // Each case ends in break, so exactly one handler runs per date-set event.
                break;
            default: Childern_Details_PageKt$childDetailPage$1.onDatePicked(calendar, firstState, secondState, thirdState, fourthState, datePicker, i, i2, i3);
                break;
        }
    }
}
