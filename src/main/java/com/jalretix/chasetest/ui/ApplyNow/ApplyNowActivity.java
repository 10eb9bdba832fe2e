/*
 * Shows the Apply Now menu and, separately, fetches the user's own accounts in order to open the
 * dormant-account screen. onCreate builds a three-row icon and label list whose row taps go
 * through a RecyclerTouchListener wrapping ThumbnailHandler. loadOwnAccounts sends an encoded
 * own-account list request on a LoadingTask whose activity and host are this activity.
 * handleResponse, the ResponseListener callback, then dismisses that task's progress dialog and
 * either opens FTDormantAccountActivity with the account and currency lists or shows an alert.
 * Because handleResponse reads accountListTask, loadOwnAccounts must have run before any response
 * arrives.
 */
package com.jalretix.chasetest.ui.ApplyNow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.MoreServices.FTDormantAccountActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.CodeMessagePair;
import unnamed.HomeNavigationClickListener;
import unnamed.LineDividerDecoration;
import unnamed.LoadingTask;
import unnamed.MenuAdapter2;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ThumbnailHandler;

public class ApplyNowActivity extends BaseActivity implements ResponseListener {

    public TextView titleText;
    public RecyclerView recyclerView;
    public ImageView homeImage;

    /**
     * Set only in loadOwnAccounts, and handleResponse dismisses its progressDialog, so it stays
     * null until a request has been started.
     */
    public LoadingTask accountListTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        try {
            titleText = findViewById(R.id.txv_title);
            recyclerView = findViewById(R.id.rv_list);
            homeImage = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.imv_back).setOnClickListener(new HomeNavigationClickListener(this, 1));


        titleText.setText(R.string.apply_now);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        ArrayList<CodeMessagePair> menuItems = new ArrayList<>();

        menuItems.add(new CodeMessagePair(R.drawable.apply_to_mobile, getString(R.string.apply_for_mobile_to_bank)));
        menuItems.add(new CodeMessagePair(R.drawable.icon_other_sbm_bank, getString(R.string.active_dormant_acc)));
        menuItems.add(new CodeMessagePair(R.drawable.apply_to_card, getString(R.string.apply_for_card)));


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineDividerDecoration(this));

        recyclerView.setAdapter(new MenuAdapter2(menuItems, this));


        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new ThumbnailHandler(this, 5)));


        homeImage.setOnClickListener(new HomeNavigationClickListener(this, 0));

        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Builds the default request for the OWN_ACCOUNT_FT_LIST service with the stored SessionID.
     * With no network it shows the isInternetConnection alert and starts no task, so no response
     * and no dialog dismissal follow.
     */
    public final void loadOwnAccounts() {

        RequestParams params = ComposeUtils.createIntegrator().generateDefaultRequest(this, getString(R.string.OWN_ACCOUNT_FT_LIST), SessionStore.getString(this, "SessionID"));
        if (AppUtils.isNetworkAvailable(this)) {
            accountListTask = new LoadingTask();
            accountListTask.activity = this;
            accountListTask.host = this;

            // The params are encoded into a single string, which is the only argument passed to
            // execute.
            String encrtptedValue = RequestParams.encode(params);
            accountListTask.execute(encrtptedValue);
        } else {
            String txt = this.getResources().getString(R.string.isInternetConnection);
            AppUtils.showAlert(this, txt);
        }
    }


    @Override
    public final void handleResponse(String result) {
        accountListTask.progressDialog.dismiss();
        String resultString = "";
        // The literal TIMEDOUT, matched ignoring case, produces the SERVER_TIMEOUT alert; any
        // other string is parsed as a server reply.
        if (!result.equalsIgnoreCase("TIMEDOUT")) {

            DropdownResultParser resultParser = new DropdownResultParser(result);

            String resultStatusMessage = resultParser.getResultStatusMessage();
            String statusCode = resultParser.getStatusCode();
            String message = resultParser.getMessage();


            try {
                // Result status 98 is handled as an expired session: the dialog shows the server's
                // result message, or the SESSION_EXPIRED string when that message is empty.
                if (resultStatusMessage.equals("98")) {
                    if (resultParser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpiredDialog(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpiredDialog(this, resultParser.getResultMessage());
                    }

                } else {
                    // The result message is parsed as JSON before the status code is checked, so a
                    // result message that is not a JSON object throws even on status 00 and lands
                    // in the catch block.
                    JSONObject jsonObject = new JSONObject(resultParser.getResultMessage());
                    if (statusCode.equals("00")) {

                        // On 00 the separate message field carries the payload. It must be a JSON
                        // object holding AccountList and CurrencyList arrays, which are passed on
                        // as strings in the benList and currencyList extras.
                        JSONObject jsonObject1 = new JSONObject(message);

                        JSONArray benArray = jsonObject1.getJSONArray("AccountList");
                        JSONArray currencyLists = jsonObject1.getJSONArray("CurrencyList");

                        Intent intent = new Intent(ApplyNowActivity.this, FTDormantAccountActivity.class);
                        intent.putExtra("benList", benArray.toString());
                        intent.putExtra("currencyList", currencyLists.toString());
                        startActivity(intent);
                    } else if (statusCode.equals("01")) {
                        AppUtils.showAlert(this, jsonObject.getString("Message"));
                    } else {

                        // With org.json, getString throws JSONException for an absent key, and
                        // such a reply ends in the catch block.
                        if (jsonObject.getString("Message") != null) {
                            AppUtils.showAlert(this, jsonObject.getString("Message"));
                        } else {
                            AppUtils.showAlert(this, jsonObject.getString("ResultMessage"));
                        }

                    }
                }
            } catch (Exception e) {

                // Reached on any exception above, such as a JSON parse error or a null status from
                // the parser. It shows the parser's result message if there is one, and otherwise
                // its error message.
                if (resultParser.getResultMessage() != null) {
                    resultString = resultParser.getResultMessage();
                    AppUtils.showAlert(this, resultString);
                } else {
                    AppUtils.showAlert(this, resultParser.getErrorMessage());
                }
            }

        } else {
            String txt = getResources().getString(R.string.SERVER_TIMEOUT);
            AppUtils.showAlert(this, txt);
        }
    }
}
