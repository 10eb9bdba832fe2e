/*
 * Shows the PesaLink main menu of four entries in a RecyclerView, and sends item taps to
 * ActionDispatcher and the back and home icons to PesalinkNavigationListener. handleResponse
 * handles bank list replies: on status "00" it opens SendToPhoneAccountActivity with the returned
 * bank list, using account-to-account for "Bank_List" and account-to-mobile for "Bank_List_Phone".
 * handleResponse calls equals on serviceName, so the code that starts requestTask must set
 * serviceName before a successful response arrives.
 */
package com.jalretix.chasetest.ui.FundTransfer.Pesalink;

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

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.AppUtils;
import unnamed.PesalinkNavigationListener;
import unnamed.LineDividerDecoration;
import unnamed.ListItem;
import unnamed.AccountTypeAdapter;
import unnamed.RecyclerTouchListener;
import unnamed.ResponseListener;
import unnamed.LoadingTask;

public class PesalinkActivity extends BaseActivity implements ResponseListener {
    public TextView titleText;
    public ImageView homeIcon;
    public RecyclerView menuList;


    /**
     * serviceName is never assigned in this class. It must be set to "Bank_List" or
     * "Bank_List_Phone" for a successful response to open the next screen.
     */
    public String serviceName;
    public LoadingTask requestTask;

    @Override
    public final void handleResponse(String response) {
        // The dialog of the task that delivered the response is dismissed first, so requestTask
        // must refer to that task.
        requestTask.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(PesalinkActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser responseParser = new DropdownResultParser(response);
            String resultCode = responseParser.getResultStatusMessage();
            String statusCode = responseParser.getStatusCode();
            String statusMessage = responseParser.getMessage();

            try {

                // Result code "98" shows the session-expired dialog, and any status other than
                // "00" shows the server's message.
                if (resultCode.equals("98")) {
                    if (responseParser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpiredDialog(PesalinkActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpiredDialog(PesalinkActivity.this, responseParser.getResultMessage());
                    }
                } else if (!statusCode.equals("00")) {
                    if (statusCode.equals("01")) {
                        AppUtils.showMessage(PesalinkActivity.this, statusMessage);
                    } else {
                        AppUtils.showMessage(PesalinkActivity.this, statusMessage);
                    }
                } else {
                    // Any other serviceName with status "00" does nothing.
                    if (serviceName.equals("Bank_List")) {
                        Intent pesalink = new Intent(PesalinkActivity.this, SendToPhoneAccountActivity.class);
                        // The bank list is forwarded unparsed, together with a servName that tells
                        // the next screen which transfer type to show.
                        pesalink.putExtra("bankList", statusMessage);
                        pesalink.putExtra("servName", getString(R.string.account_to_account));
                        startActivity(pesalink);
                    } else if (serviceName.equals("Bank_List_Phone")) {

                        Intent pesalink = new Intent(PesalinkActivity.this, SendToPhoneAccountActivity.class);
                        pesalink.putExtra("servName", getString(R.string.account_to_mobile));
                        pesalink.putExtra("bankList", statusMessage);
                        startActivity(pesalink);
                    }
                }
            } catch (Exception ex) {
                if (responseParser.getResultMessage() != null) {
                    AppUtils.showMessage(PesalinkActivity.this, responseParser.getResultMessage());
                } else {
                    AppUtils.showMessage(PesalinkActivity.this, responseParser.getErrorMessage());
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        try {
            titleText = findViewById(R.id.txv_title);
            menuList = findViewById(R.id.rv_list);
            homeIcon = findViewById(R.id.imv_home);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        findViewById(R.id.imv_back).setOnClickListener(new PesalinkNavigationListener(this, 1));

        titleText.setText(R.string.pesalink);
        titleText.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));

        // The entry order here is the order shown on screen. The account-to-account and
        // account-to-mobile texts are the same resources passed on as servName in handleResponse.
        ArrayList<ListItem> list = new ArrayList<>();
        list.add(new ListItem(getString(R.string.pesalink_pay)));
        list.add(new ListItem(getString(R.string.account_to_account)));
        list.add(new ListItem(getString(R.string.account_to_mobile)));
        list.add(new ListItem(getString(R.string.pesalink_setting)));
        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.addItemDecoration(new LineDividerDecoration(this));
        menuList.setAdapter(new AccountTypeAdapter(list, this
        ));
        menuList.addOnItemTouchListener(new RecyclerTouchListener(this, new ActionDispatcher(this, 2)));
        homeIcon.setOnClickListener(new PesalinkNavigationListener(this, 0));
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }
}
