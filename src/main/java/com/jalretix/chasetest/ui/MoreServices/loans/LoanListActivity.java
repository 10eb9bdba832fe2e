/*
 * Shows a two-column grid of four loan menu entries and reacts to the server reply for a request
 * started from this screen. onCreate inflates the layout, styles the header, fills the grid and
 * attaches a single touch listener whose callback receives this activity and an integer selector.
 * handleResponse is the ResponseListener callback. It closes the progress dialog, then shows a
 * timeout message, a session-expired dialog or a message. For a successful balance refresh it
 * instead stores the dashboard data and opens the accounts screen.
 */
package com.jalretix.chasetest.ui.MoreServices.loans;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalretix.chasetest.ui.Accounts.AccountsActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.CardStatementListBinding;
import unnamed.InsetDividerDecoration;
import unnamed.ClickHandler3;
import unnamed.MenuItem2;
import unnamed.MenuAdapter;
import unnamed.RecyclerTouchListener;
import unnamed.LimitsSelectionListener;
import unnamed.NavigationClickListener3;
import unnamed.ResponseListener;
import unnamed.TaggedCallback;
import unnamed.SessionStore;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class LoanListActivity extends BaseActivity implements ResponseListener, LimitsSelectionListener {
    /**
     * Base added to each listener selector, so with 0 the back icon, help icon and list callbacks
     * receive 2, 7 and 8.
     */
    public static final int DEFAULT_VALUE = 0;
    public CardStatementListBinding binding;

    public LoadingTask progressDialog;

    /**
     * Selects what a successful reply does. With the default empty string a "00" reply does
     * nothing; only "ACCOUNT_BALANCE_REFRESH", in any letter case, leads to the accounts screen.
     */
    public String requestAction = "";
    /**
     * Kept in a field so that an earlier listener can be detached before a new one is added.
     */
    public RecyclerTouchListener itemTouchListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String tag = AppUtils.TAG;
        binding = CardStatementListBinding.inflate(getLayoutInflater());
        View view = binding.root;
        setContentView(view);


        ((TextView) binding.header.titleView).setText(R.string.loans);
        ((TextView) binding.header.titleView).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((ImageView) binding.header.backIcon).setOnClickListener(new NavigationClickListener3(LoanListActivity.this, DEFAULT_VALUE + 2));
        ((ImageView) binding.header.backIcon).setColorFilter(ContextCompat.getColor(this, R.color.white));

        ((ImageView) binding.header.helpIcon).setOnClickListener(new ClickHandler3(LoanListActivity.this, DEFAULT_VALUE + 7));


        // The order of these four entries is the order of the grid cells; with two columns they
        // fill two rows, one row at a time.
        ArrayList<MenuItem2> menuItem2List = new ArrayList<>();
        menuItem2List.add(new MenuItem2(R.drawable.loans_mfukuni_boost, getResources().getString(R.string.mfukoni_boost)));
        menuItem2List.add(new MenuItem2(R.drawable.loan_salary_advance, getResources().getString(R.string.salary_advance)));
        menuItem2List.add(new MenuItem2(R.drawable.loans_business_loan, getResources().getString(R.string.business_loan)));
        menuItem2List.add(new MenuItem2(R.drawable.loan_my_accounts, getResources().getString(R.string.my_loan_accounts)));

        binding.loansList.setAdapter(new MenuAdapter(this, menuItem2List, this));
        binding.loansList.setLayoutManager(new GridLayoutManager(this, 2/*col*/));
        binding.loansList.addItemDecoration(new InsetDividerDecoration(this));


        // Removing any earlier listener first keeps a single touch listener on the list, so one
        // tap is not handled twice.
        if (itemTouchListener != null) {
            binding.loansList.removeOnItemTouchListener(itemTouchListener);
        }
        itemTouchListener = new RecyclerTouchListener(this, new TaggedCallback(LoanListActivity.this, DEFAULT_VALUE + 8));
        binding.loansList.addOnItemTouchListener(itemTouchListener);

    }

    @Override
    public void handleResponse(String result) {
        // progressDialog is not assigned in this class. It must be set before the reply arrives,
        // or this line throws before any branch runs.
        progressDialog.progressDialog.dismiss();
        // The literal reply "TIMEDOUT", in any letter case, counts as a timeout and is never
        // parsed.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(LoanListActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));

        } else {
            // The parser is built outside the try below, so an exception thrown while parsing is
            // not caught here.
            DropdownResultParser parser = new DropdownResultParser(result);
            String Status, statusCode, msg;
            Status = parser.getResultStatusMessage();
            statusCode = parser.getStatusCode();
            msg = parser.getMessage();
            // A null status, code or message, or bad JSON in the balance branch, throws inside
            // this block. Control then goes to the catch, which shows the parser's result message
            // or, when that is null, its error message.
            try {
                // Status "98" is tested before the status code, so it wins even when the code is
                // "00". An empty result message is replaced by the stock session-expired text.
                if (Status.equals("98")) {
                    if (parser.getResultMessage().equals(""))
                        AppUtils.showSessionExpired(LoanListActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showSessionExpired(LoanListActivity.this, parser.getResultMessage());

                } else if (statusCode.equals("00")) {

                    if (requestAction.equalsIgnoreCase("ACCOUNT_BALANCE_REFRESH")) {
                        // msg must be a JSON object holding a "DashboardArray" array. The array is
                        // saved as text under the same key before the accounts screen opens with
                        // the loan flag set.
                        JSONObject json = new JSONObject(msg);
                        SessionStore.saveValue(LoanListActivity.this, "DashboardArray", json.getJSONArray("DashboardArray").toString());
                        Intent intent = new Intent(LoanListActivity.this, AccountsActivity.class);
                        intent.putExtra("currentActivity", "Accounts");
                        intent.putExtra("isLoanScreen", true);
                        startActivity(intent);
                    }

                } else if (statusCode.equals("01")) {
                    // The "01" branch and the final else behave alike: both show msg as received.
                    AppUtils.showMessage(LoanListActivity.this, msg);
                } else {
                    AppUtils.showMessage(LoanListActivity.this, msg);

                }
            } catch (Exception e) {
                if (parser.getResultMessage() != null) {
                    AppUtils.showMessage(LoanListActivity.this, parser.getResultMessage());
                } else {
                    AppUtils.showMessage(LoanListActivity.this, parser.getErrorMessage());
                }
            }

        }
    }
}
