/*
 * Handles a pick from an account-list dialog for ForexFormActivity. The which value set at
 * construction decides whether the chosen JSON entry fills the beneficiary part or the
 * source-account part of the form. Both branches split the entry's "AccountNumnber" string on "-",
 * keep the part before the first hyphen as an id, and show the second part in a text field.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.jalretix.chasetest.ui.InTheKnow.ForexFormActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccountSelectListener implements DialogInterface.OnClickListener {
    public final JSONArray accounts;
    public final ForexFormActivity activity;
    /**
     * 0 selects the beneficiary branch, and any other value selects the source-account branch.
     */
    public final int which;

    public AccountSelectListener(ForexFormActivity activity, JSONArray accounts, int which) {
        this.which = which;
        this.activity = activity;
        this.accounts = accounts;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        JSONObject json;
        String accountNumber;
        String[] split;

        switch (which) {
            case 0:
                try {
                    json = accounts.getJSONObject(position);
                    accountNumber = json.getString("AccountNumnber");
                    // "123-456" splits into ["123", "456"]. A string without a hyphen gives one
                    // part, so split[1] throws ArrayIndexOutOfBoundsException, which is not a
                    // JSONException and leaves this method.
                    split = accountNumber.split("-");
                    activity.beneficiaryId = split[0];
                    activity.beneficiaryInput.setText(split[1]);
                } catch (JSONException e) {
                }
                return;
            default:
                try {
                    json = accounts.getJSONObject(position);
                    accountNumber = json.getString("AccountNumnber");
                    split = accountNumber.split("-");
                    activity.sourceAccountNumber = split[0];
                    // optString returns "" for a missing "Currency" key, but the getString in the
                    // label throws. In that case sourceAccountNumber and sourceCurrency are
                    // already set, while baseCurrency and the upload controls are not touched.
                    activity.sourceCurrency = json.optString("Currency");
                    activity.sourceAccountInput.setText(split[1] + "-" + json.getString("Currency"));
                    activity.baseCurrency = json.optString("Currency");
                    // Choosing a source account also unchecks and hides the image-upload radio and
                    // hides the clear-image button.
                    activity.uploadImageRadio.setChecked(false);
                    activity.clearImageButton.setVisibility(View.GONE);
                    activity.uploadImageRadio.setVisibility(View.GONE);
                } catch (JSONException e) {
                }
                return;
        }
    }
}
