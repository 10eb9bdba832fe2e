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
 * Click handler shared by many account-picker dialogs. switching_field chooses which activity
 * receives the picked item, and the tapped index selects the entry in jsonArray. Every case writes
 * into public fields and views of its target activity, so renaming those members breaks this
 * class.
 */
public final class AccountPickerListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    /**
     * Holds a JSONArray of account objects for every code except 21, which expects a String[]. A
     * mismatch ends in a ClassCastException that no case catches.
     */
    public final Object jsonArray;
    /**
     * Codes 0 to 28 each have their own case. Any other value, negative ones included, falls to
     * the default branch and is treated as MBoostRepayLoanActivity.
     */
    public final int switching_field;

    /**
     * Nothing is checked here. The activity type and the data type are only validated by the casts
     * in onClick, so the caller must pair the activity with its matching code.
     */
    public AccountPickerListener(BaseActivity baseActivity, Object obj, int i) {
        this.switching_field = i;
        this.activity = baseActivity;
        this.jsonArray = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switching_field) {
            // In every JSON case, a JSONException stops the case silently. Assignments made before
            // the throwing call keep their new value, and the later view updates are skipped.
            case 0:
                AirtimeOtherActivity airtimeOtherActivity = (AirtimeOtherActivity) this.activity;
                try {
                    // The key is spelled "AccountNumnber" in every case and must match the payload
                    // exactly. Any other spelling makes getString throw, and the pick is ignored.
                    JSONObject jSONObject = ((JSONArray) this.jsonArray).getJSONObject(i);
                    // The value must contain a "-" with text after it: "001-12345" splits into
                    // "001" and "12345". With no hyphen, or nothing after it (split drops trailing
                    // empty strings), split[1] throws ArrayIndexOutOfBoundsException, which the
                    // handler below does not catch. Extra hyphens are allowed; only the first two
                    // pieces are read.
                    String[] split = jSONObject.getString("AccountNumnber").split("-");
                    // The first piece is kept in an activity field, and only the second piece is
                    // put into views, so the two indices must not be swapped.
                    airtimeOtherActivity.sourceAccountNumber = split[0];
                    jSONObject.optString("Currency");
                    jSONObject.getString("Balance");
                    jSONObject.getString("AccountType");
                    jSONObject.getString("AccountHolderName");
                    airtimeOtherActivity.sourceAccountInput.setText(split[1]);
                    // Shown as currency, a space, then balance, e.g. "USD 250.00". If Currency is
                    // missing, getString throws here after the input above was already updated.
                    // This text and the views below then keep showing the previous pick.
                    airtimeOtherActivity.availableBalanceText.setText(jSONObject.getString("Currency") + " " + jSONObject.getString("Balance"));
                    airtimeOtherActivity.accountNumberText.setText(split[1]);
                    airtimeOtherActivity.accountTypeText.setText(jSONObject.getString("AccountType"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case 1:
                AirtimeSelfActivity airtimeSelfActivity = (AirtimeSelfActivity) this.activity;
                try {
                    JSONObject jSONObject2 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split2 = jSONObject2.getString("AccountNumnber").split("-");
                    airtimeSelfActivity.sourceAccNo = split2[0];
                    jSONObject2.optString("Currency");
                    jSONObject2.getString("Balance");
                    jSONObject2.getString("AccountType");
                    jSONObject2.getString("AccountHolderName");
                    airtimeSelfActivity.sourceAccountEdit.setText(split2[1]);
                    airtimeSelfActivity.availableBalanceText.setText(jSONObject2.getString("Currency") + " " + jSONObject2.getString("Balance"));
                    airtimeSelfActivity.accountNumberText.setText(split2[1]);
                    airtimeSelfActivity.accountTypeText.setText(jSONObject2.getString("AccountType"));
                    return;
                } catch (JSONException e2) {
                    return;
                }
            // This case reads and splits the account number before casting the activity. A missing
            // key therefore returns before the cast is reached.
            case 2:
                try {
                    JSONObject jSONObject3 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split3 = jSONObject3.getString("AccountNumnber").split("-");
                    ApplyCardActivity applyCardActivity = (ApplyCardActivity) this.activity;
                    applyCardActivity.cardId = split3[0];
                    applyCardActivity.binding.accountInput.setText(split3[1]);
                    jSONObject3.optString("Currency");
                    jSONObject3.getString("Balance");
                    jSONObject3.getString("AccountType");
                    jSONObject3.getString("AccountHolderName");
                    return;
                } catch (JSONException e3) {
                    return;
                }
            case 3:
                ApplyCardsFormActivity applyCardsFormActivity = (ApplyCardsFormActivity) this.activity;
                try {
                    JSONObject jSONObject4 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split4 = jSONObject4.getString("AccountNumnber").split("-");
                    applyCardsFormActivity.accountPrefix = split4[0];
                    jSONObject4.optString("Currency");
                    jSONObject4.getString("Balance");
                    jSONObject4.getString("AccountType");
                    jSONObject4.getString("AccountHolderName");
                    applyCardsFormActivity.binding.accountInput.setText(split4[1]);
                    return;
                } catch (JSONException e4) {
                    return;
                }
            case 4:
                BillPaymentsFormActivity billPaymentsFormActivity = (BillPaymentsFormActivity) this.activity;
                try {
                    JSONObject jSONObject5 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split5 = jSONObject5.getString("AccountNumnber").split("-");
                    billPaymentsFormActivity.sourceAccountNumber = split5[0];
                    jSONObject5.optString("Currency");
                    jSONObject5.getString("Balance");
                    jSONObject5.getString("AccountType");
                    jSONObject5.getString("AccountHolderName");
                    billPaymentsFormActivity.sourceAccountInput.setText(split5[1]);
                    billPaymentsFormActivity.availableBalance.setText(jSONObject5.getString("Currency") + " " + jSONObject5.getString("Balance"));
                    billPaymentsFormActivity.accountNumberText.setText(split5[1]);
                    billPaymentsFormActivity.accountTypeText.setText(jSONObject5.getString("AccountType"));
                    return;
                } catch (JSONException e5) {
                    return;
                }
            case 5:
                try {
                    // No key other than AccountNumnber is read here, so objects holding only that
                    // key are accepted. The first piece is stored in cardExpiry.
                    String[] split6 = ((JSONArray) this.jsonArray).getJSONObject(i).getString("AccountNumnber").split("-");
                    CardFTOwnAccountActivity cardFTOwnAccountActivity = (CardFTOwnAccountActivity) this.activity;
                    cardFTOwnAccountActivity.cardExpiry = split6[0];
                    cardFTOwnAccountActivity.binding.accountInput.setText(split6[1]);
                    return;
                } catch (JSONException e6) {
                    return;
                }
            case 6:
                try {
                    // Same handling as case 5, applied to CardLoadCBSActivity.
                    String[] split7 = ((JSONArray) this.jsonArray).getJSONObject(i).getString("AccountNumnber").split("-");
                    CardLoadCBSActivity cardLoadCBSActivity = (CardLoadCBSActivity) this.activity;
                    cardLoadCBSActivity.cardExpiry = split7[0];
                    cardLoadCBSActivity.binding.accountInput.setText(split7[1]);
                    return;
                } catch (JSONException e7) {
                    return;
                }
            case 7:
                ChequeBookRequestActivity chequeBookRequestActivity = (ChequeBookRequestActivity) this.activity;
                try {
                    JSONObject jSONObject6 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split8 = jSONObject6.getString("AccountNumnber").split("-");
                    chequeBookRequestActivity.sourceAccount = split8[0];
                    jSONObject6.optString("Currency");
                    jSONObject6.getString("Balance");
                    jSONObject6.getString("AccountType");
                    jSONObject6.getString("AccountHolderName");
                    chequeBookRequestActivity.edt_source_account.setText(split8[1]);
                    return;
                } catch (JSONException e8) {
                    return;
                }
            case 8:
                ChequeStatusActivity chequeStatusActivity = (ChequeStatusActivity) this.activity;
                try {
                    JSONObject jSONObject7 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split9 = jSONObject7.getString("AccountNumnber").split("-");
                    chequeStatusActivity.sourceAccountNumber = split9[0];
                    jSONObject7.optString("Currency");
                    jSONObject7.getString("Balance");
                    jSONObject7.getString("AccountType");
                    jSONObject7.getString("AccountHolderName");
                    chequeStatusActivity.edt_source_account.setText(split9[1]);
                    return;
                } catch (JSONException e9) {
                    return;
                }
            case 9:
                CreateGoal createGoal = (CreateGoal) this.activity;
                try {
                    JSONObject jSONObject8 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split10 = jSONObject8.getString("AccountNumnber").split("-");
                    createGoal.sourceAccountNo = split10[0];
                    jSONObject8.optString("Currency");
                    jSONObject8.getString("Balance");
                    jSONObject8.getString("AccountType");
                    jSONObject8.getString("AccountHolderName");
                    createGoal.sourceAccountInput.setText(split10[1]);
                    return;
                } catch (JSONException e10) {
                    return;
                }
            case 10:
                CreditCardOtherFormActivity creditCardOtherFormActivity = (CreditCardOtherFormActivity) this.activity;
                try {
                    JSONObject jSONObject9 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split11 = jSONObject9.getString("AccountNumnber").split("-");
                    creditCardOtherFormActivity.sourceAccountNo = split11[0];
                    jSONObject9.optString("Currency");
                    jSONObject9.getString("Balance");
                    jSONObject9.getString("AccountType");
                    jSONObject9.getString("AccountHolderName");
                    creditCardOtherFormActivity.edt_source_account.setText(split11[1]);
                    creditCardOtherFormActivity.txv_available_balance.setText(jSONObject9.getString("Currency") + " " + jSONObject9.getString("Balance"));
                    creditCardOtherFormActivity.txv_account_number.setText(split11[1]);
                    creditCardOtherFormActivity.txv_account_type.setText(jSONObject9.getString("AccountType"));
                    return;
                } catch (JSONException e11) {
                    return;
                }
            case 11:
                CreditCardSelfFormActivity creditCardSelfFormActivity = (CreditCardSelfFormActivity) this.activity;
                try {
                    JSONObject jSONObject10 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split12 = jSONObject10.getString("AccountNumnber").split("-");
                    creditCardSelfFormActivity.accountPrefix = split12[0];
                    jSONObject10.optString("Currency");
                    jSONObject10.getString("Balance");
                    jSONObject10.getString("AccountType");
                    jSONObject10.getString("AccountHolderName");
                    creditCardSelfFormActivity.sourceAccountInput.setText(split12[1]);
                    creditCardSelfFormActivity.availableBalance.setText(jSONObject10.getString("Currency") + " " + jSONObject10.getString("Balance"));
                    creditCardSelfFormActivity.accountNumberText.setText(split12[1]);
                    creditCardSelfFormActivity.accountTypeText.setText(jSONObject10.getString("AccountType"));
                    return;
                } catch (JSONException e12) {
                    return;
                }
            case 12:
                DashboardActivity dashboardActivity = (DashboardActivity) this.activity;
                try {
                    JSONObject jSONObject11 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split13 = jSONObject11.getString("AccountNumnber").split("-");
                    dashboardActivity.accountPrefix = split13[0];
                    dashboardActivity.accountNumberText.setText(split13[1]);
                    // Unlike the form cases, the holder name is shown here. If AccountHolderName
                    // is missing, the number view is already updated while the views after it keep
                    // their old values.
                    dashboardActivity.fullNameText.setText(jSONObject11.getString("AccountHolderName"));
                    dashboardActivity.accountTypeText.setText(jSONObject11.getString("AccountType"));
                    // optString returns an empty string for a missing status, so the label then
                    // reads "()" and no exception is raised.
                    dashboardActivity.accountStatusText.setText("(" + jSONObject11.optString("AccountStatus") + ")");
                    // The check-balance control is restored to clickable with its check_balance
                    // label on every pick, replacing whatever it showed for the previous account.
                    dashboardActivity.checkBalanceText.setClickable(true);
                    dashboardActivity.checkBalanceText.setText(dashboardActivity.getString(R.string.check_balance));
                    // 8 is View.GONE: the overdraft text is removed from the layout, not just made
                    // invisible, until other code shows it again.
                    dashboardActivity.overDraftText.setVisibility(View.GONE);
                    return;
                } catch (JSONException e13) {
                    return;
                }
            case 13:
                ECitizenFormActivity eCitizenFormActivity = (ECitizenFormActivity) this.activity;
                try {
                    JSONObject jSONObject12 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split14 = jSONObject12.getString("AccountNumnber").split("-");
                    eCitizenFormActivity.sourceAccountNo = split14[0];
                    jSONObject12.optString("Currency");
                    jSONObject12.getString("Balance");
                    jSONObject12.getString("AccountType");
                    jSONObject12.getString("AccountHolderName");
                    eCitizenFormActivity.sourceAccountEdit.setText(split14[1]);
                    eCitizenFormActivity.availableBalanceText.setText(jSONObject12.getString("Currency") + " " + jSONObject12.getString("Balance"));
                    eCitizenFormActivity.accountNumberText.setText(split14[1]);
                    eCitizenFormActivity.accountTypeText.setText(jSONObject12.getString("AccountType"));
                    return;
                } catch (JSONException e14) {
                    return;
                }
            case 14:
                FDCreationActivity fDCreationActivity = (FDCreationActivity) this.activity;
                try {
                    JSONObject jSONObject13 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split15 = jSONObject13.getString("AccountNumnber").split("-");
                    fDCreationActivity.sourceAccNo = split15[0];
                    jSONObject13.optString("Currency");
                    jSONObject13.getString("Balance");
                    jSONObject13.getString("AccountType");
                    jSONObject13.getString("AccountHolderName");
                    fDCreationActivity.edtSourceAccount.setText(split15[1]);
                    return;
                } catch (JSONException e15) {
                    return;
                }
            case 15:
                FDDownloadAdviceActivity fDDownloadAdviceActivity = (FDDownloadAdviceActivity) this.activity;
                try {
                    JSONObject jSONObject14 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split16 = jSONObject14.getString("AccountNumnber").split("-");
                    fDDownloadAdviceActivity.sourceAccountNo = split16[0];
                    jSONObject14.optString("Currency");
                    jSONObject14.getString("Balance");
                    jSONObject14.getString("AccountType");
                    jSONObject14.getString("AccountHolderName");
                    fDDownloadAdviceActivity.sourceAccountField.setText(split16[1]);
                    return;
                } catch (JSONException e16) {
                    return;
                }
            case 16:
                FTInternationalBankFormActivity fTInternationalBankFormActivity = (FTInternationalBankFormActivity) this.activity;
                try {
                    JSONObject jSONObject15 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split17 = jSONObject15.getString("AccountNumnber").split("-");
                    fTInternationalBankFormActivity.sourceAccountNo = split17[0];
                    fTInternationalBankFormActivity.sourceAccountEdit.setText(split17[1]);
                    // Currency is read with getString here, so the optString below runs only when
                    // the key exists and never yields its empty default.
                    fTInternationalBankFormActivity.availableBalanceView.setText(jSONObject15.getString("Currency") + " " + jSONObject15.getString("Balance"));
                    fTInternationalBankFormActivity.accountNumberView.setText(split17[1]);
                    fTInternationalBankFormActivity.accountTypeView.setText(jSONObject15.getString("AccountType"));
                    fTInternationalBankFormActivity.currencyCode = jSONObject15.optString("Currency");
                    // Picking a new source account clears the upload choice. The radio is
                    // unchecked before both it and crossImage are set to GONE.
                    fTInternationalBankFormActivity.uploadRadio.setChecked(false);
                    fTInternationalBankFormActivity.crossImage.setVisibility(View.GONE);
                    fTInternationalBankFormActivity.uploadRadio.setVisibility(View.GONE);
                    return;
                } catch (JSONException e17) {
                    return;
                }
            case 17:
                FTInternationalRTBankFormActivity fTInternationalRTBankFormActivity = (FTInternationalRTBankFormActivity) this.activity;
                try {
                    JSONObject jSONObject16 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split18 = jSONObject16.getString("AccountNumnber").split("-");
                    fTInternationalRTBankFormActivity.sourceAccountNumber = split18[0];
                    fTInternationalRTBankFormActivity.sourceAccountEdit.setText(split18[1]);
                    jSONObject16.optString("Currency");
                    return;
                } catch (JSONException e18) {
                    return;
                }
            case 18:
                FTInternationalTTBankFormActivity fTInternationalTTBankFormActivity = (FTInternationalTTBankFormActivity) this.activity;
                try {
                    JSONObject jSONObject17 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split19 = jSONObject17.getString("AccountNumnber").split("-");
                    fTInternationalTTBankFormActivity.sourceAccountId = split19[0];
                    fTInternationalTTBankFormActivity.binding.sourceAccountField.setText(split19[1]);
                    fTInternationalTTBankFormActivity.binding.cardLayout.availableBalance.setText(jSONObject17.getString("Currency") + " " + jSONObject17.getString("Balance"));
                    fTInternationalTTBankFormActivity.binding.cardLayout.accountNumber.setText(split19[1]);
                    fTInternationalTTBankFormActivity.binding.cardLayout.accountType.setText(jSONObject17.getString("AccountType"));
                    jSONObject17.optString("Currency");
                    // Same upload reset as case 16, done through the view binding.
                    fTInternationalTTBankFormActivity.binding.uploadImageButton.setChecked(false);
                    fTInternationalTTBankFormActivity.binding.crossImage.setVisibility(View.GONE);
                    fTInternationalTTBankFormActivity.binding.uploadImageButton.setVisibility(View.GONE);
                    return;
                } catch (JSONException e19) {
                    return;
                }
            case 19:
                FTLocalBankFormActivity fTLocalBankFormActivity = (FTLocalBankFormActivity) this.activity;
                try {
                    JSONObject jSONObject18 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split20 = jSONObject18.getString("AccountNumnber").split("-");
                    fTLocalBankFormActivity.sourceAccountNo = split20[0];
                    jSONObject18.optString("Currency");
                    jSONObject18.getString("Balance");
                    jSONObject18.getString("AccountType");
                    jSONObject18.getString("AccountHolderName");
                    fTLocalBankFormActivity.sourceAccountField.setText(split20[1]);
                    fTLocalBankFormActivity.availableBalanceView.setText(jSONObject18.getString("Currency") + " " + jSONObject18.getString("Balance"));
                    fTLocalBankFormActivity.accountNumberView.setText(split20[1]);
                    fTLocalBankFormActivity.accountTypeView.setText(jSONObject18.getString("AccountType"));
                    return;
                } catch (JSONException e20) {
                    return;
                }
            case 20:
                FTOwnAccountFormActivity fTOwnAccountFormActivity = (FTOwnAccountFormActivity) this.activity;
                try {
                    JSONObject jSONObject19 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split21 = jSONObject19.getString("AccountNumnber").split("-");
                    fTOwnAccountFormActivity.sourceAccountNo = split21[0];
                    jSONObject19.optString("Currency");
                    jSONObject19.getString("Balance");
                    jSONObject19.getString("AccountType");
                    jSONObject19.getString("AccountHolderName");
                    fTOwnAccountFormActivity.sourceAccountInput.setText(split21[1]);
                    fTOwnAccountFormActivity.availableBalance.setText(jSONObject19.getString("Currency") + " " + jSONObject19.getString("Balance"));
                    fTOwnAccountFormActivity.accountNumberView.setText(split21[1]);
                    fTOwnAccountFormActivity.accountTypeView.setText(jSONObject19.getString("AccountType"));
                    return;
                } catch (JSONException e21) {
                    return;
                }
            case 21:
                // The only non-JSON case. jsonArray is cast to String[] and the entry is used
                // whole, with no split and no exception handling, so a wrong type or index
                // propagates.
                String str = ((String[]) this.jsonArray)[i];
                FTOwnAccountFormActivity fTOwnAccountFormActivity2 = (FTOwnAccountFormActivity) this.activity;
                // The stored value and the displayed text are the same string. In the JSON cases,
                // by contrast, only the part after the hyphen is displayed.
                fTOwnAccountFormActivity2.destinationAccountNo = str;
                fTOwnAccountFormActivity2.beneficiaryInput.setText(str);
                return;
            case 22:
                FTSBMBankFormActivity fTSBMBankFormActivity = (FTSBMBankFormActivity) this.activity;
                try {
                    JSONObject jSONObject20 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split22 = jSONObject20.getString("AccountNumnber").split("-");
                    fTSBMBankFormActivity.sourceAccountNumber = split22[0];
                    jSONObject20.optString("Currency");
                    jSONObject20.getString("Balance");
                    jSONObject20.getString("AccountType");
                    jSONObject20.getString("AccountHolderName");
                    fTSBMBankFormActivity.edt_source_account.setText(split22[1]);
                    fTSBMBankFormActivity.txv_available_balance.setText(jSONObject20.getString("Currency") + " " + jSONObject20.getString("Balance"));
                    fTSBMBankFormActivity.txv_account_number.setText(split22[1]);
                    fTSBMBankFormActivity.txv_account_type.setText(jSONObject20.getString("AccountType"));
                    return;
                } catch (JSONException e22) {
                    return;
                }
            case 23:
                FullStatementActivity fullStatementActivity = (FullStatementActivity) this.activity;
                try {
                    JSONObject jSONObject21 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split23 = jSONObject21.getString("AccountNumnber").split("-");
                    fullStatementActivity.accountNumber = split23[0];
                    jSONObject21.optString("Currency");
                    jSONObject21.getString("Balance");
                    jSONObject21.getString("AccountType");
                    jSONObject21.getString("AccountHolderName");
                    fullStatementActivity.sourceAccountInput.setText(split23[1]);
                    return;
                } catch (JSONException e23) {
                    return;
                }
            case 24:
                KPLCFormActivity kPLCFormActivity = (KPLCFormActivity) this.activity;
                try {
                    JSONObject jSONObject22 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split24 = jSONObject22.getString("AccountNumnber").split("-");
                    kPLCFormActivity.sourceAccountPrefix = split24[0];
                    jSONObject22.optString("Currency");
                    jSONObject22.getString("Balance");
                    jSONObject22.getString("AccountType");
                    jSONObject22.getString("AccountHolderName");
                    kPLCFormActivity.sourceAccountField.setText(split24[1]);
                    kPLCFormActivity.availableBalanceText.setText(jSONObject22.getString("Currency") + " " + jSONObject22.getString("Balance"));
                    kPLCFormActivity.accountNumberText.setText(split24[1]);
                    kPLCFormActivity.accountTypeText.setText(jSONObject22.getString("AccountType"));
                    return;
                } catch (JSONException e24) {
                    return;
                }
            case 25:
                KRAFormOtherActivity kRAFormOtherActivity = (KRAFormOtherActivity) this.activity;
                try {
                    JSONObject jSONObject23 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split25 = jSONObject23.getString("AccountNumnber").split("-");
                    kRAFormOtherActivity.sourceAccountNumber = split25[0];
                    jSONObject23.optString("Currency");
                    jSONObject23.getString("Balance");
                    jSONObject23.getString("AccountType");
                    jSONObject23.getString("AccountHolderName");
                    kRAFormOtherActivity.sourceAccountField.setText(split25[1]);
                    kRAFormOtherActivity.availableBalanceText.setText(jSONObject23.getString("Currency") + " " + jSONObject23.getString("Balance"));
                    kRAFormOtherActivity.accountNumberText.setText(split25[1]);
                    kRAFormOtherActivity.accountTypeText.setText(jSONObject23.getString("AccountType"));
                    return;
                } catch (JSONException e25) {
                    return;
                }
            case 26:
                KRAFormSelfActivity kRAFormSelfActivity = (KRAFormSelfActivity) this.activity;
                try {
                    JSONObject jSONObject24 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split26 = jSONObject24.getString("AccountNumnber").split("-");
                    kRAFormSelfActivity.sourceAccountId = split26[0];
                    jSONObject24.optString("Currency");
                    jSONObject24.getString("Balance");
                    jSONObject24.getString("AccountType");
                    jSONObject24.getString("AccountHolderName");
                    kRAFormSelfActivity.edtSourceAccount.setText(split26[1]);
                    kRAFormSelfActivity.tvBalance.setText(jSONObject24.getString("Currency") + " " + jSONObject24.getString("Balance"));
                    kRAFormSelfActivity.tvAccountNo.setText(split26[1]);
                    kRAFormSelfActivity.tvAccountType.setText(jSONObject24.getString("AccountType"));
                    return;
                } catch (JSONException e26) {
                    return;
                }
            case 27:
                LoanDownloadAdviceActivity loanDownloadAdviceActivity = (LoanDownloadAdviceActivity) this.activity;
                try {
                    JSONObject jSONObject25 = ((JSONArray) this.jsonArray).getJSONObject(i);
                    String[] split27 = jSONObject25.getString("AccountNumnber").split("-");
                    loanDownloadAdviceActivity.sourceAccountNo = split27[0];
                    jSONObject25.optString("Currency");
                    jSONObject25.getString("Balance");
                    jSONObject25.getString("AccountType");
                    jSONObject25.getString("AccountHolderName");
                    loanDownloadAdviceActivity.sourceAccountField.setText(split27[1]);
                    return;
                } catch (JSONException e27) {
                    return;
                }
            case 28:
                try {
                    String[] split28 = ((JSONArray) this.jsonArray).getJSONObject(i).getString("AccountNumnber").split("-");
                    MBoostApplyNewActivity mBoostApplyNewActivity = (MBoostApplyNewActivity) this.activity;
                    mBoostApplyNewActivity.selectedAccount = split28[0];
                    ((NoMenuEditText) mBoostApplyNewActivity.binding.accountInput).setText(split28[1]);
                    return;
                } catch (JSONException e28) {
                    return;
                }
            // Reached for any code not listed above. The activity must then be an
            // MBoostRepayLoanActivity, or the cast fails after the JSON was already parsed.
            default:
                try {
                    String[] split29 = ((JSONArray) this.jsonArray).getJSONObject(i).getString("AccountNumnber").split("-");
                    MBoostRepayLoanActivity mBoostRepayLoanActivity = (MBoostRepayLoanActivity) this.activity;
                    mBoostRepayLoanActivity.selectedLoan = split29[0];
                    ((NoMenuEditText) mBoostRepayLoanActivity.binding.accountInput).setText(split29[1]);
                    return;
                } catch (JSONException e29) {
                    return;
                }
        }
    }
}
