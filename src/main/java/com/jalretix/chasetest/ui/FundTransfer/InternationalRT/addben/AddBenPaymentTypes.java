/*
 * Shows a one-column list of payment types read from the "data" extra, and turns a server reply
 * into the next add-beneficiary screen. requestPaymentTypes sends a request tagged
 * MASTER_CARD_ADD_BEN_KEYS[0] carrying selCode. onResponse dismisses that request's progress
 * dialog, so it needs requestTask to have been created by a send first. On a "00" reply whose
 * requestType matches that tag, it opens AddBenEnquiryForm or AddBenForm. Both screens receive the
 * reply JSON plus the shared selCode and header fields.
 */
package com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.NavigationClickListener;
import unnamed.PaymentTypesAdapter;
import unnamed.AppConstants;
import unnamed.IntegratorProvider;
import unnamed.ApiConstants;
import unnamed.ResponseListener;
import unnamed.SessionStorage;
import unnamed.RequestEncoder;
import unnamed.AsyncRequest;
import unnamed.AppUtils;

public class AddBenPaymentTypes extends BaseActivity implements ResponseListener{


    /*Data Members*/
    public TextView titleText;
    public ImageView homeButton;
    public RecyclerView rvpaymentTypes;
    public String requestType;
    public AsyncRequest requestTask;
    /**
     * Holds json-simple array types, unlike the org.json types that onResponse parses.
     */
    public org.json.simple.JSONArray paymentTypesarray;
    /**
     * Replaced in onCreate by the "header" extra, so it is null if that extra is absent; the value
     * is forwarded unchanged to the next screen.
     */
    public String header="";
    /**
     * Starts empty; it is sent under MASTER_CARD_ADD_BEN_KEYS[4] and forwarded as the "selCode"
     * extra.
     */
    public String selCode="";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addbenpaymenttypes);

        try {
            titleText = findViewById(R.id.txv_title);
            RecyclerView rvCountry = findViewById(R.id.rv_list);
            homeButton = findViewById(R.id.imv_home);
            TextView txvCountryList = findViewById(R.id.txvPlCountyrList);
            rvpaymentTypes = findViewById(R.id.rvpaymentTypes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.imv_back).setOnClickListener(new NavigationClickListener(this, 1));

        //Set title
        header = getIntent().getStringExtra("header");
        titleText.setText(header);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        try {

            // The list is read from the "data" extra under COUNTRY_KEYS[7]. If the extra is
            // missing, is not valid JSON, or the value is not a json-simple JSONArray, the exception is
            // logged and the list is left without an adapter.
            paymentTypesarray = (org.json.simple.JSONArray) StringUtils.convertToJSONObjectUsingJsonObjString(getIntent().getStringExtra("data"))
                    .get(ApiConstants.COUNTRY_KEYS[7]);


            // A grid with a span count of 1 lays the items out as a single vertical column.
            rvpaymentTypes.setLayoutManager(new GridLayoutManager(AddBenPaymentTypes.this, 1));
            PaymentTypesAdapter adapter = new PaymentTypesAdapter();
            // All four selection fields start empty, so no payment type is marked as chosen when
            // the list first appears.
            adapter.selectedCode = "";
            adapter.selectedName = "";
            adapter.selectedValue = "";
            adapter.selectedDescription = "";
            try {
                adapter.activity = this;
                adapter.items = paymentTypesarray;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when the cast above succeeded; otherwise the outer catch skips it and
            // the list stays empty.
            rvpaymentTypes.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }


        homeButton.setOnClickListener(new NavigationClickListener(this, 0));
        homeButton.setColorFilter(ContextCompat.getColor(AddBenPaymentTypes.this, R.color.white));
    }


    /**
     * Builds the service's default request from MASTER_CARD_ADD_BEN_KEYS[0] and the stored
     * "SessionID", then adds selCode. Nothing is sent when there is no network; an alert is shown
     * and requestTask keeps its previous value.
     */
    public final void requestPaymentTypes() {
        GenericIntegrator intg = IntegratorProvider.createIntegrator();
        String[] keys = ApiConstants.MASTER_CARD_ADD_BEN_KEYS;
        AbstractMap<String, String> requestValues = intg.generateDefaultRequest(this, keys[0], SessionStorage.getValue(
                this, "SessionID"));
        requestValues.put(keys[4], selCode);

        if (AppUtils.isNetworkAvailable(this)) {
            // A new task is made for each send; both activity and host point at this screen.
            requestTask = new AsyncRequest();
            requestTask.activity = this;
            requestTask.host = this;
            requestTask.execute(RequestEncoder.encode(requestValues));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }



    @Override
    public final void onResponse(String result) {
       // Runs before any check, so it fails if no request was started from this screen.
       requestTask.progressDialog.dismiss();
        // "TIMEDOUT" is matched without regard to case and only produces an alert.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this,
                    getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser dropdownResultParser = new  DropdownResultParser(result);
            String ResultStatus = dropdownResultParser.getResultStatusMessage();
            String statusCode = dropdownResultParser.getStatusCode();
            String message = dropdownResultParser.getMessage();
            try {
                // Result status "98" takes the session-expired path; an empty result message falls
                // back to the SESSION_EXPIRED string resource.
                if(ResultStatus.equals("98")){
                    if(dropdownResultParser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpired(this, dropdownResultParser.getResultMessage());

                    }
                }
                else {
                    if (statusCode.equals("00")) {

                        // A success for any other requestType falls through with no visible
                        // effect.
                        if (requestType.equals(ApiConstants.MASTER_CARD_ADD_BEN_KEYS[0])) {

                            JSONObject jsonObj = new JSONObject(message);
                            JSONArray beneficiaryTypeList = (JSONArray)jsonObj.get(AppConstants.BANK_KEYS[3]);
                            // The first entry whose BANK_KEYS[4] value is "1" (case-insensitive)
                            // opens the enquiry form, and the return stops the fallthrough. For
                            // example, with flags "0" then "1", index 1 matches. An empty list, or
                            // one with no "1", reaches AddBenForm.
                            for (int i = 0; i < beneficiaryTypeList.length(); i++) {
                                JSONObject banks = (JSONObject) beneficiaryTypeList.get(i);
                                if (banks.get(AppConstants.BANK_KEYS[4]).toString().equalsIgnoreCase("1")) {
                                    Intent in = new Intent(AddBenPaymentTypes.this, AddBenEnquiryForm.class);
                                    // The whole reply object is forwarded, not only the matching
                                    // entry.
                                    in.putExtra("data",jsonObj.toString());
                                    in.putExtra("selCode",selCode);
                                    in.putExtra("header",header);
                                    startActivity(in);
                                    return;
                                }
                            }
                            Intent in = new Intent(AddBenPaymentTypes.this, AddBenForm.class);
                            in.putExtra("data",jsonObj.toString());
                            in.putExtra("selCode",selCode);
                            in.putExtra("header",header);
                            startActivity(in);
                        }
                    }

                    else if (statusCode.equals("01")) {
                        AppUtils.showAlert(this, message);
                    } else {
                        AppUtils.showAlert(this, message);
                    }
                }
            } catch (Exception e) {
                // Any failure above, such as a non-JSON message or a missing key, logs and then
                // prefers the result message over the error message.
                e.printStackTrace();
                if (dropdownResultParser.getResultMessage()!= null) {
                    AppUtils.showAlert(this, dropdownResultParser.getResultMessage());


                } else {
                    AppUtils.showAlert(this, dropdownResultParser.getErrorMessage());
                }
            }
        }
    }
}
