/*
 * Shows a four-row menu of beneficiary categories and, once beneficiaryType is set, fetches that
 * category's saved beneficiaries and opens the matching edit screen. onCreate pairs icons with
 * labels to build the list. loadBeneficiaries picks a service code from beneficiaryType and starts
 * a LoadingTask with this activity as host. onResponse parses the reply and routes on the same
 * beneficiaryType. beneficiaryType and task are shared state, so both must still be set when
 * onResponse runs, and both methods must compare the same type strings so that a request and its
 * reply take matching paths.
 */
package com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.EditBeneficiaryClickListener;
import unnamed.CodeMessagePair;
import unnamed.LineDividerDecoration;
import unnamed.LoadingTask;
import unnamed.MenuAdapter2;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServiceNames;
import unnamed.SessionStore;
import unnamed.ThumbnailHandler;

/**
 * Implements ResponseListener and is set as the LoadingTask host, so replies to requests started
 * here are handled in onResponse on this instance.
 */
public class EditBeneficiaryActivity extends BaseActivity implements ResponseListener {

    public TextView title;
    public RecyclerView listView;
    public ImageView homeButton;

    /**
     * Holds the request in flight so onResponse can dismiss its progress dialog; it must be
     * non-null when a response arrives.
     */
    public LoadingTask task;
    /**
     * Selects the service in loadBeneficiaries and the target screen in onResponse. It is compared
     * against "SBM_Bank", "Local_Bank", "International", the mpesa string resource and
     * "InternationalTT" (the last ignoring case), and is not assigned in this class.
     */
    public String beneficiaryType;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // ensures AppUtils is loaded
        String font = AppUtils.textFont;

        setContentView(R.layout.activity_menu);

        try {
            title = findViewById(R.id.txv_title);
            listView = findViewById(R.id.rv_list);

            homeButton = findViewById(R.id.imv_home);

        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.imv_back).setOnClickListener(new EditBeneficiaryClickListener(this,1));

        title.setText(R.string.edit_beneficiary);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // imagesArr and moduleNames are parallel: entry i of each forms row i, so index 1 pairs
        // edit_ben_local with the local label. Reordering one array without the other mislabels
        // rows.
        int[] imagesArr = { R.drawable.edit_ben_sbm, R.drawable.edit_ben_local, R.drawable.edit_ben_internationl,
                R.drawable.edit_beneficiary_mpesa };
        String[] moduleNames = { getString(R.string.sbm_bank),
                getString(R.string.local),
                getString(R.string.international),
                getString(R.string.mpesa)
        };

