/*
 * Reacts to a switch on two beneficiary forms: mode 0 drives AddBeneficiaryTTActivity, and any
 * other mode drives EditInternationalTTFormActivity. Both branches store the checked state and the
 * given input on the activity. They then drop any second block of fields built earlier, along with
 * the button bar, and walk the first block's rows. Fields tagged BICSWIFTCODE and FEDWIRENUMBER
 * switch in opposite directions, so only one of the two is editable at a time.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiaryTTActivity;
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditInternationalTTFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

public final class TransferToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final BaseActivity activity;
    public final NoMenuEditText text;

    public TransferToggleListener(BaseActivity activity, NoMenuEditText text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        boolean enabled = true;
        int index = 0;
        BaseActivity baseActivity = this.activity;
        NoMenuEditText noMenuEditText = this.text;
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if the activity passed in is not the type
                // this mode expects.
                AddBeneficiaryTTActivity addBeneficiaryTTActivity = (AddBeneficiaryTTActivity) baseActivity;
                addBeneficiaryTTActivity.fedwireEnabled = checked;
                addBeneficiaryTTActivity.fedwireNumberField = noMenuEditText;
                // Because llFormFields2 is cleared and fieldsAdded reset, that section and its
                // buttons have to be added again by the activity after every toggle.
                if (addBeneficiaryTTActivity.fieldsAdded) {
                    addBeneficiaryTTActivity.binding.llFormFields2.removeAllViews();
                    ((LinearLayout) addBeneficiaryTTActivity.binding.btnLayout.llButtons).setVisibility(View.GONE);
                    addBeneficiaryTTActivity.fieldsAdded = false;
                }
                while (index < addBeneficiaryTTActivity.binding.llFormFields.getChildCount()) {
                    View childAt = addBeneficiaryTTActivity.binding.llFormFields.getChildAt(index);
                    // Rows without an edt_input view are skipped. The tag decides which of the two
                    // handled fields a row holds, and any other row is left untouched.
                    NoMenuEditText input = childAt.findViewById(R.id.edt_input);
                    if (input == null || !"BICSWIFTCODE".equals(input.getTag())) {
                        Object tag = input == null ? null : input.getTag();
                        if ("FEDWIRENUMBER".equals(tag)) {
                            // The FEDWIRENUMBER field is cleared on every toggle, so text typed
                            // before switching off is gone when it is switched back on. Unlike the
                            // SWIFT field, it is also made clickable or not.
                            input.setText("");
                            input.setEnabled(checked);
                            input.setClickable(checked);
                            input.setFocusable(checked);
                            input.setFocusableInTouchMode(checked);
                        }
                    } else {
                        if (checked) {
                            // enabled starts true and turns false only when checked. A checked
                            // switch therefore disables the SWIFT field and dims its row to half
                            // opacity, and an unchecked one restores both.
                            enabled = false;
                        }
                        input.setEnabled(enabled);
                        input.setFocusable(enabled);
                        input.setFocusableInTouchMode(enabled);
                        childAt.setAlpha(checked ? 0.5f : 1.0f);
                    }
                    index++;
                }
                return;
            default:
                EditInternationalTTFormActivity editInternationalTTFormActivity = (EditInternationalTTFormActivity) baseActivity;
                editInternationalTTFormActivity.isFedwireSelected = checked;
                editInternationalTTFormActivity.fedwireNumberInput = noMenuEditText;
                // These are the same steps as mode 0, using the edit activity's own field names.
                // Here the button bar is hidden before the second block is cleared, which gives
                // the same end state.
                if (editInternationalTTFormActivity.formFieldsAdded) {
                    ((LinearLayout) editInternationalTTFormActivity.binding.btnLayout.llButtons).setVisibility(View.GONE);
                    editInternationalTTFormActivity.binding.llFormFields2.removeAllViews();
                    editInternationalTTFormActivity.formFieldsAdded = false;
                }
                while (index < editInternationalTTFormActivity.binding.llFormFields.getChildCount()) {
                    View childAt = editInternationalTTFormActivity.binding.llFormFields.getChildAt(index);
                    NoMenuEditText input = childAt.findViewById(R.id.edt_input);
                    if (input == null || !"BICSWIFTCODE".equals(input.getTag())) {
                        Object tag = input == null ? null : input.getTag();
                        if ("FEDWIRENUMBER".equals(tag)) {
                            input.setText("");
                            input.setEnabled(checked);
                            input.setClickable(checked);
                            input.setFocusable(checked);
                            input.setFocusableInTouchMode(checked);
                        }
                    } else {
                        if (checked) {
                            enabled = false;
                        }
                        input.setEnabled(enabled);
                        input.setFocusable(enabled);
                        input.setFocusableInTouchMode(enabled);
                        childAt.setAlpha(checked ? 0.5f : 1.0f);
                    }
                    index++;
                }
                return;
        }
    }
}
