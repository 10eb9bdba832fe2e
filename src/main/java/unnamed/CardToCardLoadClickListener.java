/*
 * Handles clicks on the card-to-card load screen, and the action code fixed at construction
 * chooses the behaviour. Code 0 restarts the dashboard as the home screen, 1 goes back, 2 and 3
 * open picker dialogs built from JSON string arrays in the activity's intent extras, and any other
 * code validates the form and sends the confirmation request. The picker dialogs hand their split
 * values to DialogChoiceListener. The submit path builds RequestParams from the activity's binding
 * fields and stored card details, then runs a LoadingTask kept on the activity.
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
import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardToCardLoadActivity;
import com.jalretix.chasetest.ui.R;

import org.json.JSONArray;
import org.json.JSONException;

public final class CardToCardLoadClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and values other than 0 to 3 all fall to the submit branch.
     */
    public final int action;
    public final CardToCardLoadActivity activity;

    /**
     * Instantiate a new CardToCardLoadClickListener.
     * @param activity The CardToCardLoadActivity object.
     * @param action The action for specify which view is clicked.
     */
    public CardToCardLoadClickListener(CardToCardLoadActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CardToCardLoadActivity activity = this.activity;
        int i;
        switch (this.action) {
            case 0:
                int i2 = CardToCardLoadActivity.DEFAULT_STATE;
                activity.getClass();
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // With both flags
                // the dashboard opens in a fresh task and every activity below it, this one
                // included, is dropped.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            case 1:
                int i3 = CardToCardLoadActivity.DEFAULT_STATE;
                activity.onBackPressed();
                return;
            case 2:
                int i4 = CardToCardLoadActivity.DEFAULT_STATE;
                CardToCardLoadActivity cardActivity = this.activity;
                AppUtils.hideKeyboard(cardActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(cardActivity);
                try {
                    // Each entry is expected as two parts joined by '-': the part before it goes
                    // into the number array and the part after it into the shown names. Only the
                    // first two parts are kept, so "123-Gold-Plus" yields 123 and Gold.
                    JSONArray bAccountList = new JSONArray(cardActivity.getIntent().getStringExtra("cardList"));
                    String myAccountNumberArray[] = new String[bAccountList.length()];
                    String myAccountNameArray[] = new String[bAccountList.length()];
                    for (i = 0; i < bAccountList.length(); i++) {
                        String[] splitString = bAccountList.getString(i).split("-");
                        myAccountNumberArray[i] = splitString[0];
                        myAccountNameArray[i] = splitString[1];
                    }

                    // Both arrays are filled in the same loop and stay index-aligned, so position
                    // i in the list matches entry i of each array.
                    final CardArrayAdapter myAdapter = new CardArrayAdapter(cardActivity, R.layout.list_item_with_divider, R.id.text_view, myAccountNameArray, cardActivity, 4);

                    // The last argument differs between the two pickers, 0 here and 1 for the
                    // currency list, and it is the only argument that tells the shared listener
                    // which picker was used.
                    builder.setAdapter(myAdapter, new DialogChoiceListener(cardActivity, myAccountNumberArray, myAccountNameArray, 0));

                } catch (JSONException e) {
                    // The dialog is shown without a list when the extra is not valid JSON.
                }

                // A custom title view replaces the default title so it can use the primary colour,
                // centred white 18sp text and a font from assets. It is built and shown even when
                // the JSON could not be parsed.
                TextView myTextView = new TextView(cardActivity);
                myTextView.setText(R.string.select_from_card);
                myTextView.setBackgroundColor(cardActivity.getResources().getColor(R.color.primary));
                myTextView.setPadding(10, 20, 10, 20);
                myTextView.setGravity(Gravity.CENTER);
                String fontName = AppUtils.fontName;
                // The typeface is loaded from this fixed asset name, not from the fontName value
                // read on the line above.
                myTextView.setTypeface(Typeface.createFromAsset(cardActivity.getAssets(), "Outfit-Regular.ttf"));
                myTextView.setTextColor(Color.WHITE);
                myTextView.setTextSize(18);
                ViewUtils2.showWithTitle(builder, myTextView, true);
                return;
            case 3:
                int i5 = CardToCardLoadActivity.DEFAULT_STATE;
                AppUtils.hideKeyboard(activity);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                try {
                    // Applies the same number-label split to the currency extra, but the labels
                    // are shown through setItems rather than an adapter.
                    JSONArray bTCurrency = new JSONArray(activity.getIntent().getStringExtra("currency"));
                    String originalAccNo[] = new String[bTCurrency.length()];
                    String placeHolder[] = new String[bTCurrency.length()];
                    for (i = 0; i < bTCurrency.length(); i++) {
                        String[] splitString = bTCurrency.getString(i).split("-");
                        originalAccNo[i] = splitString[0];
                        placeHolder[i] = splitString[1];
                    }
                    builder2.setItems(placeHolder, new DialogChoiceListener(activity, originalAccNo, placeHolder, 1));

                } catch (JSONException e) {
                    // The dialog is shown without items when the extra is not valid JSON.
                }

                TextView myTextView2 = new TextView(activity);
                myTextView2.setText(R.string.select_transfer_currency);
                myTextView2.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                myTextView2.setPadding(10, 20, 10, 20);
                myTextView2.setGravity(Gravity.CENTER);
                String fontName2 = AppUtils.fontName;
                myTextView2.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
                myTextView2.setTextColor(Color.WHITE);
                myTextView2.setTextSize(18);
                ViewUtils2.showWithTitle(builder2, myTextView2, true);
                return;
            default:
                int i6 = CardToCardLoadActivity.DEFAULT_STATE;
                activity.getClass();
                AppUtils.hideKeyboard(activity);
                // Source account, amount and transaction currency must all be filled, or else only
                // the txtEmpty toast is shown and nothing is sent. The comment field is not part
                // of this check.
                if (!ViewUtils2.isEmpty(activity.binding.edtSourceAccount) && !ViewUtils2.isEmpty(activity.binding.edtAmount) && !ViewUtils2.isEmpty(activity.binding.edtTranCurrency)) {
                    // The two amount checks run in order, and each one ends the click on failure
                    // with its own message: a toast for the first and showMessage for the second.
                    if (!IntegratorProvider.isTextBlank(activity.binding.edtAmount)) {
                        Toast.makeText(activity, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!IntegratorProvider.isTextInvalid(activity.binding.edtAmount)) {
                        AppUtils.showMessage(activity, activity.getString(R.string.enter_valid_amount_decimal));
                        return;
                    }
                    activity.requestService = "";
                    // The service code comes from a string resource and the session id from
                    // SessionStorage, and both are passed into the default request.
                    String requestService = activity.getResources().getString(R.string.CARDS_C2CFT_CFM);

                    RequestParams request = IntegratorProvider.createIntegrator().generateDefaultRequest(activity, requestService, SessionStorage.getValue(activity, "SessionID"));

                    // Card fields are joined with '-', so identifier 7 and number 1234 give
                    // "7-1234". fromCard pairs cardStatus with the trimmed source field.
                    request.put("toCard", activity.cardIdentifierId+"-"+activity.cardNumber);
                    request.put("fromCard", activity.cardStatus+"-"+activity.binding.edtSourceAccount.getText().toString().trim());
                    ViewUtils2.putText(activity.binding.edtAmount, request, "amount");
                    ViewUtils2.putText(activity.binding.edtComment, request, "reason");
                    // tranCurrency is taken from activity.cardName, not from the edtTranCurrency
                    // field that was checked above.
                    request.put("tranCurrency", activity.cardName);
                    request.put("cardType", activity.getIntent().getStringExtra("cardType"));
                    // Without a network connection only a message is shown, and no task is
                    // created.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // The new task replaces any earlier one stored on the activity. It gets
                        // the activity as both its activity and its host before the encoded
                        // request is executed.
                        activity.apiTask = new LoadingTask();
                        activity.apiTask.activity = activity;
                        activity.apiTask.host = activity;
                        String reqdata = RequestParams.encode(request);
                        activity.apiTask.execute(reqdata);
                    } else {
                        AppUtils.showMessage(activity, activity.getResources().getString(R.string.isInternetConnection));
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
