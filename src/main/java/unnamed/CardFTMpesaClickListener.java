/*
 * Handles the submit of the card to M-PESA form. It hides the keyboard and validates the form,
 * then builds a CARDS_C2MPFT_CFM request from the activity's card and the form values. It sends
 * that request through a LoadingTask whose host is the activity. kind is stored, but onClick never
 * reads it. A failed check or a missing network ends with a toast or an alert, and nothing is
 * sent.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTMpesaActivity;
import com.jalretix.chasetest.ui.R;

import java.util.AbstractMap;

/**
 * The card to M-PESA form's submit (kind 2): checks the fields and asks the server to confirm the
 * transfer (CARDS_C2MPFT_CFM); the reply opens the confirmation.
 */
public final class CardFTMpesaClickListener implements View.OnClickListener {
    public final CardFTMpesaActivity activity;
    public final int kind;

    public CardFTMpesaClickListener(CardFTMpesaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(activity);
        // The checks stop at the first failure: an empty mobile number, amount or currency shows
        // txtEmpty before the amount's format is checked, and the comment is optional.
        if (ViewUtils2.isEmpty(activity.binding.edtMobileNumber) || ViewUtils2.isEmpty(activity.binding.edtAmount)
                || ViewUtils2.isEmpty(activity.binding.edtTranCurrency)) {
            Toast.makeText(activity, R.string.txtEmpty, Toast.LENGTH_SHORT).show();
        } else if (!ComposeUtils.isValidAmount(activity.binding.edtAmount)) {
            Toast.makeText(activity, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
        } else {
            // enquiryType is reset to empty before each send; the activity holds it, so a value
            // from an earlier request would otherwise stay set.
            activity.enquiryType = "";
            AbstractMap<String, String> request = ComposeUtils.createIntegrator().generateDefaultRequest(activity,
                    activity.getString(R.string.CARDS_C2MPFT_CFM), SessionStore.getValue(activity, "SessionID"));
            // fromCard joins the card identifier and the card number with a hyphen, so identifier
            // 12 and number 4111 give "12-4111".
            request.put("fromCard", activity.cardIdentifierId + "-" + activity.cardNumber);
            request.put("mobile", activity.binding.edtMobileNumber.getText().toString().trim());
            request.put("amount", activity.binding.edtAmount.getText().toString().trim());
            request.put("reason", activity.binding.edtComment.getText().toString().trim());
            request.put("tranCurrency", activity.binding.edtTranCurrency.getText().toString().trim());
            // cardType comes from the extra that started the activity; if that extra is missing,
            // getStringExtra returns null and null is what gets put.
            request.put("cardType", activity.getIntent().getStringExtra("cardType"));
            if (AppUtils.isNetworkAvailable(activity)) {
                // A new LoadingTask is stored in the activity's loader and given the activity both
                // as activity and as host before it executes with the encoded request.
                activity.loader = new LoadingTask();
                activity.loader.activity = activity;
                activity.loader.host = activity;
                activity.loader.execute(RequestParams.encode(request));
            } else {
                AppUtils.showAlert(activity, activity.getString(R.string.isInternetConnection));
            }
        }
    }
}
