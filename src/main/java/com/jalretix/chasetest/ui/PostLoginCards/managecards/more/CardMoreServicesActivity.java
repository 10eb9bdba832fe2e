/*
 * Shows a three-column menu of further card services and handles the server replies for the
 * services that need data. onCreate builds the menu items, adding the multi-currency entry only
 * when the card type is not TYPES[1]. It also gives the touch listener the card list with every
 * card whose status is New removed. sendRequest builds a request for a given service with the
 * stored SessionID and runs it on a new LoadingTask when the device is online. onResponse
 * dismisses that task's dialog and, on success, opens the apply-card, card-selection or
 * reward-point screen according to requestService, which must hold the label of the request in
 * flight.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.more;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.CommonCardSelectionActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.apply.ApplyCardActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.AbstractMap;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.CardStatementListBinding;
import unnamed.CardTypes;
import unnamed.ComposeUtils;
import unnamed.HeaderButtonClickHandler;
import unnamed.InsetDividerDecoration;
import unnamed.JsonOptionsFactory;
import unnamed.LimitsSelectionListener;
import unnamed.MenuAdapter;
import unnamed.PaymentFieldKeys;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.MenuItem2;
import unnamed.SessionStore;
import unnamed.LoadingTask;

public class CardMoreServicesActivity extends BaseActivity implements ResponseListener, LimitsSelectionListener {
    public CardStatementListBinding binding;
    public LoadingTask apiTask;
    /**
     * Compared with the csApplyNewCard, csForgotPin and csRewardPoint labels in onResponse, and
     * with csForgotPin in sendRequest; the initial empty string matches none of them.
     */
    public String requestService = "";
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String value = AppUtils.cachedValue;

        binding = CardStatementListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        ((TextView) binding.header.title).setText(R.string.csMoreService);
        ((TextView) binding.header.title).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // Insertion order sets each item's grid position: card info is 0, apply card 1, token 2,
        // reward points 3 and lost/stolen 4.
        ArrayList<MenuItem2> list = new ArrayList<>();
        list.add(new MenuItem2(R.drawable.mc_card_info, getResources().getString(R.string.csCardInfo)));
        list.add(new MenuItem2(R.drawable.mc_apply_card, getResources().getString(R.string.csApplyNewCard)));
        list.add(new MenuItem2(R.drawable.mc_generate_card_token, getResources().getString(R.string.csGenerateCardToken)));
        list.add(new MenuItem2(R.drawable.mc_reward_points, getResources().getString(R.string.csRewardPoint)));
        list.add(new MenuItem2(R.drawable.card_stolen, getResources().getString(R.string.lost_stolen_card)));
        // Needs a cardType extra; a null one throws here and creation fails. For TYPES[1] the
        // multi-currency item is left out, so the virtual-card item moves from position 6 to 5 and
        // the menu has six items instead of seven.
        if (!(getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.TYPES[1]))) {
            list.add(new MenuItem2(R.drawable.mc_multi_currency, getResources().getString(R.string.csMultiCurrencySettings)));
        }
        list.add(new MenuItem2(R.drawable.mc_generate_virtual_card, getResources().getString(R.string.csGenerateVirtualCard)));


        // With three columns, seven items fill rows of 3, 3 and 1, and six items fill two full
        // rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(new MenuAdapter(this, list,this));
        binding.recyclerView.addItemDecoration(new InsetDividerDecoration(this));


        JSONArray data;
        try {
             // A malformed cardList extra is rethrown unchecked and stops creation. In the loop,
             // any card whose cardStatus equals New ignoring case is dropped, so statuses Active,
             // new and Blocked leave Active and Blocked.
             JSONArray allCards = new JSONArray(getIntent().getStringExtra("cardList"));
            data = new JSONArray();
            for (int i = 0; i < allCards.length(); i++) {
                JSONObject obj = allCards.getJSONObject(i);
                String status = obj.optString("cardStatus");
                if ("New".equalsIgnoreCase(status)) {
                    continue;
                }
                data.put(obj);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // The filtered cards, not the full list, go to the touch handling, with code 11.
        binding.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new JsonOptionsFactory(this, data, 11)));


        ((ImageView) binding.header.backButton).setOnClickListener(new ActionClickListener(this, 16));
        ((ImageView) binding.header.backButton).setColorFilter(ContextCompat.getColor(this, R.color.white));
        ((ImageView) binding.header.actionButton).setOnClickListener(new HeaderButtonClickHandler(this, 3));

    }

    @Override
    public final void onResponse(String response) {
        // apiTask is dismissed first on every path, so it must be the task whose reply this is.
        apiTask.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this,getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser resultParser = new DropdownResultParser(response.toString());
            String resultStatusMessage = resultParser.getResultStatusMessage();
            String statusCode = resultParser.getStatusCode();
            String message = resultParser.getMessage();
            try {
                if (resultStatusMessage.equals("98")) {
                    if (resultParser.getResultMessage().equals("")) {
                        AppUtils.showSessionDialog(CardMoreServicesActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionDialog(CardMoreServicesActivity.this, resultParser.getResultMessage());
                    }
                } else if (statusCode.equals("00")) {

                    // Three independent checks follow, not an else-if chain. Each compares
                    // requestService with a different label and opens its own screen.
                    if (requestService.equalsIgnoreCase(getResources().getString(R.string.csApplyNewCard))){
                        JSONObject jsonObject = new JSONObject(message);
                        // These lists come from optJSONArray, so a missing one is null and its
                        // toString throws, which the catch turns into a message. branchList is
                        // always needed, but only the product list for the chosen card type is
                        // read.
                        JSONArray debitProductsList = jsonObject.optJSONArray("DebitProductsList");
                        JSONArray prepaidProductsList = jsonObject.optJSONArray("PrepaidProductsList");
                        JSONArray branchList = jsonObject.optJSONArray("BranchList");
                        Intent intent = new Intent(this,ApplyCardActivity.class);
                        intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                        intent.putExtra("branchList",branchList.toString());
                        // TYPES[0] cards get the prepaid products; every other type gets the debit
                        // products.
                        if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.TYPES[0])){
                            intent.putExtra("cardList", prepaidProductsList.toString());
                        }else {
                            intent.putExtra("cardList", debitProductsList.toString());
                        }
                        intent.putExtra("header",getResources().getString(R.string.csApplyNewCard));
                        startActivity(intent);
                    }
                    // A forgot-pin reply opens card selection with the carddetails array, under
                    // the deactivate_card header.
                    if (requestService.equalsIgnoreCase(getResources().getString(R.string.csForgotPin))) {
                        JSONObject jsonObject = new JSONObject(message);
                        JSONArray carddetails = jsonObject.optJSONArray("carddetails");
                        Intent intent = new Intent(this, CommonCardSelectionActivity.class);
                        intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                        intent.putExtra("cardList", carddetails.toString());
                        intent.putExtra("header",getResources().getString(R.string.deactivate_card));
                        startActivity(intent);
                    }

                    // The reward-point values url, token and failedUrl are passed through
                    // unchanged; missing keys become empty strings.
                    if (requestService.equalsIgnoreCase(getResources().getString(R.string.csRewardPoint))) {
                        JSONObject jsonObject = new JSONObject(message);
                        String url = jsonObject.optString("url");
                        String token = jsonObject.optString("token");
                        String failedUrl = jsonObject.optString("failedUrl");
                        Intent intent = new Intent(this, CardRewardPointActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("token", token);
                        intent.putExtra("failedUrl", failedUrl);
                        intent.putExtra("header",getResources().getString(R.string.csRewardPoint));
                        startActivity(intent);
                    }
                } else if (statusCode.equals("01")) {
                    AppUtils.showMessage(this,message);
                } else {
                    AppUtils.showMessage(this,message);
                }

            } catch (Exception e) {
                // JSON and null-field failures above end here, with the result message preferred
                // over the error message.
                if (resultParser.getResultMessage() != null) {
                    AppUtils.showMessage(this,resultParser.getResultMessage());
                } else {
                    AppUtils.showMessage(this,resultParser.getErrorMessage());
                }
            }
        }
    }

    public final void sendRequest(String s) {
        // The map starts from the integrator's default request for service s and the stored
        // SessionID. It is a raw AbstractMap, so entries of any type can be added.
        AbstractMap map = ComposeUtils.createIntegrator().generateDefaultRequest(this, s, SessionStore.getValue(this, "SessionID"));
        // Only a csForgotPin request gets the cardType and an empty BLANK_FIELD entry. The test
        // reads requestService, not s, so requestService must be set before this call.
        if (requestService.equalsIgnoreCase(getString(R.string.csForgotPin))) {
            map.put("cardType", getIntent().getStringExtra("cardType"));
            map.put(PaymentFieldKeys.BLANK_FIELD, "");
        } else {
            requestService.equalsIgnoreCase(getResources().getString(R.string.csCardInfo));
        }

        // When offline, only a message is shown and apiTask keeps its previous value.
        if (AppUtils.isInternetAvailable(CardMoreServicesActivity.this)) {
            // Each call stores a new task, pointed at this activity, in apiTask, and onResponse
            // later dismisses the dialog of whichever task is stored there.
            apiTask = new LoadingTask();
            apiTask.activity = this;
            apiTask.host = this;
            apiTask.execute(RequestParams.encode(map));
        } else {
            AppUtils.showMessage(this,getResources().getString(R.string.isInternetConnection));
        }
    }

}
