/*
 * Shows the fund transfer menu and, for a chosen transfer kind, loads the beneficiary, account and
 * code lists its form needs before opening that form. onBackPressed returns to a fresh dashboard
 * when the screen was opened with a flagVal extra. loadBeneficiaries turns transferType into a
 * service name and sends a request with the stored session id on a LoadingTask given this
 * activity. handleResponse then reads the same transferType to choose which JSON keys to pull out
 * and which form activity to start. It passes each extracted list to that form as a JSON string
 * extra.
 */
package com.jalretix.chasetest.ui.FundTransfer;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTInternationalBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTInternationalTTBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTLocalBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTOwnAccountFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTSBMBankFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.LineDividerDecoration;
import unnamed.RecyclerTouchListener;
import unnamed.ThumbnailHandler;
import unnamed.ResponseListener;
import unnamed.MenuAdapter2;
import unnamed.FundTransferMenuClickListener;
import unnamed.CodeMessagePair;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.ServiceNames;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class FundTransferActivity extends BaseActivity implements ResponseListener {

    public RecyclerView recyclerView;
    public ImageView homeImage;
    public TextView titleText;
    /**
     * Kept so handleResponse can dismiss the progress dialog of the pending request. It stays null
     * until loadBeneficiaries sends one while online.
     */
    public LoadingTask requestTask;
    /**
     * Compared exactly against Own_Account, SBM_Bank, Local_Bank and International, and against
     * InternationalTT ignoring case. This class never assigns it, so it must hold a non-null value
     * before loadBeneficiaries runs.
     */
    public String transferType;

    @Override
    public final void onBackPressed() {
        // Only the presence of flagVal matters, not its value. With it, back starts
        // DashboardActivity with currentActivity set to Home, and NEW_TASK together with
        // CLEAR_TASK removes every activity in the current task, so back cannot return to screens
        // beneath this one. Without it, the default back handling applies.
        if (getIntent().hasExtra("flagVal")) {
            Intent intent = new Intent(FundTransferActivity.this, DashboardActivity.class);
            intent.putExtra("currentActivity", "Home");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();

        }
    }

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


        findViewById(R.id.imv_back).setOnClickListener(new FundTransferMenuClickListener(this, 1));
        titleText.setText(R.string.fund_transfer);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Nine entries, each a drawable resource id with a label, shown in the order they are
        // added here.
        List<CodeMessagePair> cardList = new ArrayList<>();


        cardList.add(new CodeMessagePair(R.drawable.pesalink, getString(R.string.pesalink)));
        cardList.add(new CodeMessagePair(R.drawable.other_bank, getString(R.string.own_account)));
        cardList.add(new CodeMessagePair(R.drawable.icon_other_sbm_bank, getString(R.string.other_sbm_account)));
        cardList.add(new CodeMessagePair(R.drawable.icon_other_bank, getString(R.string.local_bank)));
        cardList.add(new CodeMessagePair(R.drawable.icon_international, getString(R.string.international)));
        cardList.add(new CodeMessagePair(R.drawable.add_ben, getString(R.string.add_beneficiary)));
        cardList.add(new CodeMessagePair(R.drawable.edit_ben, getString(R.string.edit_beneficiary)));
        cardList.add(new CodeMessagePair(R.drawable.delete_ben, getString(R.string.delete_beneficiary)));
        cardList.add(new CodeMessagePair(R.drawable.realtimetransfer, getString(R.string.international_express_realtime)));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineDividerDecoration(this));
        MenuAdapter2 menuAdapter2 = new MenuAdapter2(cardList, this);
        recyclerView.setAdapter(menuAdapter2);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new ThumbnailHandler(this, 17)));


        homeImage.setOnClickListener(new FundTransferMenuClickListener(this, 0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }

    /**
     * Service by kind: the own-account list, the other-SBM-account beneficiary list, the
     * other-bank beneficiary list, the international beneficiary list, or the first entry of
     * ServiceNames.TT_TRANSFER_SERVICES for InternationalTT. Each request carries the stored
     * SessionID. servicetype needs no initial value because it is only read inside the branch that
     * assigns it. For an unmatched type, rp stays the freshly constructed RequestParams.
     */
    public final void loadBeneficiaries() {

        RequestParams rp = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();
        String servicetype;
        if (transferType.equals("Own_Account")) {
            servicetype = getString(R.string.OWN_ACCOUNT_FT_LIST);
            rp = integrator.generateDefaultRequest(this, servicetype, SessionStore.getValue(this, "SessionID"));
        } else if (transferType.equals("SBM_Bank")) {
            servicetype = getString(R.string.OTHER_SBM_ACCOUNT_BENEFICIARY_LIST);
            rp = integrator.generateDefaultRequest(this, servicetype, SessionStore.getValue(this, "SessionID"));
        } else if (transferType.equals("Local_Bank")) {
            servicetype = getString(R.string.OTHER_BANK_ACCOUNT_BENEFICIARY_LIST);
            rp = integrator.generateDefaultRequest(this, servicetype, SessionStore.getValue(this, "SessionID"));
        } else if (transferType.equals("International")) {
            servicetype = getString(R.string.INTERNATIONAL_BENEFICIARY_LIST);
            rp = integrator.generateDefaultRequest(this, servicetype, SessionStore.getValue(this, "SessionID"));
        } else if (transferType.equalsIgnoreCase("InternationalTT")) {
            servicetype = ServiceNames.TT_TRANSFER_SERVICES[0];
            rp = integrator.generateDefaultRequest(this, servicetype, SessionStore.getValue(this, "SessionID"));
        }
        // When offline, only a message is shown and requestTask keeps its earlier value.
        if (AppUtils.isNetworkAvailable(this)) {
            requestTask = new LoadingTask();
            requestTask.activity = this;
            requestTask.host = this;
            requestTask.execute(RequestParams.serialize(rp));
        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    /**
     * Order of checks: the TIMEDOUT text in any case, then result status 98 for session expiry,
     * then status code 00 for success, with any other status showing the server's message. Any
     * exception from parsing or from building an intent ends in the catch block below. The first
     * line needs requestTask, so this runs only after loadBeneficiaries has created it.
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
                    // An empty result message falls back to the built-in session-expired text. A
                    // null one throws here and ends in the catch block, which then shows the error
                    // message.
                    if (dpr.getResultMessage().equals("")) {
                        AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpired(this, dpr.getResultMessage());
                    }
                } else if (status.equals("00")) {
                    // Own_Account expects AccountList and CurrencyList. Every branch except
                    // InternationalTT uses getJSONArray, so any missing or non-array key throws a
                    // JSONException, and a message is shown instead of opening the form.
                    if (transferType.equals("Own_Account")) {
                        JSONObject jsonObject = new JSONObject(message);
                        JSONArray benList = jsonObject.getJSONArray("AccountList");
                        JSONArray currencyList = jsonObject.getJSONArray("CurrencyList");
                        Intent intent = new Intent(FundTransferActivity.this,
                                FTOwnAccountFormActivity.class);
                        intent.putExtra("benList", benList.toString());
                        intent.putExtra("currencyList", currencyList.toString());
                        startActivity(intent);
                    } else if (transferType.equals("SBM_Bank")) {
                        JSONObject jsonObject = new JSONObject(message);
                        JSONArray benList = jsonObject.getJSONArray("BeneficiaryList");
                        JSONArray currencyList = jsonObject.getJSONArray("CurrencyList");
                        Intent intent = new Intent(FundTransferActivity.this,
                                FTSBMBankFormActivity.class);
                        intent.putExtra("benList", benList.toString());
                        intent.putExtra("currencyList", currencyList.toString());
                        startActivity(intent);

                    } else if (transferType.equals("Local_Bank")) {
                        // Local_Bank needs five lists: beneficiaries, transfer types from FtType,
                        // separate EFT and RTGS currency lists, and purpose codes. FtType is
                        // passed under the extra key tranTypeList.
                        JSONObject jsonObject = new JSONObject(message);
                        JSONArray benList = jsonObject.getJSONArray("BeneficiaryList");
                        JSONArray tranList = jsonObject.getJSONArray("FtType");
                        JSONArray eftCurrencyList = jsonObject.getJSONArray("EFTCurrency");
                        JSONArray rtgsCurrencyList = jsonObject.getJSONArray("RTGSCurrency");

                        JSONArray purposeList = jsonObject.getJSONArray("PurposeCodeList");
                        Intent intent = new Intent(FundTransferActivity.this,
                                FTLocalBankFormActivity.class);
                        intent.putExtra("benList", benList.toString());
                        intent.putExtra("tranTypeList", tranList.toString());
                        intent.putExtra("EFTCurrency", eftCurrencyList.toString());
                        intent.putExtra("RTGSCurrency", rtgsCurrencyList.toString());
                        intent.putExtra("purposeList", purposeList.toString());
                        startActivity(intent);

                    } else if (transferType.equals("International")) {
                        // International passes beneficiaries, currencies and purpose codes;
                        // CurrencyList goes out as currencyList and PurposeCodeList as
                        // purposeList.
                        JSONObject jsonObject = new JSONObject(message);
                        JSONArray benList = jsonObject.getJSONArray("BeneficiaryList");
                        JSONArray currency = jsonObject.getJSONArray("CurrencyList");
                        JSONArray purposeCode = jsonObject.getJSONArray("PurposeCodeList");
                        Intent intent = new Intent(FundTransferActivity.this,
                                FTInternationalBankFormActivity.class);
                        intent.putExtra("benList", benList.toString());
                        intent.putExtra("currencyList", currency.toString());
                        intent.putExtra("purposeList", purposeCode.toString());
                        startActivity(intent);

                    } else if (transferType.equalsIgnoreCase("InternationalTT")) {
                        JSONObject jsonObject = new JSONObject(message);

                        // optJSONArray yields null for a missing key, and the toString calls below
                        // then throw a NullPointerException, which the catch block handles like a
                        // parse failure. There is no empty-list check here, so empty arrays still
                        // open the form.
                        JSONArray PurposeCodeList = jsonObject.optJSONArray("PurposeCodeList");
                        JSONArray AEDPurposeCodeList = jsonObject.optJSONArray("AEDPurposeCodeList");
                        JSONArray BeneficiaryList = jsonObject.optJSONArray("BeneficiaryList");
                        JSONArray ChargeTypeList = jsonObject.optJSONArray("ChargeTypeList");

                        Intent intent = new Intent(FundTransferActivity.this,
                                FTInternationalTTBankFormActivity.class);
                        // The beneficiary array goes out twice, under Beneficiarylist and under
                        // BeneficiaryList; the two keys differ only in the case of one letter.
                        intent.putExtra("Beneficiarylist", BeneficiaryList.toString());
                        intent.putExtra("PurposeCodeList", PurposeCodeList.toString());
                        intent.putExtra("AEDPurposeCodeList", AEDPurposeCodeList.toString());
                        intent.putExtra("BeneficiaryList", BeneficiaryList.toString());
                        intent.putExtra("ChargeTypeList", ChargeTypeList.toString());
                        startActivity(intent);

                    }
                } else if (status.equals("01")) {
                    AppUtils.showMessage(this, message);
                } else {
                    AppUtils.showMessage(this, message);
                }
            } catch (Exception ee) {
                // The error message is used only when the result message is null; an empty result
                // message is shown as it is.
                if (dpr.getResultMessage() != null) {
                    AppUtils.showMessage(this, dpr.getResultMessage());
                } else {
                    AppUtils.showMessage(this, dpr.getErrorMessage());
                }
            }
        }
    }
}
