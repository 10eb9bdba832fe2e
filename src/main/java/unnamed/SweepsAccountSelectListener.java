/*
 * Handles a tap in an account-picker dialog by reading the chosen entry from a JSON array of
 * accounts and filling in the form activity. Mode 0 fills the destination account and any other
 * mode fills the source account. A JSONException skips the remaining steps and is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.MoreServices.SweepsFormActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SweepsAccountSelectListener implements DialogInterface.OnClickListener {
    public final SweepsFormActivity activity;
    public final JSONArray accounts;
    public final int mode;

    public SweepsAccountSelectListener(SweepsFormActivity activity, JSONArray accounts, int i) {
        this.mode = i;
        this.activity = activity;
        this.accounts = accounts;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                SweepsFormActivity activity = this.activity;
                try {
                    // The dialog's item index is used directly as the array index, so the list
                    // shown must be in the array's order.
                    JSONObject jsonObject = this.accounts.getJSONObject(which);
                    String s = jsonObject.getString("AccountNumnber");
                    // The first two dash-separated parts are used: for "123-Savings" the stored
                    // account is "123" and "Savings" is displayed.
                    String[] arr = s.split("-");
                    activity.selectedToAccount = arr[0];
                    activity.beneficiaryField.setText(arr[1]);
                    activity.toAccountField.setText(arr[1]);
                    break;
                } catch (JSONException e) {
                    //ignore
                }
                break;
            default:
                activity = this.activity;
                try {
                    JSONObject o = this.accounts.getJSONObject(which);
                    String s = o.getString("AccountNumnber");
                    String[] arr = s.split("-");
                    activity.sourceAccount = arr[0];
                    String currency = o.optString("Currency");
                    // Balance, AccountType and AccountHolderName are required. If any of them is
                    // missing, the exception skips setting the field, but sourceAccount has
                    // already been assigned.
                    String amount = o.getString("Balance");
                    String type = o.getString("AccountType");
                    String holder = o.getString("AccountHolderName");
                    activity.sourceAccountField.setText(arr[1]);
                    break;
                } catch (JSONException e) {

                }
        }
    }
}
