/*
 * Builds a form for loading a card from one of the user's accounts, then handles the reply to the
 * card-load request. onCreate looks up every required child of other_card_from_acc_activity,
 * throws a NullPointerException naming the first missing view, and otherwise wraps them in a
 * CardBinding. The header title comes from the "header" intent extra and decides between prepaid
 * and credit card wording. Taps on the currency, source account, submit, back and home views go to
 * OtherCardsClickListener, each with its own code. handleResponse dismisses loadTask's progress
 * dialog and, on status "00", opens ConfirmationActivity as a success screen.
 */
package com.jalretix.chasetest.ui.MoreServices.othercards;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.CardBinding;
import unnamed.HeaderBinding;
import unnamed.LoadingTask;
import unnamed.OtherCardsClickListener;
import unnamed.ResponseListener;
import unnamed.ServiceNames;
import unnamed.AppUtils;

public class OtherCardsFromAccountActivity extends BaseActivity implements ResponseListener, ActivityCallback {
    public static final int DEFAULT_STATE = 0;
    public String pendingAccount, pendingCard;
    public CardBinding binding;
    /**
     * handleResponse dismisses this task's progress dialog, so it has to be assigned before a
     * reply arrives.
     */
    public LoadingTask loadTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the root becomes the content view as it is
        // once every lookup succeeds.
        View rootView = getLayoutInflater().inflate(R.layout.other_card_from_acc_activity, null, false);
        // Each required child is looked up in turn; viewId holds the one that failed if any is missing
        int viewId = R.id.btn_submit;
        TextView submitButton = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (submitButton != null) {
            viewId = R.id.edt_amount;
            NoMenuEditText amountField = (NoMenuEditText) ViewBindings.findChildViewById(rootView, viewId);
            if (amountField != null) {
                viewId = R.id.edt_card_number;
                NoMenuEditText cardNumberField = (NoMenuEditText) ViewBindings.findChildViewById(rootView, viewId);
                if (cardNumberField != null) {
                    viewId = R.id.edt_comment;
                    NoMenuEditText commentField = (NoMenuEditText) ViewBindings.findChildViewById(rootView, viewId);
                    if (commentField != null) {
                        viewId = R.id.edt_source_account;
                        NoMenuEditText sourceAccountField = (NoMenuEditText) ViewBindings.findChildViewById(rootView, viewId);
                        if (sourceAccountField != null) {
                            viewId = R.id.edt_tran_currency;
                            NoMenuEditText currencyField = (NoMenuEditText) ViewBindings.findChildViewById(rootView, viewId);
                            if (currencyField != null) {
                                viewId = R.id.hdrLayout;
                                // The header is found as an included child and bound with
                                // HeaderBinding, which supplies the title, back and home views
                                // used below.
                                View headerView = ViewBindings.findChildViewById(rootView, viewId);
                                if (headerView != null) {
                                    HeaderBinding header = HeaderBinding.bind(headerView);
                                    viewId = R.id.tvHeader;
                                    TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (headerText != null) {
                                        viewId = R.id.txv_amount_label;
                                        TextView amountLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (amountLabel != null) {
                                            viewId = R.id.txv_card_no_label;
                                            TextView cardNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (cardNumberLabel != null) {
                                                viewId = R.id.txv_comment_label;
                                                TextView commentLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (commentLabel != null) {
                                                    viewId = R.id.txv_source_account;
                                                    TextView sourceAccountLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (sourceAccountLabel != null) {
                                                        viewId = R.id.txv_tran_currency;
                                                        TextView currencyLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (currencyLabel != null) {
                                                            // The layout root must be a RelativeLayout, or this
                                                            // cast throws a ClassCastException.
                                                            RelativeLayout layout = (RelativeLayout) rootView;
                                                            binding = new CardBinding(layout, submitButton, amountField,
                                                                    cardNumberField, commentField, sourceAccountField,
                                                                    currencyField, header, headerText, amountLabel,
                                                                    cardNumberLabel, commentLabel, sourceAccountLabel,
                                                                    currencyLabel);
                                                            // The content view is set only after every lookup
                                                            // has succeeded, so the form is never shown with a
                                                            // view missing.
                                                            setContentView(layout);
                                                            ((TextView) binding.header.title).setText(getIntent().getStringExtra("header"));
                                                            ((TextView) binding.header.title).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            // Each call loads the same asset font again, so
                                                            // every label, field and the submit button share one
                                                            // typeface.
                                                            binding.headerText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.currencyLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.cardNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.sourceAccountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.commentField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.cardNumberField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.amountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.currencyField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            // Only the amount field gets the input filters; the
                                                            // other fields accept text unchanged.
                                                            AppUtils.applyInputFilters(new NoMenuEditText[]{binding.amountField}, this);
                                                            binding.submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                                                            ((ImageView) binding.header.backButton).setOnClickListener(new OtherCardsClickListener(this,0));
                                                            ((ImageView) binding.header.backButton).setColorFilter(ContextCompat.getColor(this, R.color.white));
                                                            ((ImageView) binding.header.homeButton).setOnClickListener(new OtherCardsClickListener(this,1));
                                                            // Any exception while setting up the wording and
                                                            // listeners is only printed, so setup can stop
                                                            // partway with some click listeners not attached.
                                                            try {
                                                                // Case-insensitive match with the load_prepaid_card
                                                                // text: that title gets the prepaid heading, and any
                                                                // other title, including an empty one from a missing
                                                                // extra, gets the credit card heading, label and
                                                                // hint.
                                                                if (((TextView) binding.header.title).getText().toString().equalsIgnoreCase(getResources().getString(R.string.load_prepaid_card))) {
                                                                    binding.headerText.setText(getResources().getString(R.string.load_prepaid_from_own_acc));
                                                                } else {
                                                                    binding.headerText.setText(getResources().getString(R.string.load_credit_from_own_acc));
                                                                    binding.cardNumberLabel.setText(getResources().getString(R.string.credit_card_number));
                                                                    binding.cardNumberField.setHint(getResources().getString(R.string.enter_credit_card_number));
                                                                }
                                                                // Listener codes: 0 is back, 1 is home, 2 is the
                                                                // source account field, 3 is the currency field and
                                                                // 4 is submit; the shared listener class uses the
                                                                // code to tell them apart.
                                                                binding.currencyField.setOnClickListener(new OtherCardsClickListener(this,3));
                                                                binding.sourceAccountField.setOnClickListener(new OtherCardsClickListener(this,2));
                                                                binding.submitButton.setOnClickListener(new OtherCardsClickListener(this,4));
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            // Returning here is the only way to skip the throw
                                                            // below.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId still holds the last id tried, which is the one that came back null; for example,
        // if edt_comment is missing, the message names edt_comment.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAction() {

    }

    @Override
    public final void handleResponse(String response) {
        // Closed first so the dialog disappears on every path, timeouts included.
        loadTask.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser parser = new DropdownResultParser(response);
            String status = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String message = parser.getMessage();
            try {
                // Result status "98" means the session has ended; an empty result message is
                // replaced by the SESSION_EXPIRED text.
                if (status.equals("98")) {
                    if (parser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpiredDialog(OtherCardsFromAccountActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpiredDialog(OtherCardsFromAccountActivity.this, parser.getResultMessage());
                    }
                } else {
                    // On "00" the confirmation screen opens as a success view with the card
                    // hidden, and the original header is passed on.
                    if (statusCode.equals("00")) {
                        // The data extra carries a new JSON object with no entries, not a value
                        // taken from the reply.
                        String ref_num = new JSONObject().toString();
                        Intent intent = new Intent(this, ConfirmationActivity.class);
                        intent.putExtra("header", getIntent().getStringExtra("header"));
                        intent.putExtra("message", message);
                        intent.putExtra("data", ref_num);
                        intent.putExtra("isSuccessScreen", true);
                        intent.putExtra("isCardInvisible", true);
                        // Tells the confirmation screen which card service finished, using entry 1
                        // of ServiceNames.CARD_SERVICES.
                        intent.putExtra("RequestService", ServiceNames.CARD_SERVICES[1]);
                        startActivity(intent);

                    } else if (statusCode.equals("01")) {
                        AppUtils.showMessage(this, message);
                    } else {
                        AppUtils.showMessage(this, message);
                    }
                }
            } catch (Exception e) {
                // Reached when parsing or dispatch fails; the result message is preferred, and the
                // parser's error message is the fallback.
                if (parser.getResultMessage() != null) {
                    AppUtils.showMessage(this, parser.getResultMessage());
                } else {
                    AppUtils.showMessage(this, parser.getErrorMessage());
                }
            }
        }
    }




}
