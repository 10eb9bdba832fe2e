/*
 * Shows a three-column table of stored forex rates and, on a successful service response, opens
 * ForexFormActivity with the transfer types, the currencies and four beneficiary lists. onCreate
 * builds the table from the "ForexRates" session value, header row first. It also prepares a
 * description link and a submit button, then hides both. handleResponse needs requestTask to hold
 * the task whose reply it is handling, because it dismisses that task's progress dialog first. It
 * navigates only when the status is "00" and serviceName matches the forex rate string.
 */
package com.jalretix.chasetest.ui.InTheKnow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ForexClickListener;
import unnamed.InsetDividerDecoration;
import unnamed.LinkClickSpan;
import unnamed.LoadingTask;
import unnamed.ResponseListener;
import unnamed.SessionStore;

/**
 * Class for Forex Rate Des Activity
 */

public class ForexActivity extends BaseActivity implements ResponseListener {
    public TextView titleView, txvDesc;
    public Button submitButton;
    public ImageView homeImage;
    public RecyclerView ratesList;
    public LoadingTask requestTask;
    /**
     * Compared in handleResponse with the fores_rate string; only an equal value leads to the form
     * screen.
     */
    public String serviceName ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String customFont = AppUtils.fontName;
        setContentView(R.layout.activity_forex);
        try {

            //Getting Reference to View Components

            titleView = findViewById(R.id.txv_title);
            txvDesc = findViewById(R.id.txvDesc);
            ratesList = findViewById(R.id.rv_list);

            homeImage = findViewById(R.id.imv_home);
            submitButton = findViewById(R.id.btn_submit);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Back, home and submit all use ForexClickListener, each built with its own integer
        // argument.
        findViewById(R.id.imv_back).setOnClickListener(new ForexClickListener(ForexActivity.this, 2));
        titleView.setText(R.string.fores_rate_deal);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        titleView.setTypeface(typeface);
        txvDesc.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));


        // Building the rate table: a header row followed by one row per stored rate
        ArrayList<String> productList = new ArrayList<>();

        // The list is flat. The grid has three columns, so every three consecutive strings form
        // one row, and the three header labels must stay first.
        productList.add("Type");
        productList.add("SBM Bank Buy");
        productList.add("SBM Bank Sell");

        JSONArray arrayList = null;
        try {
            // Example: a stored value of [{"FROM":"USD","BUY":"100.5","SELL":"102.0"}] gives six
            // strings, the header row plus one rate row. If the value is not valid JSON, or an
            // entry lacks a key, the JSONException is ignored. Only the strings added before the
            // failure remain, so the table may show just the header.
            arrayList = new JSONArray(SessionStore.getValue(this, "ForexRates"));
            for (int x = 0; x < arrayList.length(); x++) {
                JSONObject jsonObject = arrayList.getJSONObject(x);
                productList.add(jsonObject.getString("FROM"));
                productList.add(jsonObject.getString("BUY"));
                productList.add(jsonObject.getString("SELL"));

            }

        } catch (JSONException e) {

        }

        // The span count of 3 must match the three values added for each entry above.
        ratesList.setLayoutManager(new GridLayoutManager(this, 3));
        ForexAdapter eMenuAdapter = new ForexAdapter(this, productList);
        ratesList.setAdapter(eMenuAdapter);
        ratesList.addItemDecoration(new InsetDividerDecoration(this));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The description and the submit button are hidden, so the listener and link set up below
        // stay inert until they are shown.
        txvDesc.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);


        //Setting the navigation flow
        homeImage.setOnClickListener(new ForexClickListener(ForexActivity.this, 0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        submitButton.setOnClickListener(new ForexClickListener(ForexActivity.this, 1));

        TextView desc = findViewById(R.id.txvDesc);
        String myString = getResources().getString(R.string.forex_desc);

        // The link covers the first occurrence of the forex_number text inside forex_desc.
        // Example: "Call 555 today" with number "555" gives i1 = 5 and i2 = 8. If the number text
        // is absent, indexOf returns -1 and setSpan throws, so the two strings must stay in step.
        int i1 = myString.indexOf(getString(R.string.forex_number));
        int i2 = i1 + (getString(R.string.forex_number)).length();

        SpannableString ss = new SpannableString(myString);
        ss.setSpan(new LinkClickSpan(this,5), i1, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        desc.setText(ss);
        // LinkMovementMethod is required for the span to receive taps.
        desc.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public final void handleResponse(String response) {
        // Dismissing first means every branch, including the timeout alert, closes the dialog.
        requestTask.progressDialog.dismiss();
        DropdownResultParser obj;
        Intent intent;
        String errorMessage = "";
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            // Building Array from Response
            obj = new DropdownResultParser(response);
            String resultStatus = obj.getResultStatusMessage();
            String statusCode = obj.getStatusCode();
            String message = obj.getMessage();
            try {
                // Status "98" is handled as an expired session. The server's message is preferred
                // over the generic string when it is not empty.
                if (resultStatus.equals("98")) {

                    errorMessage = obj.getResultMessage();
                    if (errorMessage.equals(""))
                        AppUtils.showSessionExpired(this,
                                getResources().getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showSessionExpired(this, obj.getResultMessage());

                } else {
                    if (statusCode.equals("00")) {

                        if (serviceName.equals(getString(R.string.fores_rate))) {
                            // The success message must be a JSON object carrying all six arrays. A
                            // missing key throws JSONException and falls to the catch, which shows
                            // an alert and does not navigate.
                            JSONObject result = new JSONObject(message);
                            JSONArray transactionTypes = result.getJSONArray("FTTypeList");
                            JSONArray currencyType = result.getJSONArray("CurrencyList");
                            JSONArray internationalBenefList = result.getJSONArray("InternationalBankBeneficiaryList");
                            JSONArray sbmBenefList = result.getJSONArray("SameBankBeneficiaryList");
                            JSONArray otherBenefList = result.getJSONArray("OtherBankBeneficiaryList");
                            JSONArray ownBenefList = result.getJSONArray("OwnAccountBeneficiaryList");

                            intent = new Intent(this, ForexFormActivity.class);
                            intent.putExtra("header",
                                    getString(R.string.fores_rate_deal));
                            intent.putExtra("tranType", transactionTypes.toString());
                            intent.putExtra("currencyList", currencyType.toString());
                            // Each beneficiary list with no entries is passed as an empty string
                            // rather than "[]", so the receiving screen gets "" for empty lists.
                            if (internationalBenefList.length() != 0) {
                                intent.putExtra("InternationalBankBeneficiaryList", internationalBenefList.toString());
                            } else

                                intent.putExtra("InternationalBankBeneficiaryList", "");

                            if (sbmBenefList.length() != 0) {
                                intent.putExtra("SameBankBeneficiaryList", sbmBenefList.toString());
                            } else
                                intent.putExtra("SameBankBeneficiaryList", "");

                            if (otherBenefList.length() != 0) {
                                intent.putExtra("OtherBankBeneficiaryList", otherBenefList.toString());
                            } else
                                intent.putExtra("OtherBankBeneficiaryList", "");

                            if (ownBenefList.length() != 0) {
                                intent.putExtra("OwnAccountBeneficiaryList", ownBenefList.toString());
                            } else
                                intent.putExtra("OwnAccountBeneficiaryList", "");

                            startActivity(intent);
                        }
                    } else if (statusCode.equals("01")) {
                        // "01" and every other code show the same alert with the server message.
                        AppUtils.showAlert(this, message);

                    } else {
                        AppUtils.showAlert(this, message);

                    }

                }
            } catch (Exception e) {
                // Any failure above, such as a null status from the parser or bad JSON, shows the
                // result message, or the error message when that is null.
                if (obj.getResultMessage() != null) {
                    AppUtils.showAlert(this, obj.getResultMessage());

                } else {
                    AppUtils.showAlert(this, obj.getErrorMessage());

                }
            }
        }

    }

}
