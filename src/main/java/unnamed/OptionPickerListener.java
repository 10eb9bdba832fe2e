/*
 * Handles a tap on a list dialog item for many different screens through one listener class. kind
 * picks the screen: onClick casts activity to that screen's class, and values and labels are
 * parallel arrays read at the tapped index. Most branches store values[which] in a field of the
 * screen and show labels[which] in one of its inputs, so the stored code and the text the user
 * sees can differ. Kinds 0 and 21 also rebuild a currency-specific form of input rows from a spec
 * string. A kind that does not match the activity's class fails with ClassCastException, and which
 * must be a valid index into both arrays.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalretix.chasetest.ui.Accounts.FullStatementActivity;
import com.jalretix.chasetest.ui.Airtime.AirtimeOtherActivity;
import com.jalretix.chasetest.ui.Airtime.AirtimeSelfActivity;
import com.jalretix.chasetest.ui.ChequeServices.ChequeBookRequestActivity;
import com.jalretix.chasetest.ui.FD.FDCreationActivity;
import com.jalretix.chasetest.ui.FD.LoanDownloadAdviceActivity;
import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiaryTTActivity;
import com.jalretix.chasetest.ui.FundTransfer.DeleteBeneficiary.DeleteBeneficiaryInternationalActivity;
import com.jalretix.chasetest.ui.FundTransfer.DeleteBeneficiary.DeleteBeneficiaryLocalActivity;
import com.jalretix.chasetest.ui.FundTransfer.DeleteBeneficiary.DeleteBeneficiaryMpesaActivity;
import com.jalretix.chasetest.ui.FundTransfer.DeleteBeneficiary.DeleteBeneficiarySBMActivity;
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditBeneficiaryInternationalActivity;
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditBeneficiaryLocalActivity;
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditBeneficiaryMpesaActivity;
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditBeneficiarySBMActivity;
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditInternationalTTFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTOwnAccountFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.delete.DeleteBeneficiaryInternationalRTActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.edit.EditBeneficiaryInternationalRTActivity;
import com.jalretix.chasetest.ui.MoreServices.FTDormantAccountActivity;
import com.jalretix.chasetest.ui.MoreServices.ecitizen.ECitizenFormActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.MBoostApplyNewActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.MBoostRepayLoanActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTMpesaActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTOwnAccountActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardLoadCBSActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardLoadMpesaActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CreditCardFullStatementActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.view.CreditCardViewBillFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Settings.NotificationSettings;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import java.util.ArrayList;

import org.json.JSONException;

public final class OptionPickerListener implements DialogInterface.OnClickListener {
    /**
     * Held as the common base screen type and downcast in each branch of onClick.
     */
    public final BaseActivity activity;
    /**
     * labels holds the text shown to the user and values the matching codes; both are read at the
     * same index, so each needs an entry for every position the dialog can report or the read
     * throws ArrayIndexOutOfBoundsException.
     */
    public final String[] labels;
    public final String[] values;
    /**
     * Values 0 to 28 choose a screen below; any other value falls to the default branch for the
     * notification settings screen.
     */
    public final int kind;

    /**
     * The constructor takes values before labels, the reverse of the field order, so swapping
     * those two arguments at a call site would store display text and show codes.
     */
    public OptionPickerListener(BaseActivity activity, String[] values, String[] labels, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            // Reached for every kind outside 0 to 28, so such a kind paired with any screen other
            // than NotificationSettings throws ClassCastException on the cast.
            default: {
                String value = this.values[which];
                NotificationSettings notificationSettings = (NotificationSettings) this.activity;
                notificationSettings.requestType = value;
                notificationSettings.notificationEditText.setText(this.labels[which]);
                return;
            }
            case 0: {
                // Currency picker on the add-beneficiary screen. It hides the search panel,
                // stores the code and rebuilds the field rows for that currency.
                AddBeneficiaryTTActivity addBeneficiaryActivity = (AddBeneficiaryTTActivity) this.activity;
                ((LinearLayout) addBeneficiaryActivity.binding.btnLayout.llButtons).setVisibility(View.GONE);
                // The code is stored first and then read back into currency, so the spec lookup
                // uses the stored code, not the label.
                addBeneficiaryActivity.currency = this.values[which];
                addBeneficiaryActivity.binding.edtTranCurrency.setText(this.labels[which]);
                String currency = addBeneficiaryActivity.currency;
                // Everything from clearing the rows to adding the last one runs in a single try,
                // so any failure, such as a spec without a dash, stops the build at the failing
                // row and the rows already added stay on screen.
                try {
                    // Old rows are removed first, so picking a second currency replaces the form
                    // instead of appending to it.
                    addBeneficiaryActivity.binding.llFormFields.removeAllViews();
                    // look up the form layout entry for the chosen currency
                    String formSpec = null;
                    // codeArray and currencyCodes are read as parallel lists: the first codeArray
                    // entry whose text contains the currency selects the spec at the same index in
                    // currencyCodes.
                    for (int index = 0; index < addBeneficiaryActivity.codeArray.length(); index++) {
                        try {
                            // contains is a substring test, so for a currency of USD an entry
                            // reading USD,EUR also matches; the first match wins and break ends
                            // the search.
                            if (addBeneficiaryActivity.codeArray.getString(index).contains(currency)) {
                                formSpec = (String) addBeneficiaryActivity.currencyCodes.get(index);
                                break;
                            }
                        } catch (JSONException jSONException) {
                            jSONException.printStackTrace();
                        }
                    }
                    // With no matching entry a short toast (duration 0 is Toast.LENGTH_SHORT)
                    // reports the failure, and the form stays empty because its rows were already
                    // removed.
                    if (formSpec == null) {
                        Toast.makeText(addBeneficiaryActivity,
                                addBeneficiaryActivity.getString(R.string.unable_to_get_data), 0).show();
                    } else {
                        // The spec is split at dashes and only the second piece is kept, then
                        // split at literal dollar signs, escaped because split takes a regex; a
                        // spec X-BANKNAME$ACCOUNT_NUMBER gives BANKNAME and ACCOUNT_NUMBER.
                        // Without a dash, index 1 is out of bounds and the outer catch ends the
                        // build.
                        String[] fields = formSpec.split("-")[1].split("\\$");
                        // fieldKeys is replaced with a new list, not cleared, and receives one
                        // name per row in row order.
                        addBeneficiaryActivity.fieldKeys = new ArrayList<>();
                        for (int position = 0; position < fields.length; position++) {
                            // Inflating with attachToRoot false gives the row the container's
                            // layout params without adding it; addView at the end of the loop
                            // attaches it.
                            View itemView = LayoutInflater.from(addBeneficiaryActivity)
                                    .inflate(R.layout.item_international_form, addBeneficiaryActivity.binding.llFormFields, false);
                            TextView label = itemView.findViewById(R.id.txv_label);
                            View orLabel = (TextView) itemView.findViewById(R.id.txv_or);
                            TextView searchButton = itemView.findViewById(R.id.tvSearch);
                            NoMenuEditText input = itemView.findViewById(R.id.edt_input);
                            CheckBox fedwireBox = itemView.findViewById(R.id.cbFedwire);
                            String appValue = AppUtils.value;
                            // The same font asset is loaded four times per row, once for each text
                            // view.
                            label.setTypeface(Typeface.createFromAsset(addBeneficiaryActivity.getAssets(), "Outfit-Regular.ttf"));
                            input.setTypeface(Typeface.createFromAsset(addBeneficiaryActivity.getAssets(), "Outfit-Regular.ttf"));
                            fedwireBox.setTypeface(Typeface.createFromAsset(addBeneficiaryActivity.getAssets(), "Outfit-Regular.ttf"));
                            searchButton.setTypeface(Typeface.createFromAsset(addBeneficiaryActivity.getAssets(), "Outfit-Regular.ttf"));
                            // Underscores become spaces, so ACCOUNT_NUMBER becomes ACCOUNT NUMBER;
                            // the BANKNAME and FEDWIRENUMBER checks below only match names that
                            // have no underscores.
                            String fieldName = fields[position].replace("_", " ");
                            // setupInputType receives the spaced name together with this row's
                            // input and label.
                            addBeneficiaryActivity.setupInputType(fieldName, input, label);
                            // A bank name row gets its search button wired to listener kind 6, and
                            // a ViewFocusRunnable is posted so it runs later on the UI thread,
                            // after this click has been handled, instead of immediately.
                            if (fieldName.equalsIgnoreCase("BANKNAME")) {
                                searchButton.setVisibility(View.VISIBLE);
                                fedwireBox.setVisibility(View.GONE);
                                searchButton.setOnClickListener(new AddBeneficiaryClickListener(addBeneficiaryActivity, 6));
                                searchButton.post(new ViewFocusRunnable(searchButton, input, 1));
                            } else if (fieldName.equalsIgnoreCase("FEDWIRENUMBER")) {
                                fedwireBox.setVisibility(View.VISIBLE);
                                label.setVisibility(View.GONE);
                                searchButton.setVisibility(View.VISIBLE);
                                input.setClickable(false);
                                input.setFocusable(false);
                                input.setFocusableInTouchMode(false);
                                searchButton.setOnClickListener(new AddBeneficiaryClickListener(addBeneficiaryActivity, 1));
                                searchButton.post(new ViewFocusRunnable(searchButton, input, 0));
                            } else {
                                searchButton.setVisibility(View.VISIBLE);
                                fedwireBox.setVisibility(View.GONE);
                                searchButton.setOnClickListener(new ValidatedClickListener(addBeneficiaryActivity, input, fieldName, 2));
                            }
                            // The input's tag and the fieldKeys entry hold the same spaced name
                            // for each row.
                            input.setTag(fieldName);
                            addBeneficiaryActivity.fieldKeys.add(fieldName);
                            // The checkbox gets a change listener only on the FEDWIRENUMBER row,
                            // the only row where it is visible.
                            if (fieldName.equalsIgnoreCase("FEDWIRENUMBER")) {
                                fedwireBox.setOnCheckedChangeListener(new TransferToggleListener(addBeneficiaryActivity, input, 0));
                            }
                            // the "or" separator is shown between fields only
                            if (position < fields.length - 1) {
                                // For three fields the test is position < 2, so rows 0 and 1 show
                                // the separator and row 2 hides it.
                                orLabel.setVisibility(View.VISIBLE);
                            } else {
                                orLabel.setVisibility(View.GONE);
                            }
                            addBeneficiaryActivity.binding.llFormFields.addView(itemView);
                            // Set as each row is added, so it is true once at least one row
                            // reached the form, even if a later row failed.
                            addBeneficiaryActivity.formReady = true;
                        }
                    }
                } catch (Exception e) {
                    // a malformed form entry leaves the form as built so far
                }
                // Runs after the try whether the build succeeded, failed or found no spec,
                // emptying the second field container whenever fieldsAdded is set.
                if (addBeneficiaryActivity.fieldsAdded) {
                    addBeneficiaryActivity.binding.llFormFields2.removeAllViews();
                    addBeneficiaryActivity.fieldsAdded = false;
                }
                return;
            }
            case 1: {
                // Kind 1 keeps the provider code in airtimeProvider while operatorInput shows the
                // matching label from the same index.
                String value = this.values[which];
                AirtimeOtherActivity airtimeOtherActivity = (AirtimeOtherActivity) this.activity;
                airtimeOtherActivity.airtimeProvider = value;
                airtimeOtherActivity.operatorInput.setText(this.labels[which]);
                return;
            }
            case 2: {
                // Kind 2 does the same for the self airtime screen, whose input is named
                // operatorEdit.
                String value = this.values[which];
                AirtimeSelfActivity airtimeSelfActivity = (AirtimeSelfActivity) this.activity;
                airtimeSelfActivity.airtimeProvider = value;
                airtimeSelfActivity.operatorEdit.setText(this.labels[which]);
                return;
            }
            case 3: {
                // Kind 3 only changes selectionText to the label; this branch stores no code on
                // the card screen.
                String value = this.values[which];
                int requestCode = CardFTMpesaActivity.requestCode;
                CardFTMpesaActivity cardFTMpesaActivity = (CardFTMpesaActivity) this.activity;
                cardFTMpesaActivity.binding.selectionText.setText(this.labels[which]);
                return;
            }
            case 4: {
                String value = this.values[which];
                // Kind 4 keeps the chosen code as accountNumber and shows the label in
                // selectionText.
                CardFTOwnAccountActivity cardFTOwnAccountActivity = (CardFTOwnAccountActivity) this.activity;
                cardFTOwnAccountActivity.accountNumber = value;
                cardFTOwnAccountActivity.binding.selectionText.setText(this.labels[which]);
                return;
            }
            case 5: {
                String value = this.values[which];
                // Kind 5 keeps the chosen code as selectedCardLabel even though the field name
                // suggests text; the label itself goes to selectionText.
                CardLoadCBSActivity cardLoadCBSActivity = (CardLoadCBSActivity) this.activity;
                cardLoadCBSActivity.selectedCardLabel = value;
                cardLoadCBSActivity.binding.selectionText.setText(this.labels[which]);
                return;
            }
            case 6: {
                // Like kind 3, kind 6 only changes the visible selection text and stores no code
                // on the screen.
                String value = this.values[which];
                int defaultFlag = CardLoadMpesaActivity.DEFAULT_FLAG;
                CardLoadMpesaActivity cardLoadMpesaActivity = (CardLoadMpesaActivity) this.activity;
                cardLoadMpesaActivity.binding.selectionText.setText(this.labels[which]);
                return;
            }
            case 7: {
                String value = this.values[which];
                // Kind 7 keeps the code in leafCount while edt_leaves shows the label, so the
                // stored value and the shown text can differ.
                ChequeBookRequestActivity chequeBookRequestActivity = (ChequeBookRequestActivity) this.activity;
                chequeBookRequestActivity.leafCount = value;
                chequeBookRequestActivity.edt_leaves.setText(this.labels[which]);
                return;
            }
            case 8: {
                String value = this.values[which];
                // Kind 8 keeps the code in pendingValue and shows the label in selectionText.
                CreditCardFullStatementActivity creditCardFullStatementActivity = (CreditCardFullStatementActivity) this.activity;
                creditCardFullStatementActivity.pendingValue = value;
                creditCardFullStatementActivity.binding.selectionText.setText(this.labels[which]);
                return;
            }
            case 9: {
                String value = this.values[which];
                // Kind 9 keeps the code in startDate and shows the label in selectionText.
                CreditCardViewBillFormActivity creditCardViewBillFormActivity = (CreditCardViewBillFormActivity) this.activity;
                creditCardViewBillFormActivity.startDate = value;
                creditCardViewBillFormActivity.binding.selectionText.setText(this.labels[which]);
                return;
            }
            case 10: {
                String value = this.values[which];
                // Kinds 10 to 20 serve the delete and edit beneficiary screens; each stores an id
                // or code and shows the label, but the field names differ by screen, here
                // beneficiaryId and beneficiaryField.
                DeleteBeneficiaryInternationalActivity deleteActivity = (DeleteBeneficiaryInternationalActivity) this.activity;
                deleteActivity.beneficiaryId = value;
                deleteActivity.beneficiaryField.setText(this.labels[which]);
                return;
            }
            case 11: {
                String value = this.values[which];
                // Kind 11 uses the same field names as kind 10, on the RT delete screen.
                DeleteBeneficiaryInternationalRTActivity deleteActivity = (DeleteBeneficiaryInternationalRTActivity) this.activity;
                deleteActivity.beneficiaryId = value;
                deleteActivity.beneficiaryField.setText(this.labels[which]);
                return;
            }
            case 12: {
                String value = this.values[which];
                // Kinds 12 to 14 store into selectedBeneficiaryID and show the label in
                // edtBeneficiary.
                DeleteBeneficiaryLocalActivity deleteActivity = (DeleteBeneficiaryLocalActivity) this.activity;
                deleteActivity.selectedBeneficiaryID = value;
                deleteActivity.edtBeneficiary.setText(this.labels[which]);
                return;
            }
            case 13: {
                String value = this.values[which];
                // Same fields as kind 12, on another delete screen.
                DeleteBeneficiaryMpesaActivity deleteActivity = (DeleteBeneficiaryMpesaActivity) this.activity;
                deleteActivity.selectedBeneficiaryID = value;
                deleteActivity.edtBeneficiary.setText(this.labels[which]);
                return;
            }
            case 14: {
                String value = this.values[which];
                // Same fields as kind 12, on the last of the three delete screens that use them.
                DeleteBeneficiarySBMActivity deleteActivity = (DeleteBeneficiarySBMActivity) this.activity;
                deleteActivity.selectedBeneficiaryID = value;
                deleteActivity.edtBeneficiary.setText(this.labels[which]);
                return;
            }
            case 15: {
                String value = this.values[which];
                // Kind 15 keeps the code in transferCurrency and shows the label in
                // transferCurrencyEdit.
                ECitizenFormActivity eCitizenFormActivity = (ECitizenFormActivity) this.activity;
                eCitizenFormActivity.transferCurrency = value;
                eCitizenFormActivity.transferCurrencyEdit.setText(this.labels[which]);
                return;
            }
            case 16: {
                String value = this.values[which];
                // Kind 16 uses beneficiaryId and beneficiaryField, like kind 10.
                EditBeneficiaryInternationalActivity editActivity = (EditBeneficiaryInternationalActivity) this.activity;
                editActivity.beneficiaryId = value;
                editActivity.beneficiaryField.setText(this.labels[which]);
                return;
            }
            case 17: {
                String value = this.values[which];
                // Kind 17 is the edit screen that stores into selectionCode and shows the label in
                // beneficiaryEdit.
                EditBeneficiaryInternationalRTActivity editActivity = (EditBeneficiaryInternationalRTActivity) this.activity;
                editActivity.selectionCode = value;
                editActivity.beneficiaryEdit.setText(this.labels[which]);
                return;
            }
            case 18: {
                String value = this.values[which];
                // Kinds 18 to 20 store into beneficiaryId and show the label in beneficiaryInput.
                EditBeneficiaryLocalActivity editActivity = (EditBeneficiaryLocalActivity) this.activity;
                editActivity.beneficiaryId = value;
                editActivity.beneficiaryInput.setText(this.labels[which]);
                return;
            }
            case 19: {
                String value = this.values[which];
                // Same fields as kind 18.
                EditBeneficiaryMpesaActivity editActivity = (EditBeneficiaryMpesaActivity) this.activity;
                editActivity.beneficiaryId = value;
                editActivity.beneficiaryInput.setText(this.labels[which]);
                return;
            }
            case 20: {
                String value = this.values[which];
                // Same fields as kind 18.
                EditBeneficiarySBMActivity editActivity = (EditBeneficiarySBMActivity) this.activity;
                editActivity.beneficiaryId = value;
                editActivity.beneficiaryInput.setText(this.labels[which]);
                return;
            }
            case 21: {
                String value = this.values[which];
                EditInternationalTTFormActivity editFormActivity = (EditInternationalTTFormActivity) this.activity;
                // Unlike kind 0, the code is stored before the buttons are hidden, and picking the
                // currency already saved for the beneficiary refills the saved data instead of
                // building a new form.
                editFormActivity.selectedCurrency = value;
                ((LinearLayout) editFormActivity.binding.btnLayout.llButtons).setVisibility(View.GONE);
                editFormActivity.binding.edtTranCurrency.setText(this.labels[which]);
                // The comparison ignores case, so usd and USD count as the same currency;
                // populateFormFields receives the saved beneficiaryData and true.
                if (editFormActivity.selectedCurrency.equalsIgnoreCase(editFormActivity.selectedCurrencyCode)) {
                    editFormActivity.populateFormFields(editFormActivity.beneficiaryData, true);
                    if (editFormActivity.isFormReady) {
                        editFormActivity.binding.llFormFields.removeAllViews();
                        editFormActivity.isFormReady = false;
                    }
                } else {
                    // Any other currency takes the same rebuild path as kind 0, with this screen's
                    // own arrays, field list and listener kinds.
                    String currency = editFormActivity.selectedCurrency;
                    try {
                        editFormActivity.binding.llFormFields.removeAllViews();
                        // look up the form layout entry for the chosen currency
                        String formSpec = null;
                        // The same parallel-list search as kind 0: the first currencyCodeArray
                        // entry containing the code picks the currencyCodes spec at that index.
                        for (int index = 0; index < editFormActivity.currencyCodeArray.length(); index++) {
                            try {
                                if (editFormActivity.currencyCodeArray.getString(index).contains(currency)) {
                                    formSpec = (String) editFormActivity.currencyCodes.get(index);
                                    break;
                                }
                            } catch (JSONException jSONException) {
                                // A JSON error at one index is printed and that index skipped, as
                                // on the add screen.
                                jSONException.printStackTrace();
                            }
                        }
                        if (formSpec == null) {
                            // With no spec found the toast appears and the form stays empty, since
                            // the rows were removed before the search.
                            Toast.makeText(editFormActivity,
                                    editFormActivity.getString(R.string.unable_to_get_data), 0).show();
                        } else {
                            // Parsed as in kind 0: the second dash-separated piece, split at
                            // literal dollar signs.
                            String[] fields = formSpec.split("-")[1].split("\\$");
                            // fieldNames plays the role fieldKeys has on the add screen and gets
                            // one spaced name per row.
                            editFormActivity.fieldNames = new ArrayList<>();
                            for (int position = 0; position < fields.length; position++) {
                                View itemView = LayoutInflater.from(editFormActivity)
                                        .inflate(R.layout.item_international_form, editFormActivity.binding.llFormFields, false);
                                TextView label = itemView.findViewById(R.id.txv_label);
                                View orLabel = (TextView) itemView.findViewById(R.id.txv_or);
                                TextView searchButton = itemView.findViewById(R.id.tvSearch);
                                NoMenuEditText input = itemView.findViewById(R.id.edt_input);
                                CheckBox fedwireBox = itemView.findViewById(R.id.cbFedwire);
                                String appValue = AppUtils.value;
                                label.setTypeface(Typeface.createFromAsset(editFormActivity.getAssets(),
                                        "Outfit-Regular.ttf"));
                                input.setTypeface(Typeface.createFromAsset(editFormActivity.getAssets(),
                                        "Outfit-Regular.ttf"));
                                fedwireBox.setTypeface(Typeface.createFromAsset(editFormActivity.getAssets(), "Outfit-Regular.ttf"));
                                searchButton.setTypeface(Typeface.createFromAsset(editFormActivity.getAssets(),
                                        "Outfit-Regular.ttf"));
                                String fieldName = fields[position].replace("_", " ");
                                // configureField also receives the search button, with an empty
                                // string and false as its last two arguments.
                                editFormActivity.configureField(fieldName, input, label, searchButton, "", false);
                                if (fieldName.equalsIgnoreCase("BANKNAME")) {
                                    searchButton.setVisibility(View.VISIBLE);
                                    fedwireBox.setVisibility(View.GONE);
                                    // The bank name row uses EditTTFormClickListener kind 0 and
                                    // ViewFocusRunnable kind 6, not the add screen's kinds.
                                    searchButton.setOnClickListener(new EditTTFormClickListener(editFormActivity, 0));
                                    searchButton.post(new ViewFocusRunnable(searchButton, input, 6));
                                } else if (fieldName.equalsIgnoreCase("FEDWIRENUMBER")) {
                                    searchButton.setVisibility(View.VISIBLE);
                                    fedwireBox.setVisibility(View.VISIBLE);
                                    label.setVisibility(View.GONE);
                                    input.setClickable(false);
                                    input.setFocusable(false);
                                    input.setFocusableInTouchMode(false);
                                    // The FEDWIRENUMBER row uses EditTTFormClickListener kind 1
                                    // and ViewFocusRunnable kind 7, and its input is again made
                                    // untypeable.
                                    searchButton.setOnClickListener(new EditTTFormClickListener(editFormActivity, 1));
                                    searchButton.post(new ViewFocusRunnable(searchButton, input, 7));
                                } else {
                                    searchButton.setVisibility(View.VISIBLE);
                                    fedwireBox.setVisibility(View.GONE);
                                    // Other fields use ValidatedClickListener kind 1, where the
                                    // add screen uses kind 2.
                                    searchButton.setOnClickListener(new ValidatedClickListener(editFormActivity, input, fieldName, 1));
                                }
                                input.setTag(fieldName);
                                editFormActivity.fieldNames.add(fieldName);
                                if (fieldName.equalsIgnoreCase("FEDWIRENUMBER")) {
                                    // TransferToggleListener kind 1 here, kind 0 on the add
                                    // screen.
                                    fedwireBox.setOnCheckedChangeListener(new TransferToggleListener(editFormActivity, input, 1));
                                }
                                // the "or" separator is shown between fields only
                                if (position < fields.length - 1) {
                                    // Shown on every row except the last, as in kind 0.
                                    orLabel.setVisibility(View.VISIBLE);
                                } else {
                                    orLabel.setVisibility(View.GONE);
                                }
                                editFormActivity.binding.llFormFields.addView(itemView);
                                // Set after each added row, so a partial build still leaves it
                                // true.
                                editFormActivity.isFormReady = true;
                            }
                        }
                    } catch (Exception e) {
                        // a malformed form entry leaves the form as built so far
                    }
                    // The second container is cleared only on this rebuild path, whether or not a
                    // spec was found.
                    if (editFormActivity.formFieldsAdded) {
                        editFormActivity.binding.llFormFields2.removeAllViews();
                        editFormActivity.formFieldsAdded = false;
                    }
                }
                return;
            }
            case 22: {
                // Kind 22 keeps the code in tenureDays and shows the label in edtTenor.
                String value = this.values[which];
                FDCreationActivity fDCreationActivity = (FDCreationActivity) this.activity;
                fDCreationActivity.tenureDays = value;
                fDCreationActivity.edtTenor.setText(this.labels[which]);
                return;
            }
            case 23: {
                String value = this.values[which];
                // Kind 23 keeps the code in currency and shows the label in currencyInput.
                FTDormantAccountActivity fTDormantAccountActivity = (FTDormantAccountActivity) this.activity;
                fTDormantAccountActivity.currency = value;
                fTDormantAccountActivity.currencyInput.setText(this.labels[which]);
                return;
            }
            case 24: {
                String value = this.values[which];
                // Kind 24 keeps the code in transferCurrency and shows the label in
                // transferCurrencyInput.
                FTOwnAccountFormActivity fTOwnAccountFormActivity = (FTOwnAccountFormActivity) this.activity;
                fTOwnAccountFormActivity.transferCurrency = value;
                fTOwnAccountFormActivity.transferCurrencyInput.setText(this.labels[which]);
                return;
            }
            case 25: {
                // Kind 25 only changes durationInput to the label; no code is stored on the
                // statement screen.
                String value = this.values[which];
                int defaultValue = FullStatementActivity.defaultValue;
                ((FullStatementActivity) this.activity).durationInput.setText(this.labels[which]);
                return;
            }
            case 26: {
                String value = this.values[which];
                // Kind 26 keeps the code in format and shows the label in typeField.
                LoanDownloadAdviceActivity loanDownloadAdviceActivity = (LoanDownloadAdviceActivity) this.activity;
                loanDownloadAdviceActivity.format = value;
                loanDownloadAdviceActivity.typeField.setText(this.labels[which]);
                return;
            }
            case 27: {
                String value = this.values[which];
                // Kind 27 keeps the code in selectedMonth; monthText is cast to NoMenuEditText
                // before the label is set.
                MBoostApplyNewActivity mBoostApplyNewActivity = (MBoostApplyNewActivity) this.activity;
                mBoostApplyNewActivity.selectedMonth = value;
                ((NoMenuEditText) mBoostApplyNewActivity.binding.monthText).setText(this.labels[which]);
                return;
            }
            case 28: {
                String value = this.values[which];
                // Kind 28 is the only branch that also puts the raw value into a view:
                // selectedText shows the code and selectedLabelText the label.
                MBoostRepayLoanActivity mBoostRepayLoanActivity = (MBoostRepayLoanActivity) this.activity;
                mBoostRepayLoanActivity.selectedAccount = value;
                ((NoMenuEditText) mBoostRepayLoanActivity.binding.selectedText).setText(value);
                ((NoMenuEditText) mBoostRepayLoanActivity.binding.selectedLabelText).setText(this.labels[which]);
                return;
            }
        }
    }
}
