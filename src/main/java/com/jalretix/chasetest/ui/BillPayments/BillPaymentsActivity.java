/*
 * Shows the bills menu of seven rows (kplc, kra_tax, ecitizen, entertainment, water, credit_card
 * and load_prepaid_card string entries) and acts as the ResponseListener for the LoadingTask held
 * in the public loader field. Row taps go through RecyclerTouchListener to ClickHandler4 with 7,
 * and the back and home icons use BillPaymentsClickListener with 1 and 0. onResponse reads the
 * public serviceType field, so loader and serviceType must both be set before a reply arrives. On
 * success it opens the prepaid card form or the ECitizen form with the reply's JSON array.
 */
package com.jalretix.chasetest.ui.BillPayments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardFormSelfActivity;
import com.jalretix.chasetest.ui.MoreServices.ecitizen.ECitizenFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.ArrayList;

import org.json.JSONArray;

import unnamed.AppUtils;
import unnamed.BillPaymentsClickListener;
import unnamed.ClickHandler4;
import unnamed.CodeMessagePair;
import unnamed.LineDividerDecoration;
import unnamed.LoadingTask;
import unnamed.MenuAdapter2;
import unnamed.RecyclerTouchListener;
import unnamed.ResponseListener;

/**
 * Menu screen of the bill entries. It also receives LoadingTask replies through
 * onResponse, which opens the matching form on success.
 */
public class BillPaymentsActivity extends BaseActivity  implements ResponseListener {

    public TextView titleView;

    public android.widget.ImageView ivHome;
    public RecyclerView listView;
    /**
     * Must be set by the code that starts the request; onResponse dismisses its progressDialog.
     */
    public LoadingTask loader;

    /**
     * Chooses the form opened on success: "PrePaidCrad" opens the prepaid card form, and the
     * ecitizen string resource opens ECitizenFormActivity. Any other value opens nothing.
     */
    public String serviceType;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fontName = AppUtils.fontName;
        setContentView(R.layout.activity_bill_paymemnts);
        try {
            titleView = findViewById(R.id.txv_title);
            listView =  findViewById(R.id.rv_list);
            ivHome = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.imv_back).setOnClickListener(new BillPaymentsClickListener(this, 1));
        titleView.setText(R.string.bills_paymet);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));


        ArrayList<CodeMessagePair> menuItems = new ArrayList<>();
        menuItems.add(new CodeMessagePair(R.drawable.icon_kplc, getString(R.string.kplc)));
        menuItems.add(new CodeMessagePair(R.drawable.icon_kra, getString(R.string.kra_tax)));
        menuItems.add(new CodeMessagePair(R.drawable.e_citizen, getString(R.string.ecitizen)));
        menuItems.add(new CodeMessagePair(R.drawable.icon_entertainment, getString(R.string.entertainment)));
        menuItems.add(new CodeMessagePair(R.drawable.icon_water, getString(R.string.water)));
        menuItems.add(new CodeMessagePair(R.drawable.icon_credit_card, getString(R.string.credit_card)));
        menuItems.add(new CodeMessagePair(R.drawable.icon_load_prepaid, getString(R.string.load_prepaid_card)));

        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new LineDividerDecoration(this));
        listView.setAdapter(new MenuAdapter2(menuItems, this));
        listView.addOnItemTouchListener(new RecyclerTouchListener(this, new ClickHandler4(this,7)));
        ivHome.setOnClickListener(new BillPaymentsClickListener(this, 0));

        ivHome.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }



    @Override
    public final void onResponse(String result) {


        // The progress dialog is dismissed before the reply is examined, including on timeout.
        loader.progressDialog.dismiss();


        if(result.equalsIgnoreCase("TIMEDOUT")){
            AppUtils.showAlert(BillPaymentsActivity.this,getResources().getString(R.string.SERVER_TIMEOUT));
        }else {
            DropdownResultParser jsonReturn = new DropdownResultParser(result);
            String result_code = jsonReturn.getResultStatusMessage();
            String status_code = jsonReturn.getStatusCode();
            String msg = jsonReturn.getMessage();

            try {
                // "98" is checked before the status code and leads to the session-expired
                // handling. The default text is used when the result message is empty.
                if(result_code.equals("98"))
                {
                    if(jsonReturn.getResultMessage().equals("")){
                        AppUtils.showSessionExpired(BillPaymentsActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    }else {
                        AppUtils.showSessionExpired(BillPaymentsActivity.this, jsonReturn.getResultMessage());
                    }

                } else if(status_code.equals("00")) {

                    // On "00" the message must be a JSON array. It is parsed before serviceType is
                    // checked, so a non-array message ends in the catch even for types that open
                    // nothing. The array is passed to the form, serialised again, under the
                    // Currency extra.
                    JSONArray jsonArray = new JSONArray(msg);

                    if (serviceType.equals("PrePaidCrad")) {
                        Intent intent = new Intent(this, PrepaidCardFormSelfActivity.class);
                        intent.putExtra("Currency", jsonArray.toString());
                        startActivity(intent);
                    } else if (serviceType.equals(getResources().getString(R.string.ecitizen))) {
                        Intent intent = new Intent(this, ECitizenFormActivity.class);
                        intent.putExtra("Currency", jsonArray.toString());
                        startActivity(intent);
                    }
                } else if(status_code.equals("01")){
                    // "01" and any other code both show the message as an alert.
                    AppUtils.showAlert(BillPaymentsActivity.this, msg);
                } else {
                    AppUtils.showAlert(BillPaymentsActivity.this, msg);
                }
            }catch (Exception e){
                // Any exception ends here, including a JSON parse failure or a
                // NullPointerException from a null serviceType. The parser's result message is
                // shown, or its error message when the result message is null.
                if(jsonReturn.getResultMessage() != null){
                    AppUtils.showAlert(BillPaymentsActivity.this, jsonReturn.getResultMessage());

                }else {
                    AppUtils.showAlert(BillPaymentsActivity.this, jsonReturn.getErrorMessage());
                }



            }

        }



    }


}
