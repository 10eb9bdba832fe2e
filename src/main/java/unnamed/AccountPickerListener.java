/*
 * Handles a tap in an account-choice dialog by writing the chosen account into the screen that
 * opened the dialog. The switch on switching_field picks the screen class that the stored activity
 * is cast to, and which of its fields and views get filled. In every case but 21, jsonArray is a
 * JSONArray of account objects. The tapped item's AccountNumnber value is split on "-": the first
 * piece is kept in a field of the screen and the second is shown in its input view, and many cases
 * also show balance and type. Case 21 instead reads a String[] of account numbers and uses the
 * chosen string whole.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.jalretix.chasetest.ui.Accounts.FullStatementActivity;
import com.jalretix.chasetest.ui.Airtime.AirtimeOtherActivity;
import com.jalretix.chasetest.ui.Airtime.AirtimeSelfActivity;
import com.jalretix.chasetest.ui.BillPayments.BillPayments.BillPaymentsFormActivity;
import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardOtherFormActivity;
import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardSelfFormActivity;
import com.jalretix.chasetest.ui.BillPayments.KPLC.KPLCFormActivity;
import com.jalretix.chasetest.ui.BillPayments.KRA.KRAFormOtherActivity;
import com.jalretix.chasetest.ui.BillPayments.KRA.KRAFormSelfActivity;
import com.jalretix.chasetest.ui.ChequeServices.ChequeBookRequestActivity;
import com.jalretix.chasetest.ui.ChequeServices.ChequeStatusActivity;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.FD.FDCreationActivity;
import com.jalretix.chasetest.ui.FD.FDDownloadAdviceActivity;
import com.jalretix.chasetest.ui.FD.LoanDownloadAdviceActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTInternationalBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTInternationalTTBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTLocalBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTOwnAccountFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTSBMBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer.FTInternationalRTBankFormActivity;
import com.jalretix.chasetest.ui.MoreServices.CreateGoal;
import com.jalretix.chasetest.ui.MoreServices.ecitizen.ECitizenFormActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.MBoostApplyNewActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.MBoostRepayLoanActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.apply.ApplyCardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTOwnAccountActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardLoadCBSActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.apply.ApplyCardsFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one dialog, and its three fields are fixed at construction. They must agree
 * with each other, because a mismatched screen or data type only shows up as a ClassCastException
 * when an item is tapped.
 */
public final class AccountPickerListener implements DialogInterface.OnClickListener {
    /**
     * Screen that receives the choice. Each case downcasts it to one concrete class, so it must be
     * an instance of the class that switching_field selects.
     */
    public final BaseActivity activity;
    /**
     * Holds a JSONArray of account objects for every case except 21, and a String[] of account
     * numbers for case 21. Its Object type lets it hold either.
     */
    public final Object jsonArray;
    /**
     * Picks the target screen and the fields to fill. Values 0 to 28 have their own cases, and any
     * other value, such as 29 or -1, falls to the default, which treats the activity as
     * MBoostRepayLoanActivity.
     */
    public final int switching_field;

