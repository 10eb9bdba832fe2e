/*
 * Handles a tap in an account-picker dialog. The tapped index i picks an object from the JSON
 * account list, and kind picks which of fourteen form activities receives it. Each branch splits
 * the entry's "AccountNumnber" value on '-'. It keeps the first part in a field on the activity
 * and shows the second part in the activity's source account input. Eight branches also show
 * currency and balance, the account number and the account type. A JSONException from a bad index
 * or a missing key ends the branch with no message to the user.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardFormOtherActivity;
import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardFormSelfActivity;
import com.jalretix.chasetest.ui.BillPayments.Water.WaterPaymentFormActivity;
import com.jalretix.chasetest.ui.ChequeServices.StopChequeActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesaLinkDelinkActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.SendToPhoneAccountActivity;
import com.jalretix.chasetest.ui.MPESA.MPesaOtherActivity;
import com.jalretix.chasetest.ui.MPESA.MPesaSelfActivity;
import com.jalretix.chasetest.ui.MoreServices.StandingOrderFormActivity;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsFromAccountActivity;
import com.jalretix.chasetest.ui.PayMerchant.PayMerchantFormActivity;
import com.jalretix.chasetest.ui.SalaryAdvance.RepaySalaryAdvanceForm;
import com.jalretix.chasetest.ui.SalaryAdvance.SalaryAdvanceFormActivity;
import com.jalretix.chasetest.ui.ScanAndPay.ScanAndPayFormActivity;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccountSelectionListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 12 each select one form, and every other value falls to the water payment form.
     * The value must match the runtime class of activity, or the cast in its branch throws
     * ClassCastException.
     */
    public final int kind;
    public final BaseActivity activity;
    /**
     * Each element must be an object whose "AccountNumnber" string contains a '-'. Most branches
     * also read "Currency", "Balance", "AccountType" and "AccountHolderName".
     */
    public final JSONArray accounts;

    /**
     * The three inputs are only stored here; nothing is read or checked until onClick.
     */
    public AccountSelectionListener(BaseActivity baseActivity, JSONArray accounts, int i) {
        this.kind = i;
        this.activity = baseActivity;
        this.accounts = accounts;
    }

    // The kind selects which screen receives the chosen account.
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The fields are copied into locals once. Because kind is fixed at construction, a given
        // listener always routes to the same branch.
        int kind = this.kind;
        JSONArray accounts = this.accounts;
        BaseActivity baseActivity = this.activity;
        // Only JSONException is caught in any branch, so a mismatched activity class throws
        // ClassCastException out of onClick, whether the cast sits before or inside the try.
        switch (kind) {
            case 0:
                MPesaOtherActivity mPesaOtherActivity = (MPesaOtherActivity) baseActivity;
                try {
                    // getJSONObject throws JSONException when i is outside the array or the
                    // element is not an object, and the catch below turns that into a plain
                    // return.
                    JSONObject account = accounts.getJSONObject(i);
                    // Example: "0012-3456789" gives parts[0] "0012" and parts[1] "3456789". With
                    // extra dashes, as in "A-B-C", only "A" and "B" are used. A value with no '-'
                    // yields one part, so parts[1] throws ArrayIndexOutOfBoundsException, which
                    // this catch does not handle.
                    String[] parts = account.getString("AccountNumnber").split("-");
                    // getString throws when a key is missing. These discarded reads therefore end
                    // the case before any view changes if Currency, Balance, AccountType or
                    // AccountHolderName is absent.
                    account.getString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    // The four reads above have passed, so the getString calls inside these
                    // setText lines can no longer fail.
                    mPesaOtherActivity.sourceAccountInput.setText(parts[1]);
                    // Shows the currency, one space, then the balance, e.g. "USD 150.00".
                    mPesaOtherActivity.availableBalanceView.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    // The same second part is shown twice: once in the input and once in the
                    // account number view.
                    mPesaOtherActivity.accountNumberView.setText(parts[1]);
                    mPesaOtherActivity.accountTypeView.setText(account.getString("AccountType"));
                    // The number field is assigned last, so an entry that fails the checks above
                    // leaves it and the views as they were.
                    mPesaOtherActivity.sourceAccountNumber = parts[0];
                    // Reaching here means every write above succeeded.
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 1:
                // Same reads, checks and display steps as kind 0, written to this activity's
                // matching fields.
                MPesaSelfActivity mPesaSelfActivity = (MPesaSelfActivity) baseActivity;
                try {
                    JSONObject account = accounts.getJSONObject(i);
                    String[] parts = account.getString("AccountNumnber").split("-");
                    account.getString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    mPesaSelfActivity.sourceAccountField.setText(parts[1]);
                    mPesaSelfActivity.availableBalanceText.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    mPesaSelfActivity.accountNumberText.setText(parts[1]);
                    mPesaSelfActivity.accountTypeText.setText(account.getString("AccountType"));
                    mPesaSelfActivity.sourceAccountNumber = parts[0];
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 2:
                try {
                    // Only the account number is read, so entries lacking the other keys still
                    // work in this branch.
                    String[] parts = accounts.getJSONObject(i).getString("AccountNumnber").split("-");
                    OtherCardsFromAccountActivity otherCardsFromAccountActivity = (OtherCardsFromAccountActivity) baseActivity;
                    // The first part goes into pendingCard, and the second into the from-account
                    // field of the activity's view binding.
                    otherCardsFromAccountActivity.pendingCard = parts[0];
                    otherCardsFromAccountActivity.binding.fromAccountField.setText(parts[1]);
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 3:
                PayMerchantFormActivity payMerchantFormActivity = (PayMerchantFormActivity) baseActivity;
                // Same checks and display steps as kind 0.
                try {
                    JSONObject account = accounts.getJSONObject(i);
                    String[] parts = account.getString("AccountNumnber").split("-");
                    account.getString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    payMerchantFormActivity.sourceAccountInput.setText(parts[1]);
                    payMerchantFormActivity.availableBalanceText.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    payMerchantFormActivity.accountNumberText.setText(parts[1]);
                    payMerchantFormActivity.accountTypeText.setText(account.getString("AccountType"));
                    payMerchantFormActivity.sourceAccountNumber = parts[0];
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 4:
                PesaLinkDelinkActivity pesaLinkDelinkActivity = (PesaLinkDelinkActivity) baseActivity;
                try {
                    JSONObject account = accounts.getJSONObject(i);
                    String[] parts = account.getString("AccountNumnber").split("-");
                    // optString returns "" instead of throwing, so this branch does not need
                    // "Currency". The other three reads must still succeed before the input
                    // changes.
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    // Only the input and accountPrefix are set; no balance or account type is
                    // shown.
                    pesaLinkDelinkActivity.sourceAccountEdit.setText(parts[1]);
                    pesaLinkDelinkActivity.accountPrefix = parts[0];
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 5:
                PrepaidCardFormOtherActivity prepaidCardFormOtherActivity = (PrepaidCardFormOtherActivity) baseActivity;
                try {
                    JSONObject account = accounts.getJSONObject(i);
                    String[] parts = account.getString("AccountNumnber").split("-");
                    account.getString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    prepaidCardFormOtherActivity.sourceAccountInput.setText(parts[1]);
                    prepaidCardFormOtherActivity.availableBalance.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    prepaidCardFormOtherActivity.accountNumberText.setText(parts[1]);
                    prepaidCardFormOtherActivity.accountTypeText.setText(account.getString("AccountType"));
                    prepaidCardFormOtherActivity.sourceAccountNo = parts[0];
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 6:
                PrepaidCardFormSelfActivity prepaidCardFormSelfActivity = (PrepaidCardFormSelfActivity) baseActivity;
                try {
                    JSONObject account = accounts.getJSONObject(i);
                    String[] parts = account.getString("AccountNumnber").split("-");
                    account.getString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    prepaidCardFormSelfActivity.sourceAccountField.setText(parts[1]);
                    prepaidCardFormSelfActivity.balanceText.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    prepaidCardFormSelfActivity.accountNumberText.setText(parts[1]);
                    prepaidCardFormSelfActivity.accountTypeText.setText(account.getString("AccountType"));
                    prepaidCardFormSelfActivity.sourceAccountNo = parts[0];
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 7:
                RepaySalaryAdvanceForm repaySalaryAdvanceForm = (RepaySalaryAdvanceForm) baseActivity;
                try {
                    JSONObject account = accounts.getJSONObject(i);
                    String[] parts = account.getString("AccountNumnber").split("-");
                    // The optString reads keep no value. The getString call below is the one that
                    // requires "Currency".
                    account.optString("Currency");
                    repaySalaryAdvanceForm.getClass();
                    // Shows the second part, a dash, then the currency, e.g. "3456789-USD". A
                    // missing "Currency" throws here, before accountNumber changes.
                    repaySalaryAdvanceForm.sourceAccountEditText.setText(parts[1] + "-" + account.getString("Currency"));
                    account.optString("Currency");
                    repaySalaryAdvanceForm.getClass();
                    // accountNumber is written last, so it changes only when the text above was
                    // set.
                    repaySalaryAdvanceForm.accountNumber = parts[0];
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 8:
                SalaryAdvanceFormActivity salaryAdvanceFormActivity = (SalaryAdvanceFormActivity) baseActivity;
                try {
                    JSONObject account = accounts.getJSONObject(i);
                    String[] parts = account.getString("AccountNumnber").split("-");
                    // "Currency" may be absent here, but "Balance", "AccountType" and
                    // "AccountHolderName" must be present before the input changes.
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    // Only the input and sourceAccountNumber are set in this branch.
                    salaryAdvanceFormActivity.sourceAccountField.setText(parts[1]);
                    salaryAdvanceFormActivity.sourceAccountNumber = parts[0];
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 9:
                ScanAndPayFormActivity scanAndPayFormActivity = (ScanAndPayFormActivity) baseActivity;
                try {
                    // Same checks and display steps as kind 0.
                    JSONObject account = accounts.getJSONObject(i);
                    String[] parts = account.getString("AccountNumnber").split("-");
                    account.getString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    scanAndPayFormActivity.sourceAccountField.setText(parts[1]);
                    scanAndPayFormActivity.availableBalanceView.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    scanAndPayFormActivity.accountNumberView.setText(parts[1]);
                    scanAndPayFormActivity.accountTypeView.setText(account.getString("AccountType"));
                    scanAndPayFormActivity.sourceAccountNo = parts[0];
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 10:
                // Kind 10 stores the first part in accountPrefix rather than a number field, but
                // otherwise matches kind 0.
                SendToPhoneAccountActivity sendToPhoneAccountActivity = (SendToPhoneAccountActivity) baseActivity;
                try {
                    JSONObject account = accounts.getJSONObject(i);
                    String[] parts = account.getString("AccountNumnber").split("-");
                    account.getString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    sendToPhoneAccountActivity.sourceAccountInput.setText(parts[1]);
                    sendToPhoneAccountActivity.availableBalanceText.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    sendToPhoneAccountActivity.accountNumberText.setText(parts[1]);
                    sendToPhoneAccountActivity.accountTypeText.setText(account.getString("AccountType"));
                    sendToPhoneAccountActivity.accountPrefix = parts[0];
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 11:
                StandingOrderFormActivity standingOrderFormActivity = (StandingOrderFormActivity) baseActivity;
                try {
                    JSONObject account = accounts.getJSONObject(i);
                    String[] parts = account.getString("AccountNumnber").split("-");
                    // No key other than the account number is required. The number is stored and
                    // shown at once.
                    standingOrderFormActivity.accountNumber = parts[0];
                    standingOrderFormActivity.sourceAccountField.setText(parts[1]);
                    // optString gives "" when "Currency" is missing, so accountCurrency can be
                    // empty.
                    standingOrderFormActivity.accountCurrency = account.optString("Currency");
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 12:
                // The casts sit inside the try here. A ClassCastException is not a JSONException,
                // though, so it still escapes.
                try {
                    JSONObject account = accounts.getJSONObject(i);
                    String[] parts = account.getString("AccountNumnber").split("-");
                    ((StopChequeActivity) baseActivity).sourceAccountNumber = parts[0];
                    ((StopChequeActivity) baseActivity).sourceAccountEdit.setText(parts[1]);
                    // These reads run after the field and input were already changed. A missing
                    // "Balance", "AccountType" or "AccountHolderName" therefore ends the branch
                    // with those changes kept, and "Currency" may be absent.
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            // Every kind outside 0 to 12 lands here and requires a WaterPaymentFormActivity.
            default:
                WaterPaymentFormActivity waterPaymentFormActivity = (WaterPaymentFormActivity) baseActivity;
                try {
                    // Same checks and display steps as kind 0, with the first part stored in
                    // sourceAccountNumber.
                    JSONObject account = accounts.getJSONObject(i);
                    String[] parts = account.getString("AccountNumnber").split("-");
                    account.getString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    waterPaymentFormActivity.sourceAccountField.setText(parts[1]);
                    waterPaymentFormActivity.availableBalanceView.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    waterPaymentFormActivity.accountNumberView.setText(parts[1]);
                    waterPaymentFormActivity.accountTypeView.setText(account.getString("AccountType"));
                    waterPaymentFormActivity.sourceAccountNumber = parts[0];
                    return;
                } catch (JSONException ignored) {
                    return;
                }
        }
    }
}
