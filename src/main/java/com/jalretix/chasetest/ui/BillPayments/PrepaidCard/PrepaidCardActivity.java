/*
 * Shows a two-row menu for loading a prepaid card (Self, Other) and fetches the currency list that
 * the form screens use. requestCurrencyList sends the request through a LoadingTask that calls
 * back into onResponse. On success, onResponse passes the returned JSON array as the "Currency"
 * extra to the self form or the other-person form, chosen by cardType. The requestTask field links
 * the two, because onResponse first dismisses that task's progress dialog.
 */
package com.jalretix.chasetest.ui.BillPayments.PrepaidCard;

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

import unnamed.AppUtils;
import unnamed.ClickHandler;
import unnamed.ComposeUtils;
import unnamed.LineDividerDecoration;
import unnamed.LoadingTask;
import unnamed.MultiActionHandler;
import unnamed.RecyclerTouchListener;
import unnamed.AccountTypeAdapter;
import unnamed.ListItem;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.RequestParams;

public class PrepaidCardActivity extends BaseActivity implements ResponseListener {

    public TextView titleView;
    public RecyclerView listView;
    public ImageView homeIcon;
    /**
     * Compared with "Self" exactly and case-sensitively; any other value opens the other-person
     * form.
     */
    public String cardType;
    /**
     * The task created by the latest requestCurrencyList call. onResponse reads its
     * progressDialog, so a reply is only handled after a task has been assigned here.
     */
    public LoadingTask requestTask;

    @Override
    public final void onResponse(String response) {
        // Dismissed before any branch, so the progress dialog closes on timeout, on error and on
        // success alike.
        requestTask.progressDialog.dismiss();
        // The literal "TIMEDOUT" is matched in any letter case and is never passed to
        // DropdownResultParser.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {

            DropdownResultParser responseParser = new DropdownResultParser(response);
            String resultStatusMessage = responseParser.getResultStatusMessage();
            String statusCode = responseParser.getStatusCode();
            String message = responseParser.getMessage();

            try {

                // The result status is tested before the status code, so a "98" reply never opens
                // a form. An empty result message falls back to the SESSION_EXPIRED text;
                // otherwise the server's text is shown as a message rather than an error.
                if (resultStatusMessage.equals("98")) {
                    if (responseParser.getResultMessage().equals("")) {
                        AppUtils.showMessage(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showMessage(this, responseParser.getResultMessage());
                    }
                } else if (statusCode.equals("00")) {

                    // message must parse as a JSON array; a JSONException here goes to the catch
                    // below. The array is serialised again with toString before it is handed to
                    // the form.
                    JSONArray jsonArray = new JSONArray(message);

                    if (cardType.equals("Self")) {
                        Intent intent = new Intent(this, PrepaidCardFormSelfActivity.class);
                        intent.putExtra("Currency", jsonArray.toString());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, PrepaidCardFormOtherActivity.class);
                        intent.putExtra("Currency", jsonArray.toString());
                        startActivity(intent);
                    }

                } else if (statusCode.equals("01")) {
                    AppUtils.showError(this, message);
                } else {
                    AppUtils.showError(this, message);
                }
            } catch (Exception e) {

                // Any exception thrown in the try, such as a failed array parse, shows the
                // parser's result message, or its error message when that is null.
                if (responseParser.getResultMessage() != null) {
                    AppUtils.showError(this, responseParser.getResultMessage());
                } else {
                    AppUtils.showError(this, responseParser.getErrorMessage());
                }
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        try {
            titleView = findViewById(R.id.txv_title);
            listView = findViewById(R.id.rv_list);
            homeIcon = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The back arrow and the home icon both use ClickHandler on this activity, differing only
        // in the int passed.
        findViewById(R.id.imv_back).setOnClickListener(new ClickHandler(this, 1));
        titleView.setText(R.string.load_prepaid_card);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // Rows are shown in insertion order: Self first, then Other.
        ArrayList<ListItem> itemList = new ArrayList<>();
        itemList.add(new ListItem(getString(R.string.self)));
        itemList.add(new ListItem(getString(R.string.other)));

        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new LineDividerDecoration(this));
        listView.setAdapter(new AccountTypeAdapter(itemList, this));
        // Row taps are routed through RecyclerTouchListener to a MultiActionHandler bound to this
        // activity.
        listView.addOnItemTouchListener(new RecyclerTouchListener(this, new MultiActionHandler(this, 6)));

        homeIcon.setOnClickListener(new ClickHandler(this, 0));
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }

    /**
     * Sends the currency-list request with the stored session id. The reply arrives in
     * onResponse. Without a network, only an error is shown and requestTask is left unchanged.
     */
    public final void requestCurrencyList() {

        RequestParams request;

        // The request is composed before the network check, so it is built even when nothing is
        // sent.
        request = ComposeUtils.createIntegrator().generateDefaultRequest(this, getString(R.string.PREPAID_CARD_CURRENCY_LIST_MB), SessionStore.get(this, "SessionID"));

        if (AppUtils.isNetworkAvailable(this)) {
            // context and listener are set before execute, so the reply is delivered to this
            // activity's onResponse.
            requestTask = new LoadingTask();
            requestTask.context = this;
            requestTask.listener = this;
            requestTask.execute(RequestParams.encode(request));
        } else {
            AppUtils.showError(this, getResources().getString(R.string.isInternetConnection));
        }
    }
}
