/*
 * Shows a menu of four beneficiary categories and provides fetchBeneficiaries. fetchBeneficiaries
 * requests the beneficiary list for the current beneficiaryType, and handleResponse passes the
 * returned JSON array to the matching delete screen. Menu taps are handed to a ThumbnailHandler.
 * beneficiaryType is public and is read here but never assigned in this class, so it must be set
 * before fetchBeneficiaries or a reply arrives. fetchBeneficiaries and handleResponse branch on
 * the same set of type strings, so a new category has to be added in both places.
 */
package com.jalretix.chasetest.ui.FundTransfer.DeleteBeneficiary;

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

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityIndexClickListener;
import unnamed.AppUtils;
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

public class DeleteBeneficiaryActivity extends BaseActivity implements ResponseListener {

    public TextView title;
    public RecyclerView beneficiaryList;
    public ImageView homeImage;
    /**
     * Compared against "SBM_Bank", "Local_Bank", "International", "InternationalTT" and the
     * delete_ben_mpesa string resource. A null value throws at the first equals call in either
     * method.
     */
    public String beneficiaryType;
    /**
     * Set by fetchBeneficiaries. handleResponse dismisses its progressDialog, so a reply must
     * follow a fetch.
     */
    public LoadingTask task;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu);

        // A failed lookup is only printed, and the setup below still dereferences these fields.
        try {
            title = findViewById(R.id.txv_title);
            beneficiaryList = findViewById(R.id.rv_list);
            homeImage = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.imv_back).setOnClickListener(new ActivityIndexClickListener( this, 1));
        title.setText(R.string.delete_beneficiary);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // A raw list of icon and label pairs; the rows appear in the order they are added here.
        ArrayList menuList = new ArrayList<>();
        menuList.add(new CodeMessagePair( R.drawable.del_ben_sbm_bank, getString(R.string.sbm_bank)));
        menuList.add(new CodeMessagePair( R.drawable.del_ben_local_bank, getString(R.string.local)));
        menuList.add(new CodeMessagePair( R.drawable.del_ben_internationl, getString(R.string.international)));
        menuList.add(new CodeMessagePair( R.drawable.delete_beneficiary_mpesa, getString(R.string.mpesa)));



        beneficiaryList.setLayoutManager(new LinearLayoutManager(this));
        beneficiaryList.addItemDecoration(new LineDividerDecoration( this));
        beneficiaryList.setAdapter(new MenuAdapter2(menuList, this));
        // Taps on rows are not handled by the adapter but by this touch listener, which wraps a
        // ThumbnailHandler.
        beneficiaryList.addOnItemTouchListener(new RecyclerTouchListener( this, new ThumbnailHandler( this, 14)));
        homeImage.setOnClickListener(new ActivityIndexClickListener( this, 0));
        homeImage.setColorFilter(ContextCompat.getColor( this, R.color.white));

    }

    /**
     * Builds the list request for beneficiaryType and runs it on a LoadingTask whose reply goes to
     * handleResponse.
     */
    public final void fetchBeneficiaries() {

        // If beneficiaryType matches no branch, this empty RequestParams is the one that gets
        // encoded and sent.
        RequestParams params = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();

        if (beneficiaryType.equals("SBM_Bank")) {

            params = integrator.generateDefaultRequest(this, getString(R.string.OTHER_SBM_ACCOUNT_BENEFICIARY_LIST),
                    SessionStore.getValue(this, "SessionID"));
        }
        else if (beneficiaryType.equals("Local_Bank")) {

            params = integrator.generateDefaultRequest(this, getString(R.string.OTHER_BANK_ACCOUNT_BENEFICIARY_LIST),
                    SessionStore.getValue(this, "SessionID"));
        }
        else if (beneficiaryType.equals("International")) {

            params = integrator.generateDefaultRequest(this, getString(R.string.INTERNATIONAL_BENEFICIARY_LIST),
                    SessionStore.getValue(this, "SessionID"));
        }
        else if (beneficiaryType.equals(getResources().getString(R.string.delete_ben_mpesa))) {
            params = integrator.generateDefaultRequest( this, getString(R.string.MPESA_BENEFICIARY_LIST), SessionStore.getValue( this, "SessionID"));
        }
        else if (beneficiaryType.equals("InternationalTT")) {
            // The "InternationalTT" list uses the first entry of ServiceNames.names instead of a
            // string resource.
            params = integrator.generateDefaultRequest(this, ServiceNames.names[0],
                    SessionStore.getValue(this, "SessionID"));
        }

        // When there is no network, no task is created and no reply follows.
        if(AppUtils.isNetworkAvailable(this)){
            task = new LoadingTask();
            task.activity=this;
            task.host=this;
            task.execute(new String[]{RequestParams.encode(params)});
        } else {
            AppUtils.showMessage( this,getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public final void handleResponse(String result) {

        // The dialog is closed before any branch, so it goes away on every kind of result.
        task.progressDialog.dismiss();

        if(result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage( this, getResources().getString(R.string.SERVER_TIMEOUT));
        }
        else {

            String resultMessage;
            String statusCode;
            String message;
            String errorMessage;

            DropdownResultParser resultParser = new DropdownResultParser(result);
            resultMessage = resultParser.getResultStatusMessage();
            statusCode = resultParser.getStatusCode();
            message = resultParser.getMessage();

            try {

                // Result status "98" takes priority over the status code; it shows the server's
                // result message, or SESSION_EXPIRED when that message is empty.
                if (resultMessage.equals("98")) {

                    if (resultParser.getResultMessage().equals(""))
                        AppUtils.showAlert( this, getResources().getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showAlert( this, resultParser.getResultMessage());

                } else if (statusCode.equals("00")) {

                    // For each type, message is parsed as a JSON object and its array is passed on
                    // as a string extra under "benList".
                    if (beneficiaryType.equals("SBM_Bank")) {

                        JSONObject jsonObject = new JSONObject(message);
                        JSONArray benList = jsonObject.getJSONArray("BeneficiaryList");

                        Intent intent = new Intent(this, DeleteBeneficiarySBMActivity.class);
                        intent.putExtra("benList", benList.toString());
                        startActivity(intent);
                    }else if (beneficiaryType.equals("Local_Bank")) {

                        JSONObject jsonObject = new JSONObject(message);
                        JSONArray benList = jsonObject.getJSONArray("BeneficiaryList");

                        Intent intent = new Intent(this, DeleteBeneficiaryLocalActivity.class);
                        intent.putExtra("benList", benList.toString());
                        startActivity(intent);
                    }
                    else if (beneficiaryType.equals("International")) {

                        JSONObject jsonObject = new JSONObject(message);
                        JSONArray benList = jsonObject.getJSONArray("BeneficiaryList");

                        Intent intent = new Intent(this, DeleteBeneficiaryInternationalActivity.class);
                        intent.putExtra("benList", benList.toString());
                        startActivity(intent);
                    } else if (beneficiaryType.equals("InternationalTT")) {

                        // "InternationalTT" opens the same international delete screen as
                        // "International", with the same key and extra name.
                        JSONObject jsonObject = new JSONObject(message);
                        JSONArray benList = jsonObject.getJSONArray("BeneficiaryList");

                        Intent intent = new Intent(this, DeleteBeneficiaryInternationalActivity.class);
                        intent.putExtra("benList", benList.toString());
                        startActivity(intent);
                    } else if (beneficiaryType.equals(getResources().getString(R.string.delete_ben_mpesa))) {

                        JSONObject jsonObject = new JSONObject(message);
                        // The M-Pesa reply uses the key "Beneficiarylist" with a lowercase "l",
                        // and the array is passed on under that same spelling instead of
                        // "benList".
                        JSONArray benList = jsonObject.getJSONArray("Beneficiarylist");

                        Intent intent = new Intent(this, DeleteBeneficiaryMpesaActivity.class);
                        intent.putExtra("Beneficiarylist", benList.toString());
                        startActivity(intent);
                    }
                } else if (statusCode.equals("01")) {
                    // "01" and every other non-success code show the server message in the same
                    // way.
                    AppUtils.showMessage( this, message);
                } else {
                    AppUtils.showMessage( this, message);
                }

            } catch (Exception e) {

                // A reply whose message isn't a JSON object or lacks the expected key throws
                // JSONException and lands here. The parser's result message is preferred, with its
                // error message as fallback.
                if( resultParser.getResultMessage() != null )
                    errorMessage = resultParser.getResultMessage();
                else
                    errorMessage = resultParser.getErrorMessage() ;

                AppUtils.showMessage( this, errorMessage);
            }
        }

    }
}
