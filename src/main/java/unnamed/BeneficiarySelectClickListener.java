/*
 * Handles a tap on a row of a filtered bank list shown in a bottom sheet. It writes the chosen
 * text into the listener's input field. For bank dropdown lists it also copies the matching code
 * from the listener's value list into related form fields of the host activity, then dismisses the
 * sheet. The kind field picks the adapter and host pair: 0 for the add-beneficiary screen, any
 * other value for the edit screen. The row position refers to the filtered list, so both branches
 * map it back to the full list before indexing the value list.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiaryTTActivity;
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditInternationalTTFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import java.util.ArrayList;

public final class BeneficiarySelectClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. 0 expects a BankListAdapter2 whose host is an
     * AddBeneficiaryTTActivity; every other value expects a BankListAdapter whose host is an
     * EditInternationalTTFormActivity. A mismatch fails with ClassCastException.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * Index into the adapter's currently displayed (filtered) items, not into the full list.
     */
    public final int position;
    /**
     * Text written into the listener's input field on click.
     */
    public final String value;

    public BeneficiarySelectClickListener(RecyclerView.Adapter adapter, int position, String value, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    BankListAdapter2 bankListAdapter2 = (BankListAdapter2)adapter;
                    FilterListener filterListener = bankListAdapter2.filterListener;
                    // Without a listener the click does nothing, not even closing the sheet.
                    if (filterListener != null) {
                        // Maps the filtered position back to the full list, because the value list
                        // is indexed like the full bank list. For example, banks [A, B, C]
                        // filtered to [C] gives position 0, indexOf returns 2, and values.get(2)
                        // is used. indexOf finds the first match, so duplicate names resolve to
                        // the first one's value.
                        int selectedIndexInOriginalList = bankListAdapter2.banks.indexOf(bankListAdapter2.visibleBanks.get(position));
                        int initialValue = AddBeneficiaryTTActivity.NO_FLAGS;
                        AddBeneficiaryTTActivity activity = (AddBeneficiaryTTActivity)filterListener.host;
                        // The input field is always updated, even when the list type is not a bank
                        // dropdown.
                        filterListener.inputField.setText(value);
                        // Only bank dropdown lists fill further form fields; other lists just set
                        // the text and close.
                        if (filterListener.listType.equalsIgnoreCase("bankDDList")) {
                            boolean isGbp = activity.currency.equalsIgnoreCase("GBP");
                            ArrayList list = filterListener.values;
                            // For GBP only the field tagged SWIFTCODE in the first form container
                            // is filled. Otherwise every input in the second container is filled
                            // except those tagged BANKNAME or FEDWIRENUMBER. Tags compare
                            // case-insensitively.
                            if (isGbp) {
                                // Each child row is searched for its edt_input view; rows without
                                // one are skipped.
                                for (int index = 0; index < activity.binding.llFormFields.getChildCount(); index++) {
                                    NoMenuEditText editText = (NoMenuEditText)activity.binding.llFormFields.getChildAt(index)
                                            .findViewById(R.id.edt_input);
                                    if (editText != null && "SWIFTCODE".equalsIgnoreCase(editText.getTag().toString())) {
                                        // The flag is true only while setText runs, so text
                                        // watchers fired synchronously by that call see it set. It
                                        // is cleared again right after.
                                        activity.bankSearchActive = true;
                                        editText.setText((CharSequence)list.get(selectedIndexInOriginalList));
                                        activity.bankSearchActive = false;
                                    }
                                }
                            } else {
                                for (int index = 0; index < activity.binding.llFormFields2.getChildCount(); index++) {
                                    NoMenuEditText editText = (NoMenuEditText)activity.binding.llFormFields2.getChildAt(index)
                                            .findViewById(R.id.edt_input);
                                    // Every other input in this container receives the same code
                                    // value.
                                    if (editText != null && !"BANKNAME".equalsIgnoreCase(editText.getTag().toString())
                                            && !"FEDWIRENUMBER".equalsIgnoreCase(editText.getTag().toString())) {
                                        activity.bankSearchActive = true;
                                        editText.setText((CharSequence)list.get(selectedIndexInOriginalList));
                                        activity.bankSearchActive = false;
                                    }
                                }
                            }
                        }

                        ((BottomSheetDialog)filterListener.dialog).dismiss();
                    }

                    return;
                }
            default:
                {
                    BankListAdapter bankListAdapter = (BankListAdapter)adapter;
                    FilterListener filterListener = bankListAdapter.clickListener;
                    if (filterListener != null) {
                        // Same filtered-to-full index mapping as the first branch, using bankNames
                        // and displayedItems.
                        int selectedIndexInOriginalList = bankListAdapter.bankNames.indexOf(bankListAdapter.displayedItems.get(position));
                        int initialValue = EditInternationalTTFormActivity.INITIAL_VALUE;
                        EditInternationalTTFormActivity activity = (EditInternationalTTFormActivity)filterListener.host;
                        filterListener.inputField.setText(value);
                        if (filterListener.listType.equalsIgnoreCase("bankDDList")) {
                            // A non-empty search field takes precedence over the currency check.
                            boolean empty = activity.searchField.isEmpty();
                            ArrayList list = filterListener.values;
                            if (!empty) {
                                for (int index = 0; index < activity.binding.llFormFields.getChildCount(); index++) {
                                    NoMenuEditText editText = (NoMenuEditText)activity.binding.llFormFields.getChildAt(index)
                                            .findViewById(R.id.edt_input);
                                    // With a search term, the code goes into any first-container
                                    // field tagged IFSC, BICSWIFTCODE, ROUTINENUMBER, SWIFTCODE or
                                    // SORTCODE, and the bank dropdown and search visibility flags
                                    // are cleared. Unlike the other paths, no flag wraps setText
                                    // here.
                                    if (editText != null && ("IFSC".equalsIgnoreCase(editText.getTag().toString())
                                            || "BICSWIFTCODE".equalsIgnoreCase(editText.getTag().toString())
                                            || "ROUTINENUMBER".equalsIgnoreCase(editText.getTag().toString())
                                            || "SWIFTCODE".equalsIgnoreCase(editText.getTag().toString())
                                            || "SORTCODE".equalsIgnoreCase(editText.getTag().toString()))) {
                                        editText.setText((CharSequence)list.get(selectedIndexInOriginalList));
                                        activity.isBankDropdownVisible = false;
                                        activity.isBankSearchVisible = false;
                                    }
                                }
                            } else if (activity.selectedCurrency.equalsIgnoreCase("GBP")) {
                                for (int index = 0; index < activity.binding.llFormFields.getChildCount(); index++) {
                                    NoMenuEditText editText = (NoMenuEditText)activity.binding.llFormFields.getChildAt(index)
                                            .findViewById(R.id.edt_input);
                                    if (editText != null && "SWIFTCODE".equalsIgnoreCase(editText.getTag().toString())) {
                                        // isFormReady plays the role bankSearchActive plays in the
                                        // first branch: it is raised only around setText.
                                        activity.isFormReady = true;
                                        editText.setText((CharSequence)list.get(selectedIndexInOriginalList));
                                        activity.isFormReady = false;
                                    }
                                }
                            } else {
                                for (int index = 0; index < activity.binding.llFormFields2.getChildCount(); index++) {
                                    NoMenuEditText editText = (NoMenuEditText)activity.binding.llFormFields2.getChildAt(index)
                                            .findViewById(R.id.edt_input);
                                    if (editText != null && !"BANKNAME".equalsIgnoreCase(editText.getTag().toString())
                                            && !"FEDWIRENUMBER".equalsIgnoreCase(editText.getTag().toString())) {
                                        activity.isFormReady = true;
                                        editText.setText((CharSequence)list.get(selectedIndexInOriginalList));
                                        activity.isFormReady = false;
                                    }
                                }
                            }
                        }

                        ((BottomSheetDialog)filterListener.dialog).dismiss();
                    }

                    return;
                }
        }
    }
}
