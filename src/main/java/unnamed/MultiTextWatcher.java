/*
 * Implements several unrelated text watchers in one class, selected by an integer kind, with two
 * untyped slots whose meaning depends on that kind. Kind 0 filters two country list adapters with
 * the current text. Kinds 1 and 2 save the text before each edit and use it to remove the extra
 * form fields their activity added. Kind 3 marks which bank picker was used, based on the field's
 * tag. Any other kind treats first as an Activity and second as an amount field, and switches
 * which keys that field accepts.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.LinearLayout;

import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiaryTTActivity;
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditInternationalTTFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

public final class MultiTextWatcher implements TextWatcher {
    /**
     * Selects the branch in all three callbacks; values outside 0 to 3 take the amount-field
     * branch in afterTextChanged and do nothing in the other two callbacks.
     */
    public final int kind;
    /**
     * Not final because kinds 1 and 2 overwrite it with the previous text on every
     * beforeTextChanged; for kind 0 it holds an adapter, for kind 3 the watched field, and for
     * other kinds an Activity.
     */
    public Object first;
    public final Object second;

    public MultiTextWatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Kinds 1 and 2 keep the text seen before each change, starting empty
    public MultiTextWatcher(BaseActivity baseActivity, int i) {
        this(i, "", baseActivity);
    }

    /**
     * Kind 3 watcher: first is the field whose tag is checked, and second is the edit screen that
     * receives the visibility flags.
     */
    public MultiTextWatcher(EditInternationalTTFormActivity editInternationalTTFormActivity, NoMenuEditText noMenuEditText) {
        this(3, noMenuEditText, editInternationalTTFormActivity);
    }

    private final void notifyChanging(Editable editable) {
    }

    private final void notifyChanged(Editable editable) {
    }

    private final void notifyFinished(CharSequence charSequence, int start, int before, int count) {
    }

    private final void notifyEdited(CharSequence charSequence, int start, int before, int count) {
    }

    private final void notifyCommitted(CharSequence charSequence, int start, int before, int count) {
    }

    private final void notifyReplaced(CharSequence charSequence, int start, int before, int count) {
    }

    private final void notifyRemoved(CharSequence charSequence, int start, int before, int count) {
    }

    private final void notifyDiscarded(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // Both adapters receive the same full text, so the two lists always filter on
                // identical input.
                String text = editable.toString();
                ((CountryListAdapter) this.first).filter(text);
                ((CountryListAdapter) this.second).filter(editable.toString());
                return;
            case 1:
            case 2:
                return;
            case 3:
                // The watched field must carry a tag, since getTag() is dereferenced directly; a
                // tag equal to BANKNAMESEARCH in any letter case sets the dropdown flag, and any
                // other tag sets the search flag.
                boolean equalsIgnoreCase = ((NoMenuEditText) this.first).getTag().toString().equalsIgnoreCase("BANKNAMESEARCH");
                EditInternationalTTFormActivity editInternationalTTFormActivity = (EditInternationalTTFormActivity) this.second;
                if (equalsIgnoreCase) {
                    editInternationalTTFormActivity.isBankDropdownVisible = true;
                    return;
                } else {
                    editInternationalTTFormActivity.isBankSearchVisible = true;
                    return;
                }
            default:
                Activity activity = (Activity) this.first;
                int length;
                int integer;
                try {
                    // Empty text leaves the current key listener unchanged, and an exception while
                    // reading the length or the amtMaxLen resource also returns quietly.
                    if (editable.length() <= 0) {
                        return;
                    }
                    length = editable.toString().length();
                    integer = activity.getResources().getInteger(R.integer.amtMaxLen);
                } catch (Exception ignored) {
                    return;
                }
                NoMenuEditText amountInput = (NoMenuEditText) this.second;
                try {
                    // No decimal point once the amount reaches its whole-number maximum
                    if (length == integer && editable.toString().equalsIgnoreCase(String.valueOf(activity.getResources().getInteger(R.integer.maxAmtWithOutDeci)))) {
                        // DigitsKeyListener.getInstance(sign, decimal) with false, false accepts
                        // digits only, while false, true also allows a decimal point. For example,
                        // if amtMaxLen were 7 and the whole-number maximum 9999999, typing exactly
                        // that value blocks a further point, and any other text restores it.
                        amountInput.setKeyListener(DigitsKeyListener.getInstance(false, false));
                    } else {
                        amountInput.setKeyListener(DigitsKeyListener.getInstance(false, true));
                    }
                } catch (Exception ignored) {
                }
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // Saves the text as it was before the edit, so onTextChanged can measure how much
                // it grew.
                this.first = charSequence.toString();
                return;
            case 2:
                this.first = charSequence.toString();
                return;
            default:
                return;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // A small edit after the extra fields were shown clears them again
                String text = charSequence.toString();
                Object owner = this.second;
                AddBeneficiaryTTActivity addBeneficiaryTTActivity = (AddBeneficiaryTTActivity) owner;
                // The difference is new length minus old length, so deletions give a negative
                // value and always pass the at-most-4 test. Growing from 6 to 10 characters clears
                // the fields, but pasting 11 characters onto 6 (difference 11) keeps them. Nothing
                // is cleared while bankSearchActive is true.
                if (addBeneficiaryTTActivity.fieldsAdded && (text.length() - ((String) this.first).length()) <= 4 && !addBeneficiaryTTActivity.bankSearchActive) {
                    ((AddBeneficiaryTTActivity) owner).binding.llFormFields2.removeAllViews();
                    ((LinearLayout) ((AddBeneficiaryTTActivity) owner).binding.btnLayout.llButtons).setVisibility(View.GONE);
                    ((AddBeneficiaryTTActivity) owner).fieldsAdded = false;
                    return;
                } else {
                    return;
                }
            case 2:
                String editedText = charSequence.toString();
                Object editOwner = this.second;
                EditInternationalTTFormActivity editInternationalTTFormActivity = (EditInternationalTTFormActivity) editOwner;
                // Follows the same size rule as kind 1 for the edit screen but is gated by
                // isFormReady. It also resets to false both bank visibility flags that the kind 3
                // watcher sets to true.
                if (editInternationalTTFormActivity.formFieldsAdded && (editedText.length() - ((String) this.first).length()) <= 4 && !editInternationalTTFormActivity.isFormReady) {
                    ((EditInternationalTTFormActivity) editOwner).binding.llFormFields2.removeAllViews();
                    ((LinearLayout) ((EditInternationalTTFormActivity) editOwner).binding.btnLayout.llButtons).setVisibility(View.GONE);
                    ((EditInternationalTTFormActivity) editOwner).formFieldsAdded = false;
                    EditInternationalTTFormActivity formActivity = (EditInternationalTTFormActivity) editOwner;
                    Boolean bool = Boolean.FALSE;
                    formActivity.isBankDropdownVisible = bool;
                    ((EditInternationalTTFormActivity) editOwner).isBankSearchVisible = bool;
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
