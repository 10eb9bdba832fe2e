/*
 * Handles every click on the card-application screen. The int passed at construction picks the
 * behavior: 0 returns to the dashboard, 1 and 5 act as Back, 2 to 4 open picker dialogs, and any
 * other value validates the form and submits it. The pickers read JSON arrays from the session
 * store or the launching intent, and they pass the activity to the listener that handles the
 * chosen row. The submit branch reads the activity's input fields and its cardId, cardType and
 * cardNumber fields. It then starts a LoadingTask, which is kept in the activity's task field.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.apply.ApplyCardActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Click handlers of ApplyCardActivity; the action selects which view was clicked.
public final class ApplyCardClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; every value outside 0 to 5 goes to the submit branch.
     */
    public final int action;
    /**
     * The screen whose views, intent extras and fields every branch reads or updates.
     */
    public final ApplyCardActivity activity;

    public ApplyCardClickListener(ApplyCardActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final ApplyCardActivity activity = this.activity;
        switch (this.action) {
            case 0:
                {
                    int i = ApplyCardActivity.DEFAULT_CODE;
                    activity.getClass();
                    // Opens the dashboard with the extra currentActivity set to Home.
                    Intent intent = new Intent(activity, DashboardActivity.class);
                    intent.putExtra("currentActivity", "Home");
                    // With both flags the
                    // dashboard starts in a fresh task and Back cannot return to this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    return;
                }
            case 1:
                {
                    int i = ApplyCardActivity.DEFAULT_CODE;
                    activity.onBackPressed();
                    return;
                }
            case 2:
                {
                    int i = ApplyCardActivity.DEFAULT_CODE;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    try {
                        // Each account object in the session's DashboardArray becomes one
                        // four-line row: the part of AccountNumnber between its first and any
                        // second hyphen, then currency and balance, then account type, then holder
                        // name. For example, AccountNumnber "01-5544" with Currency "USD" and
                        // Balance "10.00" gives a row starting "5544\nUSD 10.00".
                        JSONArray accounts = new JSONArray(SessionStore.get(activity, "DashboardArray"));
                        String[] labels = new String[accounts.length()];
                        int index = 0;
                        while (index < accounts.length()) {
                            JSONObject account = accounts.getJSONObject(index);
                            String balance = account.optString("Currency") + " " + account.getString("Balance");
                            String accountType = account.optString("AccountType");
                            String holderName = account.optString("AccountHolderName");
                            labels[index] = account.getString("AccountNumnber").split("-")[1] + "\n" + balance + "\n" + accountType + "\n" + holderName;
                            index++;
                        }
                        // The adapter and the picker listener get the same accounts array, so each
                        // row position matches its account object.
                        builder.setAdapter(new CardArrayAdapter(activity, R.layout.list_item_with_divider, R.id.text_view, labels, activity, 0), new AccountPickerListener(activity, accounts, 2));
                    } catch (JSONException e) {
                    }
                    // If the JSON fails to parse, the exception is dropped and the dialog below
                    // still opens with its title but no rows.
                    TextView title = new TextView(activity);
                    title.setText(R.string.select_source_account);
                    title.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                    title.setPadding(10, 20, 10, 20);
                    title.setGravity(Gravity.CENTER);
                    String defaultValue = AppUtils.defaultValue;
                    title.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
                    title.setTextColor(Color.WHITE);
                    title.setTextSize(18.0f);
                    UiUtils.showDialog(builder, title, true);
                    return;
                }
            case 3:
                {
                    int i = ApplyCardActivity.DEFAULT_CODE;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    try {
                        // Each cardList entry is split at hyphens into a code before the first
                        // hyphen and a name after it, so "P10-Gold" gives code "P10" and name
                        // "Gold". Both arrays use the same index, so a chosen position maps back
                        // to its code.
                        JSONArray cards = new JSONArray(activity.getIntent().getStringExtra("cardList"));
                        String[] names = new String[cards.length()];
                        String[] codes = new String[cards.length()];
                        for (int index = 0; index < cards.length(); index++) {
                            String[] parts = cards.getString(index).split("-");
                            codes[index] = parts[0];
                            names[index] = parts[1];
                        }
                        // The last argument 0 separates this product list from the branch list,
                        // which passes 1.
                        builder.setItems(names, new ApplyCardChoiceListener(activity, codes, names, 0));
                    } catch (JSONException e) {
                    }
                    TextView title = new TextView(activity);
                    title.setText(R.string.select_only_product);
                    title.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                    title.setPadding(10, 20, 10, 20);
                    title.setGravity(Gravity.CENTER);
                    String defaultValue = AppUtils.defaultValue;
                    title.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
                    title.setTextColor(Color.WHITE);
                    title.setTextSize(18.0f);
                    UiUtils.showDialog(builder, title, true);
                    return;
                }
            case 4:
                {
                    int i = ApplyCardActivity.DEFAULT_CODE;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    try {
                        // Branch entries use the same code-hyphen-name format as cardList, and the
                        // two arrays again share indexes.
                        JSONArray branches = new JSONArray(activity.getIntent().getStringExtra("branchList"));
                        String[] branchNames = new String[branches.length()];
                        String[] branchCodes = new String[branches.length()];
                        for (int index = 0; index < branches.length(); index++) {
                            String[] parts = branches.getString(index).split("-");
                            branchCodes[index] = parts[0];
                            branchNames[index] = parts[1];
                        }
                        builder.setItems(branchNames, new ApplyCardChoiceListener(activity, branchCodes, branchNames, 1));
                    } catch (JSONException e) {
                    }
                    TextView title = new TextView(activity);
                    title.setText(R.string.select_branch);
                    title.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                    title.setPadding(10, 20, 10, 20);
                    title.setGravity(Gravity.CENTER);
                    String defaultValue = AppUtils.defaultValue;
                    title.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
                    title.setTextColor(Color.WHITE);
                    title.setTextSize(18.0f);
                    UiUtils.showDialog(builder, title, true);
                    return;
                }
            case 5:
                {
                    int i5 = ApplyCardActivity.DEFAULT_CODE;
                    activity.onBackPressed();
                    return;
                }
            default:
                {
                    int i6 = ApplyCardActivity.DEFAULT_CODE;
                    activity.getClass();
                    // Hides the keyboard before any toast or request.
                    AppUtils.hideKeyboard(activity);
                    // The checks stop at the first failure, in this order: number and expiry must
                    // be filled, then the type field unless the card type is the first entry of
                    // CardTypes.types, then the terms checkbox.
                    if (UiUtils.isBlank(activity.binding.numberInput) || UiUtils.isBlank(activity.binding.expiryInput)) {
                        String txtEmpty = activity.getResources().getString(R.string.txtEmpty);
                        Toast.makeText(activity, txtEmpty, Toast.LENGTH_SHORT).show();
                    } else {
                        String stringExtra = activity.getIntent().getStringExtra("cardType");
                        String[] cardTypes = CardTypes.types;
                        // The card type is compared ignoring case. For the first type typeInput
                        // may be empty; any other type needs it filled.
                        if (!stringExtra.equalsIgnoreCase(cardTypes[0]) && UiUtils.isBlank(activity.binding.typeInput)) {
                            String txtEmpty = activity.getResources().getString(R.string.txtEmpty);
                            Toast.makeText(activity, txtEmpty, Toast.LENGTH_SHORT).show();
                        } else if (!activity.binding.termsCheckBox.isChecked()) {
                            String message = activity.getString(R.string.accept_terms_conditions);
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        } else {
                            String requestCode = activity.getResources().getString(R.string.CARDS_APPLICATION_REQUEST);
                            // The request starts from the integrator's default map, built from the
                            // request-code string resource and the stored SessionID, and then gets
                            // the card-specific keys.
                            AbstractMap generateDefaultRequest = ComposeUtils.createIntegrator().generateDefaultRequest(activity, requestCode, SessionStore.get(activity, "SessionID"));
                            // sourceAccount is sent only for card types other than the first, the
                            // same split as the typeInput rule above.
                            if (!activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(cardTypes[0])) {
                                generateDefaultRequest.put("sourceAccount", activity.cardId);
                            }
                            // Keys are filled from activity fields as written: branch from
                            // cardType and productCode from cardNumber.
                            generateDefaultRequest.put("branch", activity.cardType);
                            generateDefaultRequest.put("productCode", activity.cardNumber);
                            generateDefaultRequest.put("cardType", activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                // The task holds the activity as both activity and host, and the
                                // activity holds the task in its task field. The whole map is
                                // encoded into one string argument.
                                LoadingTask task = new LoadingTask();
                                activity.task = task;
                                task.activity = activity;
                                task.host = activity;
                                task.execute(new String[]{RequestParams.encode(generateDefaultRequest)});
                            } else {
                                // With no network, no task starts and only a message is shown.
                                AppUtils.showMessage(activity, activity.getResources().getString(R.string.isInternetConnection));
                            }
                        }
                    }
                    return;
                }
        }
    }
}
