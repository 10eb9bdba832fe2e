/*
 * Shows a fixed menu of beneficiary kinds and, once a kind is chosen, asks the server for the
 * reference data that kind's add form needs. loadBeneficiaries maps transferType to a service
 * name, builds a request carrying the stored session id, and runs it on a LoadingTask that is
 * given this activity. handleResponse reads the same transferType again to decide how to parse the
 * reply and which form to start. The value of transferType when the reply arrives therefore picks
 * both the parsing and the target screen.
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import unnamed.AddBenClickListener;
import unnamed.LineDividerDecoration;
import unnamed.RecyclerTouchListener;
import unnamed.ThumbnailHandler;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.MenuAdapter2;
import unnamed.CodeMessagePair;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.ServiceNames;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Menu with four entries for adding a beneficiary. loadBeneficiaries fetches the reference list
 * the chosen kind needs, and handleResponse opens the matching add form.
 */
public class AddBeneficiaryActivity extends BaseActivity implements ResponseListener {

    public RecyclerView recyclerView;
    public ImageView homeImage;
    public TextView titleText;
    /**
     * Kept so handleResponse can dismiss the progress dialog of the request it answers. It is null
     * until loadBeneficiaries has sent a request while the network was available.
     */
    public LoadingTask requestTask;
    /**
     * Compared exactly against Local_Bank and International, and against InternationalTT ignoring
     * case. This class never assigns it, so it must be set to a non-null value before
     * loadBeneficiaries runs.
     */
    public String transferType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String design = AppUtils.activityDesign;
        setContentView(R.layout.activity_menu);
        try {
            titleText = findViewById(R.id.txv_title);
            recyclerView = findViewById(R.id.rv_list);
            homeImage = findViewById(R.id.imv_home);

        } catch (Exception ee) {
            ee.printStackTrace();

        }


        findViewById(R.id.imv_back).setOnClickListener(new AddBenClickListener(this, 1));
        titleText.setText(R.string.add_beneficiary);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Each pair holds a drawable resource id and a label. The order of these four adds is the
        // order the list shows them in.
        List<CodeMessagePair> cardList = new ArrayList<>();

