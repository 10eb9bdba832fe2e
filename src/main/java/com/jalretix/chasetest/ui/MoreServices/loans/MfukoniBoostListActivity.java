/*
 * Shows a two-column grid of four loan menu entries and handles the server replies for the
 * requests this screen sends. sendRequest stores the request name in the shared action field and
 * starts a LoadingTask, whose reply comes back through handleResponse. handleResponse reads that
 * field to decide what a successful reply means. A balance refresh saves the returned dashboard
 * array and opens the accounts screen. The action at ServiceNames.LOAN_SERVICES[2] opens the repay
 * screen with the returned list, or shows a toast when the list is empty.
 */
package com.jalretix.chasetest.ui.MoreServices.loans;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalretix.chasetest.ui.Accounts.AccountsActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CardStatementListBinding;
import unnamed.ClickHandler3;
import unnamed.ComposeUtils;
import unnamed.InsetDividerDecoration;
import unnamed.LimitsSelectionListener;
import unnamed.LoadingTask;
import unnamed.MenuAdapter;
import unnamed.MenuItem2;
import unnamed.NavigationClickListener3;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServiceNames;
import unnamed.SessionStore;
import unnamed.TaggedCallback;
import unnamed.AppUtils;

public class MfukoniBoostListActivity extends BaseActivity implements ResponseListener, LimitsSelectionListener {
    public static final int DEFAULT_STATE = 0;
    public CardStatementListBinding binding;
    public RecyclerTouchListener touchListener;
    /**
     * Task of the most recent request; handleResponse dismisses its progress dialog, so a reply
     * must not arrive before sendRequest has assigned it.
     */
    public LoadingTask loadTask;
    /**
     * Name of the last request sent, compared case-insensitively in handleResponse; while it is
     * still empty, a "00" reply matches neither success branch and nothing happens.
     */
    public String action="";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CardStatementListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ((TextView) binding.header.title).setText(R.string.mfukoni_boost);
        ((TextView) binding.header.title).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((ImageView) binding.header.backButton).setOnClickListener(new NavigationClickListener3(this,5));
        ((ImageView) binding.header.backButton).setColorFilter(ContextCompat.getColor(this, R.color.white));
        ((ImageView) binding.header.homeButton).setOnClickListener(new ClickHandler3(this,9));
        // The grid shows the entries in the order they are added here.
        ArrayList<MenuItem2> items = new ArrayList<>();
        items.add(new MenuItem2(R.drawable.loans_apply_loan, getResources().getString(R.string.apply_new)));
        items.add(new MenuItem2(R.drawable.loans_repay_loan, getResources().getString(R.string.repay_loan)));
        items.add(new MenuItem2(R.drawable.loans_topup_loan, getResources().getString(R.string.apply_top_up)));
        items.add(new MenuItem2(R.drawable.loan_statments, getResources().getString(R.string.view_and_stmt)));
        binding.menuList.setAdapter(new MenuAdapter(this, items, this));
        // Two columns, so the four entries form two rows of two.
        binding.menuList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.menuList.addItemDecoration(new InsetDividerDecoration(this));
        if (touchListener != null) {
            binding.menuList.removeOnItemTouchListener(touchListener);
        }
        touchListener = new RecyclerTouchListener(this, new TaggedCallback(this,11));
        binding.menuList.addOnItemTouchListener(touchListener);
    }


    @Override
    public final void handleResponse(String response) {
        // The dialog is closed first so it goes away on every path, including a timeout.
        loadTask.progressDialog.dismiss();
        // The literal "TIMEDOUT" marks a request that got no reply in time and is checked before
        // any parsing.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser parser = new DropdownResultParser(response);
            String status = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String message = parser.getMessage();
            try {
                // Result status "98" means the session has ended; an empty result message falls
                // back to the SESSION_EXPIRED text.
                if (status.equals("98")) {
                    if(parser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpiredDialog(MfukoniBoostListActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpiredDialog(MfukoniBoostListActivity.this, parser.getResultMessage());
                    }
                } else {
                    // Only "00" is a success; "01" and any other code just show the server
                    // message.
                    switch (statusCode) {
                        case "00":
                            if(action.equalsIgnoreCase("ACCOUNT_BALANCE_REFRESH")){
                                // The message is parsed as a JSON object, and its DashboardArray
                                // is stored again as a string under the same session key before
                                // the accounts screen opens.
                                SessionStore.saveString(this, "DashboardArray", new JSONObject(message).getJSONArray("DashboardArray").toString());
                                Intent intent = new Intent(this, AccountsActivity.class);
                                intent.putExtra("currentActivity", "Accounts");
                                intent.putExtra("isLoanScreen", true);
                                startActivity(intent);
                            }else {
                                // For this action the message must be a JSON array; for example
                                // "[]" has length 0 and gives the no-loan-accounts toast instead
                                // of opening the repay screen.
                                if (action.equalsIgnoreCase(ServiceNames.LOAN_SERVICES[2])) {
                                    JSONArray jsonArray = new JSONArray(message);
                                    if (jsonArray.length() != 0) {
                                        Intent intent = new Intent(this, MBoostRepayLoanActivity.class);
                                        intent.putExtra("Beneficiarylist", jsonArray.toString());
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(this, getResources().getString(R.string.no_loan_accounts), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            break;
                        case "01":
                            AppUtils.showMessage(this, message);
                            break;
                        default:
                            AppUtils.showMessage(this, message);
                    }
                }
            } catch (Exception e) {
                // Any failure above, such as a message that is not valid JSON, lands here; the
                // result message is shown when present, otherwise the parser's error message.
                if (parser.getResultMessage() != null) {
                    AppUtils.showMessage(this, parser.getResultMessage());
                } else {
                    AppUtils.showMessage(this, parser.getErrorMessage());
                }
            }
        }
    }

    /**
     * Records actionName before building the request, so the reply is read against the request
     * that was sent most recently.
     */
    public final void sendRequest(String actionName) {
        action=actionName;
        GenericIntegrator integrator = ComposeUtils.createIntegrator();
        RequestParams params = integrator.generateDefaultRequest(this, actionName, SessionStore.getString(this, "SessionID"));
        if(actionName.equals("ACCOUNT_BALANCE_REFRESH")){
            params=integrator.generateDefaultRequest(this,"ACCOUNT_BALANCE_REFRESH", SessionStore.getString(this, "SessionID"));
        }
        // Without a network no task is created, so loadTask keeps whatever value it had before.
        if (AppUtils.isNetworkAvailable(this)) {
            loadTask=new LoadingTask();
            loadTask.responseListener=this;
            loadTask.activity=this;
            // The request parameters are serialized to a string and run on the task, which reports
            // back through handleResponse on this activity.
            loadTask.execute(RequestParams.serialize(params));
        }  else {
            AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));

        }
    }

}
