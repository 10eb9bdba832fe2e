/*
 * Handles clicks on the full card statement screen, with action choosing the effect. 0 returns to
 * the home dashboard in a new task, 1 and 3 go back, and 4 and any other value open the from or to
 * date picker. Action 2 checks the dates and the mail choice, builds a CARD_FULL_STATEMENT request
 * from the card JSON passed to the activity, and runs it on a LoadingTask when the network is
 * available. All state read or written lives on the activity, so its fields, such as binding,
 * statementPeriod and the timestamps, must be set before the click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardFullStatementActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatementClickListener implements View.OnClickListener {
    public final CardFullStatementActivity activity;
    /**
     * Chosen per button when the listener is built. The switch in onClick gives each value its
     * meaning.
     */
    public final int action;

    public StatementClickListener(CardFullStatementActivity activity, int i) {
        action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CardFullStatementActivity activity = this.activity;
        switch (action) {
            case 0:
                int DEFAULT_RESULT_CODE = CardFullStatementActivity.DEFAULT_RESULT_CODE;
                activity.getClass();
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the
                // dashboard starts as the only one, opened on its Home tab.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            case 1:
            case 3:
                int DEFAULT_RESULT_CODE2 = CardFullStatementActivity.DEFAULT_RESULT_CODE;
                activity.onBackPressed();
                return;
            case 2:
                int DEFAULT_RESULT_CODE3 = CardFullStatementActivity.DEFAULT_RESULT_CODE;
                activity.getClass();
                AppUtils.hideKeyboard(activity);
                // Both date fields must be filled. Otherwise this falls through to the txtEmpty
                // toast at the end of the case.
                if (!ViewUtils2.isEmpty(activity.binding.fromDateInput) && !ViewUtils2.isEmpty(activity.binding.toDateInput)) {
                    // One of the two mail radios must be checked, else the same txtEmpty message
                    // is shown.
                    if (!activity.binding.noMailRadio.isChecked() && !activity.binding.sendMailRadio.isChecked()) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (activity.statementPeriod.equals(activity.cardTypeValue) || activity.startTimestamp <= activity.endTimestamp) {
                        GenericIntegrator integrator = ComposeUtils.createIntegrator();
                        // requestType is set on the activity to the same string that names the
                        // request below.
                        activity.requestType = activity.getResources().getString(R.string.CARD_FULL_STATEMENT);
                        AbstractMap genericParam = integrator.generateDefaultRequest(activity, activity.getResources().getString(R.string.CARD_FULL_STATEMENT), SessionStore.getValue(activity, "SessionID"));
                        try {
                            // Card details come from the JSON in the card extra; optString gives
                            // an empty string for any missing key. Malformed JSON raises
                            // JSONException, which is rethrown unchecked and stops the request.
                            JSONObject jsonObj = new JSONObject(activity.getIntent().getStringExtra("card"));
                            genericParam.put("cardId", jsonObj.optString("CardIndientifierId"));
                            genericParam.put("cardIdType", jsonObj.optString("CardIndientifierType"));
                            genericParam.put("cardNo", jsonObj.optString("CardNumber"));
                            genericParam.put("cardStatus", jsonObj.optString("cardStatus"));
                            genericParam.put("cardName", jsonObj.optString("Name"));
                            genericParam.put("cardType", jsonObj.optString("productName"));
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        // The period sent is the same pair of strings that the check above
                        // compared.
                        genericParam.put("fromDt", activity.statementPeriod);
                        genericParam.put("toDt", activity.cardTypeValue);
                        // sendMail is Y only for sendMailRadio. Since one radio was required
                        // above, N here means noMailRadio was chosen.
                        if (activity.binding.sendMailRadio.isChecked()) {
                            genericParam.put("sendMail", "Y");
                        } else {
                            genericParam.put("sendMail", "N");
                        }
                        // Without a network connection nothing is sent and only the
                        // isInternetConnection message appears.
                        if (AppUtils.isNetworkAvailable(activity)) {
                            LoadingTask loadingTask = new LoadingTask();
                            // The task is kept on the activity and gets the activity as both
                            // activity and host. The whole request goes as one encoded string
                            // argument.
                            activity.loader = loadingTask;
                            loadingTask.activity = activity;
                            loadingTask.host = activity;
                            loadingTask.execute(new String[]{RequestParams.encode(genericParam)});
                            return;
                        }
                        AppUtils.showMessage(activity, activity.getResources().getString(R.string.isInternetConnection));
                        return;
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.date_validation_card), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            case 4:
                int DEFAULT_RESULT_CODE4 = CardFullStatementActivity.DEFAULT_RESULT_CODE;
                // The from and to tags tell showDatePicker which date the picked value fills.
                activity.showDatePicker("from");
                return;
            default:
                // Action 5 and any other value not listed open the to-date picker.
                int DEFAULT_RESULT_CODE5 = CardFullStatementActivity.DEFAULT_RESULT_CODE;
                activity.showDatePicker("to");
                return;
        }
    }
}
