/*
 * Shows the cards passed as a JSON array in the "cardList" extra and lets the user pick one
 * through CardSelectionAdapter. Tapping the action view sends a CARD_ACTIVATION request built from
 * the selected card's fields through a LoadingTask. onResponse reads the same requestTask to
 * dismiss its dialog. On status "00" it opens ManageCardOTPActivity with the activate-card header,
 * the selected card's identifiers as "data" JSON and CARD_ACTIVATION_REQUEST as the service. That
 * screen then copies those identifiers into its own request alongside the code.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.activate;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.ManageCardOTPActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.CardSelectionAdapter;
import unnamed.HeaderBinding;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewBindingHolder;

public class ActiveCardListActivity extends BaseActivity implements ResponseListener {

    public ViewBindingHolder binding;
    public CardSelectionAdapter cardAdapter;
    /**
     * Starts as an empty string and is replaced by the "cardList" extra in onCreate.
     */
    public String cardListJson = "";
    public LoadingTask requestTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewBindingHolder.inflateActiveCardList(getLayoutInflater());
        setContentView((LinearLayout) binding.root);
        ((TextView) ((HeaderBinding) binding.queue).title).setText(R.string.activate_card);
        Typeface typefaceRegular = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        ((TextView) ((HeaderBinding) binding.queue).title).setTypeface(typefaceRegular);
        ((TextView) binding.dialog).setTypeface(typefaceRegular);
        ((TextView) binding.table).setTypeface(typefaceRegular);
        ((ImageView) ((HeaderBinding) binding.queue).backIcon).setOnClickListener(view -> finish());
        ((ImageView) ((HeaderBinding) binding.queue).backIcon).setColorFilter(ContextCompat.getColor(this, R.color.white));
        ((ImageView) ((HeaderBinding) binding.queue).homeIcon).setOnClickListener(view -> {
            finish();
            SessionStore.clear(this, PaymentFieldKeys.TRAN_DATA_KEY);
        });

        // Must hold JSON array text. If it is malformed, onCreate ends with the RuntimeException
        // thrown below.
        cardListJson = getIntent().getStringExtra("cardList");

        try {
            JSONArray cardList = new JSONArray(cardListJson);

            ((RecyclerView) binding.extra).setLayoutManager(new LinearLayoutManager(this));
            cardAdapter = new CardSelectionAdapter(this, cardList);
            ((RecyclerView) binding.extra).setAdapter(cardAdapter);

            ((TextView) binding.dialog).setOnClickListener(view -> {

                // This only puts the keyboard away. The progress dialog is requestTask's own,
                // shown when a request is sent and dismissed in onResponse.
                AppUtils.showProgress(ActiveCardListActivity.this);
                RequestParams params = new RequestParams();
                GenericIntegrator cardCount = new GenericIntegrator();

                AbstractMap<String, String> postParams = cardCount.generateDefaultRequest(ActiveCardListActivity.this, getResources().getString(R.string.CARD_ACTIVATION), SessionStore.get(ActiveCardListActivity.this, "SessionID"));
                postParams.put("cardType", getIntent().getStringExtra("cardType"));
                // optString returns "" for a missing key, so a card without one of these fields
                // sends an empty value instead of failing.
                postParams.put("cardId", cardAdapter.getSelectedCard().optString("CardIndientifierId"));
                postParams.put("cardIdType", cardAdapter.getSelectedCard().optString("CardIndientifierType"));
                postParams.put("expireDt", cardAdapter.getSelectedCard().optString("Expiraydate"));

                if (AppUtils.isNetworkAvailable(ActiveCardListActivity.this)) {
                    requestTask = new LoadingTask();
                    requestTask.activity = ActiveCardListActivity.this;
                    // Inside a lambda, this still refers to the activity, so host is the same
                    // object as activity.
                    requestTask.host = this;
                    requestTask.execute(RequestParams.encode(postParams));
                } else {
                    AppUtils.showAlert(ActiveCardListActivity.this, getResources().getString(R.string.isInternetConnection));
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onResponse(String response) {

        // Assumes the click handler created requestTask; the dialog is closed before the reply is
        // examined.
        requestTask.progressDialog.dismiss();

        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser parser = new DropdownResultParser(response);
            String resCode = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String message = parser.getMessage();

            try {
                // Same precedence as the code-entry screen: a session error ("98") is handled
                // before the status code.
                if (resCode.equals("98")) {
                    if (parser.getResultMessage().equals("")) {
                        AppUtils.showSessionError(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionError(this, parser.getResultMessage());
                    }
                } else if (statusCode.equals("00")) {
                    // Success

                    JSONObject selectedCard = cardAdapter.getSelectedCard();
                    // These three keys become the "data" extra, which ManageCardOTPActivity copies
                    // into its request for the activate-card header. For example, a card with
                    // CardIndientifierId "A1", CardIndientifierType "T" and Expiraydate "E" gives
                    // {"cardId":"A1","cardIdType":"T","expireDt":"E"}.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cardId", selectedCard.optString("CardIndientifierId"));
                    jsonObject.put("cardIdType", selectedCard.optString("CardIndientifierType"));
                    jsonObject.put("expireDt", selectedCard.optString("Expiraydate"));

                    Intent intent = new Intent(ActiveCardListActivity.this, ManageCardOTPActivity.class);
                    // This must equal the activate_card resource so the code-entry screen takes
                    // its activate-card branch in both onResult and onResponse. CardNumber is not
                    // passed, so there only CardNumberMask carries the card's CardNumber field.
                    intent.putExtra("header", getResources().getString(R.string.activate_card));
                    intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                    intent.putExtra("flagVal", "Transaction");
                    intent.putExtra("benMessage", "");
                    intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                    intent.putExtra("CardNumberMask", cardAdapter.getSelectedCard().optString("CardNumber"));
                    intent.putExtra("data", jsonObject.toString());
                    intent.putExtra("RequestService", getResources().getString(R.string.CARD_ACTIVATION_REQUEST));
                    startActivity(intent);
                } else if (statusCode.equals("01")) {
                    // Both "01" and any other status just show the message; there is no entered
                    // code to clear on this screen.
                    AppUtils.showAlert(this, message);
                } else {
                    AppUtils.showAlert(this, message);
                }
            } catch (Exception e) {

                // Reached on a JSONException from put or on a null code from the parser. The
                // result message is preferred, and the error message is used when it is null.
                if (parser.getResultMessage() != null) {
                    AppUtils.showAlert(this, parser.getResultMessage());
                } else {
                    AppUtils.showAlert(this, parser.getErrorMessage());
                }
            }
        }
    }
}
