/*
 * Presents a five-entry menu for international real-time transfers and, once a server reply
 * arrives, routes the user to the next screen. `onCreate` builds the list and hands taps to
 * `RecyclerTouchListener` with a `ThumbnailHandler`. `sendRequest` picks a service name from
 * `transferType`, stores a new `LoadingTask` in `requestTask` and runs it with this activity as
 * host. `onResponse` dismisses that task's progress dialog, then branches on the same
 * `transferType` (and on `action` for beneficiary changes). It opens country selection, edit or
 * delete beneficiary, or payment modes, passing JSON from the reply as intent extras.
 */
package com.jalretix.chasetest.ui.FundTransfer.InternationalRT;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben.AddBenCountriesSelectionActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.delete.DeleteBeneficiaryInternationalRTActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.edit.EditBeneficiaryInternationalRTActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer.TRansferPaymentModesActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.CodeMessagePair;
import unnamed.InternationalRtMenuClickListener;
import unnamed.LineDividerDecoration;
import unnamed.LoadingTask;
import unnamed.MenuAdapter2;
import unnamed.PaymentFieldKeys;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServiceNames;
import unnamed.SessionStore;
import unnamed.ThumbnailHandler;

public class InternationalRTMenuActivity extends BaseActivity implements ResponseListener {
    /**
     * Assigned only inside `sendRequest` when the network is available; `onResponse` dereferences
     * its `progressDialog`, so a reply is only handled correctly after that assignment.
     */
    public LoadingTask requestTask;
    public TextView titleText;
    public RecyclerView listView;
    public ImageView homeImage;
    /**
     * Read by both `sendRequest` and `onResponse` with `equals`, so it must be non-null before
     * either runs; the two methods must see the same value for the reply to be routed to the
     * matching screen.
     */
    public String transferType;
    /**
     * Only consulted for the `RT_FT_KEYS[5]` type: "edit" (any case) opens the edit screen, and
     * every other value, including this empty default, opens the delete screen.
     */
    public String action = "";
    public TextView descText;

