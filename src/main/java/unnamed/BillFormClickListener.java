/*
 * Handles the buttons of the credit card bill form, with one listener per action code. Action 0
 * opens the dashboard home screen, and 1 acts as back. Action 2 builds a dialog listing billing
 * periods from the "period" intent extra. Any other value checks that a period is chosen, builds a
 * full-statement request from the "card" extra, and sends it through a LoadingTask when the
 * network is available.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.view.CreditCardViewBillFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillFormClickListener implements View.OnClickListener {
    /**
     * Fixed per listener: 0 home, 1 back, 2 period picker, anything else submit.
     */
    public final int action;
    public final CreditCardViewBillFormActivity activity;

    public BillFormClickListener(CreditCardViewBillFormActivity creditCardViewBillFormActivity, int i) {
        this.action = i;
        this.activity = creditCardViewBillFormActivity;
    }

    @Override
    public final void onClick(View view) {
        CreditCardViewBillFormActivity creditCardViewBillFormActivity = this.activity;
        switch (this.action) {
            case 0:
                int homeCode = CreditCardViewBillFormActivity.DEFAULT_CODE;
                creditCardViewBillFormActivity.getClass();
                Intent intent = new Intent(creditCardViewBillFormActivity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // NEW_TASK | CLEAR_TASK starts the dashboard in a fresh
                // task, so back does not return to this form.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                creditCardViewBillFormActivity.startActivity(intent);
                return;
            case 1:
                int backCode = CreditCardViewBillFormActivity.DEFAULT_CODE;
                creditCardViewBillFormActivity.onBackPressed();
                return;
            case 2:
                int durationCode = CreditCardViewBillFormActivity.DEFAULT_CODE;
                // The dialog is shown even if parsing below fails; it then has the title but no
                // items.
                AlertDialog.Builder builder = new AlertDialog.Builder(creditCardViewBillFormActivity);
                try {
                    // The extra must be a JSON array of strings. A JSONException skips setting the
                    // items.
                    JSONArray periods = new JSONArray(creditCardViewBillFormActivity.getIntent().getStringExtra("period"));
                    String[] labels = new String[periods.length()];
                    String[] codes = new String[periods.length()];
                    // Each entry is "code-label".
                    for (int index = 0; index < periods.length(); index++) {
                        // Example: "01-January" gives code "01" and label "January". An entry
                        // without '-' throws ArrayIndexOutOfBoundsException, which this catch does
                        // not handle.
                        String string = periods.getString(index);
                        codes[index] = string.split("-")[0];
                        labels[index] = string.split("-")[1];
                    }
                    // codes and labels share indices. Both arrays, together with the value 9, go
                    // to OptionPickerListener, which receives the tapped item's index.
                    builder.setItems(labels, new OptionPickerListener(creditCardViewBillFormActivity, codes, labels, 9));
                } catch (JSONException ignored) {
                }
                // A custom title view: white 18sp text, centered on the primary color, in the
                // regular font.
                TextView textView = new TextView(creditCardViewBillFormActivity);
                textView.setText(R.string.select_duration);
                textView.setBackgroundColor(creditCardViewBillFormActivity.getResources().getColor(R.color.primary));
                textView.setPadding(10, 20, 10, 20);
                textView.setGravity(Gravity.CENTER);
                String tag = AppUtils.tag;
                textView.setTypeface(Typeface.createFromAsset(creditCardViewBillFormActivity.getAssets(), "Outfit-Regular.ttf"));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(18.0f);
                ViewUtils2.showWithTitle(builder, textView, true);
                return;
            default:
                int submitCode = CreditCardViewBillFormActivity.DEFAULT_CODE;
                creditCardViewBillFormActivity.getClass();
                AppUtils.hideKeyboard(creditCardViewBillFormActivity);
                // Without a selected period, a toast is shown and no request is built.
                if (ViewUtils2.isEmpty(creditCardViewBillFormActivity.binding.selectionText)) {
                    Toast.makeText(creditCardViewBillFormActivity, creditCardViewBillFormActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                }
                GenericIntegrator integrator = ComposeUtils.createIntegrator();
                // requestType is set before the request goes out.
                creditCardViewBillFormActivity.requestType = creditCardViewBillFormActivity.getResources().getString(R.string.CARD_FULL_STATEMENT);
                // The request starts from the integrator's default fields for the second service
                // name and the stored "SessionID" value.
                AbstractMap request = integrator.generateDefaultRequest(creditCardViewBillFormActivity, ServiceNames.names[1], SessionStore.getValue(creditCardViewBillFormActivity, "SessionID"));
                try {
                    // The "card" extra must parse as JSON, or the failure is rethrown as
                    // RuntimeException. optString puts "" for any missing card key.
                    JSONObject card = new JSONObject(creditCardViewBillFormActivity.getIntent().getStringExtra("card"));
                    request.put("cardId", card.optString("CardIndientifierId"));
                    request.put("cardIdType", card.optString("CardIndientifierType"));
                    request.put("cardType", card.optString("productName"));
                    // billingPeriod comes from the activity's startDate field.
                    request.put("billingPeriod", creditCardViewBillFormActivity.startDate);
                    if (AppUtils.isNetworkAvailable(creditCardViewBillFormActivity)) {
                        // The task is kept in the activity's loader field, with both activity and
                        // host pointing at this form. The encoded request is its only argument.
                        LoadingTask loadingTask = new LoadingTask();
                        creditCardViewBillFormActivity.loader = loadingTask;
                        loadingTask.activity = creditCardViewBillFormActivity;
                        loadingTask.host = creditCardViewBillFormActivity;
                        loadingTask.execute(RequestParams.encode(request));
                        return;
                    }
                    // With no connection, the user gets a message and nothing is sent.
                    AppUtils.showMessage(creditCardViewBillFormActivity, creditCardViewBillFormActivity.getResources().getString(R.string.isInternetConnection));
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
        }
    }
}
