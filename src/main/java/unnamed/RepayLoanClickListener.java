/*
 * Handles clicks on the loan repayment screen, with kind choosing the action. Kind 0 reopens the
 * dashboard on its home tab in a fresh task. Kinds 1 and 4 go back. Kinds 2 and 3 open picker
 * dialogs for duration and source account. Any other kind validates the form and sends the
 * repayment request. The pickers build their rows from JSON in the launching intent or the session
 * store and use a styled TextView as the dialog title. Submitting reads the activity's
 * selectedAccount and selectedLoan fields alongside the typed amount.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.MBoostRepayLoanActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RepayLoanClickListener implements View.OnClickListener {
    public final int kind;
    public final MBoostRepayLoanActivity activity;

    public RepayLoanClickListener(MBoostRepayLoanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 0;
        switch (this.kind) {
            case 0:
                int homeDefault = MBoostRepayLoanActivity.DEFAULT_VALUE;
                Intent intent = new Intent(this.activity, (Class<?>) DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // NEW_TASK together with CLEAR_TASK discards the current task's back stack, so
                // pressing back on the dashboard does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
                return;
            case 1:
                int backDefault = MBoostRepayLoanActivity.DEFAULT_VALUE;
                this.activity.onBackPressed();
                return;
            case 2:
                int durationDefault = MBoostRepayLoanActivity.DEFAULT_VALUE;
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                try {
                    // Each entry is a "label_value" string: the part before the first underscore
                    // is shown, and the part after it goes to the listener. For example, "12
                    // Months_12" gives the label "12 Months" and the value "12". An entry with no
                    // underscore throws ArrayIndexOutOfBoundsException.
                    JSONArray entries = new JSONArray(this.activity.getIntent().getStringExtra("Beneficiarylist"));
                    String[] labels = new String[entries.length()];
                    String[] values = new String[entries.length()];
                    while (i < entries.length()) {
                        String[] parts = entries.getString(i).split("_");
                        values[i] = parts[1];
                        labels[i] = parts[0];
                        i++;
                    }
                    builder.setItems(labels, new OptionPickerListener(this.activity, labels, values, 28));
                } catch (JSONException unused) {
                }
                // This point is also reached when the JSON fails to parse, in which case the
                // dialog shows only its title.
                TextView textView = new TextView(this.activity);
                textView.setText(R.string.select_duration);
                textView.setBackgroundColor(this.activity.getResources().getColor(R.color.primary));
                textView.setPadding(10, 20, 10, 20);
                textView.setGravity(Gravity.CENTER);
                String packageName = AppUtils.PACKAGE_NAME;
                textView.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "Outfit-Regular.ttf"));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(18.0f);
                ViewUtils2.showWithCustomTitle(builder, textView, true);
                return;
            case 3:
                int accountDefault = MBoostRepayLoanActivity.DEFAULT_VALUE;
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                try {
                    // DashboardArray holds a JSON array of account objects. Each row shows the
                    // account number after its first hyphen, then currency and balance, account
                    // type and holder name on separate lines. "Balance" and "AccountNumnber" are
                    // required: a missing one throws JSONException and leaves the list unset. The
                    // other fields default to empty.
                    JSONArray accounts = new JSONArray(SessionStore.getString(activity, "DashboardArray"));
                    String[] accountLabels = new String[accounts.length()];
                    while (i < accounts.length()) {
                        JSONObject account = accounts.getJSONObject(i);
                        String balance = account.optString("Currency") + " " + account.getString("Balance");
                        String accountType = account.optString("AccountType");
                        String holderName = account.optString("AccountHolderName");
                        accountLabels[i] = account.getString("AccountNumnber").split("-")[1] + "\n" + balance + "\n" + accountType + "\n" + holderName;
                        i++;
                    }
                    // The click listener receives the whole accounts array rather than the display
                    // labels.
                    builder2.setAdapter(new SelectionAdapter(activity, R.layout.list_item_with_divider, R.id.text_view, accountLabels, activity, 6), new AccountPickerListener(activity, accounts, 29));
                } catch (JSONException unused2) {
                }
                TextView textView2 = new TextView(activity);
                textView2.setText(R.string.select_source_account);
                textView2.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                textView2.setPadding(10, 20, 10, 20);
                textView2.setGravity(Gravity.CENTER);
                String packageName2 = AppUtils.PACKAGE_NAME;
                textView2.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
                textView2.setTextColor(Color.WHITE);
                textView2.setTextSize(18.0f);
                ViewUtils2.showWithCustomTitle(builder2, textView2, true);
                return;
            case 4:
                int closeDefault = MBoostRepayLoanActivity.DEFAULT_VALUE;
                this.activity.onBackPressed();
                return;
            default:
                int submitDefault = MBoostRepayLoanActivity.DEFAULT_VALUE;
                AppUtils.hideKeyboard(activity);
                // Loan, account and amount must all be non-empty; otherwise the generic
                // empty-field toast at the end is shown.
                if (!ViewUtils2.isEmptyInput((NoMenuEditText) activity.binding.loanInput) && !ComposeUtils.isTextEmpty((NoMenuEditText) activity.binding.accountInput) && !ViewUtils2.isEmptyInput((NoMenuEditText) activity.binding.amountInput)) {
                    // A false result from ComposeUtils.isTextBlank on the amount counts as an
                    // invalid amount and stops here, before any request is built.
                    if (!ComposeUtils.isTextBlank((NoMenuEditText) activity.binding.amountInput)) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_amount), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The request starts from the integrator's defaults for service name index 3
                    // and the session ID. It then receives the account, the loan and the trimmed
                    // amount under parameter names 2, 3 and 4.
                    AbstractMap createDefaultRequest = ComposeUtils.createIntegrator().generateDefaultRequest(activity, ServiceNames.services[3], SessionStore.getString(activity, "SessionID"));
                    createDefaultRequest.put(ServiceNames.params[2], activity.selectedAccount);
                    createDefaultRequest.put(ServiceNames.params[3], activity.selectedLoan);
                    createDefaultRequest.put(ServiceNames.params[4], ((NoMenuEditText) activity.binding.amountInput).getText().toString().trim());
                    // Network availability is checked only after the request is built. Without a
                    // network, an alert is shown and nothing is sent.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // The task is stored on the activity, which also serves as its host,
                        // before execute starts it with the serialized request.
                        activity.progressDialog = new AsyncRequest();
                        LoadingTask asyncRequest = activity.progressDialog;
                        asyncRequest.activity = activity;
                        asyncRequest.host = activity;
                        asyncRequest.execute(RequestParams.serialize(createDefaultRequest));
                        return;
                    }
                    AppUtils.showAlert(activity, activity.getResources().getString(R.string.isInternetConnection));
                    return;
                }
                Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
