/*
 * Lists the available payment modes and, once a request is submitted, asks the server for data and
 * opens the beneficiary list. onCreate binds the views, sets the title and header texts, and hands
 * the JSON array from the "modeOfPayment" extra to an ItemsAdapter tagged "FT". submitRequest
 * sends a request for the service key at PaymentFieldKeys.MASTER_CARD_PAYMENT_KEYS[1], carrying
 * extraValue under the key at index 2, and its LoadingTask reports back to onResponse. onResponse
 * acts on status 00 only when selectedMode equals that same service key, so selectedMode must hold
 * its value before the response arrives.
 */
package com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer;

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

import org.json.JSONObject;

import unnamed.ItemsAdapter;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import org.json.simple.JSONArray;
import unnamed.SessionStore;
import unnamed.ScreenClickListener;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class TRansferPaymentModesActivity extends BaseActivity implements ResponseListener {

    public TextView titleText, headerText;
    public ImageView homeImage;
    public RecyclerView paymentTypesList;


    /**
     * Read from the intent in onCreate and forwarded as the header of BeneficiaryListActivity.
     */
    public String header = "";
    public String extraValue = "";
    public LoadingTask apiTask;
    /**
     * Compared with equals in onResponse, so it must be non-null when a 00 response arrives; a
     * null value throws inside the try there and the parser's message is shown instead.
     */
    public String selectedMode;
    public JSONArray modeOfPayment;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.addbenpaymenttypes);

        try {
            titleText = findViewById(R.id.txv_title);
            RecyclerView mRecyclerView = findViewById(R.id.rv_list);

            homeImage = findViewById(R.id.imv_home);
            headerText = findViewById(R.id.txvPlCountyrList);
            paymentTypesList = findViewById(R.id.rvpaymentTypes);
            headerText = findViewById(R.id.txvPlCountyrList);

        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.imv_back).setOnClickListener(v -> onBackPressed());


        header = getIntent().getStringExtra("header");
        titleText.setText(header);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        headerText.setText(R.string.selWhere);
        headerText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        try {

            // A parse failure is printed and the list is left without an adapter, so no modes
            // appear.
            modeOfPayment = StringUtils.convertToJSONArrayUsingJsonArrayString(getIntent().getStringExtra("modeOfPayment"));
            // Span count 1 gives a single vertical column of modes.
            paymentTypesList.setLayoutManager(new GridLayoutManager(this, 1));
            ItemsAdapter adapter = new ItemsAdapter(this, modeOfPayment, "FT");
            paymentTypesList.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

        homeImage.setOnClickListener(new ScreenClickListener(this, 0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));


    }

    @Override
    public final void onResponse(String result) {
        // Dismisses the dialog of the task started in submitRequest; apiTask must already be set
        // by that call.
        apiTask.progressDialog.dismiss();

        if(result.equalsIgnoreCase("TIMEDOUT")){
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        }else{
            DropdownResultParser parser = new DropdownResultParser(result);

            String resultStatusMessage = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String message = parser.getMessage();

            try {
                // Status 98 is checked before the switch: the server's result message is shown as
                // session expiry, or the SESSION_EXPIRED string when it is empty.
                if (resultStatusMessage.equals("98") ) {
                    if ( parser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpired(TRansferPaymentModesActivity.this, getResources().getString(R.string.SESSION_EXPIRED));

                    }else {
                        AppUtils.showSessionExpired(TRansferPaymentModesActivity.this,
                                parser.getResultMessage());
                    }
                } else {

                    switch (statusCode) {

                        case "00": {

                            // On success only the mode matching the service key does anything; any
                            // other mode ends the 00 case silently. message must be a JSON object
                            // string: it is parsed and re-serialized into the data extra, and a
                            // parse failure lands in the catch below.
                            if(selectedMode.equals(PaymentFieldKeys.MASTER_CARD_PAYMENT_KEYS[1])){
                                JSONObject obj = new JSONObject(message);
                                Intent i = new Intent(TRansferPaymentModesActivity.this, BeneficiaryListActivity.class);
                           i.putExtra("data", obj.toString());
                                i.putExtra("header", header);
                                startActivity(i);
                            }
                        }
                        break;

                        case "01":
                            AppUtils.showMessage(TRansferPaymentModesActivity.this, message);
                            break;
                        default:
                            AppUtils.showMessage(TRansferPaymentModesActivity.this, message);
                            break;
                    }
                }
            } catch (Exception e) {
                if(parser.getResultMessage()!=null){
                    AppUtils.showMessage(TRansferPaymentModesActivity.this, parser.getResultMessage() );
                }else{
                    AppUtils.showMessage(TRansferPaymentModesActivity.this, parser.getErrorMessage() );
                }

            }

        }
    }

    public final void submitRequest() {

        AbstractMap reqParam;
        // The integrator comes from ComposeUtils and builds the request with the current
        // SessionID.
        GenericIntegrator intg = ComposeUtils.createIntegrator();

        reqParam = intg.generateDefaultRequest(TRansferPaymentModesActivity.this,
                PaymentFieldKeys.MASTER_CARD_PAYMENT_KEYS[1],
                SessionStore.getValue(TRansferPaymentModesActivity.this, "SessionID"));


        // extraValue goes under the key at index 2; it starts as the empty string, so that is what
        // is sent unless it was assigned first.
        reqParam.put(PaymentFieldKeys.MASTER_CARD_PAYMENT_KEYS[2], extraValue);

        // Without a network only a message shows; otherwise the request is posted as JSON and,
        // with host set to this, the result arrives in onResponse.
        if (AppUtils.isNetworkAvailable(TRansferPaymentModesActivity.this)) {
            apiTask = new LoadingTask();
            apiTask.activity = TRansferPaymentModesActivity.this;
            apiTask.host = this;
            apiTask.execute(RequestParams.toJson(reqParam));
        } else {
            AppUtils.showMessage(TRansferPaymentModesActivity.this, getResources().getString(R.string.isInternetConnection));
        }
    }

}
