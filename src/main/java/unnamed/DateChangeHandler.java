/*
 * Date callback that passes the picked LocalDate, along with four Compose states, to the
 * start-date handler when switching_field is 0 and to the end-date handler otherwise. The states
 * are stored once and handed on unchanged on every call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.solravia.parentmodule.View.childDash.ViewStatementKt;

import java.time.LocalDate;

public final class DateChangeHandler implements jb0 {

    public final int switching_field;
    public final MutableState $showDatePickerDialog;
    public final MutableState $selectedStartDate$delegate;
    public final MutableState $selectedEndDate$delegate;
    public final MutableState $selectedBankName$delegate;

    /**
     * i selects the handler; the states' order here matches the order each handler receives them.
     */
    public DateChangeHandler(MutableState showDatePickerDialog, MutableState selectedStartDate, MutableState selectedEndDate, MutableState selectedBankName, int i) {
        this.switching_field = i;
        this.$showDatePickerDialog = showDatePickerDialog;
        this.$selectedStartDate$delegate = selectedStartDate;
        this.$selectedEndDate$delegate = selectedEndDate;
        this.$selectedBankName$delegate = selectedBankName;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LocalDate, or the cast throws ClassCastException.
        LocalDate localDate = (LocalDate) obj;
        switch (switching_field) {
            case 0:
                return ViewStatementKt.handleStartDate(this.$showDatePickerDialog, this.$selectedStartDate$delegate, this.$selectedEndDate$delegate, this.$selectedBankName$delegate, localDate);
            default:
                return ViewStatementKt.handleEndDate(this.$showDatePickerDialog, this.$selectedStartDate$delegate, this.$selectedEndDate$delegate, this.$selectedBankName$delegate, localDate);
        }
    }
}
