/*
 * Builds a CardSelectionAdapter from the "cardList" extra in onCreate and wires the back, home and
 * proceed buttons to CardActionClickListener with kinds 1, 0 and 2. sendCardRequest records the
 * service in requestService before sending the selected card's id and id type with the caller's
 * cardType. onResponse then matches requestService to pick the next screen, so it must hold the
 * service of the reply in flight. Two services lead to an OTP screen built by otpIntent; the rest
 * open their own screen with the selected card and the reply message as "data".
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.limits.CardLimitsActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardBlockUnblockActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CreditCardInfoActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.view.CreditCardViewBillFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.CardActionClickListener;
import unnamed.CardSelectionAdapter;
import unnamed.ComposeUtils;
import unnamed.HeaderBinding;
import unnamed.LoadingTask;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServiceNames;
import unnamed.SessionStore;

/**
 * Picks one of the customer's cards (the "cardList" extra) for the card service named by the "header"
 * extra; CardActionClickListener runs the service for the picked card: a screen of its own, or a
 * request (sendCardRequest) whose reply leads to the service's screen here.
 */
public class CommonCardSelectionActivity extends BaseActivity implements ResponseListener {
    public static final int defaultIndex = 0;

    /** The screen's views (layout activity_active_card_list): title bar, hint, cards, proceed. */
    public static final class Binding {
        public final View root;
        public final HeaderBinding header;
        public final TextView tvHeader, btnSubmit;
        public final RecyclerView recyclerView;

        /**
         * Each view is looked up once, from the inflated root, so the fields are ready before
         * onCreate uses them.
         */
        Binding(View root) {
            this.root = root;
            this.header = HeaderBinding.bind(root.findViewById(R.id.hdrLayout));
            this.tvHeader = root.findViewById(R.id.tvHeader);
            this.btnSubmit = root.findViewById(R.id.btn_submit);
            this.recyclerView = root.findViewById(R.id.rv_list);
        }
    }

