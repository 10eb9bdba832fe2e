/*
 * Applies an account picked from a dialog list to the dormant-account transfer screen. The tapped
 * index selects a JSON object in the accounts array. Its AccountNumnber string is split on '-':
 * the first part is stored as the account number and the second is shown in the input. Kind 0
 * fills the source account along with its balance and type, and any other kind fills the
 * destination account.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.MoreServices.FTDormantAccountActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DormantAccountPickerListener implements DialogInterface.OnClickListener {
    public final JSONArray accounts;
    public final FTDormantAccountActivity activity;
    public final int kind;

    public DormantAccountPickerListener(FTDormantAccountActivity activity, JSONArray accounts, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.accounts = accounts;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                FTDormantAccountActivity activity = this.activity;
                try {
                    JSONObject account = this.accounts.getJSONObject(which);
                    // For "123-4567", parts[0] is "123" and parts[1] is "4567". A value without
                    // '-' makes parts[1] throw ArrayIndexOutOfBoundsException, which the
                    // JSONException catch does not cover.
                    String[] parts = account.getString("AccountNumnber").split("-");
                    activity.sourceAccountNo = parts[0];
                    // getString throws JSONException when its key is missing. If Balance,
                    // AccountType or AccountHolderName is absent, the method stops before any view
                    // text is set, although sourceAccountNo is already assigned.
                    account.optString("Currency");
                    account.getString("Balance");
                    account.getString("AccountType");
                    account.getString("AccountHolderName");
                    activity.sourceAccountInput.setText(parts[1]);
                    activity.availableBalanceText.setText(account.getString("Currency") + " " + account.getString("Balance"));
                    activity.accountNumberText.setText(parts[1]);
                    activity.accountTypeText.setText(account.getString("AccountType"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            }
            default:
                try {
                    // A missing key here stops the method before either destination field changes.
                    String[] parts = this.accounts.getJSONObject(which).getString("AccountNumnber").split("-");
                    FTDormantAccountActivity activity = this.activity;
                    activity.destinationAccountNo = parts[0];
                    activity.beneficiaryInput.setText(parts[1]);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
