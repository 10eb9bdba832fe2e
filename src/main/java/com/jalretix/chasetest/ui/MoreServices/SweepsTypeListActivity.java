/*
 * Shows a list of transfer categories for creating, viewing or deleting sweeps, sends the matching
 * request to the server, and routes the reply to the next screen. onCreate reads the "servType"
 * extra to choose the title and builds the list. The list always has an own-account entry, and has
 * a second entry unless the "SweepType" extra equals "dificit" ignoring case. Row taps go to an
 * ActionDispatcher with code 16. sendSweepRequest builds a request from servType and bankType and
 * starts a LoadingTask kept in apiTask, whose reply arrives in onResponse. bankType is not
 * assigned in this class, so it must be set before either method runs.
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

import unnamed.AccountTypeAdapter;
import unnamed.ActionDispatcher;
import unnamed.AppUtils;
import unnamed.LineDividerDecoration;
import unnamed.ListItem;
import unnamed.LoadingTask;
import unnamed.NavigationClickListener;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;

/**
 * Acts as its own ResponseListener, so the LoadingTask started here reports its result straight
 * back to onResponse.
 */
public class SweepsTypeListActivity extends BaseActivity implements ResponseListener {

    public TextView titleView;
    public RecyclerView recyclerView;
    public ImageView homeImage;

