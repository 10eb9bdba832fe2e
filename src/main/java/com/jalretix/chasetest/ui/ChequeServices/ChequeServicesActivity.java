/*
 * Shows the cheque services menu as a three-row list and handles the server reply that leads on to
 * the cheque book request screen. Row taps go to RecyclerTouchListener with a ThumbnailHandler.
 * onResponse first dismisses the progress dialog of the LoadingTask held in task, so that field
 * must refer to the task that sent the request. A success reply carries the available leaf counts,
 * which are forwarded as the "chequeLeaves" extra.
 */
package com.jalretix.chasetest.ui.ChequeServices;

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

import org.json.JSONArray;

import unnamed.LineDividerDecoration;
import unnamed.RecyclerTouchListener;
import unnamed.ThumbnailHandler;
import unnamed.ResponseListener;
import unnamed.MenuAdapter2;
import unnamed.CodeMessagePair;
import unnamed.NavClickListener;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class ChequeServicesActivity extends BaseActivity implements ResponseListener {

    public ImageView imv_home;
    public RecyclerView rv_cheque_leaves;
    public TextView txv_title;
    public LoadingTask task;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the generic menu layout, whose list view has the id rv_list.
        setContentView(R.layout.activity_menu);
        try {
            txv_title = findViewById(R.id.txv_title);
            rv_cheque_leaves = findViewById(R.id.rv_list);
            imv_home = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.imv_back).setOnClickListener(new NavClickListener(this, 1));
        txv_title.setText(R.string.cheque_service);
        txv_title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // Rows appear in the order added: request, status, stop, and each pair holds a drawable id
        // and a label.
        ArrayList<CodeMessagePair> items = new ArrayList<>();
        items.add(new CodeMessagePair(R.drawable.cheque_request, getString(R.string.cheque_book_request)));
        items.add(new CodeMessagePair(R.drawable.cheque_status, getString(R.string.cheque_status)));
        items.add(new CodeMessagePair(R.drawable.stop_cheque, getString(R.string.cheque_stop)));
        rv_cheque_leaves.setLayoutManager(new LinearLayoutManager(this));
        rv_cheque_leaves.addItemDecoration(new LineDividerDecoration(this));
        RecyclerView.Adapter adapter = new MenuAdapter2(items, this);
        rv_cheque_leaves.setAdapter(adapter);
        rv_cheque_leaves.addOnItemTouchListener(new RecyclerTouchListener(this, new ThumbnailHandler(this, 9)));
        imv_home.setOnClickListener(new NavClickListener(this, 0));
        imv_home.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public final void onResponse(String response) {
        task.progressDialog.dismiss();
        // A response of TIMEDOUT, in any letter case, shows the timeout alert and skips parsing.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(ChequeServicesActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(response);
        String resultStatusMessage = parser.getResultStatusMessage();
        String statusCode = parser.getStatusCode();
        String message = parser.getMessage();
        try {
            // Result status 98 is checked before the status code, and the session-expired text is
            // shown when the server gives no message of its own. A null status throws inside the
            // try and is handled by the catch.
            if (resultStatusMessage.equals("98")) {
                if (parser.getResultMessage().equals("")) {
                    AppUtils.showMessage(ChequeServicesActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showMessage(ChequeServicesActivity.this, parser.getResultMessage());
                }
            } else if (statusCode.equals("00")) {
                // On 00 the message has to be a JSON array, and a parse failure goes to the catch.
                // The parsed array is serialised again before it is passed on.
                JSONArray jsonArray = new JSONArray(message);
                Intent intent = new Intent(ChequeServicesActivity.this, ChequeBookRequestActivity.class);
                intent.putExtra("chequeLeaves", jsonArray.toString());
                startActivity(intent);
            } else if (statusCode.equals("01")) {
                AppUtils.showAlert(ChequeServicesActivity.this, message);
            } else {
                AppUtils.showAlert(ChequeServicesActivity.this, message);
            }
        } catch (Exception e) {
            // Any failure in the branches shows the parser's result message, or its error message
            // when that is null.
            if (parser.getResultMessage() != null) {
                AppUtils.showAlert(ChequeServicesActivity.this, parser.getResultMessage());
            } else {
                AppUtils.showAlert(ChequeServicesActivity.this, parser.getErrorMessage());
            }
        }
    }
}
