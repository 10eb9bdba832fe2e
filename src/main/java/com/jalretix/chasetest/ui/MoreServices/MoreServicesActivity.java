/*
 * Shows the More menu: nine icon-and-label entries in a RecyclerView with line dividers. Taps on
 * entries go to a RecyclerTouchListener wrapping a ThumbnailHandler, and the back and home buttons
 * use NavClickListener. The system back action opens a fresh DashboardActivity task instead of the
 * previous screen. onResponse handles a server reply read with DropdownResultParser. On status 00
 * it uses serviceName to open the prepaid-card form, the dormant-account transfer screen or the
 * reward-point screen; otherwise it shows alerts. This class assigns neither loadingTask nor
 * serviceName, and onResponse needs both set before a reply arrives.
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

import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardFormSelfActivity;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardRewardPointActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.LineDividerDecoration;
import unnamed.RecyclerTouchListener;
import unnamed.NavClickListener;
import unnamed.ThumbnailHandler;
import unnamed.ResponseListener;
import unnamed.MenuAdapter2;
import unnamed.CodeMessagePair;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class MoreServicesActivity extends BaseActivity implements ResponseListener {
    public TextView txvTitle;
    public RecyclerView rvList;
    public ImageView imvHome;
    /**
     * Compared with PrePaidCrad, Own_Account and the csRewardPoint string to route a 00 reply. If
     * it is null when onResponse runs, the comparison throws inside the try and an alert is shown
     * instead.
     */
    public String serviceName;

    /**
     * onResponse dismisses this task's progress dialog before anything else, so it must hold the
     * task that produced the reply.
     */
    public LoadingTask loadingTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
        // Reuses the activity_bill_paymemnts layout, which must provide txv_title, rv_list,
        // imv_home and imv_back for the lookups and listeners below.
        setContentView(R.layout.activity_bill_paymemnts);

        try {
            txvTitle = findViewById(R.id.txv_title);
            rvList = findViewById(R.id.rv_list);
            imvHome = findViewById(R.id.imv_home);


        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.imv_back).setOnClickListener(new NavClickListener(this, 1));

        txvTitle.setText(R.string.more);
        txvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // Each entry pairs a drawable id with a label. Entry order gives list positions 0 to 8,
        // airtime first and cheque service last.
        ArrayList<CodeMessagePair> menuList = new ArrayList<>();
        menuList.add(new CodeMessagePair(R.drawable.airtime_new_icon, getString(R.string.airtime)));
        menuList.add(new CodeMessagePair(R.drawable.standing_order, getString(R.string.standing_order)));
        menuList.add(new CodeMessagePair(R.drawable.forex_list, getString(R.string.fores_rate)));
        menuList.add(new CodeMessagePair(R.drawable.my_bills, getString(R.string.bills_paymet)));
        menuList.add(new CodeMessagePair(R.drawable.rewardpoint_blue, getString(R.string.sbmRewards)));
        menuList.add(new CodeMessagePair(R.drawable.more_prepaid_card, getString(R.string.load_prepaid_card)));
        menuList.add(new CodeMessagePair(R.drawable.more_credit_card, getString(R.string.load_pay_credit_card)));
        menuList.add(new CodeMessagePair(R.drawable.sweeps, getString(R.string.sweeps)));
        menuList.add(new CodeMessagePair(R.drawable.cheque_book, getString(R.string.cheque_service)));


        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new LineDividerDecoration(this));
        rvList.setAdapter(new MenuAdapter2(menuList,this));

        rvList.addOnItemTouchListener(new RecyclerTouchListener(this, new ThumbnailHandler(this, 27)));
        imvHome.setOnClickListener(new NavClickListener(this, 0));
        imvHome.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public final void onBackPressed() {
        // Does not call super, so the activity is not simply finished. Instead DashboardActivity
        // starts with currentActivity set to Home, and NEW_TASK with CLEAR_TASK discards the
        // current task so the dashboard becomes its root.
        Intent intent = new Intent(MoreServicesActivity.this, DashboardActivity.class);
        intent.putExtra("currentActivity", "Home");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public final void onResponse(String response) {
        loadingTask.progressDialog.dismiss();
        // A TIMEDOUT reply, in any letter case, shows the server timeout text and skips parsing.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlertDialog(MoreServicesActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(response);
        String resultStatusMessage = parser.getResultStatusMessage();
        String statusCode = parser.getStatusCode();
        String message = parser.getMessage();

        try {
            // Result status 98 means an expired session and is checked before the status code. An
            // empty result message falls back to the SESSION_EXPIRED string.
            if (resultStatusMessage.equals("98")) {
                if (parser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(MoreServicesActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                } else
                    AppUtils.showSessionExpired(MoreServicesActivity.this, parser.getResultMessage());
            } else if (statusCode.equals("00")) {
                // Each 00 branch parses message to validate it, then passes it on as a string. A
                // serviceName matching none of the three does nothing.
                if (serviceName.equals("PrePaidCrad")) {
                    JSONArray currency = new JSONArray(message);
                    Intent prepaidCard = new Intent(MoreServicesActivity.this, PrepaidCardFormSelfActivity.class);
                    prepaidCard.putExtra("Currency", currency.toString());
                    startActivity(prepaidCard);
                }else if (serviceName.equals("Own_Account")) {
                    JSONArray accountStatus = new JSONArray(message);
                    Intent prepaidCard = new Intent(MoreServicesActivity.this, FTDormantAccountActivity.class);
                    prepaidCard.putExtra("benList", accountStatus.toString());
                    startActivity(prepaidCard);
                }else if (serviceName.equals(getResources().getString(R.string.csRewardPoint))) {
                    // For reward points, message is a JSON object. optString yields an empty
                    // string for any absent key, so the reward screen may get an empty url, token
                    // or failedUrl rather than failing here.
                    JSONObject jsonObject = new JSONObject(message);
                    String url = jsonObject.optString("url");
                    String token = jsonObject.optString("token");
                    String failedUrl = jsonObject.optString("failedUrl");

                    Intent intent = new Intent(this, CardRewardPointActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("token", token);
                    intent.putExtra("failedUrl", failedUrl);
                    intent.putExtra("header", getResources().getString(R.string.csRewardPoint));
                    startActivity(intent);
                }
            } else {
                // Every non-00 status, 01 or any other, shows the message as an alert.
                if (statusCode.equals("01")) {
                    AppUtils.showAlertDialog(MoreServicesActivity.this, message);
                } else
                    AppUtils.showAlertDialog(MoreServicesActivity.this, message);
            }
        } catch (Exception e) {
            // Parse failures and null status values land here. The result message is preferred,
            // and the error message is used only when it is null.
            if (parser.getResultMessage() != null)
                AppUtils.showAlertDialog(MoreServicesActivity.this, parser.getResultMessage());
            else
                AppUtils.showAlertDialog(MoreServicesActivity.this, parser.getErrorMessage());
        }
    }
}
