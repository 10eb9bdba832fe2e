/*
 * Lists three pre-login services in a RecyclerView and handles the reply of a service request. The
 * rows are built as CodeMessagePair items and drawn by MenuAdapter2. Taps reach ClickHandler4,
 * built with this activity and 28, through a RecyclerTouchListener. onResponse reads serviceTask
 * and pendingService, which this class never assigns. Both must be set, with a progress dialog in
 * place, before a reply arrives.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.PreLogin.newui.ActivateDormantAccountPreLoginNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ClickHandler4;
import unnamed.CodeMessagePair;
import unnamed.LoadingTask;
import unnamed.LineDividerDecoration;
import unnamed.MenuAdapter2;
import unnamed.NavigationClickListener3;
import unnamed.RecyclerTouchListener;
import unnamed.ResponseListener;

public class OtherServicesActivity extends AppCompatActivity implements ResponseListener {

    public RecyclerView serviceList;
    public TextView titleView;
    public LoadingTask serviceTask;
    /**
     * Compared, ignoring case, with the active_dormant_acc label text. That label is also the
     * third row's text.
     */
    public String pendingService;

    @Override
    public final void onResponse(String result) {
        serviceTask.progressDialog.dismiss();
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(OtherServicesActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser r = new DropdownResultParser(result);
        String statusCode = r.getStatusCode();
        String message = r.getMessage();
        try {
            if (statusCode.equals("00")) {
                // On "00", only the dormant-account service leads anywhere. A success for any
                // other pending service does nothing.
                if (pendingService.equalsIgnoreCase(getString(R.string.active_dormant_acc))) {
                    JSONObject msg = new JSONObject(r.getResultMessage());
                    // currently active pre-login services are activate dormant account only.
                    Intent intent = new Intent(OtherServicesActivity.this, ActivateDormantAccountPreLoginNew.class);
                    // The result message is parsed as JSON, and only its "Message" field is passed
                    // on. optString gives "" when that field is absent.
                    intent.putExtra("message", msg.optString("Message"));
                    startActivity(intent);
                }
            } else if (statusCode.equals("01")) {
                AppUtils.showMessage(OtherServicesActivity.this, message);
            } else {
                // For codes other than "00" and "01", the first non-empty text is shown: the
                // message, then the result message, then the error message.
                if (!message.isEmpty()) {
                    AppUtils.showMessage(OtherServicesActivity.this, message);
                } else if (!r.getResultMessage().isEmpty()) {
                    AppUtils.showMessage(OtherServicesActivity.this, r.getResultMessage());
                } else {
                    AppUtils.showMessage(OtherServicesActivity.this, r.getErrorMessage());
                }
            }
        } catch (Exception e) {
            // This catch is reached when the result message is not valid JSON or statusCode is
            // null. It falls back to the result message, then the error message, then the
            // server-timeout text.
            if (!r.getResultMessage().isEmpty()) {
                AppUtils.showMessage(OtherServicesActivity.this, r.getResultMessage());
            } else if (!r.getErrorMessage().isEmpty()) {
                AppUtils.showMessage(OtherServicesActivity.this, r.getErrorMessage());
            } else {
                AppUtils.showMessage(OtherServicesActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.tag;
        setContentView(R.layout.activity_other_services);
        try {
            titleView = findViewById(R.id.txv_title);
            serviceList = findViewById(R.id.rv_list);
            ImageView backButton = findViewById(R.id.imv_back);
            // The back arrow is handled by NavigationClickListener3 with mode 11, not by this
            // class.
            findViewById(R.id.imv_back).setOnClickListener((new NavigationClickListener3(OtherServicesActivity.this,11)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleView.setText(R.string.other_services);
        titleView.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        // The list order sets the row order. The first and third rows share the
        // register_for_mobile icon.
        ArrayList<CodeMessagePair> codeArray = new ArrayList<>();
        codeArray.add(new CodeMessagePair(R.drawable.register_for_mobile, getString(R.string.register_for_mb)));
        codeArray.add(new CodeMessagePair(R.drawable.pay_merchant_other, getString(R.string.apply_for_pay_merchant)));
        codeArray.add(new CodeMessagePair(R.drawable.register_for_mobile, getString(R.string.active_dormant_acc)));
        serviceList.setLayoutManager(new LinearLayoutManager(this));
        serviceList.addItemDecoration(new LineDividerDecoration(this));
        serviceList.setAdapter(new MenuAdapter2(codeArray, this));
        // Row taps go to ClickHandler4 built with this activity and 28, so its choice of action
        // depends on that pairing.
        serviceList.addOnItemTouchListener(new RecyclerTouchListener(this, new ClickHandler4(OtherServicesActivity.this,28)));
    }

}
