/*
 * Shows a list of standing orders passed in through the intent and handles the server reply to a
 * delete request. onCreate binds the views, sets the title from the "servName" extra, parses the
 * "orderList" JSON extra into StandingOrderItem objects and gives that list to a
 * StandingOrderAdapter whose listener is this activity. onResponse closes the progress dialog held
 * in loadingDialog, then does one of four things: reports a timeout, shows an alert for result
 * "98", opens ConfirmationActivity on status "00", or shows the status message as an error.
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
import unnamed.NavigationClickListener;
import unnamed.LoadingTask;
import unnamed.ResponseListener;
import unnamed.StandingOrderAdapter;
import unnamed.StandingOrderItem;

public class DeleteStandingOrder extends BaseActivity implements ResponseListener {

    public TextView txvTitle;
    public RecyclerView rvList;
    public ImageView imvHome;
    /**
     * Must be set before onResponse runs, because onResponse dismisses its progressDialog as its
     * first step.
     */
    public LoadingTask loadingDialog;
    /**
     * Filled once in onCreate and handed to the adapter as the same list object, not a copy.
     */
    public ArrayList<StandingOrderItem> orderListArray;
    /**
     * Compared in onResponse with the delete_standing_order string; a "00" status opens the
     * confirmation screen only when they match.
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
        // The back icon gets a NavigationClickListener with 1, while the home icon below gets 0.
        findViewById(R.id.imv_back).setOnClickListener(new NavigationClickListener(DeleteStandingOrder.this, 1));

        String header = getIntent().getStringExtra("servName");
        txvTitle.setText(header);

        // The font is loaded from the app's assets on each creation and applied only to the title.
        Typeface typeface = Typeface.createFromAsset(DeleteStandingOrder.this.getAssets(),
                "Outfit-Regular.ttf");

        txvTitle.setTypeface(typeface);

        orderListArray = new ArrayList<StandingOrderItem>();
        JSONObject jsonObject;
        try {
            // The extra must be a JSON array of objects with the keys "orderType", "amount",
            // "freequency", "id" and "orderName". If the string is malformed, the constructor
            // throws JSONException, which is caught below, and the list stays empty.
            String list = getIntent().getStringExtra("orderList");
            JSONArray jsonArray = new JSONArray(list);

            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);

                // getString throws JSONException when a key is missing, which ends the loop but
                // keeps the items already added. For example, if the third entry lacks
                // "orderName", the list holds two items.
                String type = StringUtils.noNullString(jsonObject.getString("orderType"));
                String amount = StringUtils.noNullString(jsonObject.getString("amount"));
                String frequency = StringUtils.noNullString(jsonObject.getString("freequency"));
                String id = StringUtils.noNullString(jsonObject.getString("id"));
                String name = StringUtils.noNullString(jsonObject.getString("orderName"));

                // Only frequency, id (as recordId) and name are copied into the item.
                StandingOrderItem item = new StandingOrderItem();
                item.frequency = frequency;
                item.recordId = id;
                item.name = name;
                orderListArray.add(item);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        rvList.setLayoutManager(new LinearLayoutManager(DeleteStandingOrder.this));
        rvList.addItemDecoration(new LineDividerDecoration(DeleteStandingOrder.this));
        StandingOrderAdapter adapter = new StandingOrderAdapter();
        adapter.items = orderListArray;
        adapter.context = DeleteStandingOrder.this;
        // The adapter's listener is this activity, through its ResponseListener interface.
        adapter.listener = this;
        rvList.setAdapter(adapter);
        Intent intent = new Intent();
        imvHome.setOnClickListener(new NavigationClickListener(DeleteStandingOrder.this, 0));
        imvHome.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }

    @Override
    public final void onResponse(String response) {
        loadingDialog.progressDialog.dismiss();
        // The match ignores case, so "timedout" also counts as a timeout.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(DeleteStandingOrder.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {

            DropdownResultParser parser = new DropdownResultParser(response);

            String result = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String statusMessage = parser.getMessage();

            // Any exception in this block, such as a null result or status code, falls to the
            // catch. The catch shows the parser's result message, or its error message when that
            // is null.
            try {
                // The result code is checked before the status code. For "98", an empty result
                // message falls back to the SESSION_EXPIRED text.
                if (result.equals("98")) {
                    if (parser.getResultMessage().equals("")) {
                        AppUtils.showAlert(DeleteStandingOrder.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showAlert(DeleteStandingOrder.this, parser.getResultMessage());
                    }
                } else {
                    if (statusCode.equals("00")) {

                        if (serviceName.equals(getString(R.string.delete_standing_order))) {
                            // An empty object is passed as "data", so the confirmation screen
                            // receives "{}".
                            JSONObject jsonObject = new JSONObject();

                            Intent confirmationIntent = new Intent(DeleteStandingOrder.this, ConfirmationActivity.class);
                            confirmationIntent.putExtra("header", getString(R.string.delete_standing_order));
                            confirmationIntent.putExtra("message", statusMessage);
                            confirmationIntent.putExtra("data", jsonObject.toString());
                            confirmationIntent.putExtra("isCardInvisible", true);
                            confirmationIntent.putExtra("isSuccessScreen", false);
                            confirmationIntent.putExtra("RequestService", getString(R.string.DELETE_STANDING_ORDER));
                            startActivity(confirmationIntent);

                        }

                    } else if (statusCode.equals("01")) {
                        AppUtils.showError(DeleteStandingOrder.this, statusMessage);
                    } else {
                        AppUtils.showError(DeleteStandingOrder.this, statusMessage);
                    }
                }

            } catch (Exception e) {
                if (parser.getResultMessage() != null)
                    AppUtils.showError(DeleteStandingOrder.this, parser.getResultMessage());
                else
                    AppUtils.showError(DeleteStandingOrder.this, parser.getErrorMessage());
            }
        }
    }


}
