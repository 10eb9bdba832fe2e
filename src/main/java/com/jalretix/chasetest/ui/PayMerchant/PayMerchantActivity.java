/*
 * Shows the pay-merchant menu as a three-row list and, when a server reply arrives through the
 * ResponseListener callback, routes it to an error dialog, a session-expired dialog or the bank
 * payment form. onCreate binds the views, builds icon-and-label rows, and hands row taps to
 * ClickHandler4 and the back and home icons to NavigationClickListener. onResponse requires
 * requestTask to have been set with its progress dialog, which it dismisses before anything else.
 */
package com.jalretix.chasetest.ui.PayMerchant;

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
import java.util.List;

import unnamed.AppUtils;
import unnamed.ClickHandler4;
import unnamed.CodeMessagePair;
import unnamed.LineDividerDecoration;
import unnamed.LoadingTask;
import unnamed.MenuAdapter2;
import unnamed.NavigationClickListener;
import unnamed.RecyclerTouchListener;
import unnamed.ResponseListener;

/**
 * Pay-merchant menu screen: bank payment (after the bank list reply), pay bill and buy goods.
 */
public class PayMerchantActivity extends BaseActivity implements ResponseListener {
    public RecyclerView recyclerView;
    public TextView titleView;
    public ImageView homeIcon;
    public LoadingTask requestTask;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String value = AppUtils.defaultValue;
        setContentView(R.layout.activity_bill_paymemnts);
        // Exceptions here are only printed; the calls after this block rely on titleView,
        // recyclerView and homeIcon having been found.
        try {
            this.titleView = findViewById(R.id.txv_title);
            this.recyclerView = findViewById(R.id.rv_list);
            this.homeIcon = findViewById(R.id.imv_home);
            findViewById(R.id.imv_back).setOnClickListener(new NavigationClickListener(this, 1));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        this.titleView.setText(R.string.pay_merchant);
        this.titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // Rows are shown in this order: the bank payment entry, pay bill, then buy goods.
        List arrayList = new ArrayList();
        arrayList.add(new CodeMessagePair(R.drawable.pesalink, getString(R.string.pesalink_paymerchant)));
        arrayList.add(new CodeMessagePair(R.drawable.pay_merchant_new, getString(R.string.pay_to_paybill)));
        arrayList.add(new CodeMessagePair(R.drawable.pay_merchant_other, getString(R.string.pay_to_paygoods)));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.addItemDecoration(new LineDividerDecoration(this));
        this.recyclerView.setAdapter(new MenuAdapter2(arrayList, this));
        this.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new ClickHandler4(this, 29)));
        this.homeIcon.setOnClickListener(new NavigationClickListener(this, 0));
        this.homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public final void onResponse(String response) {
        // Dismissed first so the progress dialog closes on every outcome, including a timeout.
        requestTask.progressDialog.dismiss();
        // The literal "TIMEDOUT", matched case-insensitively, marks a timeout; the response must
        // not be null here.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(response);
        try {
            // Checked in order: a "98" result status means an expired session, shown with the
            // server's result message or the SESSION_EXPIRED string when that message is empty;
            // any status code other than "00" shows the parser's message; only "00" opens the
            // form.
            if (parser.getResultStatusMessage().equals("98")) {
                AppUtils.showSessionExpired(this, parser.getResultMessage().equals("")
                        ? getResources().getString(R.string.SESSION_EXPIRED) : parser.getResultMessage());
            } else if (!parser.getStatusCode().equals("00")) {
                AppUtils.showError(this, parser.getMessage());
            } else {
                // The reply message is the bank list, which the bank payment form offers.
                Intent intent = new Intent(this, PayMerchantFormActivity.class);
                intent.putExtra("servName", getString(R.string.send_to_bank_acc));
                intent.putExtra("bankList", parser.getMessage());
                startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception while reading the reply shows the result message, or the error message
            // when the result message is null.
            AppUtils.showError(this, parser.getResultMessage() != null ? parser.getResultMessage() : parser.getErrorMessage());
        }
    }
}