    /**
     * Holds the task from the latest sendSweepRequest call; onResponse dismisses its progress
     * dialog, so this must be non-null whenever a response arrives.
     */
    public LoadingTask apiTask;
    /**
     * servType selects Create, View or Delete handling, compared ignoring case. bankType is
     * matched against the same_bank, other and own string resources. Matching is case-sensitive
     * except for own in the View and Delete reply branches.
     */
    public String bankType,servType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String globalValue = AppUtils.globalValue;
        setContentView(R.layout.activity_menu);
        try {
            titleView = findViewById(R.id.txv_title);
            recyclerView = findViewById(R.id.rv_list);
            homeImage = findViewById(R.id.imv_home);
            // Code 1 on the back arrow and code 0 on the home icon select which navigation
            // NavigationClickListener performs.
            findViewById(R.id.imv_back).setOnClickListener(new NavigationClickListener(this,1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getStringExtra returns null when the extra is absent, and the equalsIgnoreCase call
        // below would then throw, so every caller must pass servType.
        servType =getIntent().getStringExtra("servType");
        // Any value other than Delete or View gets the create title, although sendSweepRequest and
        // onResponse act only on Create, View or Delete.
        if(servType.equalsIgnoreCase("Delete")){
            titleView.setText(getString(R.string.delete_sweeps));
        }
        else if(servType.equalsIgnoreCase("View")){
            titleView.setText(R.string.view_sweeps);
        }
        else{
            titleView.setText(R.string.create_sweeps);
        }
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        ArrayList<ListItem> listItems = new ArrayList<>();
        listItems.add(new ListItem(getString(R.string.own_account)));
        // The SweepType extra must be present or this call throws; the same extra is later
        // forwarded to the form and sent as "Type" in View and Delete requests.
        if(!getIntent().getStringExtra("SweepType").equalsIgnoreCase("dificit"))
            listItems.add(new ListItem(getString(R.string.other_sbm_bank)));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineDividerDecoration(this));
        // The adapter gets the list and this activity; the order of entries fixes the row
        // positions that the touch handler below sees.
        recyclerView.setAdapter(new AccountTypeAdapter(listItems, this));

        final Intent intent = new Intent();
        // What a tapped row triggers is decided by ActionDispatcher for code 16, not in this
        // class.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new ActionDispatcher(this,16)));

        homeImage.setOnClickListener(new NavigationClickListener(this,0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public final void onResponse(String result) {
        // Dismissing first closes the dialog on every outcome, including timeouts and the error
        // alerts below.
        apiTask.progressDialog.dismiss();
        // "TIMEDOUT" is a sentinel reply rather than server data, so it is checked before any
        // parsing.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser parser = new DropdownResultParser(result);
            String resultStatusMessage = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String message = parser.getMessage();
            try {
                // A result status of "98" means an expired session. The server's result message is
                // shown if it is non-empty, otherwise the generic SESSION_EXPIRED text. A null
                // status throws here and ends up in the catch below.
                if (resultStatusMessage.equals("98"))
                {
                    if (parser.getResultMessage().equals(""))
                    {
                        AppUtils.showSessionAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                    }
                    else
                    {
                        AppUtils.showSessionAlert(this, parser.getResultMessage());
                    }
                }

                else
                {
                    // Only status "00" opens a further screen; "01" and every other code just show
                    // the message text.
                    if (statusCode.equals("00"))
                    {
                        // For Create, message must be a JSON object holding all six arrays.
                        // getJSONArray throws if any key is missing, which lands in the catch and
                        // shows an alert instead of opening the form.
                        if(servType.equalsIgnoreCase("Create")){
                            // The same_bank category takes SameBankBeneficiaryList and titles the
                            // form other_sbm_bank, the same label as the second list row.
                            if(bankType.equals(getString(R.string.same_bank))){
                                JSONObject jobject = new JSONObject(message);
                                JSONArray benefArray = jobject
                                        .getJSONArray("SameBankBeneficiaryList");
                                JSONArray ftTypeArray = jobject
                                        .getJSONArray("FtType");
                                JSONArray frequencyArray = jobject
                                        .getJSONArray("frequency");
                                JSONArray eftCurrencyArray = jobject
                                        .getJSONArray("EFTCurrency");
                                JSONArray rtgsCurrencyArray = jobject
                                        .getJSONArray("RTGSCurrency");
                                JSONArray todArray = jobject
                                        .getJSONArray("TOD");

                                        Intent nextScreen = new Intent();
                                        nextScreen.setClass(this, SweepsFormActivity.class);
                                        nextScreen.putExtra("benList", benefArray.toString());
                                        nextScreen.putExtra("ftTypeArray", ftTypeArray.toString());
                                        nextScreen.putExtra("frequencyArray", frequencyArray.toString());
                                        nextScreen.putExtra("eftCurrencyArray", eftCurrencyArray.toString());
                                        nextScreen.putExtra("rtgsCurrencyArray", rtgsCurrencyArray.toString());
                                        nextScreen.putExtra("todoArray", todArray.toString());
                                        nextScreen.putExtra("SweepType", getIntent().getStringExtra("SweepType"));
                                        // "samebank" is the same FtType value that
                                        // sendSweepRequest sends for View and Delete, so one
                                        // category keeps one code across screens.
                                        nextScreen.putExtra("Fttype", "samebank");
                                        nextScreen.putExtra("header", getString(R.string.other_sbm_bank));
                                        nextScreen.putExtra("servName",getString(R.string.same_bank));
                                        startActivity(nextScreen);

                            }
                            else if(bankType.equals(getString(R.string.other))){
                                JSONObject jobject = new JSONObject(message);
                                JSONArray benefArray = jobject
                                        .getJSONArray("OtherBankBeneficiaryList");
                                JSONArray ftTypeArray = jobject
                                        .getJSONArray("FtType");
                                JSONArray frequencyArray = jobject
                                        .getJSONArray("frequency");
                                JSONArray eftCurrencyArray = jobject
                                        .getJSONArray("EFTCurrency");
                                JSONArray rtgsCurrencyArray = jobject
                                        .getJSONArray("RTGSCurrency");
                                JSONArray todArray = jobject
                                        .getJSONArray("TOD");

                                        Intent nextScreen = new Intent();
                                        nextScreen.setClass(this, SweepsFormActivity.class);
                                        nextScreen.putExtra("benList", benefArray.toString());
                                        nextScreen.putExtra("ftTypeArray", ftTypeArray.toString());
                                        nextScreen.putExtra("frequencyArray", frequencyArray.toString());
                                        nextScreen.putExtra("eftCurrencyArray", eftCurrencyArray.toString());
                                        nextScreen.putExtra("rtgsCurrencyArray", rtgsCurrencyArray.toString());
                                        nextScreen.putExtra("todoArray", todArray.toString());
                                        nextScreen.putExtra("SweepType", getIntent().getStringExtra("SweepType"));
                                        nextScreen.putExtra("Fttype", "otherbank");
                                        nextScreen.putExtra("header", getString(R.string.local_bank));
                                        nextScreen.putExtra("servName",getString(R.string.other_bank));
                                        startActivity(nextScreen);

                            }
                            else if(bankType.equals(getString(R.string.own))){
                                JSONObject jobject = new JSONObject(message);
                                JSONArray benefArray = jobject
                                        .getJSONArray("SameBankBeneficiaryList");
                                JSONArray ftTypeArray = jobject
                                        .getJSONArray("FtType");
                                JSONArray frequencyArray = jobject
                                        .getJSONArray("frequency");
                                JSONArray eftCurrencyArray = jobject
                                        .getJSONArray("EFTCurrency");
                                JSONArray rtgsCurrencyArray = jobject
                                        .getJSONArray("RTGSCurrency");
                                JSONArray todArray = jobject
                                        .getJSONArray("TOD");
                                        Intent nextScreen = new Intent();
                                        nextScreen.setClass(this, SweepsFormActivity.class);
                                        nextScreen.putExtra("benList", benefArray.toString());
                                        nextScreen.putExtra("ftTypeArray", ftTypeArray.toString());
                                        nextScreen.putExtra("frequencyArray", frequencyArray.toString());
                                        nextScreen.putExtra("eftCurrencyArray", eftCurrencyArray.toString());
                                        nextScreen.putExtra("rtgsCurrencyArray", rtgsCurrencyArray.toString());
                                        nextScreen.putExtra("todoArray", todArray.toString());
                                        nextScreen.putExtra("SweepType", getIntent().getStringExtra("SweepType"));
                                        nextScreen.putExtra("Fttype", "ownaccount");
                                nextScreen.putExtra("header", getString(R.string.own_account));
                                nextScreen.putExtra("servName",getString(R.string.own_account));
                                        startActivity(nextScreen);

                            }
                        }
                        else if(servType.equalsIgnoreCase("View")){
                            if(bankType.equals(getString(R.string.same_bank))){
                                JSONArray array = new JSONArray(message);
                                Intent nextScreen = new Intent(this, ViewSweepsActivity.class);
                                nextScreen.putExtra("sweepsList", array.toString());
                                nextScreen.putExtra("servName",getString(R.string.other_sbm_bank));
                                startActivity(nextScreen);
                            }
                            else if(bankType.equals(getString(R.string.other))){
                                JSONArray array = new JSONArray(message);
                                Intent nextScreen = new Intent(this, ViewSweepsActivity.class);
                                nextScreen.putExtra("sweepsList", array.toString());
                                nextScreen.putExtra("servName",getString(R.string.local_bank));
                                startActivity(nextScreen);
                            }
                            else if(bankType.equalsIgnoreCase(getString(R.string.own))){
                                JSONArray array = new JSONArray(message);
                                Intent nextScreen = new Intent(this, ViewSweepsActivity.class);
                                nextScreen.putExtra("sweepsList", array.toString());
                                nextScreen.putExtra("servName",getString(R.string.own_account));
                                startActivity(nextScreen);
                            }
                        }
                        else if(servType.equalsIgnoreCase("Delete")){
                            if(bankType.equals(getString(R.string.same_bank))){
                                JSONArray array = new JSONArray(message);
                                Intent nextScreen = new Intent(this, DeleteSweepsActivity.class);
                                nextScreen.putExtra("sweepsList", array.toString());
                                nextScreen.putExtra("servName",getString(R.string.other_sbm_bank));
                                startActivity(nextScreen);
                            }
                            else if(bankType.equals(getString(R.string.other))){
                                JSONArray array = new JSONArray(message);
                                Intent nextScreen = new Intent(this, DeleteSweepsActivity.class);
                                nextScreen.putExtra("sweepsList", array.toString());
                                nextScreen.putExtra("servName",getString(R.string.local_bank));
                                startActivity(nextScreen);
                            }
                            else if(bankType.equalsIgnoreCase(getString(R.string.own))){
                                JSONArray array = new JSONArray(message);
                                Intent nextScreen = new Intent(this, DeleteSweepsActivity.class);
                                nextScreen.putExtra("sweepsList", array.toString());
                                nextScreen.putExtra("servName",getString(R.string.own_account));
                                startActivity(nextScreen);
                            }
                        }
                    }
                    else if(statusCode.equals("01"))
                    {
                        AppUtils.showAlert(this, message);
                    }
                    else
                    {
                        AppUtils.showAlert(this, message);
                    }
                }
            } catch (Exception ex) {
                if (parser.getResultMessage() != null)
                    AppUtils.showAlert(this, parser.getResultMessage());
                else
                    AppUtils.showAlert(this, parser.getErrorMessage());
            }
        }
    }

    /**
     * Builds the request for the current servType and bankType and, if the device is online,
     * starts a LoadingTask whose reply returns through onResponse.
     */
    public final void sendSweepRequest() {
        // Starts as an empty RequestParams, so if no branch matches (for example servType "Modify"
        // or an unrecognised bankType) this empty map is what gets sent.
        AbstractMap requestParams = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();

        // All three Create categories send the same SWEEP_BENEFICIARY request with no extra
        // fields; onResponse then picks the beneficiary list by bankType.
        if(servType.equalsIgnoreCase("Create")){
            if(bankType.equals(getString(R.string.same_bank))){
                // The default request is built from this context, the service code string and the
                // session ID kept in SessionStore.
                requestParams = integrator.generateDefaultRequest(this, getString(R.string.SWEEP_BENEFICIARY),
                        SessionStore.getValue(this,"SessionID"));
            }
            else if(bankType.equals(getString(R.string.other))){
                requestParams = integrator.generateDefaultRequest(this, getString(R.string.SWEEP_BENEFICIARY),
                        SessionStore.getValue(this,"SessionID"));
            }
            else if(bankType.equals(getString(R.string.own))){
                requestParams = integrator.generateDefaultRequest(this, getString(R.string.SWEEP_BENEFICIARY),
                        SessionStore.getValue(this,"SessionID"));
            }

        }
        else if(servType.equalsIgnoreCase("View")){
            if(bankType.equals(getString(R.string.same_bank))){
                requestParams = integrator.generateDefaultRequest(this, getString(R.string.VIEW_SWEEP_DETAILS),
                        SessionStore.getValue(this,"SessionID"));
                requestParams.put("FtType","samebank");
                requestParams.put("Type",getIntent().getStringExtra("SweepType"));
            }
            else if(bankType.equals(getString(R.string.other))){
                requestParams = integrator.generateDefaultRequest(this, getString(R.string.VIEW_SWEEP_DETAILS),
                        SessionStore.getValue(this,"SessionID"));
                requestParams.put("FtType","otherbank");
                requestParams.put("Type",getIntent().getStringExtra("SweepType"));
            }
            else if(bankType.equals(getString(R.string.own))){
                requestParams = integrator.generateDefaultRequest(this, getString(R.string.VIEW_SWEEP_DETAILS),
                        SessionStore.getValue(this,"SessionID"));
                requestParams.put("FtType","ownaccount");
                requestParams.put("Type",getIntent().getStringExtra("SweepType"));
            }
        }
        else if(servType.equalsIgnoreCase("Delete")){
            if(bankType.equals(getString(R.string.same_bank))){
                requestParams = integrator.generateDefaultRequest(this, getString(R.string.VIEW_SWEEP_DETAILS),
                        SessionStore.getValue(this,"SessionID"));
                requestParams.put("FtType","samebank");
                requestParams.put("Type",getIntent().getStringExtra("SweepType"));
            }
            else if(bankType.equals(getString(R.string.other))){
                requestParams = integrator.generateDefaultRequest(this, getString(R.string.VIEW_SWEEP_DETAILS),
                        SessionStore.getValue(this,"SessionID"));
                requestParams.put("FtType","otherbank");
                requestParams.put("Type",getIntent().getStringExtra("SweepType"));
            }
            else if(bankType.equals(getString(R.string.own))){
                requestParams = integrator.generateDefaultRequest(this, getString(R.string.VIEW_SWEEP_DETAILS),
                        SessionStore.getValue(this,"SessionID"));
                requestParams.put("FtType","ownaccount");
                requestParams.put("Type",getIntent().getStringExtra("SweepType"));
            }
        }
        // When offline, only an alert is shown: no task starts and apiTask keeps its previous
        // value.
        if (AppUtils.isNetworkAvailable(this)) {
            apiTask = new LoadingTask();
            // apiTask is assigned before execute so that onResponse can dismiss this task's
            // progressDialog.
            apiTask.activity = this;
            apiTask.host = this;
            // The parameter map is turned into a single request string by
            // RequestParams.toRequestString and passed as the task's only argument.
            apiTask.execute(RequestParams.toRequestString(requestParams));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }


}
