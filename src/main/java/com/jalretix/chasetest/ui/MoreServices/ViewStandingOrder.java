/*
 * Shows standing orders passed in as a JSON array under the "orderList" extra, with the title
 * taken from the "servName" extra. onCreate maps each element's fields into a StandingOrderItem2
 * and gives the list and this activity to a StandingOrderAdapter2. Back and home icons use
 * NavigationClickListener with codes 1 and 0.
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
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ResponseListener;
import unnamed.NavigationClickListener;
import unnamed.StandingOrderAdapter2;
import unnamed.StandingOrderItem2;

public class ViewStandingOrder extends BaseActivity implements ResponseListener {

    public TextView titleView;
    public RecyclerView recyclerView;
    public ImageView homeImage;

    public ArrayList<StandingOrderItem2> orderItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String globalValue = AppUtils.globalValue;
        setContentView(R.layout.activity_menu);
        try {
            titleView = findViewById(R.id.txv_title);
            recyclerView = findViewById(R.id.rv_list);
            homeImage = findViewById(R.id.imv_home);
            findViewById(R.id.imv_back).setOnClickListener(new NavigationClickListener(this,1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleView.setText(getIntent().getStringExtra("servName"));
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        orderItems = new ArrayList<>();
        // A JSONException from malformed orderList text is printed and ends parsing, leaving only
        // the orders built before it.
        try {
            JSONObject obj = null;
            JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("orderList"));
            for (int i=0;i<jsonArray.length();i++) {
                obj = jsonArray.getJSONObject(i);
                // optString returns an empty string for an absent key, so a missing field shows
                // blank instead of aborting the list. Keys are case-sensitive: most are lowercase,
                // but BeneficiaryName and UtilityName are capitalised.
                String fromAccount = StringUtils.noNullString(obj.optString("fromAccount"));
                String toaccount = StringUtils.noNullString(obj.optString("toaccount"));
                String amount = StringUtils.noNullString(obj.optString("amount"));
                // The key is read exactly as "freequency"; changing the spelling here would leave
                // every frequency blank.
                String freequency = StringUtils.noNullString(obj.optString("freequency"));
                String bankName = StringUtils.noNullString(obj.optString("bankName"));
                String startdate = StringUtils.noNullString(obj.optString("startdate"));
                String expirydate = StringUtils.noNullString(obj.optString("expirydate"));
                String remarks = StringUtils.noNullString(obj.optString("remarks"));
                String type = StringUtils.noNullString(obj.optString("type"));
                String orderName = StringUtils.noNullString(obj.optString("orderName"));
                String beneficiaryName = StringUtils.noNullString(obj.optString("BeneficiaryName"));
                String utilityName = StringUtils.noNullString(obj.optString("UtilityName"));
                StandingOrderItem2 orderItem = new StandingOrderItem2();
                // Several names change in the mapping: fromAccount becomes sourceAccount,
                // expirydate becomes endDate and type becomes transferType.
                orderItem.sourceAccount = fromAccount;
                orderItem.toAccount = toaccount;
                orderItem.amount = amount;
                orderItem.frequency = freequency;
                orderItem.bankName = bankName;
                orderItem.startDate = startdate;
                orderItem.endDate = expirydate;
                orderItem.remarks = remarks;
                orderItem.transferType = type;
                orderItem.orderName = orderName;
                orderItem.beneficiaryName = beneficiaryName;
                orderItem.utilityName = utilityName;
                orderItems.add(orderItem);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        StandingOrderAdapter2 adapter = new StandingOrderAdapter2();
        adapter.items = orderItems;
        // The adapter keeps this activity as parentView alongside the list instance itself.
        adapter.parentView = this;
        recyclerView.setAdapter(adapter);

        final Intent intent = new Intent();

        homeImage.setOnClickListener(new NavigationClickListener(this,0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public final void onResponse(String result) {
        throw null;
    }

}