        cardList.add(new CodeMessagePair(R.drawable.add_ben_sbm_bank, getString(R.string.sbm_bank)));
        cardList.add(new CodeMessagePair(R.drawable.icon_add_ben_local_bank, getString(R.string.local)));
        cardList.add(new CodeMessagePair(R.drawable.add_ben_internationl, getString(R.string.international)));
        cardList.add(new CodeMessagePair(R.drawable.add_beneficiary_mpesa, getString(R.string.mpesa)));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineDividerDecoration(this));
        MenuAdapter2 menuAdapter2 = new MenuAdapter2(cardList, this);
        recyclerView.setAdapter(menuAdapter2);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new ThumbnailHandler(this, 4)));


        homeImage.setOnClickListener(new AddBenClickListener(this, 0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }

    /**
     * Service by kind: the other-bank list for Local_Bank, the beneficiary country list for
     * International, and the first entry of ServiceNames.TT_BENEFICIARY_SERVICES for
     * InternationalTT. Each request carries the SessionID read from SessionStore. For any other
     * value, rp stays the freshly constructed RequestParams.
     */
    public final void loadBeneficiaries() {
        RequestParams rp = new RequestParams();
        String servicetype = "";
        GenericIntegrator integrator = new GenericIntegrator();
        if (transferType.equals("Local_Bank")) {
            servicetype = getString(R.string.OTHER_BANK_LIST_MB);
            rp = integrator.generateDefaultRequest(this, servicetype, SessionStore.getValue(this, "SessionID"));
        } else if (transferType.equals("International")) {
            servicetype = getString(R.string.GET_INTERNATIONAL_BENF_COUNTRY_LIST);
            rp = integrator.generateDefaultRequest(this, servicetype, SessionStore.getValue(this, "SessionID"));
        } else if (transferType.equalsIgnoreCase("InternationalTT")) {
            servicetype = ServiceNames.TT_BENEFICIARY_SERVICES[0];
            rp = integrator.generateDefaultRequest(this, servicetype, SessionStore.getValue(this, "SessionID"));
        }
        // The network check comes after the request is built. An offline device only gets a
        // message, and requestTask keeps whatever value it had before.
        if (AppUtils.isNetworkAvailable(this)) {
            requestTask = new LoadingTask();
            requestTask.activity = this;
            requestTask.host = this;
            // The request goes to the task as serialized text, and this activity is set as both
            // the task's activity and its host.
            requestTask.execute(RequestParams.serialize(rp));
        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    /**
     * Checks run in a fixed order: the TIMEDOUT text (any case), then result status 98 for an
     * expired session, then status code 00 for success. Any other status just shows the server's
     * message. The first line needs requestTask, so this must only run after loadBeneficiaries has
     * created it.
     */
    @Override
    public final void handleResponse(final String response) {
        requestTask.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser dpr = new DropdownResultParser(response);
            String responseCode = dpr.getResultStatusMessage();
            String status = dpr.getStatusCode();
            String message = dpr.getMessage();
            try {
                if (responseCode.equals("98")) {
                    // An empty result message falls back to the app's own session-expired text. A
                    // null one throws here and ends in the catch block, which then shows the error
                    // message.
                    if (dpr.getResultMessage().equals("")) {
                        AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpired(this, dpr.getResultMessage());
                    }
                } else if (status.equals("00")) {

                    if (transferType.equals("Local_Bank")) {

                        // For Local_Bank the whole message is a JSON array of banks. Parsing it
                        // before passing it on as bankList means malformed text ends in the catch
                        // block instead of reaching the form.
                        JSONArray array = new JSONArray(message);
                        Intent intent = new Intent(AddBeneficiaryActivity.this,
                                AddBeneficiaryLocalBankActivity.class);
                        intent.putExtra("bankList", array.toString());
                        startActivity(intent);

                    } else if (transferType.equals("International")) {

                        JSONObject jsonObject = new JSONObject(message);
                        // getJSONArray throws when BeneficiaryCountryList is absent or not an
                        // array, and the catch block turns that into a message.
                        JSONArray array = jsonObject.getJSONArray("BeneficiaryCountryList");
                        Intent intent = new Intent(AddBeneficiaryActivity.this,
                                AddBeneficiaryInternationalActivity.class);
                        intent.putExtra("Country", array.toString());
                        startActivity(intent);

                    } else if (transferType.equalsIgnoreCase("InternationalTT")) {

                        JSONObject jsonObject = new JSONObject(message);
                        // optJSONArray returns null for a missing key, so a missing list makes the
                        // length check below throw and ends in the catch block. Lists that are
                        // present but empty get the unable_to_get_data toast instead.
                        JSONArray currency = jsonObject.optJSONArray(PaymentFieldKeys.BANK_DETAIL_KEYS[0]);
                        JSONArray codeList = jsonObject.optJSONArray(PaymentFieldKeys.BANK_DETAIL_KEYS[1]);

                        if (currency.length() != 0 && codeList.length() != 0) {
                            Intent intent = new Intent(AddBeneficiaryActivity.this,
                                    AddBeneficiaryTTActivity.class);
                            intent.putExtra("currency", currency.toString());
                            intent.putExtra("codeList", codeList.toString());
                            startActivity(intent);
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.unable_to_get_data), Toast.LENGTH_SHORT).show();
                        }

                    }
                } else if (status.equals("01")) {
                    AppUtils.showMessage(this, message);
                } else {
                    AppUtils.showMessage(this, message);
                }
            } catch (Exception ee) {
                // The parser's error message is used only when the result message is null; an
                // empty result message is shown as it is.
                if (dpr.getResultMessage() != null) {
                    AppUtils.showMessage(this, dpr.getResultMessage());
                } else {
                    AppUtils.showMessage(this, dpr.getErrorMessage());
                }
            }
        }
    }
}
