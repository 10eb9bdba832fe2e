/*
 * Handles clicks for three controls on the card-load screen, chosen by action. Action 0 opens
 * DashboardActivity with "currentActivity" set to "Home". Action 1 acts as the back button. Any
 * other value validates the load form and submits it. Validation runs in a fixed order and stops
 * at the first failure with a toast or message. Only when every check passes is a request built
 * from the binding fields and session values, then handed to a LoadingTask that the activity keeps
 * in loadingDialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardLoadMpesaActivity;
import com.jalretix.chasetest.ui.R;

public final class CardLoadClickListener implements View.OnClickListener {
    public final int action;
    public final CardLoadMpesaActivity activity;

    public CardLoadClickListener(CardLoadMpesaActivity cardLoadMpesaActivity, int i) {
        this.action = i;
        this.activity = cardLoadMpesaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CardLoadMpesaActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int i = CardLoadMpesaActivity.DEFAULT_FLAG;
                activity.getClass();
                Intent intent = new Intent(activity, (Class<?>) DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // NEW_TASK together with CLEAR_TASK removes the existing task's activities. The
                // dashboard then starts as the only screen, so back does not return to this form.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                break;
            case 1:
                int i2 = CardLoadMpesaActivity.DEFAULT_FLAG;
                activity.onBackPressed();
                break;
            default:
                int i3 = CardLoadMpesaActivity.DEFAULT_FLAG;
                activity.getClass();
                AppUtils.hideKeyboard(activity);
                // Checks run in this order: empty amount; neither radio checked; mobile chosen but
                // empty; mobile number invalid; then two amount-format checks. Each failure shows
                // one message and nothing is sent.
                if (ViewUtils2.isEmpty(activity.binding.amountField)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                } else if (!activity.binding.cardRadio.isChecked() && !activity.binding.mobileRadio.isChecked()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                } else if (activity.binding.mobileRadio.isChecked() && ViewUtils2.isEmpty(activity.binding.mobileField)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                } else if (activity.binding.mobileRadio.isChecked() && !AppUtils.isValidMobileNumber(activity.binding.mobileField.getText().toString())) {
                    Toast.makeText(activity, activity.getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
                } else if (!ComposeUtils.isTextBlank(activity.binding.amountField)) {
                    Toast.makeText(activity, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                } else if (!ComposeUtils.isTextInvalid(activity.binding.amountField)) {
                    AppUtils.showMessage(activity, activity.getString(R.string.enter_valid_amount_decimal));
                } else {
                    // requestService is reset to an empty string before each new request is built.
                    activity.requestService = "";
                    RequestParams request = ComposeUtils.createIntegrator().generateDefaultRequest(activity, activity.getResources().getString(R.string.CARDS_MP2CFT_CFM), SessionStore.read(activity, "SessionID"));
                    // Joins the card identifier and number with a dash, so identifier "12" and
                    // number "4455" give "12-4455".
                    request.put("toCard", activity.cardIdentifierId + "-" + activity.cardNumber);
                    ViewUtils2.putField(activity.binding.amountField, request, "amount");
                    // If the mobile radio is checked, the typed number is sent. Otherwise the card
                    // radio must be checked, as the earlier check guarantees, and the session's
                    // CMOBILE value is sent.
                    if (activity.binding.mobileRadio.isChecked()) {
                        ViewUtils2.putField(activity.binding.mobileField, request, "mobile");
                    } else {
                        request.put("mobile", SessionStore.read(activity, "CMOBILE"));
                    }
                    request.put("reason", activity.binding.reasonField.getText().toString().trim());
                    request.put("cardType", activity.getIntent().getStringExtra("cardType"));
                    // Without a network, no task is created and only a message is shown.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        LoadingTask loadingTask = new LoadingTask();
                        // The task is stored on the activity and given the activity as both
                        // activity and host before execute runs with the encoded request.
                        activity.loadingDialog = loadingTask;
                        loadingTask.activity = activity;
                        loadingTask.host = activity;
                        loadingTask.execute(RequestParams.encode(request));
                    } else {
                        AppUtils.showMessage(activity, activity.getResources().getString(R.string.isInternetConnection));
                    }
                }
                break;
        }
    }
}
