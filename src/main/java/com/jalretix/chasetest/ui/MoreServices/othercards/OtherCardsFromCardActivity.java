/*
 * Lets the user load a prepaid or credit card from another card. onCreate builds the screen and
 * immediately asks the server for the card currency list. requestService sends either that list
 * request or a transfer request, depending on currentService, through a LoadingTask that reports
 * back to onResponse. A successful list reply wires the currency field to show the returned list.
 * A successful transfer reply opens ConfirmationActivity as a success screen.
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
import unnamed.AppUtils;
import unnamed.CardSelectionListener;
import unnamed.ClickDispatcher;
import unnamed.ComposeUtils;
import unnamed.HeaderBinding;
import unnamed.LayoutBinding2;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServiceNames;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class OtherCardsFromCardActivity extends BaseActivity implements ResponseListener, ActivityCallback {

    public static final int DEFAULT_FLAG = 0;
    public LayoutBinding2 binding;
    /**
     * currentService decides both what requestService adds to the request and how onResponse reads
     * the reply. It starts as "" so equalsIgnoreCase is safe before onCreate sets it. sourceCard
     * and tranCurrency are copied unchanged into a transfer request.
     */
    public String sourceCard, tranCurrency, currentService = "";
    /**
     * Holds the most recent task started by requestService; onResponse dismisses this task's
     * progress dialog, so a response must always follow a requestService call that got past the
     * network check.
     */
    public LoadingTask requestTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        String hostName = AppUtils.hostName;
        // Inflated with no parent and not attached; the root enters the window only through
        // setContentView below.
        View root = getLayoutInflater().inflate(R.layout.other_card_from_card_activity, null, false);

        // Bind every required view; a missing one aborts with its resource name
        int id = R.id.btn_submit;
        TextView btnSubmit = ViewBindings.findChildViewById(root, id);
        if (btnSubmit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edt_amount;
        NoMenuEditText edtAmount = ViewBindings.findChildViewById(root, id);
        if (edtAmount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edt_card_number;
        NoMenuEditText edtCardNumber = ViewBindings.findChildViewById(root, id);
        if (edtCardNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edt_comment;
        NoMenuEditText edtComment = ViewBindings.findChildViewById(root, id);
        if (edtComment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edt_from_card_number;
        NoMenuEditText edtFromCardNumber = ViewBindings.findChildViewById(root, id);
        if (edtFromCardNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edt_tran_currency;
        NoMenuEditText edtTranCurrency = ViewBindings.findChildViewById(root, id);
        if (edtTranCurrency == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.hdrLayout;
        View hdrLayout = ViewBindings.findChildViewById(root, id);
        if (hdrLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        HeaderBinding header = HeaderBinding.bind(hdrLayout);
        id = R.id.tvHeader;
        TextView tvHeader = ViewBindings.findChildViewById(root, id);
        if (tvHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tvHeader2;
        TextView tvHeader2 = ViewBindings.findChildViewById(root, id);
        if (tvHeader2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txv_amount_label;
        TextView txvAmountLabel = ViewBindings.findChildViewById(root, id);
        if (txvAmountLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txv_card_no_label;
        TextView txvCardNoLabel = ViewBindings.findChildViewById(root, id);
        if (txvCardNoLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txv_comment_label;
        TextView txvCommentLabel = ViewBindings.findChildViewById(root, id);
        if (txvCommentLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txv_from_card_no_label;
        TextView txvFromCardNoLabel = ViewBindings.findChildViewById(root, id);
        if (txvFromCardNoLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txv_tran_currency;
        TextView txvTranCurrency = ViewBindings.findChildViewById(root, id);
        if (txvTranCurrency == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The layout's root must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) root;
        binding = new LayoutBinding2(rootLayout, btnSubmit, edtAmount, edtCardNumber, edtComment, edtFromCardNumber,
                edtTranCurrency, header, tvHeader, tvHeader2, txvAmountLabel, txvCardNoLabel, txvCommentLabel,
                txvFromCardNoLabel, txvTranCurrency);
        setContentView(rootLayout);

        ((TextView) ((HeaderBinding) binding.optionThree).titleView).setText(getIntent().getStringExtra("header"));
        ((TextView) ((HeaderBinding) binding.optionThree).titleView).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // Each setTypeface call loads the same Outfit-Regular.ttf asset again through
        // Typeface.createFromAsset.
        binding.subtitleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.detailText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The header text comes from the "header" extra and is compared without regard to case. If
        // it matches load_prepaid_card, only the prepaid subtitle is set. Any other header,
        // including a missing extra, switches the subtitle, the card label and the card hint to
        // the credit-card wording.
        if (((TextView) ((HeaderBinding) binding.optionThree).titleView).getText().toString().equalsIgnoreCase(getResources().getString(R.string.load_prepaid_card))) {
            binding.subtitleText.setText(getResources().getString(R.string.load_prepaid_from_card));
        } else {
            binding.subtitleText.setText(getResources().getString(R.string.load_credit_from_card));
            ((TextView) binding.logoView).setText(getResources().getString(R.string.credit_card_number));
            ((NoMenuEditText) binding.cardNumberInput).setHint(getResources().getString(R.string.enter_credit_card_number));
        }

        binding.footerText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((TextView) binding.container).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((TextView) binding.recyclerView).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((TextView) binding.radioGroup).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((TextView) binding.secondaryLayout).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((NoMenuEditText) binding.optionTwo).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((NoMenuEditText) binding.commentInput).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((NoMenuEditText) binding.linearRoot).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((NoMenuEditText) binding.cardNumberInput).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((NoMenuEditText) binding.optionOne).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Applies amount formatting to the field that requestService later sends as "amount".
        AppUtils.formatAmountFields(new NoMenuEditText[]{(NoMenuEditText) binding.linearRoot}, OtherCardsFromCardActivity.this);
        binding.titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        ((ImageView) ((HeaderBinding) binding.optionThree).backIcon).setOnClickListener(new CardSelectionListener(this, 0));

        ((ImageView) ((HeaderBinding) binding.optionThree).backIcon).setColorFilter(ContextCompat.getColor(this, R.color.white));

        ((ImageView) ((HeaderBinding) binding.optionThree).homeIcon).setOnClickListener(new CardSelectionListener(this, 1));

        // currentService is set before the call so requestService builds the plain currency-list
        // request with no transfer fields. If anything here throws, the trace is only printed and
        // the listeners below that point stay unset.
        try {
            currentService = getResources().getString(R.string.CARD_CURRENCY_LIST);
            requestService(getResources().getString(R.string.CARD_CURRENCY_LIST));
            ((NoMenuEditText) binding.optionOne).setOnClickListener(new CardSelectionListener(this, 2));

            binding.titleText.setOnClickListener(new CardSelectionListener(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the default request with the stored "SessionID" preference. It starts the request
     * only when the network is available; otherwise it shows an alert and no task starts, so
     * onResponse is not called.
     */
    public final void requestService(String serviceName) {
        RequestParams params = ComposeUtils.createIntegrator().generateDefaultRequest(OtherCardsFromCardActivity.this, serviceName, SessionStore.getPreference(this, "SessionID"));
        // Transfer fields are added only when currentService names a service other than the
        // currency list. The three input fields go in under "toCard", "amount" and "reason".
        if (!currentService.equalsIgnoreCase(getResources().getString(R.string.CARD_CURRENCY_LIST))) {
            ViewUtils2.putFieldValue((NoMenuEditText) binding.cardNumberInput, params, "toCard");
            params.put("sourceCard", sourceCard);
            ViewUtils2.putFieldValue((NoMenuEditText) binding.linearRoot, params, "amount");
            ViewUtils2.putFieldValue((NoMenuEditText) binding.commentInput, params, "reason");
            params.put("tranCurrency", tranCurrency);
            // The transaction type is always the third entry of ACCOUNT_TYPE_KEYS. The card type
            // follows the same header test as onCreate: the first PREPAID_CREDIT_KEYS entry for
            // prepaid, the second for any other header.
            params.put("tranType", PaymentFieldKeys.ACCOUNT_TYPE_KEYS[2]);
            if (((TextView) ((HeaderBinding) binding.optionThree).titleView).getText().toString().equalsIgnoreCase(getResources().getString(R.string.load_prepaid_card)))
            {
                params.put("cardType", PaymentFieldKeys.PREPAID_CREDIT_KEYS[0]);
            }
            else {
                params.put("cardType", PaymentFieldKeys.PREPAID_CREDIT_KEYS[1]);
            }
        }
        if(AppUtils.isNetworkAvailable(this)) {
            LoadingTask loadingTask = new LoadingTask();
            // The task is stored before execute so that onResponse can reach its progress dialog.
            requestTask = loadingTask;
            loadingTask.activity = this;
            loadingTask.host = this;
            // The activity is set as both the task's activity and its host, and the parameters are
            // sent serialized.
            loadingTask.execute(RequestParams.serialize(params));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    /**
     * The ActivityCallback hook has an empty body, so calls to it have no effect here.
     */
    @Override
    public final void onAction() {

    }
    /**
     * Handles the reply of the last request sent, after closing its progress dialog.
     */
    @Override
    public final void onResponse(String response) {
        requestTask.progressDialog.dismiss();
        // The exact text "TIMEDOUT", in any case, stands for a timeout rather than a server
        // payload. It shows the timeout alert and stops before any parsing.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;

        }else {
            DropdownResultParser parser = new DropdownResultParser(response);
            String resultCode = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String resultMessage = parser.getMessage();
            try{
                // Session expiry is checked before the status code, so "98" wins whatever
                // statusCode says. A null code from the parser makes equals throw, which lands in
                // the catch below.
                if (resultCode.equals("98")) {
                    // An empty result message falls back to the generic SESSION_EXPIRED text.
                    if (parser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpired(OtherCardsFromCardActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpired(OtherCardsFromCardActivity.this, parser.getResultMessage());
                    }
                } else if (statusCode.equals("00")) {
                    // The same "00" status means different things depending on currentService. For
                    // the currency list, resultMessage carries the list data handed to
                    // ClickDispatcher with code 17.
                    if (currentService.equalsIgnoreCase(getResources().getString(R.string.CARD_CURRENCY_LIST))) {
                        // The currency field opens the list returned with this response
                        ((NoMenuEditText) binding.optionTwo).setOnClickListener(new ClickDispatcher(17, this, resultMessage));
                    }else {
                        // The confirmation screen receives an empty JSON object, "{}", as its
                        // "data". It is also flagged as a success screen with the card hidden, and
                        // it is tagged with the second entry of ServiceNames.services.
                        JSONObject jSONObject = new JSONObject();
                        Intent i = new Intent(OtherCardsFromCardActivity.this, ConfirmationActivity.class);
                        i.putExtra("header",getIntent().getStringExtra("header"));
                        i.putExtra("message", resultMessage);
                        i.putExtra("data", jSONObject.toString());
                        i.putExtra("isSuccessScreen", true);
                        i.putExtra("isCardInvisible",true);
                        i.putExtra("RequestService", ServiceNames.services[1]);
                        startActivity(i);

                    }
                } else if (statusCode.equals("01")) {
                    // Status "01" and every other status show the server's message in the same
                    // kind of alert.
                    AppUtils.showAlert(this, resultMessage);
                } else {
                    AppUtils.showAlert(this, resultMessage);
                }
            }catch (Exception e){
                // Any exception in the handling above shows the parser's result message if it has
                // one, or its error message otherwise.
                if(parser.getResultMessage() != null)
                {
                    AppUtils.showAlert(this, parser.getResultMessage());
                } else {
                    AppUtils.showAlert(this, parser.getErrorMessage());
                }
            }
        }
    }
}
