/*
 * Shows the user's international beneficiaries in a searchable list and handles the next screen
 * after a server reply. onCreate reads the "header" and "data" extras and pulls "beneficiaryList"
 * and "transactionFeeList" out of the data. It hands both arrays to a BeneficiaryAdapter, whose
 * filtering is driven by an AmountWatcher on the search field. Back, home and the new-beneficiary
 * row each get an ActionClickListener. onResponse dismisses requestTask's dialog and uses action
 * to choose between PrepaidCardFormSelfActivity and AddBenCountriesSelectionActivity, so both
 * fields must be set before a reply arrives.
 */
package com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardFormSelfActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben.AddBenCountriesSelectionActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.BeneficiaryAdapter;
import unnamed.AmountWatcher;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import org.json.simple.JSONArray;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class BeneficiaryListActivity extends BaseActivity implements ResponseListener {

    /**
     * Empty until onCreate copies the "header" extra into it; it is forwarded unchanged to
     * PrepaidCardFormSelfActivity.
     */
    public String header="";
    public String action;
    public TextView titleView;
    public ImageView homeImage;
    public TextView headerText;
    public RecyclerView countryList;
    public NoMenuEditText searchEdit;
    /**
     * Full list from the data extra. The adapter receives this same array as both its full list
     * and its filtered list, so the screen starts with every entry shown.
     */
    public JSONArray beneficiaryList;
    public LoadingTask requestTask;
    /**
     * Parsed form of the "data" extra, read by key in onCreate.
     */
    public RequestParams responseJson;

    public BeneficiaryListActivity() {
        new JSONArray();
        new JSONArray();
    }

    @Override
    public void onResponse(String responsedata) {
        // Dismisses the dialog first, then treats a "TIMEDOUT" reply in any case as a server
        // timeout without parsing it.
        requestTask.progressDialog.dismiss();
        if (responsedata.equalsIgnoreCase("TIMEDOUT")){
            AppUtils.showAlert(BeneficiaryListActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser resultParser = new DropdownResultParser(responsedata);
        String resultStatusCode = resultParser.getResultStatusMessage();
        String statusCode = resultParser.getStatusCode();
        String statusDescription = resultParser.getMessage();

        try {
            // A "98" result status takes precedence over the status code and shows either the
            // session-expired text or the server's result message.
            if (resultStatusCode.equals("98")){
                if(resultParser.getResultMessage().equals("")){
                    AppUtils.showMessage(this, getResources().getString(R.string.SESSION_EXPIRED));
                }else{
                    AppUtils.showMessage(this,resultParser.getResultMessage());
                }
            }else if (statusCode.equals("00")) {

                // Action RT_FT_KEYS[0] opens the prepaid card form with the current header. Action
                // RT_FT_KEYS[2] parses the message and passes the object under COUNTRY_KEYS[0] to
                // the country selection screen. Any other action does nothing.
                if (action.equals(PaymentFieldKeys.RT_FT_KEYS[0])) {
                    Intent intent = new Intent(BeneficiaryListActivity.this, PrepaidCardFormSelfActivity.class);
                    intent.putExtra("header", header);
                    startActivity(intent);
                } else if(action.equals(PaymentFieldKeys.RT_FT_KEYS[2])) {
                    JSONObject dataInJsonFormat = new JSONObject(statusDescription);
                    // If that key is absent, optJSONObject returns null and the toString call
                    // below throws. The catch then shows the parser's message instead of
                    // navigating.
                    JSONObject resultObject = dataInJsonFormat.optJSONObject(PaymentFieldKeys.COUNTRY_KEYS[0]);
                    Intent intent = new Intent(BeneficiaryListActivity.this, AddBenCountriesSelectionActivity.class);
                    intent.putExtra("data", resultObject.toString() );
                    intent.putExtra("header", getResources().getString(R.string.add_ben_international));
                    startActivity(intent);
                }

            } else if (statusCode.equals("01")){
                // Status "01" and all other codes alike show the server's description.
                AppUtils.showAlert(this, statusDescription);
            } else {
                AppUtils.showAlert(this, statusDescription);
            }

        } catch (Exception exception) {

            // Falls back to the parser's error message only when it has no result message.
            if(resultParser.getResultMessage()!=null) {
                AppUtils.showAlert(this,resultParser.getResultMessage());
            } else {
                AppUtils.showAlert(this,resultParser.getErrorMessage());
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beneficiarylist);
        try {
            titleView = findViewById(R.id.txv_title);
            RecyclerView list = findViewById(R.id.rv_list);
            homeImage = findViewById(R.id.imv_home);
            headerText = findViewById(R.id.txvHeader);
            TextView txvCountryList = findViewById(R.id.txvCountyrList);
            countryList = findViewById(R.id.rvCountryList);
            LinearLayout newBeneficiary = findViewById(R.id.layNewbeneficiary);
            searchEdit = findViewById(R.id.edtSpinItemSearch);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        findViewById(R.id.imv_back).setOnClickListener(new ActionClickListener(this,1));
        findViewById(R.id.layNewbeneficiary).setOnClickListener(new ActionClickListener(this,2));
        // The launching intent's header becomes the title text and is kept for the prepaid card
        // route.
        header=getIntent().getStringExtra("header");
        titleView.setText(header);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        headerText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        try {
            // The data extra is parsed into RequestParams and both arrays are read by key. A
            // failure anywhere in this block is printed, and the list is then left without an
            // adapter.
            responseJson = StringUtils.convertToJSONObjectUsingJsonObjString(getIntent().getStringExtra("data"));
            beneficiaryList = (JSONArray)responseJson.get("beneficiaryList");
            JSONArray txnFeeList = (JSONArray)responseJson.get("transactionFeeList");
            // A single-column grid, so rows stack like a vertical list.
            countryList.setLayoutManager(new GridLayoutManager(this, 1));
            BeneficiaryAdapter adapter = new BeneficiaryAdapter();
            // Both query fields start empty, matching the unfiltered list assigned just below.
            adapter.currentQuery = "";
            adapter.previousQuery = "";
            try {
                adapter.context = this;
                adapter.beneficiaryList = beneficiaryList;
                adapter.filteredList = beneficiaryList;
                adapter.feeList = txnFeeList;
            } catch (Exception e) {
                e.printStackTrace();
            }
            countryList.setAdapter(adapter);
            // The watcher is given the adapter, so typing in the search field re-filters the list;
            // the argument 1 is passed as it stands.
            searchEdit.addTextChangedListener(new AmountWatcher(adapter, 1));
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Home uses the same ActionClickListener class as back and the new-beneficiary row, each
        // with a different numeric argument.
        homeImage.setOnClickListener(new ActionClickListener(this,0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }


}
