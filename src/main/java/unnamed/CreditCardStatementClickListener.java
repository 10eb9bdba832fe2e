/*
 * Handles clicks on the full credit-card statement screen, with one action per listener fixed by
 * the int it is built with. Action 0 opens the dashboard in a cleared task, 1 and 3 go back, 2
 * validates the form and sends a statement request, and any other value opens a dialog for picking
 * a billing period. All state is read from and written to the activity: its binding, intent
 * extras, pendingValue, actionType and loadingDialog.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CreditCardFullStatementActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CreditCardStatementClickListener implements View.OnClickListener {

    public final CreditCardFullStatementActivity activity;
    public final int action;

    public CreditCardStatementClickListener(CreditCardFullStatementActivity creditCardFullStatementActivity, int i) {
        this.action = i;
        this.activity = creditCardFullStatementActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        CreditCardFullStatementActivity creditCardFullStatementActivity = this.activity;
        // Any action value outside 0 to 3 takes the default, period-picker branch.
        switch (this.action) {
            case 0:
                int i = CreditCardFullStatementActivity.unusedCode;
                intent = new Intent(creditCardFullStatementActivity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // With both flags the dashboard
                // starts in a fresh task, and the back stack, this screen included, is cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                creditCardFullStatementActivity.startActivity(intent);
                return;
            case 1:
                int i2 = CreditCardFullStatementActivity.unusedCode;
                creditCardFullStatementActivity.onBackPressed();
                return;
            case 2:
                int i3 = CreditCardFullStatementActivity.unusedCode;
                creditCardFullStatementActivity.getClass();
                // Hidden before any check, so the keyboard goes away whether or not the request is
                // sent.
                AppUtils.hideKeyboard(creditCardFullStatementActivity);
                // Two checks run in order: the input field must not be empty, then the yes or no
                // radio must be checked. Either failure shows the same txtEmpty toast and returns
                // without building a request.
                if (ViewUtils2.isEmpty(creditCardFullStatementActivity.binding.inputField)) {
                    Toast.makeText(creditCardFullStatementActivity, creditCardFullStatementActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!creditCardFullStatementActivity.binding.radioNo.isChecked() && !creditCardFullStatementActivity.binding.radioYes.isChecked()) {
                    Toast.makeText(creditCardFullStatementActivity, creditCardFullStatementActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The request starts as the integrator's default map for ServiceNames.codes[2]
                    // with the stored SessionID. Card fields, the billing period and the mail
                    // choice are added to it before sending.
                    GenericIntegrator genericIntegrator = ComposeUtils.createIntegrator();
                    creditCardFullStatementActivity.actionType = creditCardFullStatementActivity.getResources().getString(R.string.CARD_FULL_STATEMENT);
                    AbstractMap generateDefaultRequest = genericIntegrator.generateDefaultRequest(creditCardFullStatementActivity, ServiceNames.codes[2], SessionStore.getString(creditCardFullStatementActivity, "SessionID"));
                    try {
                        // The card arrives as a JSON string extra. optString yields an empty
                        // string for a missing key, so absent card fields are sent empty, and
                        // malformed JSON is rethrown unchecked, ending the click with nothing
                        // sent.
                        JSONObject card = new JSONObject(creditCardFullStatementActivity.getIntent().getStringExtra("card"));
                        generateDefaultRequest.put("cardId", card.optString("CardIndientifierId"));
                        generateDefaultRequest.put("cardIdType", card.optString("CardIndientifierType"));
                        generateDefaultRequest.put("cardNo", card.optString("CardNumber"));
                        generateDefaultRequest.put("cardStatus", card.optString("cardStatus"));
                        generateDefaultRequest.put("cardName", card.optString("Name"));
                        generateDefaultRequest.put("cardType", card.optString("productName"));
                        // billingPeriod takes whatever pendingValue holds at click time.
                        generateDefaultRequest.put("billingPeriod", creditCardFullStatementActivity.pendingValue);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // The earlier check guarantees one radio is checked, so reaching the else
                    // means No was chosen and "N" is sent.
                    if (creditCardFullStatementActivity.binding.radioYes.isChecked()) {
                        generateDefaultRequest.put("sendMail", "Y");
                    } else {
                        generateDefaultRequest.put("sendMail", "N");
                    }
                    // Without a network only a message is shown: no task starts and the built
                    // request is dropped.
                    if (AppUtils.isNetworkAvailable(creditCardFullStatementActivity)) {
                        // The task is stored on the activity and given it as both activity and
                        // host before execute receives the map encoded by RequestParams.encode.
                        LoadingTask loadingTask = new LoadingTask();
                        creditCardFullStatementActivity.loadingDialog = loadingTask;
                        loadingTask.activity = creditCardFullStatementActivity;
                        loadingTask.host = creditCardFullStatementActivity;
                        loadingTask.execute(RequestParams.encode(generateDefaultRequest));
                        return;
                    }
                    AppUtils.showMessage(creditCardFullStatementActivity, creditCardFullStatementActivity.getResources().getString(R.string.isInternetConnection));
                    return;
                }
            case 3:
                int i4 = CreditCardFullStatementActivity.unusedCode;
                creditCardFullStatementActivity.onBackPressed();
                return;
            default:
                int i5 = CreditCardFullStatementActivity.unusedCode;
                AlertDialog.Builder builder = new AlertDialog.Builder(creditCardFullStatementActivity);
                try {
                    // Each "period" entry must contain '-'. The part before goes to codes, the
                    // part after to labels, which are shown. For "x-y", y is shown
                    // and x is passed on. Text after a second '-' is dropped. Only JSONException
                    // is caught: bad JSON opens the dialog with no items.
                    JSONArray periods = new JSONArray(creditCardFullStatementActivity.getIntent().getStringExtra("period"));
                    String[] labels = new String[periods.length()];
                    String[] codes = new String[periods.length()];
                    for (int index = 0; index < periods.length(); index++) {
                        String entry = periods.getString(index);
                        codes[index] = entry.split("-")[0];
                        labels[index] = entry.split("-")[1];
                    }
                    // The dialog lists the labels. The listener gets the activity, both
                    // index-aligned arrays and the number 8.
                    builder.setItems(labels, new OptionPickerListener(creditCardFullStatementActivity, codes, labels, 8));
                } catch (JSONException ignored) {
                }
                // Custom title view. Its
                // padding is in pixels.
                TextView textView = new TextView(creditCardFullStatementActivity);
                textView.setText(R.string.select_duration);
                textView.setBackgroundColor(creditCardFullStatementActivity.getResources().getColor(R.color.primary));
                textView.setPadding(10, 20, 10, 20);
                textView.setGravity(Gravity.CENTER);
                // The font is loaded from assets each time this dialog opens.
                textView.setTypeface(Typeface.createFromAsset(creditCardFullStatementActivity.getAssets(), "Outfit-Regular.ttf"));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(18.0f);
                // The builder receives the title view here, after its items were set or skipped.
                ViewUtils2.showWithCustomTitle(builder, textView, true);
                return;
        }
    }
}
