/*
 * Handles clicks on the screen for transfers from a card to another account, with one listener per
 * action code fixed at construction. Code 0 opens the dashboard home as a fresh task and code 1
 * acts as the back button. Codes 2 and 3 show a picker dialog of beneficiaries or currencies,
 * built from JSON string extras in the activity's launch intent. Any other code checks the form
 * and sends a confirmation request. The picker's choices go to ListSelectionListener as parallel
 * code and name arrays, and the submit path stores its task in the activity's loader field with
 * the activity as listener, so the response goes back to the activity.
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
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTOtherAccountActivity;
import com.jalretix.chasetest.ui.R;

import org.json.JSONArray;
import org.json.JSONException;

public final class CardFTOtherAccountClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 3 each have a case, and every other value, negatives
     * included, runs the submit branch.
     */
    public final int action;
    public final CardFTOtherAccountActivity activity;

    public CardFTOtherAccountClickListener(CardFTOtherAccountActivity cardFTOtherAccountActivity, int i) {
        this.action = i;
        this.activity = cardFTOtherAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        CardFTOtherAccountActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // With both flags the dashboard starts in a new task and the existing task is
                // cleared, so this screen and the ones below it leave the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                activity.onBackPressed();
                return;
            }
            case 2: {
                AppUtils.hideKeyboard(activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                try {
                    // Each entry has the form "code-name"
                    JSONArray array = new JSONArray(activity.getIntent().getStringExtra("Beneficiarylist"));
                    // The two arrays stay parallel: the dialog shows names[i], and codes[i] at the
                    // same index goes to the listener. If the extra is not valid JSON, the
                    // JSONException is swallowed and the dialog still opens, with its title but no
                    // items.
                    String[] names = new String[array.length()];
                    String[] codes = new String[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        // The code ends at the first dash: "A-B" gives code A and name B, and
                        // "A-B-C" gives A and B-C.
                        String[] parts = array.getString(i).split("-", 2);
                        // Each entry must contain a dash, because parts[1] is read without a
                        // length check.
                        codes[i] = parts[0];
                        names[i] = parts[1];
                    }
                    // Selector 0 tells the shared selection listener that this list holds
                    // beneficiaries.
                    builder.setItems(names, new ListSelectionListener(activity, codes, names, 0));
                } catch (JSONException e) {
                }
                // The custom title is built even when parsing failed, so the dialog always has the
                // styled header.
                TextView titleView = new TextView(activity);
                titleView.setText(R.string.select_beneficiary);
                titleView.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                titleView.setPadding(10, 20, 10, 20);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(18.0F);
                ViewHelper.showDialogWithTitle(builder, titleView, true);
                return;
            }
            case 3: {
                AppUtils.hideKeyboard(activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                try {
                    // Each entry has the form "code-name"
                    JSONArray array = new JSONArray(activity.getIntent().getStringExtra("currency"));
                    String[] names = new String[array.length()];
                    String[] codes = new String[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        // Unlike the beneficiary list, this splits on every dash, so "A-B-C" gives
                        // code A and name B, and C is dropped.
                        String[] parts = array.getString(i).split("-");
                        codes[i] = parts[0];
                        names[i] = parts[1];
                    }
                    // Selector 1 marks the chosen entry as the transfer currency.
                    builder.setItems(names, new ListSelectionListener(activity, codes, names, 1));
                } catch (JSONException e) {
                }
                TextView titleView = new TextView(activity);
                titleView.setText(R.string.select_transfer_currency);
                titleView.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                titleView.setPadding(10, 20, 10, 20);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(18.0F);
                ViewHelper.showDialogWithTitle(builder, titleView, true);
                return;
            }
            default: {
                AppUtils.hideKeyboard(activity);
                // Source account, amount and currency must all be non-empty. The comment field is
                // optional and is not checked here.
                if (!ViewHelper.isEmpty(activity.binding.edtSourceAccount) && !ViewHelper.isEmpty(activity.binding.edtAmount) && !ViewHelper.isEmpty(activity.binding.edtTranCurrency)) {
                    // Format is checked before decimal places. A bad format shows a short toast,
                    // and bad decimals show a message through AppUtils instead.
                    if (!ComposeUtils.isValidAmount(activity.binding.edtAmount)) {
                        Toast.makeText(activity, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                    } else if (!ComposeUtils.hasValidDecimals(activity.binding.edtAmount)) {
                        AppUtils.showMessage(activity, activity.getString(R.string.enter_valid_amount_decimal));
                    } else {
                        // enquiryType is reset to empty before this request goes out.
                        activity.enquiryType = "";
                        String service = activity.getResources().getString(R.string.CARDS_C2OTASBMFT_CFM);
                        RequestParams params = ComposeUtils.getInstance().generateDefaultRequest(activity, service, SessionStore.getString(activity, "SessionID"));
                        // Card identifier and card number are joined with a dash, so identifier 7
                        // and number 1234 give "7-1234".
                        params.put("fromCard", activity.cardIdentifierId + "-" + activity.cardNumber);
                        params.put("toAccount", activity.accountName);
                        ViewHelper.putText(activity.binding.edtAmount, params, "amount");
                        ViewHelper.putText(activity.binding.edtComment, params, "reason");
                        params.put("tranCurrency", activity.transactionCurrency);
                        params.put("cardType", activity.getIntent().getStringExtra("cardType"));
                        // Network state is checked only after the request is built. When offline,
                        // only a message is shown and nothing is sent.
                        if (AppUtils.isNetworkAvailable(activity)) {
                            LoadingTask task = new LoadingTask();
                            // The task is stored on the activity and gets the activity as both
                            // listener and context, so its result callback reaches the activity.
                            activity.loader = task;
                            task.listener = activity;
                            task.context = activity;
                            // All parameters are encoded into one string, which is the task's only
                            // argument.
                            task.execute(new String[]{RequestParams.encode(params)});
                        } else {
                            AppUtils.showMessage(activity, activity.getResources().getString(R.string.isInternetConnection));
                        }
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
