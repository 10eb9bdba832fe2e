/*
 * Watches text fields of the add-beneficiary enquiry form and, once each edit has been applied,
 * has the form recheck its required fields, so the form's state follows the current input. The
 * before and during change callbacks only read mode into a local and otherwise do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben.AddBenEnquiryForm;

public final class AddBenTextWatcher implements TextWatcher {
    public final int mode;
    public final AddBenEnquiryForm form;

    public AddBenTextWatcher(AddBenEnquiryForm form, int mode) {
        this.mode = mode;
        this.form = form;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // All three modes run the same checkRequiredFields call after every edit, so the result does
        // not depend on mode.
        switch (this.mode) {
            case 0:
                this.form.checkRequiredFields();
                return;
            case 1:
                this.form.checkRequiredFields();
                return;
            default:
                this.form.checkRequiredFields();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        int mode = this.mode;
    }
}
