/*
 * Lists sweeps passed in through the intent and handles the server reply to a delete-sweep
 * request. onCreate sets the title from "servName", then turns each object in the "sweepsList"
 * JSON extra into a SweepItem and gives the list to a SweepsAdapter whose listener is this
 * activity. When a reply arrives, onResponse dismisses the loadingDialog progress dialog. It then
 * reports a timeout, shows an alert for result "98", opens ConfirmationActivity for status "00"
 * with a matching serviceName, or shows the status message as an error.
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

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.LineDividerDecoration;
import unnamed.SweepItem;
import unnamed.NavigationClickListener;
import unnamed.LoadingTask;
import unnamed.ResponseListener;
import unnamed.SweepsAdapter;

public class DeleteSweepsActivity extends BaseActivity implements ResponseListener {

    public TextView txvTitle;
    public RecyclerView rvList;
    public ImageView imvHome;
    /**
     * Has to be assigned before any reply arrives, since onResponse calls dismiss on its
     * progressDialog first.
     */
    public LoadingTask loadingDialog;
    /**
     * Holds SweepItem objects despite its name; the adapter receives this same list as its items.
     */
    public ArrayList<SweepItem> orderListArray;
    /**
     * Read in onResponse to choose whether a "00" reply leads to the delete-sweeps confirmation
     * screen.
     */
    public String serviceName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
        setContentView(R.layout.activity_menu);
        try {

            txvTitle = findViewById(R.id.txv_title);
            rvList = findViewById(R.id.rv_list);
            imvHome = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The back icon uses NavigationClickListener with 1, and the home icon further down uses
        // 0.
        findViewById(R.id.imv_back).setOnClickListener(new NavigationClickListener(DeleteSweepsActivity.this, 1));

        String header = getIntent().getStringExtra("servName");
        // The header text comes straight from the "servName" extra.
        txvTitle.setText(header);

        Typeface typeface = Typeface.createFromAsset(DeleteSweepsActivity.this.getAssets(),
                "Outfit-Regular.ttf");

        txvTitle.setTypeface(typeface);

        orderListArray = new ArrayList<SweepItem>();
        JSONObject jsonObject;
        try {
            // The extra must hold a JSON array string. A malformed string throws JSONException in
            // the constructor, so no sweeps are listed.
            String list = getIntent().getStringExtra("sweepsList");
            JSONArray jsonArray = new JSONArray(list);

            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);

                // optString returns an empty string for a missing key instead of throwing. Entries
                // with absent fields are therefore still added, for example an entry without
                // "Remarks" keeps remarks as "".
                String fromAccount = StringUtils.noNullString(jsonObject.optString("FromAccount"));
                String toAccount = StringUtils.noNullString(jsonObject.optString("ToAccount"));
                String amount = StringUtils.noNullString(jsonObject.optString("Amount"));
                String frequency = StringUtils.noNullString(jsonObject.optString("Frequency"));
                String id = StringUtils.noNullString(jsonObject.optString("ID"));
                String startDate = StringUtils.noNullString(jsonObject.optString("StartDate"));
                String endDate = StringUtils.noNullString(jsonObject.optString("EndDate"));
                String remarks = StringUtils.noNullString(jsonObject.optString("Remarks"));
                String sweepType = StringUtils.noNullString(jsonObject.optString("SweepType"));
                String sweepName = StringUtils.noNullString(jsonObject.optString("SweepName"));

                // Nine values go to the constructor in this order, ending with sweepType. The
                // sweepName read above is not among them.
                orderListArray.add(new SweepItem(fromAccount,toAccount,amount,frequency,id,startDate,endDate,remarks,sweepType));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        rvList.setLayoutManager(new LinearLayoutManager(DeleteSweepsActivity.this));
        rvList.addItemDecoration(new LineDividerDecoration(DeleteSweepsActivity.this));
        SweepsAdapter adapter = new SweepsAdapter();
        adapter.items = orderListArray;
        adapter.context = DeleteSweepsActivity.this;
        adapter.listener = this;
        // Items, context and listener are set on the adapter before it is attached to the list.
        rvList.setAdapter(adapter);
        Intent intent = new Intent();
        imvHome.setOnClickListener(new NavigationClickListener(DeleteSweepsActivity.this, 0));
        imvHome.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }

    @Override
    public final void onResponse(String response) {
        loadingDialog.progressDialog.dismiss();
        // A case-insensitive comparison, so "timedout" and "TIMEDOUT" both show the SERVER_TIMEOUT
        // message.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(DeleteSweepsActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {

            DropdownResultParser parser = new DropdownResultParser(response);

            String result = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String statusMessage = parser.getMessage();

            // A null result or status code throws inside this block and ends in the catch. The
            // catch prefers the parser's result message and uses the error message only when that
            // is null.
            try {
                // Result "98" takes priority over any status code. An empty result message shows
                // the SESSION_EXPIRED string, and any other message is shown as given.
                if (result.equals("98")) {
                    if (parser.getResultMessage().equals("")) {
                        AppUtils.showAlert(DeleteSweepsActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showAlert(DeleteSweepsActivity.this, parser.getResultMessage());
                    }
                } else {
                    if (statusCode.equals("00")) {

                        // The confirmation screen opens only when the status is "00" and
                        // serviceName matches the delete-sweeps label. Otherwise a success shows
                        // nothing.
                        if (serviceName.equals(getString(R.string.delete_sweeps))) {
                            // The "data" extra is an empty object, so ConfirmationActivity
                            // receives "{}" together with the server's status message.
                            JSONObject jsonObject = new JSONObject();

                            Intent confirmationIntent = new Intent(DeleteSweepsActivity.this, ConfirmationActivity.class);
                            confirmationIntent.putExtra("header", getString(R.string.delete_sweeps));
                            confirmationIntent.putExtra("message", statusMessage);
                            confirmationIntent.putExtra("data", jsonObject.toString());
                            confirmationIntent.putExtra("isCardInvisible", true);
                            confirmationIntent.putExtra("isSuccessScreen", false);
                            confirmationIntent.putExtra("RequestService", getString(R.string.DELETE_SWEEP));
                            startActivity(confirmationIntent);

                        }

                    } else if (statusCode.equals("01")) {
                        AppUtils.showError(DeleteSweepsActivity.this, statusMessage);
                    } else {
                        AppUtils.showError(DeleteSweepsActivity.this, statusMessage);
                    }
                }

            } catch (Exception e) {
                if (parser.getResultMessage() != null)
                    AppUtils.showError(DeleteSweepsActivity.this, parser.getResultMessage());
                else
                    AppUtils.showError(DeleteSweepsActivity.this, parser.getErrorMessage());
            }
        }
    }


}