    /**
     * Only stores the values. Nothing is checked until a click, so a wrong combination fails then,
     * not here.
     */
    public AccountPickerListener(BaseActivity baseActivity, Object jsonArray, int switchingField) {
        this.switching_field = switchingField;
        this.activity = baseActivity;
        this.jsonArray = jsonArray;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switching_field) {
            // AirtimeOtherActivity: the prefix goes to sourceAccountNumber, and the second piece
            // fills both the source input and the account-number view. The balance and type views
            // are filled as well.
            case 0:
                AirtimeOtherActivity airtimeOtherActivity = (AirtimeOtherActivity) this.activity;
                try {
                    // getJSONObject throws JSONException if i is past the end or the item is not
                    // an object, which ends the case before any field is touched.
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    // The value must contain a "-" with text after it: "001-12345" splits into
                    // "001" and "12345". With no hyphen, or nothing after it (split drops trailing
                    // empty strings), numberParts[1] throws ArrayIndexOutOfBoundsException, which the
                    // handler below does not catch. Extra hyphens are allowed; only the first two
                    // pieces are read.
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    airtimeOtherActivity.sourceAccountNumber = numberParts[0];
                    // getString throws JSONException on a missing key. A record lacking Balance,
                    // AccountType or AccountHolderName therefore stops here, with
                    // sourceAccountNumber already set and no view changed. optString does not
                    // throw for a missing key.
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    airtimeOtherActivity.sourceAccountInput.setText(numberParts[1]);
                    // The balance label joins two values with one space: Currency "USD" and
                    // Balance "1200.50" give "USD 1200.50". Balance is shown as the string read
                    // from the JSON, with no formatting.
                    airtimeOtherActivity.availableBalanceText.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    airtimeOtherActivity.accountNumberText.setText(numberParts[1]);
                    airtimeOtherActivity.accountTypeText.setText(account.getString("AccountType"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            // AirtimeSelfActivity: the same steps as case 0, with the prefix stored in sourceAccNo
            // and the second piece shown in sourceAccountEdit.
            case 1:
                AirtimeSelfActivity airtimeSelfActivity = (AirtimeSelfActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    airtimeSelfActivity.sourceAccNo = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    airtimeSelfActivity.sourceAccountEdit.setText(numberParts[1]);
                    airtimeSelfActivity.availableBalanceText.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    airtimeSelfActivity.accountNumberText.setText(numberParts[1]);
                    airtimeSelfActivity.accountTypeText.setText(account.getString("AccountType"));
                    return;
                } catch (JSONException e2) {
                    return;
                }
            // ApplyCardActivity: the prefix goes into cardId and the second piece into the bound
            // accountInput. Here the cast comes after the JSON reads, so a JSONException returns
            // before the activity type is ever checked.
            case 2:
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    ApplyCardActivity applyCardActivity = (ApplyCardActivity) this.activity;
                    applyCardActivity.cardId = numberParts[0];
                    applyCardActivity.binding.accountInput.setText(numberParts[1]);
                    // Here the key reads come after the input is filled, so a record missing
                    // Balance still has its number shown before the case stops.
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    return;
                } catch (JSONException e3) {
                    return;
                }
            // ApplyCardsFormActivity: the prefix goes to accountPrefix and the second piece to the
            // bound accountInput. No balance or type view is filled, but those keys must still be
            // present.
            case 3:
                ApplyCardsFormActivity applyCardsFormActivity = (ApplyCardsFormActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    applyCardsFormActivity.accountPrefix = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    applyCardsFormActivity.binding.accountInput.setText(numberParts[1]);
                    return;
                } catch (JSONException e4) {
                    return;
                }
            // BillPaymentsFormActivity: fills the input, balance, number and type views as in case
            // 0, with the prefix kept in sourceAccountNumber.
            case 4:
                BillPaymentsFormActivity billPaymentsFormActivity = (BillPaymentsFormActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    billPaymentsFormActivity.sourceAccountNumber = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    billPaymentsFormActivity.sourceAccountInput.setText(numberParts[1]);
                    billPaymentsFormActivity.availableBalance.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    billPaymentsFormActivity.accountNumberText.setText(numberParts[1]);
                    billPaymentsFormActivity.accountTypeText.setText(account.getString("AccountType"));
                    return;
                } catch (JSONException e5) {
                    return;
                }
            // CardFTOwnAccountActivity: only AccountNumnber is read, so the records need no other
            // keys. The prefix is stored in the field named cardExpiry.
            case 5:
                try {
                    String[] numberParts = ((JSONArray) this.jsonArray).getJSONObject(i).getString("AccountNumnber").split("-");
                    CardFTOwnAccountActivity cardFTOwnAccountActivity = (CardFTOwnAccountActivity) this.activity;
                    cardFTOwnAccountActivity.cardExpiry = numberParts[0];
                    cardFTOwnAccountActivity.binding.accountInput.setText(numberParts[1]);
                    return;
                } catch (JSONException e6) {
                    return;
                }
            // CardLoadCBSActivity: the same steps as case 5, again storing the prefix in
            // cardExpiry and the second piece in the bound accountInput.
            case 6:
                try {
                    String[] numberParts = ((JSONArray) this.jsonArray).getJSONObject(i).getString("AccountNumnber").split("-");
                    CardLoadCBSActivity cardLoadCBSActivity = (CardLoadCBSActivity) this.activity;
                    cardLoadCBSActivity.cardExpiry = numberParts[0];
                    cardLoadCBSActivity.binding.accountInput.setText(numberParts[1]);
                    return;
                } catch (JSONException e7) {
                    return;
                }
            // ChequeBookRequestActivity: the prefix goes to sourceAccount, and only
            // edt_source_account is filled, with the second piece.
            case 7:
                ChequeBookRequestActivity chequeBookRequestActivity = (ChequeBookRequestActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    chequeBookRequestActivity.sourceAccount = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    chequeBookRequestActivity.edt_source_account.setText(numberParts[1]);
                    return;
                } catch (JSONException e8) {
                    return;
                }
            // ChequeStatusActivity: the same as case 7, with the prefix kept in
            // sourceAccountNumber.
            case 8:
                ChequeStatusActivity chequeStatusActivity = (ChequeStatusActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    chequeStatusActivity.sourceAccountNumber = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    chequeStatusActivity.edt_source_account.setText(numberParts[1]);
                    return;
                } catch (JSONException e9) {
                    return;
                }
            // CreateGoal: the prefix goes to sourceAccountNo and the second piece to
            // sourceAccountInput. Balance, type and holder name must be present, but none of them
            // is shown.
            case 9:
                CreateGoal createGoal = (CreateGoal) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    createGoal.sourceAccountNo = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    createGoal.sourceAccountInput.setText(numberParts[1]);
                    return;
                } catch (JSONException e10) {
                    return;
                }
            // CreditCardOtherFormActivity: fills the edt_ input and the three txv_ summary views
            // as in case 0, and keeps the prefix in sourceAccountNo.
            case 10:
                CreditCardOtherFormActivity creditCardOtherFormActivity = (CreditCardOtherFormActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    creditCardOtherFormActivity.sourceAccountNo = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    creditCardOtherFormActivity.edt_source_account.setText(numberParts[1]);
                    creditCardOtherFormActivity.txv_available_balance.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    creditCardOtherFormActivity.txv_account_number.setText(numberParts[1]);
                    creditCardOtherFormActivity.txv_account_type.setText(account.getString("AccountType"));
                    return;
                } catch (JSONException e11) {
                    return;
                }
            // CreditCardSelfFormActivity: the case 0 pattern, with the prefix in accountPrefix.
            case 11:
                CreditCardSelfFormActivity creditCardSelfFormActivity = (CreditCardSelfFormActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    creditCardSelfFormActivity.accountPrefix = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    creditCardSelfFormActivity.sourceAccountInput.setText(numberParts[1]);
                    creditCardSelfFormActivity.availableBalance.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    creditCardSelfFormActivity.accountNumberText.setText(numberParts[1]);
                    creditCardSelfFormActivity.accountTypeText.setText(account.getString("AccountType"));
                    return;
                } catch (JSONException e12) {
                    return;
                }
            // DashboardActivity: the prefix goes to accountPrefix, and the second piece, holder
            // name, type and status are shown. Unlike the form cases, Currency and Balance are not
            // read, so records without them still work here.
            case 12:
                DashboardActivity dashboardActivity = (DashboardActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    dashboardActivity.accountPrefix = numberParts[0];
                    dashboardActivity.accountNumberText.setText(numberParts[1]);
                    dashboardActivity.fullNameText.setText(account.getString("AccountHolderName"));
                    dashboardActivity.accountTypeText.setText(account.getString("AccountType"));
                    // optString lets a record without AccountStatus pass, and the value is wrapped
                    // in parentheses, so "Active" shows as "(Active)".
                    dashboardActivity.accountStatusText.setText("(" + account.optString("AccountStatus") + ")");
                    // Makes the balance link clickable again and sets its label back to the
                    // check_balance string, replacing whatever text it held before.
                    dashboardActivity.checkBalanceText.setClickable(true);
                    dashboardActivity.checkBalanceText.setText(dashboardActivity.getString(R.string.check_balance));
                    // The overdraft text is removed from the layout, not just made
                    // invisible, until other code shows it again.
                    dashboardActivity.overDraftText.setVisibility(View.GONE);
                    return;
                } catch (JSONException e13) {
                    return;
                }
            // ECitizenFormActivity: the four views are filled as in case 0, and the prefix is kept
            // in sourceAccountNo.
            case 13:
                ECitizenFormActivity eCitizenFormActivity = (ECitizenFormActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    eCitizenFormActivity.sourceAccountNo = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    eCitizenFormActivity.sourceAccountEdit.setText(numberParts[1]);
                    eCitizenFormActivity.availableBalanceText.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    eCitizenFormActivity.accountNumberText.setText(numberParts[1]);
                    eCitizenFormActivity.accountTypeText.setText(account.getString("AccountType"));
                    return;
                } catch (JSONException e14) {
                    return;
                }
            // FDCreationActivity: the prefix goes to sourceAccNo and the second piece to
            // edtSourceAccount. The other keys are checked but not shown.
            case 14:
                FDCreationActivity fDCreationActivity = (FDCreationActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    fDCreationActivity.sourceAccNo = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    fDCreationActivity.edtSourceAccount.setText(numberParts[1]);
                    return;
                } catch (JSONException e15) {
                    return;
                }
            // FDDownloadAdviceActivity: the prefix goes to sourceAccountNo and the second piece to
            // sourceAccountField.
            case 15:
                FDDownloadAdviceActivity fDDownloadAdviceActivity = (FDDownloadAdviceActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    fDDownloadAdviceActivity.sourceAccountNo = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    fDDownloadAdviceActivity.sourceAccountField.setText(numberParts[1]);
                    return;
                } catch (JSONException e16) {
                    return;
                }
            // FTInternationalBankFormActivity: the views are filled straight from the record, and
            // Currency is also kept in currencyCode. A missing Currency stops at the balance
            // label, after the input is filled but before currencyCode is set.
            case 16:
                FTInternationalBankFormActivity fTInternationalBankFormActivity = (FTInternationalBankFormActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    fTInternationalBankFormActivity.sourceAccountNo = numberParts[0];
                    fTInternationalBankFormActivity.sourceAccountEdit.setText(numberParts[1]);
                    fTInternationalBankFormActivity.availableBalanceView.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    fTInternationalBankFormActivity.accountNumberView.setText(numberParts[1]);
                    fTInternationalBankFormActivity.accountTypeView.setText(account.getString("AccountType"));
                    fTInternationalBankFormActivity.currencyCode = account.optString("Currency");
                    // Choosing an account resets the upload choice: the radio is unchecked and
                    // hidden, and the cross image is hidden too.
                    fTInternationalBankFormActivity.uploadRadio.setChecked(false);
                    fTInternationalBankFormActivity.crossImage.setVisibility(View.GONE);
                    fTInternationalBankFormActivity.uploadRadio.setVisibility(View.GONE);
                    return;
                } catch (JSONException e17) {
                    return;
                }
            // FTInternationalRTBankFormActivity: only sourceAccountNumber and the source input are
            // set. No balance or type is shown, and no key besides AccountNumnber is required.
            case 17:
                FTInternationalRTBankFormActivity fTInternationalRTBankFormActivity = (FTInternationalRTBankFormActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    fTInternationalRTBankFormActivity.sourceAccountNumber = numberParts[0];
                    fTInternationalRTBankFormActivity.sourceAccountEdit.setText(numberParts[1]);
                    account.optString("Currency");
                    return;
                } catch (JSONException e18) {
                    return;
                }
            // FTInternationalTTBankFormActivity: the views are reached through binding, with the
            // summary views inside binding.cardLayout. The prefix goes to sourceAccountId, and the
            // upload button is reset as in case 16.
            case 18:
                FTInternationalTTBankFormActivity fTInternationalTTBankFormActivity = (FTInternationalTTBankFormActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    fTInternationalTTBankFormActivity.sourceAccountId = numberParts[0];
                    fTInternationalTTBankFormActivity.binding.sourceAccountField.setText(numberParts[1]);
                    fTInternationalTTBankFormActivity.binding.cardLayout.availableBalance.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    fTInternationalTTBankFormActivity.binding.cardLayout.accountNumber.setText(numberParts[1]);
                    fTInternationalTTBankFormActivity.binding.cardLayout.accountType.setText(account.getString("AccountType"));
                    account.optString("Currency");
                    fTInternationalTTBankFormActivity.binding.uploadImageButton.setChecked(false);
                    fTInternationalTTBankFormActivity.binding.crossImage.setVisibility(View.GONE);
                    fTInternationalTTBankFormActivity.binding.uploadImageButton.setVisibility(View.GONE);
                    return;
                } catch (JSONException e19) {
                    return;
                }
            // FTLocalBankFormActivity: the case 0 pattern, with the prefix in sourceAccountNo and
            // the summary views ending in View.
            case 19:
                FTLocalBankFormActivity fTLocalBankFormActivity = (FTLocalBankFormActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    fTLocalBankFormActivity.sourceAccountNo = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    fTLocalBankFormActivity.sourceAccountField.setText(numberParts[1]);
                    fTLocalBankFormActivity.availableBalanceView.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    fTLocalBankFormActivity.accountNumberView.setText(numberParts[1]);
                    fTLocalBankFormActivity.accountTypeView.setText(account.getString("AccountType"));
                    return;
                } catch (JSONException e20) {
                    return;
                }
            // FTOwnAccountFormActivity, source side: the prefix goes to sourceAccountNo and all
            // four views are filled. Case 21 fills the destination side of the same screen.
            case 20:
                FTOwnAccountFormActivity fTOwnAccountFormActivity = (FTOwnAccountFormActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    fTOwnAccountFormActivity.sourceAccountNo = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    fTOwnAccountFormActivity.sourceAccountInput.setText(numberParts[1]);
                    fTOwnAccountFormActivity.availableBalance.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    fTOwnAccountFormActivity.accountNumberView.setText(numberParts[1]);
                    fTOwnAccountFormActivity.accountTypeView.setText(account.getString("AccountType"));
                    return;
                } catch (JSONException e21) {
                    return;
                }
            // FTOwnAccountFormActivity, destination side: jsonArray is a String[] here. The chosen
            // string is used whole, with no split, for both destinationAccountNo and
            // beneficiaryInput. There is no try block, so an out-of-range i throws
            // ArrayIndexOutOfBoundsException.
            case 21:
                String destinationAccount = ((String[]) this.jsonArray)[i];
                FTOwnAccountFormActivity fTOwnAccountFormActivity2 = (FTOwnAccountFormActivity) this.activity;
                fTOwnAccountFormActivity2.destinationAccountNo = destinationAccount;
                fTOwnAccountFormActivity2.beneficiaryInput.setText(destinationAccount);
                return;
            // FTSBMBankFormActivity: the case 0 pattern, with the prefix in sourceAccountNumber
            // and the edt_ and txv_ views.
            case 22:
                FTSBMBankFormActivity fTSBMBankFormActivity = (FTSBMBankFormActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    fTSBMBankFormActivity.sourceAccountNumber = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    fTSBMBankFormActivity.edt_source_account.setText(numberParts[1]);
                    fTSBMBankFormActivity.txv_available_balance.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    fTSBMBankFormActivity.txv_account_number.setText(numberParts[1]);
                    fTSBMBankFormActivity.txv_account_type.setText(account.getString("AccountType"));
                    return;
                } catch (JSONException e22) {
                    return;
                }
            // FullStatementActivity: the prefix goes to accountNumber and the second piece to
            // sourceAccountInput. Nothing else is shown.
            case 23:
                FullStatementActivity fullStatementActivity = (FullStatementActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    fullStatementActivity.accountNumber = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    fullStatementActivity.sourceAccountInput.setText(numberParts[1]);
                    return;
                } catch (JSONException e23) {
                    return;
                }
            // KPLCFormActivity: the case 0 pattern, with the prefix in sourceAccountPrefix.
            case 24:
                KPLCFormActivity kPLCFormActivity = (KPLCFormActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    kPLCFormActivity.sourceAccountPrefix = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    kPLCFormActivity.sourceAccountField.setText(numberParts[1]);
                    kPLCFormActivity.availableBalanceText.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    kPLCFormActivity.accountNumberText.setText(numberParts[1]);
                    kPLCFormActivity.accountTypeText.setText(account.getString("AccountType"));
                    return;
                } catch (JSONException e24) {
                    return;
                }
            // KRAFormOtherActivity: the case 0 pattern, with the prefix in sourceAccountNumber.
            case 25:
                KRAFormOtherActivity kRAFormOtherActivity = (KRAFormOtherActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    kRAFormOtherActivity.sourceAccountNumber = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    kRAFormOtherActivity.sourceAccountField.setText(numberParts[1]);
                    kRAFormOtherActivity.availableBalanceText.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    kRAFormOtherActivity.accountNumberText.setText(numberParts[1]);
                    kRAFormOtherActivity.accountTypeText.setText(account.getString("AccountType"));
                    return;
                } catch (JSONException e25) {
                    return;
                }
            // KRAFormSelfActivity: the case 0 pattern, with the prefix in sourceAccountId and the
            // summary shown in the tv-prefixed views.
            case 26:
                KRAFormSelfActivity kRAFormSelfActivity = (KRAFormSelfActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    kRAFormSelfActivity.sourceAccountId = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    kRAFormSelfActivity.edtSourceAccount.setText(numberParts[1]);
                    kRAFormSelfActivity.tvBalance.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    kRAFormSelfActivity.tvAccountNo.setText(numberParts[1]);
                    kRAFormSelfActivity.tvAccountType.setText(account.getString("AccountType"));
                    return;
                } catch (JSONException e26) {
                    return;
                }
            // LoanDownloadAdviceActivity: the prefix goes to sourceAccountNo and the second piece
            // to sourceAccountField.
            case 27:
                LoanDownloadAdviceActivity loanDownloadAdviceActivity = (LoanDownloadAdviceActivity) this.activity;
                try {
                    JSONObject account = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] numberParts = account.getString("AccountNumnber").split("-");
                    loanDownloadAdviceActivity.sourceAccountNo = numberParts[0];
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    loanDownloadAdviceActivity.sourceAccountField.setText(numberParts[1]);
                    return;
                } catch (JSONException e27) {
                    return;
                }
            // MBoostApplyNewActivity: only AccountNumnber is read, and the prefix goes to
            // selectedAccount.
            case 28:
                try {
                    String[] numberParts = ((JSONArray) this.jsonArray).getJSONObject(i).getString("AccountNumnber").split("-");
                    MBoostApplyNewActivity mBoostApplyNewActivity = (MBoostApplyNewActivity) this.activity;
                    mBoostApplyNewActivity.selectedAccount = numberParts[0];
                    ((NoMenuEditText) mBoostApplyNewActivity.binding.accountInput).setText(numberParts[1]);
                    return;
                } catch (JSONException e28) {
                    return;
                }
            // Any switching_field not matched above lands here. Only AccountNumnber is read, and
            // the prefix goes to MBoostRepayLoanActivity.selectedLoan.
            default:
                try {
                    String[] numberParts = ((JSONArray) this.jsonArray).getJSONObject(i).getString("AccountNumnber").split("-");
                    MBoostRepayLoanActivity mBoostRepayLoanActivity = (MBoostRepayLoanActivity) this.activity;
                    mBoostRepayLoanActivity.selectedLoan = numberParts[0];
                    ((NoMenuEditText) mBoostRepayLoanActivity.binding.accountInput).setText(numberParts[1]);
                    return;
                } catch (JSONException e29) {
                    return;
                }
        }
    }
}
