/*
 * Handles clicks for several controls of the card-load screen with one listener class, where the
 * action code given at construction picks the behaviour. Code 0 goes to the dashboard, 1 goes
 * back, 2 and 3 open account and currency picker dialogs with a styled title, and every other code
 * validates the form, builds a card-load request from the form plus values held on the activity,
 * and starts a LoadingTask when the network is up.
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
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsFromAccountActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OtherCardsClickListener implements View.OnClickListener {
    public final int action;
    public final OtherCardsFromAccountActivity activity;

    public OtherCardsClickListener(OtherCardsFromAccountActivity otherCardsFromAccountActivity, int action) {
        this.action = action;
        this.activity = otherCardsFromAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OtherCardsFromAccountActivity otherCardsFromAccountActivity = this.activity;
        switch (this.action) {
            case 0:
                int homeState = OtherCardsFromAccountActivity.DEFAULT_STATE;
                otherCardsFromAccountActivity.getClass();
                Intent intent = new Intent(otherCardsFromAccountActivity, (Class<?>) DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // NEW_TASK together with CLEAR_TASK makes the dashboard the only activity in a
                // fresh task, so going back from it does not return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                otherCardsFromAccountActivity.startActivity(intent);
                return;
            case 1:
                int backState = OtherCardsFromAccountActivity.DEFAULT_STATE;
                otherCardsFromAccountActivity.onBackPressed();
                return;
            case 2:
                int accountState = OtherCardsFromAccountActivity.DEFAULT_STATE;
                OtherCardsFromAccountActivity dialogActivity = this.activity;
                AppUtils.hideKeyboard(dialogActivity);
                AlertDialog.Builder accountBuilder = new AlertDialog.Builder(dialogActivity);
                try {
                    // The accounts are the JSON array stored in the session under DashboardArray;
                    // any JSONException, including a missing Balance or AccountNumnber read with
                    // getString, skips setAdapter, and the dialog still opens with only its title.
                    JSONArray accounts = new JSONArray(SessionStorage.getValue(dialogActivity, "DashboardArray"));
                    String[] labels = new String[accounts.length()];
                    for (int index = 0; index < accounts.length(); index++) {
                        JSONObject account = accounts.getJSONObject(index);
                        // optString yields an empty string for absent keys: Currency USD with
                        // Balance 100.00 gives "USD 100.00", and an absent Currency gives "
                        // 100.00".
                        String balance = account.optString("Currency") + " " + account.getString("Balance");
                        String accountType = account.optString("AccountType");
                        String holderName = account.optString("AccountHolderName");
                        // Only the second dash-separated piece is shown, so "X-1234-Y" shows 1234;
                        // a number without '-' has no index 1 and throws
                        // ArrayIndexOutOfBoundsException, which the JSONException handler does not
                        // catch.
                        labels[index] = account.getString("AccountNumnber").split("-")[1] + "\n" + balance + "\n" + accountType + "\n" + holderName;
                    }
                    // Labels are indexed like the accounts, and the listener is handed the whole
                    // array alongside them.
                    accountBuilder.setAdapter(new SelectionAdapter(dialogActivity, R.layout.list_item_with_divider, R.id.text_view, labels, dialogActivity, 7), new AccountSelectionListener(dialogActivity, accounts, 2));
                } catch (JSONException ignored) {
                    // a malformed list leaves the dialog without items
                }
                // The title view is built the same way for both dialogs, and the font asset is
                // loaded again on every click.
                TextView accountTitle = new TextView(dialogActivity);
                accountTitle.setText(R.string.select_source_account);
                accountTitle.setBackgroundColor(dialogActivity.getResources().getColor(R.color.primary));
                accountTitle.setPadding(10, 20, 10, 20);
                accountTitle.setGravity(Gravity.CENTER);
                accountTitle.setTypeface(Typeface.createFromAsset(dialogActivity.getAssets(), "Outfit-Regular.ttf"));
                accountTitle.setTextColor(Color.WHITE);
                accountTitle.setTextSize(18.0f);
                ViewUtils2.showWithTitle(accountBuilder, accountTitle, true);
                return;
            case 3:
                int currencyState = OtherCardsFromAccountActivity.DEFAULT_STATE;
                AppUtils.hideKeyboard(otherCardsFromAccountActivity);
                AlertDialog.Builder currencyBuilder = new AlertDialog.Builder(otherCardsFromAccountActivity);
                try {
                    // Currencies come from the launching intent's currency extra as a JSON array
                    // of strings such as "USD-US Dollar", split into a code array and a name array
                    // sharing indexes; "A-B-C" keeps only B as the name, and an entry without '-'
                    // throws out of the handler.
                    JSONArray currencies = new JSONArray(otherCardsFromAccountActivity.getIntent().getStringExtra("currency"));
                    String[] names = new String[currencies.length()];
                    String[] codes = new String[currencies.length()];
                    for (int index = 0; index < currencies.length(); index++) {
                        String[] parts = currencies.getString(index).split("-");
                        codes[index] = parts[0];
                        names[index] = parts[1];
                    }
                    // Only the names are shown; the codes array goes to the listener together with
                    // them, indexed the same way.
                    currencyBuilder.setItems(names, new CurrencyClickListener(otherCardsFromAccountActivity, codes, names, 0));
                } catch (JSONException ignored) {
                    // a malformed list leaves the dialog without items
                }
                TextView currencyTitle = new TextView(otherCardsFromAccountActivity);
                currencyTitle.setText(R.string.select_transfer_currency);
                currencyTitle.setBackgroundColor(otherCardsFromAccountActivity.getResources().getColor(R.color.primary));
                currencyTitle.setPadding(10, 20, 10, 20);
                currencyTitle.setGravity(Gravity.CENTER);
                currencyTitle.setTypeface(Typeface.createFromAsset(otherCardsFromAccountActivity.getAssets(), "Outfit-Regular.ttf"));
                currencyTitle.setTextColor(Color.WHITE);
                currencyTitle.setTextSize(18.0f);
                ViewUtils2.showWithTitle(currencyBuilder, currencyTitle, true);
                return;
            default:
                int submitState = OtherCardsFromAccountActivity.DEFAULT_STATE;
                otherCardsFromAccountActivity.getClass();
                AppUtils.hideKeyboard(otherCardsFromAccountActivity);
                // All four fields must be non-empty before any other check runs, otherwise the
                // final toast reports an empty field; after that each check stops the click at its
                // first failure with its own message.
                if (!ViewUtils2.isEmpty(otherCardsFromAccountActivity.binding.edtTranCurrency) && !ViewUtils2.isEmpty(otherCardsFromAccountActivity.binding.edtAmount) && !ViewUtils2.isEmpty((NoMenuEditText) otherCardsFromAccountActivity.binding.cardView) && !ViewUtils2.isEmpty(otherCardsFromAccountActivity.binding.edtComment)) {
                    if (!ComposeUtils.isValidAmount(otherCardsFromAccountActivity.binding.edtAmount)) {
                        Toast.makeText(otherCardsFromAccountActivity, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!ComposeUtils.hasValidDecimalPlaces(otherCardsFromAccountActivity.binding.edtAmount)) {
                        AppUtils.showMessage(otherCardsFromAccountActivity, otherCardsFromAccountActivity.getString(R.string.enter_valid_amount_decimal));
                        return;
                    } else if (!AppUtils.validateNotZero(otherCardsFromAccountActivity, otherCardsFromAccountActivity.binding.edtComment.getText().toString().trim(), otherCardsFromAccountActivity.getResources().getString(R.string.card_number_zero_validation))) {
                        return;
                    } else {
                        // The length test uses the untrimmed text, so 16 digits plus a trailing
                        // space (length 17) are rejected here even though the trimmed value
                        // passed.
                        if (otherCardsFromAccountActivity.binding.edtComment.getText().toString().length() != 16) {
                            Toast.makeText(otherCardsFromAccountActivity, otherCardsFromAccountActivity.getResources().getString(R.string.entervalidCardNo), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The request starts from the integrator's defaults for the first
                        // CARD_LOAD service name and the session ID, then gets the form values and
                        // the activity's pendingCard and pendingAccount.
                        RequestParams request = ComposeUtils.createIntegrator().generateDefaultRequest(otherCardsFromAccountActivity, ServiceNames.CARD_LOAD[0], SessionStorage.getValue(otherCardsFromAccountActivity, "SessionID"));
                        request.put("sourceAccount", otherCardsFromAccountActivity.pendingCard);
                        ViewUtils2.putText(otherCardsFromAccountActivity.binding.edtComment, request, "toCard");
                        ViewUtils2.putText(otherCardsFromAccountActivity.binding.edtAmount, request, "amount");
                        ViewUtils2.putText(otherCardsFromAccountActivity.binding.edtSourceAccount, request, "reason");
                        request.put("tranCurrency", otherCardsFromAccountActivity.pendingAccount);
                        request.put("tranType", PaymentFieldKeys.ACCOUNT_TYPE_KEYS[0]);
                        // The card type follows the screen title: if it equals the
                        // load_prepaid_card string ignoring case the first PREPAID_CREDIT_KEYS
                        // entry is sent, otherwise the second.
                        if (((TextView) otherCardsFromAccountActivity.binding.headerLayout.title).getText().toString().equalsIgnoreCase(otherCardsFromAccountActivity.getResources().getString(R.string.load_prepaid_card))) {
                            request.put("cardType", PaymentFieldKeys.PREPAID_CREDIT_KEYS[0]);
                        } else {
                            request.put("cardType", PaymentFieldKeys.PREPAID_CREDIT_KEYS[1]);
                        }
                        if (AppUtils.isNetworkAvailable(otherCardsFromAccountActivity)) {
                            LoadingTask loadingTask = new LoadingTask();
                            // The task is stored on the activity before it starts, and the whole
                            // request reaches it as one query string; without a network no request
                            // is sent and only a message appears.
                            otherCardsFromAccountActivity.loadTask = loadingTask;
                            loadingTask.activity = otherCardsFromAccountActivity;
                            loadingTask.host = otherCardsFromAccountActivity;
                            loadingTask.execute(new String[]{RequestParams.toQueryString(request)});
                            return;
                        }
                        AppUtils.showMessage(otherCardsFromAccountActivity, otherCardsFromAccountActivity.getResources().getString(R.string.isInternetConnection));
                        return;
                    }
                }
                Toast.makeText(otherCardsFromAccountActivity, otherCardsFromAccountActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