    public Binding binding;
    public CardSelectionAdapter cardAdapter;
    public String cardListJson = "[]";
    public String requestService = "";
    public LoadingTask task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; setContentView then makes the root the whole
        // content.
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_active_card_list, null, false));
        setContentView(binding.root);
        ((TextView) binding.header.title).setText(getIntent().getStringExtra("header"));
        binding.tvHeader.setText(R.string.please_select_card);
        ((ImageView) binding.header.backIcon).setOnClickListener(new CardActionClickListener(this, 1));
        ((ImageView) binding.header.homeIcon).setOnClickListener(new CardActionClickListener(this, 0));
        // CardActionClickListener is told which control it serves by the kind: 2 for proceed, with
        // 1 and 0 used for back and home above.
        binding.btnSubmit.setOnClickListener(new CardActionClickListener(this, 2));
        try {
            // Also kept as cardListJson for the bill form; a list that does not parse as a JSON
            // array is rethrown unchecked, so the screen fails in onCreate instead of showing no
            // cards.
            cardListJson = getIntent().getStringExtra("cardList");
            cardAdapter = new CardSelectionAdapter(this, new JSONArray(cardListJson));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(cardAdapter);
    }

    /** Sends the service's request for the selected card; onResponse opens what its reply leads to. */
    public final void sendCardRequest(String service) {
        requestService = service;
        JSONObject card = cardAdapter.getSelectedCard();
        AbstractMap<String, String> request = ComposeUtils.createIntegrator().generateDefaultRequest(this, service,
                SessionStore.getValue(this, "SessionID"));
        // Fields are read with optString, so a missing key sends an empty string; the same two
        // keys identify the card in otpIntent.
        request.put("cardId", card.optString("CardIndientifierId"));
        request.put("cardIdType", card.optString("CardIndientifierType"));
        // The card type is forwarded from the caller's extra, not read from the selected card.
        request.put("cardType", getIntent().getStringExtra("cardType"));
        if (AppUtils.isNetworkAvailable(this)) {
            task = new LoadingTask();
            task.activity = this;
            task.host = this;
            task.execute(RequestParams.encode(request));
        } else {
            AppUtils.showAlert(this, getString(R.string.isInternetConnection));
        }
    }

    @Override
    public void onResponse(String response) {
        // This assumes sendCardRequest created task; the dialog is closed before any branch,
        // timeouts included.
        task.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(response);
        String message = parser.getMessage();
        // As on the cards screen, "98" is checked before the status code, so session expiry takes
        // precedence.
        if (parser.getResultStatusMessage().equals("98")) {
            AppUtils.showSessionError(this, getString(R.string.SESSION_EXPIRED));
        } else if (!parser.getStatusCode().equals("00")) {
            AppUtils.showAlert(this, message);
        } else {
            // The card passed on is the one selected when the reply arrives.
            String card = cardAdapter.getSelectedCard().toString();
            Intent intent;
            // These two services end in an OTP screen; the method returns here because otpIntent
            // sets its own "data" and the shared extras below are not added.
            if (requestService.equals(getString(R.string.OTP_GENERATION_MB))
                    || requestService.equals(getString(R.string.CARDS_DEBIT_DEACTIVATE_CFM))) {
                // deactivation and the PIN services go on with the OTP the server has sent
                startActivity(otpIntent().putExtra("cardType", getIntent().getStringExtra("cardType")));
                return;
            } else if (requestService.equals(getString(R.string.CARD_SPEND_LIMITS))) {
                intent = new Intent(this, CardLimitsActivity.class);
            } else if (requestService.equals(getString(R.string.CARDS_GET_RESTRICS))) {
                intent = new Intent(this, CardBlockUnblockActivity.class);
            } else if (requestService.equals(ServiceNames.cardServices[3])) {
                intent = new Intent(this, CreditCardInfoActivity.class);
            } else {
                // billing cycle: the bill form lists the card's billing periods of the reply
                intent = new Intent(this, CreditCardViewBillFormActivity.class).putExtra("cardList", cardListJson)
                        .putExtra("period", message);
            }
            // Every non-OTP screen gets the selected card, the caller's cardType and the raw reply
            // message as "data"; the bill form also gets that message as "period".
            startActivity(intent.putExtra("card", card).putExtra("cardType", getIntent().getStringExtra("cardType"))
                    .putExtra("data", message));
        }
    }

    /** The OTP screen for the selected card: deactivation, or the PIN services that end in the card SDK. */
    private Intent otpIntent() {
        JSONObject card = cardAdapter.getSelectedCard();
        // The header is dereferenced in the comparison below, so this path needs the "header"
        // extra.
        String header = getIntent().getStringExtra("header");
        // "CardNumber" carries the card's identifier id, while "CardNumberMask" carries its
        // CardNumber field.
        Intent intent = new Intent(this, ManageCardOTPActivity.class).putExtra("header", header)
                .putExtra("message", getString(R.string.enter_otp_to_continue)).putExtra("flagVal", "Transaction")
                .putExtra("CardNumber", card.optString("CardIndientifierId"))
                .putExtra("CardNumberMask", card.optString("CardNumber"));
        JSONObject data = new JSONObject();
        try {
            data.put("cardId", card.optString("CardIndientifierId"));
            data.put("cardIdType", card.optString("CardIndientifierType"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // setClass swaps the target to PostLoginOTPActivity and keeps the extras already put, so
        // both OTP screens get the same header, message and card numbers.
        if (header.equalsIgnoreCase(getString(R.string.deactivate_card))) {
            // the OTP screen that shows the reply of a card update (as limits and channels use)
            return intent.setClass(this, PostLoginOTPActivity.class)
                    .putExtra("RequestService", getString(R.string.CARDS_UPDATE_RESTRICS)).putExtra("data", data.toString());
        }
        // Every other header goes to ManageCardOTPActivity for card activation; for example, the
        // csChangePIN label gives "ChangePin", and any other label gives "ForgotPin".
        return intent.putExtra("RequestService", getString(R.string.CARD_ACTIVATION_REQUEST))
                .putExtra("serviceType", header.equalsIgnoreCase(getString(R.string.csChangePIN)) ? "ChangePin" : "ForgotPin")
                .putExtra("data", data.toString());
    }
}
