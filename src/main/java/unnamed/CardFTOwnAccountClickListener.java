/*
 * Click handler for the card-to-own-account transfer screen, where the action chosen at
 * construction fixes what every click does. Actions 0 and 1 navigate, to the dashboard or back.
 * Actions 2 and 3 open pick lists built from JSON: source accounts come from the session store and
 * currencies from the launching intent. Any other value validates the form and submits the
 * transfer. Every branch works on the single activity it holds, reading its view bindings, intent
 * and fields at click time, so submit sends whatever those fields contain when the button is
 * pressed.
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
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTOwnAccountActivity;
import com.jalretix.chasetest.ui.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardFTOwnAccountClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, 2 or 3, with every other value treated as submit; it
     * cannot change after construction.
     */
    public final int action;
    /**
     * Screen whose bindings, intent, resources and public fields all branches read or write.
     */
    public final CardFTOwnAccountActivity activity;

    /**
     * Takes the activity first and the action second; no range check is made, so an unknown action
     * silently becomes a submit button.
     */
    public CardFTOwnAccountClickListener(CardFTOwnAccountActivity cardFTOwnAccountActivity, int i) {
        this.action = i;
        this.activity = cardFTOwnAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        CardFTOwnAccountActivity cardFTOwnAccountActivity = this.activity;
        switch (this.action) {
            // Opens the dashboard on its Home entry; NEW_TASK together with CLEAR_TASK discards
            // the current task, so Back from the dashboard cannot return to this form.
            case 0: {
                int mode = CardFTOwnAccountActivity.DEFAULT_MODE;
                Intent intent = new Intent(cardFTOwnAccountActivity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                cardFTOwnAccountActivity.startActivity(intent);
                return;
            }
            // Delegates to the activity's own Back handling.
            case 1: {
                int mode = CardFTOwnAccountActivity.DEFAULT_MODE;
                cardFTOwnAccountActivity.onBackPressed();
                return;
            }
            case 2: {
                int mode = CardFTOwnAccountActivity.DEFAULT_MODE;
                // The keyboard call comes before any dialog or validation in this and the later
                // branches.
                AppUtils.toggleSoftKeyboard(cardFTOwnAccountActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(cardFTOwnAccountActivity);
                try {
                    // DashboardArray is a JSON array string in the session store whose elements
                    // are account objects.
                    String dashboardArray = SessionStore.getString(cardFTOwnAccountActivity, "DashboardArray");
                    JSONArray accounts = new JSONArray(dashboardArray);
                    String[] labels = new String[accounts.length()];
                    for (int i = 0; i < accounts.length(); i++) {
                        JSONObject account = accounts.getJSONObject(i);
                        StringBuilder sb = new StringBuilder();
                        // Second label line is currency, a space, then balance, e.g. "USD" and
                        // "250.00" give "USD 250.00"; Balance and AccountNumnber use getString, so
                        // one account missing either throws JSONException and abandons the whole
                        // list, while the optString fields fall back to empty text.
                        sb.append(account.optString("Currency"));
                        sb.append(' ');
                        sb.append(account.getString("Balance"));
                        String balance = sb.toString();
                        String accountType = account.optString("AccountType");
                        String holderName = account.optString("AccountHolderName");
                        String accountNumber = account.getString("AccountNumnber");
                        // Each account number must contain a dash; the label's first line is the
                        // segment after the first dash, so "01-4455" and "01-4455-9" both show
                        // "4455".
                        String[] parts = accountNumber.split("-");
                        // Labels share indices with the JSON array, so row i of the dialog and
                        // element i of accounts, both handed over below, describe the same
                        // account.
                        labels[i] = parts[1] + "\n" + balance + "\n" + accountType + "\n" + holderName;
                    }
                    CardArrayAdapter cardArrayAdapter = new CardArrayAdapter(cardFTOwnAccountActivity, R.layout.list_item_with_divider, R.id.text_view, labels, cardFTOwnAccountActivity, 1);
                    AccountPickerListener accountPickerListener = new AccountPickerListener(cardFTOwnAccountActivity, accounts, 5);
                    // Adapter and listener are attached only when the whole array parsed.
                    builder.setAdapter(cardArrayAdapter, accountPickerListener);
                } catch (JSONException ignored) {
                }
                // Reached even after a JSONException, in which case the dialog opens with this
                // title and no rows.
                TextView textView = new TextView(cardFTOwnAccountActivity);
                textView.setText(R.string.select_source_account);
                textView.setBackgroundColor(cardFTOwnAccountActivity.getResources().getColor(R.color.primary));
                textView.setPadding(10, 20, 10, 20);
                textView.setGravity(Gravity.CENTER);
                String font = AppUtils.DEFAULT_FONT;
                textView.setTypeface(Typeface.createFromAsset(cardFTOwnAccountActivity.getAssets(), "Outfit-Regular.ttf"));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(18.0f);
                // Shows the dialog with the styled view in place of a plain title.
                ViewUtils2.showDialogWithTitle(builder, textView, true);
                return;
            }
            case 3: {
                int mode = CardFTOwnAccountActivity.DEFAULT_MODE;
                AppUtils.toggleSoftKeyboard(cardFTOwnAccountActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(cardFTOwnAccountActivity);
                try {
                    Intent intent = cardFTOwnAccountActivity.getIntent();
                    // The currency extra is a JSON array of "code-name" strings, e.g. "USD-US
                    // Dollar" gives code "USD" and displayed name "US Dollar"; each entry must
                    // contain a dash.
                    JSONArray currencies = new JSONArray(intent.getStringExtra("currency"));
                    String[] names = new String[currencies.length()];
                    String[] codes = new String[currencies.length()];
                    for (int i = 0; i < currencies.length(); i++) {
                        String entry = currencies.getString(i);
                        String[] parts = entry.split("-");
                        codes[i] = parts[0];
                        names[i] = parts[1];
                    }
                    // Names become the rows, and codes travel with them to the listener as a
                    // parallel array indexed like the rows.
                    builder.setItems(names, new OptionPickerListener(cardFTOwnAccountActivity, codes, names, 4));
                } catch (JSONException ignored) {
                }
                TextView textView = new TextView(cardFTOwnAccountActivity);
                textView.setText(R.string.select_transfer_currency);
                textView.setBackgroundColor(cardFTOwnAccountActivity.getResources().getColor(R.color.primary));
                textView.setPadding(10, 20, 10, 20);
                textView.setGravity(Gravity.CENTER);
                String font = AppUtils.DEFAULT_FONT;
                textView.setTypeface(Typeface.createFromAsset(cardFTOwnAccountActivity.getAssets(), "Outfit-Regular.ttf"));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(18.0f);
                ViewUtils2.showDialogWithTitle(builder, textView, true);
                return;
            }
            // Any action outside 0 to 3 submits. Checks run in order and stop at the first
            // failure: an empty source account, amount or currency gives a toast, an amount
            // failing isValidAmount gives a toast, and a decimal-places failure gives a modal
            // alert instead.
            default: {
                int mode = CardFTOwnAccountActivity.DEFAULT_MODE;
                AppUtils.toggleSoftKeyboard(cardFTOwnAccountActivity);
                if (ViewUtils2.isEmpty(cardFTOwnAccountActivity.binding.edtSourceAccount) || ViewUtils2.isEmpty(cardFTOwnAccountActivity.binding.edtAmount) || ViewUtils2.isEmpty(cardFTOwnAccountActivity.binding.edtTranCurrency)) {
                    Toast.makeText(cardFTOwnAccountActivity, cardFTOwnAccountActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!ComposeUtils.isValidAmount(cardFTOwnAccountActivity.binding.edtAmount)) {
                    Toast.makeText(cardFTOwnAccountActivity, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                    return;
                } else if (!ComposeUtils.hasValidDecimals(cardFTOwnAccountActivity.binding.edtAmount)) {
                    AppUtils.showAlert(cardFTOwnAccountActivity, cardFTOwnAccountActivity.getString(R.string.enter_valid_amount_decimal));
                    return;
                } else {
                    // Reset on every validated submission, before the request is built.
                    cardFTOwnAccountActivity.operation = "";
                    String confirmCode = cardFTOwnAccountActivity.getResources().getString(R.string.CARDS_C2OWAFT_CFM);
                    // The request starts from generateDefaultRequest, seeded with the confirmation
                    // code resource and the stored SessionID; the keys put below are added on top
                    // of it.
                    RequestParams request = ComposeUtils.createIntegrator().generateDefaultRequest(cardFTOwnAccountActivity, confirmCode, SessionStore.getString(cardFTOwnAccountActivity, "SessionID"));
                    StringBuilder sb = new StringBuilder();
                    // fromCard joins cardIdentifierId and cardNumber with a dash, e.g. 7 and
                    // "1234" give "7-1234".
                    sb.append(cardFTOwnAccountActivity.cardIdentifierId);
                    sb.append('-');
                    sb.append(cardFTOwnAccountActivity.cardNumber);
                    request.put("fromCard", sb.toString());
                    request.put("toAccount", cardFTOwnAccountActivity.cardExpiry);
                    ViewUtils2.putText(cardFTOwnAccountActivity.binding.edtAmount, request, "amount");
                    ViewUtils2.putText(cardFTOwnAccountActivity.binding.edtComment, request, "reason");
                    request.put("tranCurrency", cardFTOwnAccountActivity.accountNumber);
                    // getStringExtra gives null when the launching intent carried no cardType.
                    request.put("cardType", cardFTOwnAccountActivity.getIntent().getStringExtra("cardType"));
                    // Without a connection nothing is sent; the alert below is shown instead.
                    if (AppUtils.isNetworkAvailable(cardFTOwnAccountActivity)) {
                        LoadingTask loadingTask = new LoadingTask();
                        // The task is kept on the activity as progressHolder before it starts, and
                        // both activity and host point at this same screen.
                        cardFTOwnAccountActivity.progressHolder = loadingTask;
                        loadingTask.activity = cardFTOwnAccountActivity;
                        loadingTask.host = cardFTOwnAccountActivity;
                        // The whole request is encoded into one string and passed as the task's
                        // only parameter.
                        loadingTask.execute(new String[]{RequestParams.encode(request)});
                        return;
                    }
                    AppUtils.showAlert(cardFTOwnAccountActivity, cardFTOwnAccountActivity.getResources().getString(R.string.isInternetConnection));
                    return;
                }
            }
        }
    }
}
