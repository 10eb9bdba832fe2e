/*
 * Click handler for the card-to-card transfer screen, built like the own-account handler. The
 * action passed at construction selects the branch: 0 opens the dashboard, 1 goes back, 2 lists
 * source cards from the intent's cardList extra, and 3 lists currencies from its currency extra.
 * Every other value validates the form and sends a card-to-card request. Both pick lists hand
 * their parallel id and label arrays to the same listener class, distinguished by a mode of 0 or
 * 1, and the submit branch reads the activity's fields and bindings as they stand at click time.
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
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardToCardFTActivity;
import com.jalretix.chasetest.ui.R;

import org.json.JSONArray;
import org.json.JSONException;

public final class CardToCardFTClickListener implements View.OnClickListener {
    /**
     * 0 to 3 pick a dialog or navigation branch; every other value submits.
     */
    public final int action;
    public final CardToCardFTActivity activity;

    /**
     * Activity first, action second; an unchecked action outside 0 to 3 becomes submit.
     */
    public CardToCardFTClickListener(CardToCardFTActivity cardToCardFTActivity, int i) {
        this.action = i;
        this.activity = cardToCardFTActivity;
    }

    @Override
    public final void onClick(View view) {
        CardToCardFTActivity cardToCardFTActivity = this.activity;
        switch (this.action) {
            // CLEAR_TASK with NEW_TASK wipes this task, so the transfer form cannot be reached
            // again with Back.
            case 0: {
                int mode = CardToCardFTActivity.DEFAULT_MODE;
                Intent intent = new Intent(cardToCardFTActivity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                cardToCardFTActivity.startActivity(intent);
                return;
            }
            case 1: {
                int mode = CardToCardFTActivity.DEFAULT_MODE;
                cardToCardFTActivity.onBackPressed();
                return;
            }
            case 2: {
                int mode = CardToCardFTActivity.DEFAULT_MODE;
                AppUtils.toggleSoftKeyboard(cardToCardFTActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(cardToCardFTActivity);
                try {
                    Intent intent = cardToCardFTActivity.getIntent();
                    // cardList is a JSON array of "id-label" strings; each must contain a dash,
                    // and "12-Gold" yields id "12" and label "Gold".
                    JSONArray cards = new JSONArray(intent.getStringExtra("cardList"));
                    String[] labels = new String[cards.length()];
                    String[] ids = new String[cards.length()];
                    for (int i = 0; i < cards.length(); i++) {
                        String entry = cards.getString(i);
                        String[] parts = entry.split("-");
                        ids[i] = parts[0];
                        labels[i] = parts[1];
                    }
                    // Label order equals id order, so a tapped row index finds its id at the same
                    // index.
                    CardArrayAdapter cardArrayAdapter = new CardArrayAdapter(cardToCardFTActivity, R.layout.list_item_with_divider, R.id.text_view, labels, cardToCardFTActivity, 3);
                    // Mode 0 here and mode 1 in the currency branch let one listener class serve
                    // both pickers.
                    CardSelectionDialogListener cardSelectionDialogListener = new CardSelectionDialogListener(cardToCardFTActivity, ids, labels, 0);
                    builder.setAdapter(cardArrayAdapter, cardSelectionDialogListener);
                } catch (JSONException ignored) {
                }
                // Built even when parsing failed, leaving a dialog with only this title.
                TextView textView = new TextView(cardToCardFTActivity);
                textView.setText(R.string.select_from_card);
                textView.setBackgroundColor(cardToCardFTActivity.getResources().getColor(R.color.primary));
                textView.setPadding(10, 20, 10, 20);
                textView.setGravity(Gravity.CENTER);
                String font = AppUtils.DEFAULT_FONT;
                textView.setTypeface(Typeface.createFromAsset(cardToCardFTActivity.getAssets(), "Outfit-Regular.ttf"));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(18.0f);
                ViewUtils2.showDialogWithTitle(builder, textView, true);
                return;
            }
            case 3: {
                int mode = CardToCardFTActivity.DEFAULT_MODE;
                AppUtils.toggleSoftKeyboard(cardToCardFTActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(cardToCardFTActivity);
                try {
                    Intent intent = cardToCardFTActivity.getIntent();
                    // Entries split like cards: "EUR-Euro" gives code "EUR" and name "Euro"; only
                    // the text between the first and second dash becomes the name.
                    JSONArray currencies = new JSONArray(intent.getStringExtra("currency"));
                    String[] names = new String[currencies.length()];
                    String[] codes = new String[currencies.length()];
                    for (int i = 0; i < currencies.length(); i++) {
                        String entry = currencies.getString(i);
                        String[] parts = entry.split("-");
                        codes[i] = parts[0];
                        names[i] = parts[1];
                    }
                    CardSelectionDialogListener cardSelectionDialogListener = new CardSelectionDialogListener(cardToCardFTActivity, codes, names, 1);
                    builder.setItems(names, cardSelectionDialogListener);
                } catch (JSONException ignored) {
                }
                // The title view is styled the same way as in the source-card branch.
                TextView textView = new TextView(cardToCardFTActivity);
                textView.setText(R.string.select_transfer_currency);
                textView.setBackgroundColor(cardToCardFTActivity.getResources().getColor(R.color.primary));
                textView.setPadding(10, 20, 10, 20);
                textView.setGravity(Gravity.CENTER);
                String font = AppUtils.DEFAULT_FONT;
                textView.setTypeface(Typeface.createFromAsset(cardToCardFTActivity.getAssets(), "Outfit-Regular.ttf"));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(18.0f);
                ViewUtils2.showDialogWithTitle(builder, textView, true);
                return;
            }
            // Validation runs in a fixed order and returns on the first failure: empty source,
            // amount or currency shows a toast, a bad amount shows a toast, and bad decimals show
            // an alert.
            default: {
                int mode = CardToCardFTActivity.DEFAULT_MODE;
                AppUtils.toggleSoftKeyboard(cardToCardFTActivity);
                if (ViewUtils2.isEmpty(cardToCardFTActivity.binding.edtSourceAccount) || ViewUtils2.isEmpty(cardToCardFTActivity.binding.edtAmount) || ViewUtils2.isEmpty(cardToCardFTActivity.binding.edtTranCurrency)) {
                    Toast.makeText(cardToCardFTActivity, cardToCardFTActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!ComposeUtils.isValidAmount(cardToCardFTActivity.binding.edtAmount)) {
                    Toast.makeText(cardToCardFTActivity, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                    return;
                } else if (!ComposeUtils.hasValidDecimals(cardToCardFTActivity.binding.edtAmount)) {
                    AppUtils.showAlert(cardToCardFTActivity, cardToCardFTActivity.getString(R.string.enter_valid_amount_decimal));
                    return;
                } else {
                    cardToCardFTActivity.operation = "";
                    // The confirmation code comes from a string resource and, with the stored
                    // SessionID, seeds the default request.
                    String confirmCode = cardToCardFTActivity.getResources().getString(R.string.CARDS_C2CFT_CFM);
                    RequestParams request = ComposeUtils.createIntegrator().generateDefaultRequest(cardToCardFTActivity, confirmCode, SessionStore.getString(cardToCardFTActivity, "SessionID"));
                    StringBuilder sb = new StringBuilder();
                    // fromCard is cardIdentifierId, a dash, then cardNumber, e.g. 7 and "1234"
                    // give "7-1234".
                    sb.append(cardToCardFTActivity.cardIdentifierId);
                    sb.append('-');
                    sb.append(cardToCardFTActivity.cardNumber);
                    request.put("fromCard", sb.toString());
                    StringBuilder sb2 = new StringBuilder();
                    // toCard joins cardExpiry with the trimmed source field text, e.g. "9" and "
                    // 5678 " give "9-5678".
                    sb2.append(cardToCardFTActivity.cardExpiry);
                    sb2.append('-');
                    sb2.append(cardToCardFTActivity.binding.edtSourceAccount.getText().toString().trim());
                    request.put("toCard", sb2.toString());
                    ViewUtils2.putText(cardToCardFTActivity.binding.edtAmount, request, "amount");
                    ViewUtils2.putText(cardToCardFTActivity.binding.edtComment, request, "reason");
                    request.put("tranCurrency", cardToCardFTActivity.accountNumber);
                    request.put("cardType", cardToCardFTActivity.getIntent().getStringExtra("cardType"));
                    // Offline, the request is dropped and an alert explains why.
                    if (AppUtils.isNetworkAvailable(cardToCardFTActivity)) {
                        LoadingTask loadingTask = new LoadingTask();
                        // The activity keeps the running task in progressHolder, with activity and
                        // host both set to this screen.
                        cardToCardFTActivity.progressHolder = loadingTask;
                        loadingTask.activity = cardToCardFTActivity;
                        loadingTask.host = cardToCardFTActivity;
                        loadingTask.execute(new String[]{RequestParams.encode(request)});
                        return;
                    }
                    AppUtils.showAlert(cardToCardFTActivity, cardToCardFTActivity.getResources().getString(R.string.isInternetConnection));
                    return;
                }
            }
        }
    }
}
