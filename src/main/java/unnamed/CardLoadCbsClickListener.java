/*
 * Handles clicks on the card load screen, and action chooses what a click does: open the
 * dashboard, go back, pick a source account, pick a transfer currency, or submit the load. The two
 * pickers parse JSON into display strings and show them in a dialog with a styled title. The
 * account picker reads the session's DashboardArray entry, and the currency picker reads the
 * activity's currency intent extra. Submission checks the form fields and adds the selections
 * already stored on the activity to a request. It then runs that request as a LoadingTask kept on
 * the activity.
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
import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardLoadCBSActivity;
import com.jalretix.chasetest.ui.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardLoadCbsClickListener implements View.OnClickListener {
    public final CardLoadCBSActivity activity;
    public final int action;

    public CardLoadCbsClickListener(CardLoadCBSActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CardLoadCBSActivity activity = this.activity;
        switch (action) {
            case 0: {
                int i = CardLoadCBSActivity.defaultFlag;
                Intent launchIntent = new Intent(activity, DashboardActivity.class);
                launchIntent.putExtra("currentActivity", "Home");
                // Clearing the task makes the dashboard the only activity in a fresh task, so back
                // does not return to this screen.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(launchIntent);
                return;
            }
            case 1:
                int i2 = CardLoadCBSActivity.defaultFlag;
                activity.onBackPressed();
                return;
            case 2:
                int i3 = CardLoadCBSActivity.defaultFlag;
                CardLoadCBSActivity selectCard2 = activity;
                // The soft keyboard is hidden before the account dialog is built.
                AppUtils.hideKeyboard(selectCard2);

                final AlertDialog.Builder cardselectdialog2 = new AlertDialog.Builder(selectCard2);
                String[] selectCarditems2;
                JSONArray jsonArray;
                // If any parse step throws JSONException, the catch leaves the builder without an
                // adapter, and the dialog still shows with only its title.
                try {
                    // Each array element is one account object, and rows are built in array order.
                    // AccountPickerListener gets the same array, so a chosen row index matches its
                    // element.
                    String stringejsonarrayresponse = SessionStore.get(selectCard2, "DashboardArray");
                    jsonArray = new JSONArray(stringejsonarrayresponse);
                    selectCarditems2 = new String[jsonArray.length()];

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String Balance = object.optString("Currency");
                        String cardType = object.optString("AccountType");
                        String UserName = object.optString("AccountHolderName");
                        String split = object.getString("AccountNumnber");
                        // Only the segment after the first hyphen of AccountNumnber is shown; for
                        // "01-12345-9" that is "12345".
                        String[] strings = split.split("-");
                        // Each row has four lines: that number part, the currency followed by
                        // Balance, AccountType, then AccountHolderName.
                        String value = strings[1] + "\n" + Balance + " " + object.getString("Balance") + "\n" + cardType + "\n" + UserName;
                        selectCarditems2[i] = value;
                    }

                    cardselectdialog2.setAdapter(new CardArrayAdapter(selectCard2, R.layout.list_item_with_divider, R.id.text_view, selectCarditems2, selectCard2, 2), new AccountPickerListener(selectCard2, jsonArray, 6));
                } catch (JSONException e) {
                }

                // The title view has a primary-color background, centered white 18sp text and the
                // Outfit-Regular asset font; the currency picker builds the same style.
                TextView selectCardtxtTitle2 = new TextView(selectCard2);
                selectCardtxtTitle2.setText(R.string.select_source_account);
                selectCardtxtTitle2.setBackgroundColor(selectCard2.getResources().getColor(R.color.primary));
                selectCardtxtTitle2.setPadding(10, 20, 10, 20);
                selectCardtxtTitle2.setGravity(Gravity.CENTER);
                selectCardtxtTitle2.setTypeface(Typeface.createFromAsset(selectCard2.getAssets(), "Outfit-Regular.ttf"));
                selectCardtxtTitle2.setTextColor(Color.WHITE);
                selectCardtxtTitle2.setTextSize(18);
                ViewUtils2.showDialog(cardselectdialog2, selectCardtxtTitle2, true);
                return;
            case 3:
                int i4 = CardLoadCBSActivity.defaultFlag;
                AppUtils.hideKeyboard(activity);
                AlertDialog.Builder cardselectdialog = new AlertDialog.Builder(activity);
                String[] selectCarditems = null;
                try {
                    // The currency extra is a JSON array of strings such as "X-Y". The part before
                    // the first hyphen ("X") goes into the value array, and the next part ("Y")
                    // becomes the shown label, at the same index.
                    String currencyarrayresponse = activity.getIntent().getStringExtra("currency");
                    JSONArray jsonArray2 = new JSONArray(currencyarrayresponse);
                    selectCarditems = new String[jsonArray2.length()];
                    String[] selectCarditemsvalue = new String[jsonArray2.length()];
                    for (int i = 0; i < jsonArray2.length(); i++) {

                        String[] currency = jsonArray2.getString(i).split("-");
                        String cardType = currency[0];
                        selectCarditemsvalue[i] = cardType;
                        String CardNumber = currency[1];
                        selectCarditems[i] = CardNumber;
                    }
                    // OptionPickerListener receives both parallel arrays, so a chosen label can be
                    // paired with its value at the same index.
                    cardselectdialog.setItems(selectCarditems, new OptionPickerListener(activity, selectCarditemsvalue, selectCarditems, 5));

                } catch (JSONException e) {
                }
                TextView selectCardtxtTitle = new TextView(activity);
                selectCardtxtTitle.setText(R.string.select_transfer_currency);
                selectCardtxtTitle.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                selectCardtxtTitle.setPadding(10, 20, 10, 20);
                selectCardtxtTitle.setGravity(Gravity.CENTER);
                selectCardtxtTitle.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
                selectCardtxtTitle.setTextColor(Color.WHITE);
                selectCardtxtTitle.setTextSize(18);
                ViewUtils2.showDialog(cardselectdialog, selectCardtxtTitle, true);
                return;
            default:
                int i5 = CardLoadCBSActivity.defaultFlag;
                AppUtils.hideKeyboard(activity);
                // Source account, amount and transfer currency must all be non-blank; otherwise
                // the txtEmpty toast is shown and nothing is sent.
                if (!ViewUtils2.isTextBlank(activity.binding.edtSourceAccount) && !ViewUtils2.isTextBlank(activity.binding.edtAmount) && !ViewUtils2.isTextBlank(activity.binding.edtTranCurrency)) {
                    // The amount then goes through two ComposeUtils checks in turn. If the first
                    // returns false, a toast is shown; if the second returns false, a message is
                    // shown; only passing both builds the request.
                    if (!ComposeUtils.isTextBlank(activity.binding.edtAmount))
                        Toast.makeText(activity, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                    else if (!ComposeUtils.isTextInvalid(activity.binding.edtAmount))
                        AppUtils.showMessage(activity, activity.getString(R.string.enter_valid_amount_decimal));
                    else {
                        // pendingAction is reset to an empty string before the request is built.
                        activity.pendingAction = "";
                        String confirmationurl = activity.getResources().getString(R.string.CARD_FT_CONFIRMATION);
                        // The request starts from the default parameters for the
                        // CARD_FT_CONFIRMATION URL and the stored SessionID, and then gets the
                        // card and form fields added.
                        RequestParams requestParams = ComposeUtils.createIntegrator().generateDefaultRequest(activity, confirmationurl, SessionStore.get(activity, "SessionID"));
                        // toCard joins cardIdentifierId and cardNumber with a hyphen, so 7 and
                        // 4444 give "7-4444"; fromAccount takes cardExpiry.
                        requestParams.put("toCard", activity.cardIdentifierId + "-" + activity.cardNumber);
                        requestParams.put("fromAccount", activity.cardExpiry);
                        ViewUtils2.putEditText(activity.binding.edtAmount, requestParams, "amount");
                        ViewUtils2.putEditText(activity.binding.edtComment, requestParams, "reason");
                        // tranCurrency comes from the activity's selected label, and cardType
                        // comes from the cardType intent extra.
                        requestParams.put("tranCurrency", activity.selectedCardLabel);
                        requestParams.put("cardType", activity.getIntent().getStringExtra("cardType"));
                        // With no network the request is not sent, and the isInternetConnection
                        // message is shown instead.
                        if (AppUtils.isNetworkAvailable(activity)) {
                            LoadingTask requestTask = new LoadingTask();
                            // The task is stored on the activity and given it as both activity and
                            // host before it runs with the serialized parameters.
                            activity.requestTask = requestTask;
                            requestTask.activity = activity;
                            requestTask.host = activity;
                            requestTask.execute(RequestParams.serialize(requestParams));
                        } else
                            AppUtils.showMessage(activity, activity.getResources().getString(R.string.isInternetConnection));

                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                }
        }
    }
}
