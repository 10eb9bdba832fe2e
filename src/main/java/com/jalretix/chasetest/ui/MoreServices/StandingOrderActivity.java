/*
 * Shows a three-entry list of standing-order categories for the operation named in the "servType"
 * extra (ADD, VIEW or DELETE), sends a request for the chosen category and routes the reply to the
 * next screen. onCreate sets the title from serviceType and fills the list; row taps go to the
 * handler built in onCreate. requestOrderData reads serviceType and serviceName to build the
 * payload and starts an AsyncRequest, whose reply arrives in onResponse. onResponse reads the same
 * two fields to choose which JSON keys to extract and which screen to start, so both fields must
 * stay unchanged between request and response. The class never assigns serviceName itself, so it
 * must be set from outside before requestOrderData runs.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.LineDividerDecoration;
import unnamed.NavigationClickListener;
import unnamed.MultiActionHandler;
import unnamed.RecyclerTouchListener;
import unnamed.AccountTypeAdapter;
import unnamed.ListItem;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.AsyncRequest;
import unnamed.AppUtils;

/**
 * This Class is intended to handle Standing Order Transaction and its services.
 * It works with three services,
 * → Add - Create new Standing Order
 * → View - Preview the Standing Orders from a list.
 * → Delete - Delete a Standing Order selected from a list.
 */

public class StandingOrderActivity extends BaseActivity implements ResponseListener {

