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

/**
 * One listener for several controls of the statement screen; action picks the behavior.
 */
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
        switch (this.action) {
            case 0:
                int i = CreditCardFullStatementActivity.unusedCode;
                intent = new Intent(creditCardFullStatementActivity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK. The dashboard
                // starts in a fresh task, and the back stack, this screen included, is cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                creditCardFullStatementActivity.startActivity(intent);
                return;
            case 1:
                int i2 = CreditCardFullStatementActivity.unusedCode;
                // Actions 1 and 3 both just go back.
                creditCardFullStatementActivity.onBackPressed();
                return;
            case 2:
                int i3 = CreditCardFullStatementActivity.unusedCode;
                creditCardFullStatementActivity.getClass();
                // The keyboard is hidden first. The request needs a filled input field and one
                // chosen yes/no radio. Either miss shows the same short empty-field toast and
                // sends nothing.
                AppUtils.hideKeyboard(creditCardFullStatementActivity);
                if (ViewUtils2.isEmpty(creditCardFullStatementActivity.binding.inputField)) {
                    Toast.makeText(creditCardFullStatementActivity, creditCardFullStatementActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!creditCardFullStatementActivity.binding.radioNo.isChecked() && !creditCardFullStatementActivity.binding.radioYes.isChecked()) {
                    Toast.makeText(creditCardFullStatementActivity, creditCardFullStatementActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    GenericIntegrator genericIntegrator = ComposeUtils.createIntegrator();
                    creditCardFullStatementActivity.actionType = creditCardFullStatementActivity.getResources().getString(R.string.CARD_FULL_STATEMENT);
                    // The request starts from the default map for service ServiceNames.codes[2]
                    // with the stored session id.
                    AbstractMap generateDefaultRequest = genericIntegrator.generateDefaultRequest(creditCardFullStatementActivity, ServiceNames.codes[2], SessionStore.getString(creditCardFullStatementActivity, "SessionID"));
                    try {
                        // The "card" extra must hold a JSON object; malformed JSON is rethrown as
                        // RuntimeException. Keys must match the payload as spelled. Absent keys
                        // become empty strings through optString.
                        JSONObject jSONObject = new JSONObject(creditCardFullStatementActivity.getIntent().getStringExtra("card"));
                        generateDefaultRequest.put("cardId", jSONObject.optString("CardIndientifierId"));
                        generateDefaultRequest.put("cardIdType", jSONObject.optString("CardIndientifierType"));
                        generateDefaultRequest.put("cardNo", jSONObject.optString("CardNumber"));
                        generateDefaultRequest.put("cardStatus", jSONObject.optString("cardStatus"));
                        generateDefaultRequest.put("cardName", jSONObject.optString("Name"));
                        generateDefaultRequest.put("cardType", jSONObject.optString("productName"));
                        generateDefaultRequest.put("billingPeriod", creditCardFullStatementActivity.pendingValue);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // sendMail is "Y" only when radioYes is checked, else "N". The check above
                    // guarantees one radio is chosen.
                    if (creditCardFullStatementActivity.binding.radioYes.isChecked()) {
                        generateDefaultRequest.put("sendMail", "Y");
                    } else {
                        generateDefaultRequest.put("sendMail", "N");
                    }
                    // The request goes out only with a network. The task is kept on the activity
                    // as loadingDialog. Without a network, a message is shown and nothing is sent.
                    if (AppUtils.isNetworkAvailable(creditCardFullStatementActivity)) {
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
                    // Each "period" entry must contain '-'. The part before goes to strArr2, the
                    // part after to strArr, which holds the labels shown. For "x-y", y is shown
                    // and x is passed on. Text after a second '-' is dropped. Only JSONException
                    // is caught: bad JSON opens the dialog with no items.
                    JSONArray jSONArray = new JSONArray(creditCardFullStatementActivity.getIntent().getStringExtra("period"));
                    String[] strArr = new String[jSONArray.length()];
                    String[] strArr2 = new String[jSONArray.length()];
                    for (int i6 = 0; i6 < jSONArray.length(); i6++) {
                        String string = jSONArray.getString(i6);
                        strArr2[i6] = string.split("-")[0];
                        strArr[i6] = string.split("-")[1];
                    }
                    builder.setItems(strArr, new OptionPickerListener(creditCardFullStatementActivity, strArr2, strArr, 8));
                } catch (JSONException ignored) {
                }
                // Custom title view. Gravity 17 is CENTER, text color -1 is opaque white, and
                // padding is in pixels.
                TextView textView = new TextView(creditCardFullStatementActivity);
                textView.setText(R.string.select_duration);
                textView.setBackgroundColor(creditCardFullStatementActivity.getResources().getColor(R.color.primary));
                textView.setPadding(10, 20, 10, 20);
                textView.setGravity(Gravity.CENTER);
                textView.setTypeface(Typeface.createFromAsset(creditCardFullStatementActivity.getAssets(), "Outfit-Regular.ttf"));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(18.0f);
                ViewUtils2.showWithCustomTitle(builder, textView, true);
                return;
        }
    }
}
