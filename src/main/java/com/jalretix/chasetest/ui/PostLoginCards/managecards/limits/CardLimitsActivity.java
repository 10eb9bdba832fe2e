/*
 * Shows a card's limits in a list and runs a two-step server exchange for changing them. onCreate
 * binds the layout by hand, fills the card header from the "card" intent extra, and passes the
 * "data" extra to a CardLimitsAdapter that has this activity as its listener. sendRequest builds a
 * request map and runs it on a LoadingTask, and onResponse handles the reply. The pendingAction
 * field is the shared state. While it equals CARD_LIMITS_UPD_CFM, a successful reply shows a
 * confirmation with this activity as the callback. onAction then switches pendingAction to OTP
 * generation, so the next success opens the OTP screen with CARD_LIMITS_FINAL as the follow-up
 * service.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.limits;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.ClickHandler3;
import unnamed.ActivityCallback;
import unnamed.LayoutBinding;
import unnamed.CardLimitsAdapter;
import unnamed.LimitsSelectionListener;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.HeaderBinding;
import unnamed.OnClickDispatcher;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class CardLimitsActivity extends BaseActivity implements ResponseListener, LimitsSelectionListener, ActivityCallback {

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    public boolean confirmPending = false;
    /**
     * Names the service of the request in flight. Both sendRequest and onResponse compare it
     * against CARD_LIMITS_UPD_CFM to choose their branch, so it must be set before sendRequest is
     * called.
     */
    public String pendingAction = "";
    /**
     * Kept so that onResponse can dismiss the task's progress dialog. It is only reassigned when
     * the network check in sendRequest passes.
     */
    public LoadingTask requestTask;
    /**
     * Read from the "CardIndientifierId" key of the card extra and sent as "cardId" in
     * limit-update requests. It stays empty if the key is absent.
     */
    public String cardIdentifierId = "";
    public LayoutBinding binding;

    @Override
    public final void onAction() {
        // pendingAction is set first because onResponse reads it to decide that success for this
        // request opens the OTP screen rather than another confirmation. Passing null data works
        // only because sendRequest iterates data in the update branch alone, which this action
        // skips.
        pendingAction = getResources().getString(R.string.OTP_GENERATION_MB);
        sendRequest(getResources().getString(R.string.OTP_GENERATION_MB), null);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appTag = AppUtils.appTag;

        // Bind the layout's views; the first one missing aborts with its resource name
        View rootView = getLayoutInflater().inflate(R.layout.activity_card_limits, null, false);
        LayoutBinding inflated = null;
        // missingId is updated before each lookup, so when the chain stops it holds the ID of the
        // first view not found. For example, a layout without recyclerView leaves missingId at
        // R.id.recyclerView, and the exception names that resource.
        int missingId = R.id.btn_submit;
        TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, missingId);
        if (btnSubmit != null) {
            missingId = R.id.hdrLayout;
            View hdrLayout = ViewBindings.findChildViewById(rootView, missingId);
            if (hdrLayout != null) {
                HeaderBinding headerBinding = HeaderBinding.bind(hdrLayout);
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, missingId);
                if (recyclerView != null) {
                    missingId = R.id.tv_card_number;
                    TextView tvCardNumber = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                    if (tvCardNumber != null) {
                        missingId = R.id.tv_card_type;
                        TextView tvCardType = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                        if (tvCardType != null) {
                            missingId = R.id.tvHeader;
                            TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                            if (tvHeader != null) {
                                missingId = R.id.tvHeader2;
                                TextView tvHeader2 = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                                if (tvHeader2 != null) {
                                    // The binding is built only when all seven lookups succeed;
                                    // any null result leaves inflated as null.
                                    inflated = new LayoutBinding((RelativeLayout) rootView, btnSubmit, headerBinding,
                                            recyclerView, tvCardNumber, tvCardType, tvHeader, tvHeader2);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflated;
        setContentView(rootView);

        ((TextView)binding.headerLayout.titleText)
                .setText(R.string.csCardLimits);
        ((TextView)binding.headerLayout.titleText).setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        binding.tvHeader.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        binding.tvCardType.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        binding.firstView.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        binding.secondView.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        binding.titleView.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));

        ((ImageView)binding.headerLayout.backIcon).setOnClickListener(new ActionClickListener(this, 14));
        ((ImageView)binding.headerLayout.backIcon).setColorFilter(ContextCompat.getColor(this, R.color.white));
        ((ImageView)binding.headerLayout.closeIcon).setOnClickListener(new ClickHandler3(this, 2));

        ((RecyclerView) binding.listView).setLayoutManager(new LinearLayoutManager(this));

        try{
            // The adapter takes the "data" extra parsed as JSON, with this activity as its
            // listener. A malformed "data" or "card" extra ends in the RuntimeException below,
            // which stops onCreate.
            CardLimitsAdapter adapter = new CardLimitsAdapter(this, new JSONObject(getIntent().getStringExtra("data")), this);
            ((RecyclerView) binding.listView).setAdapter(adapter);

            JSONObject cardObj = new JSONObject(getIntent().getStringExtra("card"));
            // Missing keys fall back to defaults: "Unknown Card" for the product name and empty
            // strings for the number and the identifier.
            String cardHolder = cardObj.optString("productName", "Unknown Card");
            String cardNumber = cardObj.optString("CardNumber", "");
            cardIdentifierId = cardObj.optString("CardIndientifierId", "");

            // secondView shows the product name and firstView shows the card number.
            binding.secondView.setText(cardHolder);
            binding.firstView.setText(cardNumber);

            binding.titleView.setOnClickListener(new OnClickDispatcher(this, adapter, 3));
        }catch (JSONException e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts from the default request for reqService and the stored "SessionID". For a limit
     * update it adds the card fields and every entry of data. It then sends the encoded map
     * through a new LoadingTask that holds this activity as both its activity and its host, or
     * shows a connectivity error when no network is available.
     */
    public final void sendRequest(String reqService, JSONObject data) {

        GenericIntegrator integrator = ComposeUtils.createIntegrator();
        AbstractMap<String, String> requestMap = integrator.generateDefaultRequest(this, reqService, SessionStore.get(this, "SessionID"));

        // Only the update-confirm step carries the card type, the card ID and the caller's data,
        // and data must be non-null here because its keys are iterated. For example, data
        // {"limit": 500} adds "limit" mapped to "500" beside "cardType" and "cardId".
        if(pendingAction.equalsIgnoreCase(getResources().getString(R.string.CARD_LIMITS_UPD_CFM))){
            requestMap.put("cardType", getIntent().getStringExtra("cardType"));
            requestMap.put("cardId", cardIdentifierId);
            // Each value goes through toString, so numbers and nested objects are sent as their
            // text form. A key whose value cannot be read is left out of the map.
            for (Iterator<String> iter = data.keys(); iter.hasNext(); ) {
                String key = iter.next();
                try {
                    Object value = data.get(key);
                    requestMap.put(key, value.toString());
                } catch (JSONException e) {
                }
            }
        }else{
            requestMap = integrator.generateDefaultRequest(this, reqService, SessionStore.get(this, "SessionID"));
        }

        // When offline, no request is sent and requestTask keeps whatever task it held before.
        if(AppUtils.isNetworkAvailable(this)) {
            requestTask = new LoadingTask();
            requestTask.activity = this;
            requestTask.host = this;
            requestTask.execute(new String[]{RequestParams.encode(requestMap)}
            );
        }else{
            AppUtils.showError(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    /**
     * CallBack from Server
     */
    @Override
    public final void onResponse(String result) {
        // Relies on sendRequest having created requestTask. Because the dialog is dismissed before
        // any branching, every outcome clears it.
        requestTask.progressDialog.dismiss();

        if(result.equalsIgnoreCase("TIMEDOUT")){
            AppUtils.showError(this,
                    getResources().getString(R.string.SERVER_TIMEOUT));
        }else {

            DropdownResultParser parser = new DropdownResultParser(result);
            final String serverResultCode = parser.getResultStatusMessage();
            final String statusCode = parser.getStatusCode();
            final String resultMessage = parser.getMessage();

            try {
                // Session expiry is checked on the result status before the status code is
                // examined, so a "98" reply never reaches the success branches. An empty server
                // message falls back to the built-in session-expired text.
                if(serverResultCode.equals(("98"))) { // Session Expired
                    if(parser.getResultMessage().equals("")){
                        AppUtils.showDialog(this, getResources().getString(R.string.SESSION_EXPIRED));
                    }else{
                        AppUtils.showDialog(this, parser.getResultMessage());
                    }
                } else if(statusCode.equals("00")){
                    // The same "00" code leads two ways. After the update-confirm request it asks
                    // the user to confirm, with this activity as the callback whose onAction
                    // starts OTP generation. After any other request it opens the OTP screen.
                    if (pendingAction.equalsIgnoreCase(getResources().getString(R.string.CARD_LIMITS_UPD_CFM))) {
                        AppUtils.showConfirmation(resultMessage, this, this);
                    } else {

                    // The OTP screen receives an empty data object and CARD_LIMITS_FINAL as its
                    // RequestService extra.
                    JSONObject dataObj = new JSONObject();
                    Intent intent = new Intent(this, PostLoginOTPActivity.class);
                    intent.putExtra("header", getResources().getString(R.string.csCardLimits));
                    intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                    intent.putExtra("flagVal", "Beneficiary");
                    intent.putExtra("benMessage", "");
                    intent.putExtra("data", dataObj.toString());
                    intent.putExtra("RequestService", getResources().getString(R.string.CARD_LIMITS_FINAL));
                    startActivity(intent);
                    }
                }else if(statusCode.equals("01")){
                    AppUtils.showError(this, resultMessage);
                }else{// failure
                    AppUtils.showError(this, resultMessage);
                }
            } catch (Exception e) {
                // Any exception inside the branches, such as a null code from the parser, shows
                // the parser's result message, or its error message when that is null.
                if(parser.getResultMessage() != null) {
                    AppUtils.showError(this, parser.getResultMessage());
                } else {
                    AppUtils.showError(this, parser.getErrorMessage());
                }
            }
        }
    }

}