        List<CodeMessagePair> moduleList = new ArrayList<CodeMessagePair>();
        // The loop is bounded by imagesArr.length, so moduleNames needs at least as many entries
        // or indexing throws.
        for (int i = 0; i < imagesArr.length; i++) {
            CodeMessagePair beanObj = new CodeMessagePair(imagesArr[i], moduleNames[i]);
            moduleList.add(beanObj);
        }

        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new LineDividerDecoration(this));
        listView.setAdapter(new MenuAdapter2(moduleList, this));

        listView.addOnItemTouchListener(new RecyclerTouchListener(this, new ThumbnailHandler(this, 15)));
        homeButton.setOnClickListener(new EditBeneficiaryClickListener(this,0));
        homeButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    public void loadBeneficiaries() {

        RequestParams params = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();
        // A null beneficiaryType throws NullPointerException here. A value that matches no branch
        // leaves params as the empty RequestParams created above, which is still serialized and
        // sent.
        if (beneficiaryType.equals("SBM_Bank")) {
            params = integrator.generateDefaultRequest(this,getString(R.string.OTHER_SBM_ACCOUNT_BENEFICIARY_LIST), SessionStore.getValue(this, "SessionID"));
        } else if (beneficiaryType.equals("Local_Bank")) {
            params = integrator.generateDefaultRequest(this,getString(R.string.OTHER_BANK_ACCOUNT_BENEFICIARY_LIST), SessionStore.getValue(this, "SessionID"));
        } else if (beneficiaryType.equals("International")) {
            params = integrator.generateDefaultRequest(this,getString(R.string.INTERNATIONAL_BENEFICIARY_LIST), SessionStore.getValue(this, "SessionID"));
        } else if (beneficiaryType.equals(getString(R.string.mpesa))) {
            params = integrator.generateDefaultRequest(this,getString(R.string.MPESA_BENEFICIARY_LIST), SessionStore.getValue(this, "SessionID"));
        } else if (beneficiaryType.equalsIgnoreCase("InternationalTT")) {
            params = integrator.generateDefaultRequest(this,ServiceNames.serviceCodes[0], SessionStore.getValue(this, "SessionID"));
        }

        // When there is no network, nothing is sent and task keeps its previous value, so no
        // response follows this call.
        if (AppUtils.isNetworkAvailable(this)) {
            task = new LoadingTask();
            task.activity = this;
            task.host = this;
            task.execute(RequestParams.serialize(params));
        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed first so that it closes on every path, including the timeout
        // return just below.
        task.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(response);

        String resultStatusMessage = parser.getResultStatusMessage();
        String statusCode = parser.getStatusCode();
        String successMessage = parser.getMessage();

        try {

            // Session expiry ("98" in the result status) is checked before the status code, so it
            // takes priority even when statusCode is "00". An empty result message falls back to
            // the localized SESSION_EXPIRED text.
            if (resultStatusMessage.equals("98")) {

                if (parser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpired(this, parser.getResultMessage());
                }

            } else if (statusCode.equals("00")) {

                // On "00", the same beneficiaryType used for the request picks the screen. Each
                // branch passes the beneficiary array to the next activity as JSON text in a
                // string extra.
                if (beneficiaryType.equals("SBM_Bank")) {
                    JSONObject json = new JSONObject(successMessage);
                    JSONArray accountInfo = json.getJSONArray("BeneficiaryList");

                    Intent benView = new Intent(EditBeneficiaryActivity.this, EditBeneficiarySBMActivity.class);
                    benView.putExtra("benList", accountInfo.toString());
                    startActivity(benView);

                } else if (beneficiaryType.equals("Local_Bank")) {
                    JSONObject json = new JSONObject(successMessage);
                    JSONArray accountInfo = json.getJSONArray("BeneficiaryList");

                    Intent benView = new Intent(EditBeneficiaryActivity.this, EditBeneficiaryLocalActivity.class);
                    benView.putExtra("benList", accountInfo.toString());
                    startActivity(benView);

                } else if (beneficiaryType.equals("International")) {
                    JSONObject json = new JSONObject(successMessage);
                    JSONArray accountInfo = json.getJSONArray("BeneficiaryList");
                    // International also forwards the country array as a separate "Country" extra.
                    JSONArray country = json.getJSONArray("BeneficiaryCountryList");

                    Intent benView = new Intent(EditBeneficiaryActivity.this, EditBeneficiaryInternationalActivity.class);
                    benView.putExtra("benList", accountInfo.toString());
                    benView.putExtra("Country", country.toString());
                    startActivity(benView);

                } else if (beneficiaryType.equals(getString(R.string.mpesa))) {
                    JSONObject json = new JSONObject(successMessage);
                    // The key read here is spelled "Beneficiarylist" with a lowercase l, unlike
                    // the other branches; getJSONArray throws if it is absent, which lands in the
                    // catch.
                    JSONArray accountInfo = json.getJSONArray("Beneficiarylist");

                    Intent benView = new Intent(EditBeneficiaryActivity.this, EditBeneficiaryMpesaActivity.class);
                    benView.putExtra("benList", accountInfo.toString());
                    startActivity(benView);
                } else if (beneficiaryType.equalsIgnoreCase("InternationalTT")) {
                    JSONObject objJsonResults = new JSONObject(successMessage);
                    // optJSONArray returns null when the key is missing, and toString on null then
                    // throws into the catch below. The array is sent under "Beneficiarylist", not
                    // "benList".
                    JSONArray accountInfo = objJsonResults.optJSONArray("BeneficiaryList");
                    Intent i = new Intent(EditBeneficiaryActivity.this, EditInternationalTTActivity.class);
                    i.putExtra("Beneficiarylist", accountInfo.toString());
                    startActivity(i);
                }

            } else if (statusCode.equals("01")) {
                // Both "01" and any other code show the server's message unchanged.
                AppUtils.showMessage(this, successMessage);
            } else {

                AppUtils.showMessage(this, successMessage);
            }
        } catch (Exception e) {

            // Any exception above, such as unparsable JSON, a missing key or a null status field,
            // shows the parser's result message, or its error message when that is null.
            if (parser.getResultMessage() != null) {
                AppUtils.showMessage(this, parser.getResultMessage());
            } else {
                AppUtils.showMessage(this, parser.getErrorMessage());
            }
        }
    }
}