    public RecyclerView recyclerList;
    /**
     * Set only in requestOrderData when the network is available; onResponse reads
     * task.progressDialog, so a response is only expected after such a request.
     */
    public AsyncRequest task;
    public TextView titleView;
    public ImageView homeButton;
    /**
     * serviceType comes from the intent in onCreate; serviceName is the chosen category label,
     * compared against string resources in both requestOrderData and onResponse, so a null value
     * there would throw.
     */
    public String serviceName, serviceType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
        setContentView(R.layout.activity_menu);
        // Only these three lookups are guarded; an exception here is printed and execution
        // continues with whatever fields were assigned.
        try {
            titleView = findViewById(R.id.txv_title);
            recyclerList = findViewById(R.id.rv_list);
            homeButton = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView backButton = findViewById(R.id.imv_back);
        backButton.setOnClickListener(new NavigationClickListener(this, 1));

        // The extra must be present because equals is called on it directly; a value other than
        // the three known ones leaves the title unchanged.
        serviceType = getIntent().getStringExtra("servType");
        if (serviceType.equals("ADD")) {
            titleView.setText(R.string.add_standing_order);
        }else if (serviceType.equals("VIEW")) {
            titleView.setText(R.string.view_standing_order);
        }else if (serviceType.equals("DELETE")) {
            titleView.setText(R.string.delete_standing_order);
        }
        // The font is loaded from the app assets every time onCreate runs and is applied only to
        // the title.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf");
        titleView.setTypeface(typeface);

        // The labels are string resources, so the displayed text follows the current locale.
        ArrayList<ListItem> unlockList = new ArrayList<>();
        unlockList.add(new ListItem(getString(R.string.utility_payment)));
        unlockList.add(new ListItem(getString(R.string.local_bank)));
        unlockList.add(new ListItem(getString(R.string.own_other_sbm_bank)));

        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.addItemDecoration(new LineDividerDecoration(this));
        // The adapter receives the list built above together with this activity as its context.
        AccountTypeAdapter adapter = new AccountTypeAdapter(unlockList, this);
        recyclerList.setAdapter(adapter);

        new Intent();
        // Row taps are delegated to a MultiActionHandler constructed with this activity and the
        // value 12.
        recyclerList.addOnItemTouchListener(new RecyclerTouchListener(this, new MultiActionHandler(this, 12)));
        homeButton.setOnClickListener(new NavigationClickListener(this, 0));
        homeButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * For ADD, all three matched categories send the same STANDING_ORDER_DROPDOWN request, and the
     * categories only differ later in onResponse. VIEW and DELETE send their own operation request
     * and tell the categories apart through the FtType field.
     */
    public final void requestOrderData(){
        // This empty RequestParams is what gets sent when no branch below replaces it, for example
        // ADD with an unmatched serviceName or a serviceType outside the three values.
        AbstractMap<String, String> payload = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();
        if (serviceType.equals("ADD")) {
            if (serviceName.equals(getString(R.string.utility_payment))) {
                // Each generateDefaultRequest call receives the operation name from resources and
                // the "SessionID" value read from SessionStore.
                payload = integrator.generateDefaultRequest(this, getString(R.string.STANDING_ORDER_DROPDOWN), SessionStore.getValue(this, "SessionID"));
            } else if (serviceName.equals(getString(R.string.other_bank))) {
                payload = integrator.generateDefaultRequest(this, getString(R.string.STANDING_ORDER_DROPDOWN), SessionStore.getValue(this, "SessionID"));
            } else if (serviceName.equals(getString(R.string.local_bank))) {
                payload = integrator.generateDefaultRequest(this, getString(R.string.STANDING_ORDER_DROPDOWN), SessionStore.getValue(this, "SessionID"));
            }
        }else if (serviceType.equals("VIEW")) {
            // The request is built first and FtType is then put into the returned map, so the map
            // must accept further entries.
            payload = integrator.generateDefaultRequest(this, getString(R.string.STANDING_ORDER_VIEW), SessionStore.getValue(this, "SessionID"));
            if (serviceName.equals(getString(R.string.utility_payment))) {
                // FtType values are sent exactly as written: utility gives "Utility", other_bank
                // gives "Same Bank" and local_bank gives "other Bank".
                payload.put("FtType", "Utility");
            }else if (serviceName.equals(getString(R.string.other_bank))) {
                payload.put("FtType", "Same Bank");
            }else if (serviceName.equals(getString(R.string.local_bank))) {
                payload.put("FtType", "other Bank");
            }
        }else if (serviceType.equals("DELETE")) {
            // Uses the same FtType mapping as VIEW and differs only in the operation resource.
            payload = integrator.generateDefaultRequest(this, getString(R.string.DELETE_STANDING_ORDER_DROPDOWN), SessionStore.getValue(this, "SessionID"));
            if (serviceName.equals(getString(R.string.utility_payment))) {
                payload.put("FtType", "Utility");
            }else if (serviceName.equals(getString(R.string.other_bank))) {
                payload.put("FtType", "Same Bank");
            }else if (serviceName.equals(getString(R.string.local_bank))) {
                payload.put("FtType", "other Bank");
            }
        }
        // Without a network the alert is shown and task is not replaced, so no response follows.
        if (AppUtils.isNetworkAvailable(this)) {
            task = new AsyncRequest();
            // Both activity and host are set to this activity before execute is called.
            task.activity = this;
            task.host = this;
            // The payload map is flattened with RequestParams.toRequestString and passed as the
            // single execute argument.
            task.execute(RequestParams.toRequestString(payload));
        }else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    /**
     * Handles the reply in this order: dismiss the progress dialog, handle a timeout, handle a
     * session status of "98", then on status "00" pick a target screen from serviceType and
     * serviceName. Any other status shows the server message.
     */
    @Override
    public final void onResponse(String result) {
        // The dialog is dismissed before any branch runs, so every outcome, including errors,
        // closes it.
        task.progressDialog.dismiss();
        // A literal "TIMEDOUT" result, compared ignoring case, skips parsing entirely.
        if (result.equalsIgnoreCase("TIMEDOUT")){
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            // The status message, status code and message are read once here and reused by every
            // branch below.
            DropdownResultParser parser = new DropdownResultParser(result);
            String resultStatusMessage = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String message = parser.getMessage();
            try {
                // The session check uses resultStatusMessage, not statusCode. An empty result
                // message falls back to the SESSION_EXPIRED resource text.
                if (resultStatusMessage.equals("98")) {
                    if (parser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpiredAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                    }else{
                        AppUtils.showSessionExpiredAlert(this, parser.getResultMessage());
                    }
                } else {
                    if (statusCode.equals("00")) {
                        if (serviceType.equals("ADD")){
                            if (serviceName.equals(getString(R.string.utility_payment))) {
                                JSONObject object = new JSONObject(message);
                                JSONArray utilityArray = object.getJSONArray("UtilityArray"),
                                        todoArray = object.getJSONArray("TODArray"),
                                        frequencyArray = object.getJSONArray("FrequencyArray"),
                                        currencyArray = object.getJSONArray("CurrencyList"),
                                        benList = object.getJSONArray("InternationalBeneficiaryList");
                                // Only an empty beneficiary list blocks navigation; the other
                                // arrays may be empty and are passed on as they are.
                                if (benList.length() != 0) {
                                    Intent intent = new Intent();
                                    intent.setClass(this, StandingOrderFormActivity.class);
                                    intent.putExtra("servName", getString(R.string.utility_payment));
                                    intent.putExtra("utilityArray", utilityArray.toString());
                                    intent.putExtra("todoArray", todoArray.toString());
                                    intent.putExtra("frequencyArray", frequencyArray.toString());
                                    intent.putExtra("currencyArray", currencyArray.toString());
                                    intent.putExtra("benList", benList.toString());
                                    startActivity(intent);
                                } else {
                                    AppUtils.showAlert(this, getString(R.string.no_ben_found));
                                }
                            } else if (serviceName.equals(getString(R.string.local_bank))) {
                                JSONObject object = new JSONObject(message);
                                JSONArray todArray = object.getJSONArray("TODArray"),
                                        frequencyArray = object.getJSONArray("FrequencyArray"),
                                        currencyArray = object.getJSONArray("CurrencyList"),
                                        beneficiaryList = object.getJSONArray("OtherBankBeneficiaryList"),
                                        eftCurrencyArray = object.getJSONArray("OtherBankEFTCurrencyList"),
                                        rtgsCurrencyArray = object.getJSONArray("OtherBankRTGSCurrencyList"),
                                        transactionList = object.getJSONArray("OtherBankFTTypesList");
                                if (beneficiaryList.length() != 0) {
                                    Intent intent = new Intent();
                                    intent.setClass(this, StandingOrderFormActivity.class);
                                    intent.putExtra("servName", getString(R.string.local_bank));
                                    intent.putExtra("benList", beneficiaryList.toString());
                                    intent.putExtra("todoArray", todArray.toString());
                                    intent.putExtra("frequencyArray", frequencyArray.toString());
                                    intent.putExtra("currencyArray", currencyArray.toString());
                                    intent.putExtra("tranTypeList", transactionList.toString());
                                    intent.putExtra("EFTCurrency", eftCurrencyArray.toString());
                                    intent.putExtra("RTGSCurrency", rtgsCurrencyArray.toString());
                                    startActivity(intent);
                                } else {
                                    AppUtils.showAlert(this, getString(R.string.no_ben_found));
                                }
                            } else if (serviceName.equals(getString(R.string.other_bank))) {
                                JSONObject object = new JSONObject(message);
                                JSONArray todArray = object.getJSONArray("TODArray"),
                                        frequencyArray = object.getJSONArray("FrequencyArray"),
                                        currencyArray = object.getJSONArray("CurrencyList"),
                                        beneficiaryList = object.getJSONArray("SameBankBeneficiaryList");
                                if (beneficiaryList.length() != 0) {
                                    Intent intent = new Intent(this, StandingOrderFormActivity.class);
                                    intent.putExtra("benList", beneficiaryList.toString());
                                    intent.putExtra("todoArray", todArray.toString());
                                    intent.putExtra("frequencyArray", frequencyArray.toString());
                                    intent.putExtra("currencyArray", currencyArray.toString());
                                    intent.putExtra("servName", getString(R.string.own_other_sbm_bank));
                                    startActivity(intent);
                                } else {
                                    AppUtils.showAlert(this, getString(R.string.no_ben_found));
                                }
                            }
                        }else if (serviceType.equals("VIEW")) {
                            if (serviceName.equals(getString(R.string.utility_payment))) {
                                // For VIEW the message must be a JSON array; parsing it and
                                // calling toString passes on only valid array text, and anything
                                // else throws into the catch.
                                JSONArray orderList = new JSONArray(message);
                                Intent intent = new Intent(this, ViewStandingOrder.class);
                                // The utility and local-bank branches pass serviceName through
                                // unchanged.
                                intent.putExtra("servName", serviceName);
                                intent.putExtra("orderList", orderList.toString());
                                startActivity(intent);
                            }else if (serviceName.equals(getString(R.string.local_bank))) {
                                JSONArray orderList = new JSONArray(message);
                                Intent intent = new Intent(this, ViewStandingOrder.class);
                                intent.putExtra("servName", serviceName);
                                intent.putExtra("orderList", orderList.toString());
                                startActivity(intent);
                            }else if (serviceName.equals(getString(R.string.other_bank))) {
                                JSONArray orderList = new JSONArray(message);
                                Intent intent = new Intent(this, ViewStandingOrder.class);
                                intent.putExtra("servName", getString(R.string.own_other_sbm_bank));
                                intent.putExtra("orderList", orderList.toString());
                                startActivity(intent);
                            }
                        }else if (serviceType.equals("DELETE")) {
                            if (serviceName.equals(getString(R.string.utility_payment))) {
                                JSONArray orderList = new JSONArray(message);
                                // Same parsing and extras as VIEW, but the target is
                                // DeleteStandingOrder.
                                Intent intent = new Intent(this, DeleteStandingOrder.class);
                                intent.putExtra("servName", serviceName);
                                intent.putExtra("orderList", orderList.toString());
                                startActivity(intent);
                            }else if (serviceName.equals(getString(R.string.local_bank))) {
                                JSONArray orderList = new JSONArray(message);
                                Intent intent = new Intent(this, DeleteStandingOrder.class);
                                intent.putExtra("servName", serviceName);
                                intent.putExtra("orderList", orderList.toString());
                                startActivity(intent);
                            }else if (serviceName.equals(getString(R.string.other_bank))) {
                                JSONArray orderList = new JSONArray(message);
                                Intent intent = new Intent(this, DeleteStandingOrder.class);
                                intent.putExtra("servName", getString(R.string.own_other_sbm_bank));
                                intent.putExtra("orderList", orderList.toString());
                                startActivity(intent);
                            }
                        }
                    } else if (statusCode.equals("01")){
                        // The server message is shown as it stands, with no fallback text if it is
                        // empty.
                        AppUtils.showAlert(this, message);
                    } else {
                        AppUtils.showAlert(this, message);
                    }
                }
            } catch (Exception e) {
                if(parser.getResultMessage()!=null) {
                AppUtils.showAlert(this, parser.getResultMessage());
                }else {
                    AppUtils.showAlert(this, parser.getErrorMessage());
                }
            }
        }
    }
}
