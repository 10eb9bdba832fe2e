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

/**
 * One listener per control on the repay-loan screen, chosen by kind. 0 goes home, 1 and 4 go back,
 * 2 picks from the Beneficiarylist extra, 3 picks a source account, and any other kind submits.
 */
public final class RepayLoanClickListener implements View.OnClickListener {
    public final int kind;
    public final MBoostRepayLoanActivity packageName;

    public RepayLoanClickListener(MBoostRepayLoanActivity activity, int kind) {
        this.kind = kind;
        this.packageName = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 0;
        switch (this.kind) {
            case 0:
                int homeDefault = MBoostRepayLoanActivity.DEFAULT_VALUE;
                Intent intent = new Intent(this.packageName, (Class<?>) DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.packageName.startActivity(intent);
                return;
            case 1:
                int backDefault = MBoostRepayLoanActivity.DEFAULT_VALUE;
                this.packageName.onBackPressed();
                return;
            case 2:
                int durationDefault = MBoostRepayLoanActivity.DEFAULT_VALUE;
                AlertDialog.Builder builder = new AlertDialog.Builder(this.packageName);
                try {
                    // A malformed extra throws JSONException. That is swallowed, so the dialog
                    // still shows its title but no items.
                    JSONArray jSONArray = new JSONArray(this.packageName.getIntent().getStringExtra("Beneficiarylist"));
                    String[] strArr = new String[jSONArray.length()];
                    String[] strArr2 = new String[jSONArray.length()];
                    while (i < jSONArray.length()) {
                        // Each entry splits on "_" into label (part 0) and value (part 1), e.g.
                        // "A_1" gives "A" and "1". An entry without "_" throws
                        // ArrayIndexOutOfBoundsException, which this catch does not handle.
                        String[] split = jSONArray.getString(i).split("_");
                        strArr2[i] = split[1];
                        strArr[i] = split[0];
                        i++;
                    }
                    // Labels and values share indexes so the tapped position maps back to its
                    // value.
                    builder.setItems(strArr, new OptionPickerListener(this.packageName, strArr, strArr2, 28));
                } catch (JSONException unused) {
                }
                TextView textView = new TextView(this.packageName);
                textView.setText(R.string.select_duration);
                textView.setBackgroundColor(this.packageName.getResources().getColor(R.color.primary));
                textView.setPadding(10, 20, 10, 20);
                textView.setGravity(Gravity.CENTER);
                String packageName = AppUtils.PACKAGE_NAME;
                textView.setTypeface(Typeface.createFromAsset(this.packageName.getAssets(), "Outfit-Regular.ttf"));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(18.0f);
                ViewUtils2.showWithCustomTitle(builder, textView, true);
                return;
            case 3:
                int accountDefault = MBoostRepayLoanActivity.DEFAULT_VALUE;
                MBoostRepayLoanActivity mBoostRepayLoanActivity = this.packageName;
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mBoostRepayLoanActivity);
                try {
                    // Accounts come from the session-stored DashboardArray. A JSON failure leaves
                    // the dialog with a title and no list.
                    JSONArray jSONArray2 = new JSONArray(SessionStore.getString(mBoostRepayLoanActivity, "DashboardArray"));
                    String[] strArr3 = new String[jSONArray2.length()];
                    while (i < jSONArray2.length()) {
                        JSONObject jSONObject = jSONArray2.getJSONObject(i);
                        String str = jSONObject.optString("Currency") + " " + jSONObject.getString("Balance");
                        String optString = jSONObject.optString("AccountType");
                        String optString2 = jSONObject.optString("AccountHolderName");
                        // Shows the part between the first and second "-" of AccountNumnber, e.g.
                        // "12-3456-7" shows "3456". Balance and AccountNumnber are required and
                        // throw when absent; the other fields default to empty.
                        strArr3[i] = jSONObject.getString("AccountNumnber").split("-")[1] + "\n" + str + "\n" + optString + "\n" + optString2;
                        i++;
                    }
                    // The listener gets the whole array so the tapped index selects the matching
                    // account object.
                    builder2.setAdapter(new SelectionAdapter(mBoostRepayLoanActivity, R.layout.list_item_with_divider, R.id.text_view, strArr3, mBoostRepayLoanActivity, 6), new AccountPickerListener(mBoostRepayLoanActivity, jSONArray2, 29));
                } catch (JSONException unused2) {
                }
                TextView textView2 = new TextView(mBoostRepayLoanActivity);
                textView2.setText(R.string.select_source_account);
                textView2.setBackgroundColor(mBoostRepayLoanActivity.getResources().getColor(R.color.primary));
                textView2.setPadding(10, 20, 10, 20);
                textView2.setGravity(Gravity.CENTER);
                String packageName2 = AppUtils.PACKAGE_NAME;
                textView2.setTypeface(Typeface.createFromAsset(mBoostRepayLoanActivity.getAssets(), "Outfit-Regular.ttf"));
                textView2.setTextColor(Color.WHITE);
                textView2.setTextSize(18.0f);
                ViewUtils2.showWithCustomTitle(builder2, textView2, true);
                return;
            case 4:
                int closeDefault = MBoostRepayLoanActivity.DEFAULT_VALUE;
                this.packageName.onBackPressed();
                return;
            default:
                int submitDefault = MBoostRepayLoanActivity.DEFAULT_VALUE;
                MBoostRepayLoanActivity mBoostRepayLoanActivity2 = this.packageName;
                AppUtils.hideKeyboard(mBoostRepayLoanActivity2);
                // All three inputs must be non-empty before the amount itself is checked.
                if (!ViewUtils2.isEmptyInput((NoMenuEditText) mBoostRepayLoanActivity2.binding.loanInput) && !ComposeUtils.isTextEmpty((NoMenuEditText) mBoostRepayLoanActivity2.binding.accountInput) && !ViewUtils2.isEmptyInput((NoMenuEditText) mBoostRepayLoanActivity2.binding.amountInput)) {
                    // When isTextBlank returns false the amount is rejected as invalid and nothing
                    // is sent.
                    if (!ComposeUtils.isTextBlank((NoMenuEditText) mBoostRepayLoanActivity2.binding.amountInput)) {
                        Toast.makeText(mBoostRepayLoanActivity2, mBoostRepayLoanActivity2.getResources().getString(R.string.enter_valid_amount), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The request carries the session ID; loan, account and trimmed amount go
                    // under params 2 to 4.
                    AbstractMap createDefaultRequest = ComposeUtils.createIntegrator().generateDefaultRequest(mBoostRepayLoanActivity2, ServiceNames.services[3], SessionStore.getString(mBoostRepayLoanActivity2, "SessionID"));
                    createDefaultRequest.put(ServiceNames.params[2], mBoostRepayLoanActivity2.selectedAccount);
                    createDefaultRequest.put(ServiceNames.params[3], mBoostRepayLoanActivity2.selectedLoan);
                    createDefaultRequest.put(ServiceNames.params[4], ((NoMenuEditText) mBoostRepayLoanActivity2.binding.amountInput).getText().toString().trim());
                    // Without a network the request is never sent; only an alert is shown.
                    if (AppUtils.isNetworkAvailable(mBoostRepayLoanActivity2)) {
                        mBoostRepayLoanActivity2.progressDialog = new AsyncRequest();
                        LoadingTask asyncRequest = mBoostRepayLoanActivity2.progressDialog;
                        asyncRequest.activity = mBoostRepayLoanActivity2;
                        asyncRequest.host = mBoostRepayLoanActivity2;
                        asyncRequest.execute(RequestParams.serialize(createDefaultRequest));
                        return;
                    }
                    AppUtils.showAlert(mBoostRepayLoanActivity2, mBoostRepayLoanActivity2.getResources().getString(R.string.isInternetConnection));
                    return;
                }
                Toast.makeText(mBoostRepayLoanActivity2, mBoostRepayLoanActivity2.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