    @Override
    public final void onResponse(String result) {
        // Dismissed before any branching so the dialog closes on every outcome, timeout and parse
        // errors included.
        requestTask.progressDialog.dismiss();
        // A timeout marker string is matched ignoring case and shown as an alert without handing
        // the result to `DropdownResultParser`.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser ob = new DropdownResultParser(result);
            String resultStatusMessage = ob.getResultStatusMessage();
            String statusCode = ob.getStatusCode();
            String message = ob.getMessage();

            try {
                // The result status "98" is tested before the status code, so it wins even when
                // the code is "00"; an empty result message falls back to the localized
                // `SESSION_EXPIRED` text.
                if (resultStatusMessage.equals("98")) {
                    String resultMessage = ob.getResultMessage();
                    if (resultMessage.equals("")) {
                        AppUtils.showSessionExpiredAlert(this,
                                getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpiredAlert(this, resultMessage);
                    }
                } else if (statusCode.equals("00")) {
                    // The first key is compared case-sensitively while the later ones ignore case;
                    // a "00" reply for a type matching none of these branches opens no screen.
                    if (transferType.equals(PaymentFieldKeys.RT_FT_KEYS[2])) {
                        // `optJSONObject` yields null when the key is absent, so the `toString`
                        // call below then throws into the catch, which shows an alert instead of
                        // navigating.
                        JSONObject addBenObject = new JSONObject(message).optJSONObject(PaymentFieldKeys.COUNTRY_KEYS[0]);
                        Intent moveToAddBenCountrySelection = new Intent(this, AddBenCountriesSelectionActivity.class);
                        moveToAddBenCountrySelection.putExtra("data", addBenObject.toString());
                        moveToAddBenCountrySelection.putExtra("header", getResources().getString(R.string.add_ben_international));
                        startActivity(moveToAddBenCountrySelection);
                    } else if (transferType.equalsIgnoreCase(PaymentFieldKeys.RT_FT_KEYS[5])) {
                        if (action.equalsIgnoreCase("edit")) {
                            JSONObject moveToEditBen = new JSONObject(message);
                            // `getJSONArray` throws when "beneficiaryList" is missing or not an
                            // array, which also ends in the catch block.
                            JSONArray beneficiaryList = moveToEditBen.getJSONArray("beneficiaryList");
                            Intent iDomestic = new Intent(this, EditBeneficiaryInternationalRTActivity.class);
                            iDomestic.putExtra("benList", beneficiaryList.toString());
                            startActivity(iDomestic);

                        } else {
                            JSONObject moveToDeleteBen = new JSONObject(message);
                            JSONArray beneficiaryList = moveToDeleteBen.getJSONArray("beneficiaryList");
                            Intent moveToDeleteBeneficiaryInternational = new Intent(this, DeleteBeneficiaryInternationalRTActivity.class);
                            moveToDeleteBeneficiaryInternational.putExtra("benList", beneficiaryList.toString());
                            startActivity(moveToDeleteBeneficiaryInternational);
                        }
                    } else if (transferType.equalsIgnoreCase(PaymentFieldKeys.MASTER_CARD_PAYMENT_KEYS[0])) {
                        JSONObject mopDataObject = new JSONObject(message);
                        // The "modeOfPayment" array is forwarded as a string; the next screen gets
                        // the realtime transfer title as its header.
                        JSONArray mopDataArray = mopDataObject.getJSONArray("modeOfPayment");

                        Intent moveToPayment = new Intent(this, TRansferPaymentModesActivity.class);
                        moveToPayment.putExtra("modeOfPayment", mopDataArray.toString());
                        moveToPayment.putExtra("header", this.getResources().getString(R.string.realtime_transfer));

                        startActivity(moveToPayment);

                    }

                } else if (statusCode.equals("01")) {
                    AppUtils.showAlert(this, message);
                } else {
                    AppUtils.showAlert(this, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                String errorMessage;

                if (ob.getResultMessage() != null) {
                    errorMessage = ob.getResultMessage();
                    AppUtils.showAlert(this, errorMessage);
                } else {
                    errorMessage = ob.getErrorMessage();
                    AppUtils.showAlert(this, errorMessage);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sharedValue = AppUtils.sharedValue;

        setContentView(R.layout.internationalrtmenus);
        try {
            titleText = findViewById(R.id.txv_title);

            listView = findViewById(R.id.rv_list);

            homeImage = findViewById(R.id.imv_home);
            descText = findViewById(R.id.txvDesc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The back arrow and the home image share one listener class and are told apart by the int
        // passed in: 1 here, 0 for home.
        findViewById(R.id.imv_back).setOnClickListener(new InternationalRtMenuClickListener(this, 1));

        titleText.setText(R.string.international_express_realtime);

        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        descText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Entries are added in display order, so positions 0 to 4 map to transfer, track status,
        // add, edit and delete beneficiary.
        List<CodeMessagePair> menuItems = new ArrayList<>();

        menuItems.add(new CodeMessagePair(R.drawable.realtimetransfer, getString(R.string.realtime_transfer)));
        menuItems.add(new CodeMessagePair(R.drawable.trackstatus, getString(R.string.track_status)));
        menuItems.add(new CodeMessagePair(R.drawable.add_ben, getString(R.string.add_beneficiary)));
        menuItems.add(new CodeMessagePair(R.drawable.edit_ben, getString(R.string.edit_beneficiary)));
        menuItems.add(new CodeMessagePair(R.drawable.delete_ben, getString(R.string.delete_beneficiary)));

        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new LineDividerDecoration(
                this));
        listView.setAdapter(new MenuAdapter2(menuItems, this));

        // Row taps are delivered through the touch listener rather than through the adapter, with
        // `ThumbnailHandler` built for this activity.
        listView.addOnItemTouchListener(new RecyclerTouchListener(this, new ThumbnailHandler(this, 21)));

        homeImage.setOnClickListener(new InternationalRtMenuClickListener(this, 0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Every branch uses the same "SessionID" value from `SessionStore`; only the service name
     * passed to `generateDefaultRequest` differs.
     */
    public final void sendRequest() {
        RequestParams request;
        GenericIntegrator integrator = new GenericIntegrator();

        if (transferType.equals(PaymentFieldKeys.RT_FT_KEYS[2])) {
            request = integrator.generateDefaultRequest(this,
                    ServiceNames.SERVICE_KEYS[0], SessionStore.getValue(this, "SessionID"));
        } else if (transferType.equalsIgnoreCase(getResources().getString(R.string.ecitizen))) {
            request = integrator.generateDefaultRequest(this, getString(R.string.ECITIZEN_PAYMENT_CURRENCY), SessionStore.getValue(this, "SessionID"));
        } else if (transferType.equalsIgnoreCase(PaymentFieldKeys.RT_FT_KEYS[5])) {
            request = integrator.generateDefaultRequest(this,
                    PaymentFieldKeys.RT_FT_KEYS[5], SessionStore.getValue(this, "SessionID"));
        } else if (transferType.equalsIgnoreCase(PaymentFieldKeys.MASTER_CARD_PAYMENT_KEYS[0])) {
            request = integrator.generateDefaultRequest(this,
                    PaymentFieldKeys.MASTER_CARD_PAYMENT_KEYS[0], SessionStore.getValue(this, "SessionID"));
        } else {
            // An unmatched type still produces a request: an empty `RequestParams` is serialized
            // and sent.
            request = new RequestParams();
        }

        // When offline no task is created, so `requestTask` keeps any earlier instance and only
        // the connectivity alert is shown.
        if (AppUtils.isNetworkAvailable(this)) {
            requestTask = new LoadingTask();
            requestTask.activity = this;
            requestTask.host = this;
            // The whole request travels to the task as one JSON string built by
            // `RequestParams.toJsonString`.
            requestTask.execute(RequestParams.toJsonString(request));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }
}
