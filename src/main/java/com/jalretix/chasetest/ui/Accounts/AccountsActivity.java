/*
 * Shows the signed-in customer's accounts in four tabs: savings accounts with a mini statement,
 * fixed deposits, loans and overdraft limits. onCreate binds the views and opens a tab through
 * showTab. showTab sets currentSection and either starts a server call through requestSectionData
 * or requestMiniStatement, or redraws from lists already filled. Each call runs a LoadingTask
 * whose result comes back to onResponse, which picks a handler by comparing currentSection. Those
 * handlers (showStatement, showFixedDeposits, showLoans, showOverdrafts) fill the detail views and
 * build a swipeable pager with indicator dots through the setup carousel methods. Because
 * responses are routed by currentSection, it must be set before each request is sent.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.chasetest.ui.Dashboard.PostLoginBaseActivity;
import com.jalretix.chasetest.ui.FD.FDCalculatorActivity;
import com.jalretix.chasetest.ui.FD.FDCreationActivity;
import com.jalretix.chasetest.ui.FD.FDDownloadAdviceActivity;
import com.jalretix.chasetest.ui.FD.LoanDownloadAdviceActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.MBoostRepayLoanActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountItem;
import unnamed.AccountsAdapter;
import unnamed.AccountsClickListener;
import unnamed.AccountsPageChangeListener;
import unnamed.AccountsPageChangeListener2;
import unnamed.AccountsPagerAdapter;
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.FdDetails;
import unnamed.LoadingTask;
import unnamed.LoanDetails;
import unnamed.LoanPageListener;
import unnamed.OdAccountDetails;
import unnamed.OdPageListener;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServiceNames;
import unnamed.SessionStore;

/**
 * Acts as the ResponseListener for its own LoadingTask calls and as the click listener for the ten
 * action tiles registered in bindViews. The four tab buttons and the repay tile use
 * AccountsClickListener instances instead.
 */
public class AccountsActivity extends PostLoginBaseActivity implements ResponseListener, View.OnClickListener {
    public static final int NO_VALUE = 0;
    public static final int DEFAULT_TAB = 0;
    /**
     * One field shared by all four carousels. Each carousel setup replaces it, so it refers to the
     * adapter of whichever pager was built last, and dotCount is read from that adapter's accounts
     * array.
     */
    public AccountsPagerAdapter pagerAdapter;
    /**
     * Routing key for server responses. It holds "My Accounts", "Loan Accounts", "OD Accounts",
     * the FD_SUMMARY_DETAILS or FD_TENURE_DROPDOWN string resources, or
     * ServiceNames.serviceNames[2]. requestSectionData and onResponse both compare against it
     * case-insensitively.
     */
    public String currentSection = "";
    /**
     * Caches the parsed deposits, loans and overdrafts. showTab checks whether each list is empty
     * to decide between calling the server and redrawing. The show methods append to them, and
     * element 0 fills the detail views.
     */
    public final ArrayList<FdDetails> fdList = new ArrayList<>();
    public final ArrayList<LoanDetails> loanList = new ArrayList<>();
    public final ArrayList<OdAccountDetails> odList = new ArrayList<>();
    /**
     * The tab last passed to showTab. Unlike currentSection, it is not changed when an FD action
     * tile is clicked, so during a tenure lookup onResponse can still tell that the Fixed Deposit
     * tab is on screen.
     */
    public String selectedTab = "";
    /**
     * Set by onClick to "Book FD" or "Calculator" before the tenure request. onResponse opens the
     * calculator only when this equals "Calculator"; any other value opens FD creation.
     */
    public String fdAction = "";
    /**
     * The last raw arrays received for each section. showTab passes them back to the carousel
     * setup when the matching list is not empty, so the pager is rebuilt without a new request.
     */
    public JSONArray fdArray, loanArray, odArray;
    /**
     * Indicator dots for the carousel currently shown. Each carousel build resizes them, and dot 0
     * starts as the active one.
     */
    public int dotCount;
    public ImageView dotViews[];
    /**
     * The text of each element of the array being paged, handed to AccountsPagerAdapter. It is
     * overwritten by every carousel build.
     */
    public String[] dashboardItems;
    public LinearLayout mainLayout, errorLayout, loanErrorLayout, fdErrorLayout, tabsLayout, loanRepayLayout, loanCalculatorLayout;
    public LinearLayout myAccountsLayout, loanLayout, fdLayout, odLayout, sliderDots;
    public RecyclerView statementList;
    /**
     * The most recent request task. onResponse dismisses this task's progressDialog, so it must be
     * the task that delivered the result.
     */
    public LoadingTask serviceTask;
    /**
     * Created only once, on the first My Accounts visit, so that repeated switches to that tab do
     * not stack extra page listeners on myAccountsPager.
     */
    private AccountsPageChangeListener accountsPageListener;
    public Button myAccountsButton, fixedDepositButton, loanAccountsButton, odAccountsButton;
    public ViewPager myAccountsPager, fdPager, loanPager, odPager;
    public TextView errorText, miniStatementText, transactionHistoryText, depositParticularsText, referenceNumberText,
            referenceNumberValueText, accountNameText, accountNameValueText, accountNumberText, accountNumberValueText, accountDescText,
            accountDescValueText, depositAmountText, depositAmountValueText, currencyText, currencyValueText, interestRateText, tenorText,
            interestRateValueText, valueDateText, valueDateValueText, maturityDateText, maturityDateValueText, withTaxText,
            withTaxValueText, interestPrincipalText, interestPrincipalValueText, interestOnMaturityText, interestOnMaturityValueText,
            interestWithTaxText, interestWithTaxValueText, netInterestText, netInterestValueText, totalAmountText, totalAmountValueText,
            interestCalculationText, tenorValueText, loanAccountNoText, loanAccountValueText, loanTypeText, loanTypeValueText,
            loanAmountText, loanAmountValueText, loanBalanceText, loanBalanceValueText, loanMonthlyPaymentText,
            loanMonthlyValueText, loanMaturityText, loanMaturityValueText, loanStatusText, loanStatusValueText,
            loanInterestText, loanInterestValueText, loanDisbursedText, loanDisbursedValueText,
            odAmountText, odAmountValueText, odUtilisedAmountText, odUtilisedAmountValueText, odBalanceAmountText,
            odBalanceValueText, odStatusText, odStatusValueText, odExpiryDateText, odExpiryDateValueText,
            odAdiText, odAdiValueText, odAccountNoText, odAccountNoValueText, todLimitText, todLimitValueText,
            todDateText, todDateValueText, odCurrencyText, odCurrencyValueText;

    /**
     * Looks up every view used by the activity in the activity_accounts layout, so it must run
     * after setContentView. All lookups share one try block: if one throws, the fields after it
     * stay null and only a stack trace is printed.
     */
    public final void bindViews() {
        try {
            miniStatementText = findViewById(R.id.txv_mini_statement);
            transactionHistoryText = findViewById(R.id.txv_tran_history);
            myAccountsPager = findViewById(R.id.pager);
            fdPager = findViewById(R.id.pagerFD);
            loanPager = findViewById(R.id.pagerLoan);
            odPager = findViewById(R.id.pagerOD);
            sliderDots = findViewById(R.id.SliderDots);
            statementList = findViewById(R.id.rv_list);
            myAccountsButton = findViewById(R.id.btnMyAccounts);
            fixedDepositButton = findViewById(R.id.btnFixedDeposit);
            loanAccountsButton = findViewById(R.id.btnLoanAccounts);
            myAccountsLayout = findViewById(R.id.llMyAccounts);
            fdLayout = findViewById(R.id.llFD);
            loanLayout = findViewById(R.id.llLoan);
            odLayout = findViewById(R.id.llOD);
            mainLayout = findViewById(R.id.llMain);
            errorText = findViewById(R.id.tvError);

            // These ten tiles start FD and loan actions. Only loanCalculatorLayout is kept as a
            // field, because showLoans later hides it.
            LinearLayout fdLayout1 = findViewById(R.id.llBookFD);
            LinearLayout fdLayout2 = findViewById(R.id.llFDCalculator);
            LinearLayout fdLayout3 = findViewById(R.id.llBookFD2);
            LinearLayout fdLayout4 = findViewById(R.id.llFDCalculator2);
            LinearLayout fdLayout5 = findViewById(R.id.llDownloadAdvice);
            LinearLayout loanLayout1 = findViewById(R.id.llLoanReq);
            loanCalculatorLayout = findViewById(R.id.llLoanCalculator);
            LinearLayout loanLayout3 = findViewById(R.id.llLoanReq2);
            LinearLayout loanLayout4 = findViewById(R.id.llLoanCalculator2);
            LinearLayout loanLayout5 = findViewById(R.id.llLoanStatement);

            depositParticularsText = findViewById(R.id.txvDepositParticulars);
            referenceNumberText = findViewById(R.id.txvReferenceNumber);
            referenceNumberValueText = findViewById(R.id.txvReferenceNumberValue);
            accountNameText = findViewById(R.id.txvAccountName);
            accountNameValueText = findViewById(R.id.txvAccountNameValue);
            accountNumberText = findViewById(R.id.txvAccountNumber);
            accountNumberValueText = findViewById(R.id.txvAccountNumberValue);
            accountDescText = findViewById(R.id.txvAccountDesc);
            accountDescValueText = findViewById(R.id.txvAccountDescValue);
            depositAmountText = findViewById(R.id.txvDepositAmount);
            depositAmountValueText = findViewById(R.id.txvDepositAmountValue);
            currencyText = findViewById(R.id.txvCurrency);
            currencyValueText = findViewById(R.id.txvCurrencyValue);
            interestRateText = findViewById(R.id.txvInterestRate);
            interestRateValueText = findViewById(R.id.txvInterestRateValue);
            tenorText = findViewById(R.id.txvTenor);
            tenorValueText = findViewById(R.id.txvTenorValue);
            valueDateText = findViewById(R.id.txvValueDate);
            valueDateValueText = findViewById(R.id.txvValueDateValue);
            maturityDateText = findViewById(R.id.txvMaturityDate);
            maturityDateValueText = findViewById(R.id.txvMaturityDateValue);
            withTaxText = findViewById(R.id.txvWithTax);
            withTaxValueText = findViewById(R.id.txvWithTaxValue);
            interestPrincipalText = findViewById(R.id.txvIntPrincipal);
            interestPrincipalValueText = findViewById(R.id.txvIntPrincipalValue);
            interestOnMaturityText = findViewById(R.id.txvIntOnMaturity);
            interestOnMaturityValueText = findViewById(R.id.txvIntOnMaturityValue);
            interestWithTaxText = findViewById(R.id.txvIntWithTax);
            interestWithTaxValueText = findViewById(R.id.txvIntWithTaxValue);
            netInterestText = findViewById(R.id.txvIntNetInterest);
            netInterestValueText = findViewById(R.id.txvIntNetInterestValue);
            totalAmountText = findViewById(R.id.txvIntTotalAmount);
            totalAmountValueText = findViewById(R.id.txvIntTotalAmountValue);
            loanAccountNoText = findViewById(R.id.txvLoanAccNo);
            loanAccountValueText = findViewById(R.id.txvLoanAccValue);
            loanTypeText = findViewById(R.id.txvLoanType);
            loanTypeValueText = findViewById(R.id.txvLoanTypeValue);
            loanAmountText = findViewById(R.id.txvLoanAmount);
            loanAmountValueText = findViewById(R.id.txvLoanAmountValue);
            loanBalanceText = findViewById(R.id.txvLoanBalance);
            loanBalanceValueText = findViewById(R.id.txvLoanBalanceValue);
            loanMonthlyPaymentText = findViewById(R.id.txvLoanMonthlyPayment);
            loanMonthlyValueText = findViewById(R.id.txvLoanMonthlyValue);
            loanMaturityText = findViewById(R.id.txvLoanMaturity);
            loanMaturityValueText = findViewById(R.id.txvLoanMaturityValue);
            loanStatusText = findViewById(R.id.txvLoanStatus);
            loanStatusValueText = findViewById(R.id.txvLoanStatusValue);
            loanInterestText = findViewById(R.id.txvLoanInterest);
            loanInterestValueText = findViewById(R.id.txvLoanInterestValue);
            interestCalculationText = findViewById(R.id.txvInterestCalculation);
            loanDisbursedText = findViewById(R.id.txvLoanDisbursed);
            loanDisbursedValueText = findViewById(R.id.txvLoanDisbursedValue);
            odAccountsButton = findViewById(R.id.btnODAccounts);

            odAmountText = findViewById(R.id.txvODAmount);
            odAmountValueText = findViewById(R.id.txvODAmountValue);
            odUtilisedAmountText = findViewById(R.id.txvUtlODAmount);
            odUtilisedAmountValueText = findViewById(R.id.txvUtlODAmountValue);
            odBalanceAmountText = findViewById(R.id.txvBalODAmount);
            odBalanceValueText = findViewById(R.id.txvBalODValue);
            odStatusText = findViewById(R.id.txvODStatus);
            odStatusValueText = findViewById(R.id.txvODStatusValue);
            odExpiryDateText = findViewById(R.id.txvODExpiryDate);
            odExpiryDateValueText = findViewById(R.id.txvODExpiryDateValue);
            odAdiText = findViewById(R.id.txvODADI);
            odAdiValueText = findViewById(R.id.txvODADIValue);
            odAccountNoText = findViewById(R.id.txvODAccNo);
            odAccountNoValueText = findViewById(R.id.txvODAccNoValue);
            todLimitText = findViewById(R.id.txvTodLimit);
            todLimitValueText = findViewById(R.id.txvTodLimitValue);
            todDateText = findViewById(R.id.txvTodDate);
            todDateValueText = findViewById(R.id.txvTodDateValue);
            odCurrencyText = findViewById(R.id.txvODCurrency);
            odCurrencyValueText = findViewById(R.id.txvODCurrencyValue);

            tabsLayout = findViewById(R.id.linearTabs);
            errorLayout = findViewById(R.id.llError);

            // These are the tab-specific error panels that onResponse switches between when a
            // section has nothing to show.
            fdErrorLayout = findViewById(R.id.llFDLayout);
            loanErrorLayout = findViewById(R.id.llLoanLayout);

            // Registers this activity for all ten tiles; onClick tells them apart by view id.
            fdLayout1.setOnClickListener(this);
            fdLayout2.setOnClickListener(this);
            fdLayout3.setOnClickListener(this);
            fdLayout4.setOnClickListener(this);
            fdLayout5.setOnClickListener(this);
            loanLayout1.setOnClickListener(this);
            loanCalculatorLayout.setOnClickListener(this);
            loanLayout3.setOnClickListener(this);
            loanLayout4.setOnClickListener(this);
            loanLayout5.setOnClickListener(this);
        } catch (Exception ae) {
            ae.printStackTrace();
        }
    }

    /**
     * Builds the request for the section named by currentSection and sends it. If no branch
     * matches, the blank RequestParams made on the first line is serialized and sent as it is.
     */
    public final void requestSectionData() {
        RequestParams request = new RequestParams();
        GenericIntegrator genericIntegrator = new GenericIntegrator();

        if (currentSection.equalsIgnoreCase(getString(R.string.FD_SUMMARY_DETAILS))) {
            // Every request is built with the same SessionStore "SessionID" value, so the server
            // ties it to the current login.
            request = genericIntegrator.generateDefaultRequest(this, getString(R.string.FD_SUMMARY_DETAILS), SessionStore.getValue(this, "SessionID"));
        } else if (currentSection.equalsIgnoreCase(getString(R.string.FD_TENURE_DROPDOWN))) {
            request = genericIntegrator.generateDefaultRequest(this, getString(R.string.FD_TENURE_DROPDOWN), SessionStore.getValue(this, "SessionID"));
        } else if (currentSection.equalsIgnoreCase("Loan Accounts")) {
            // The Loan and OD sections are keyed by their tab labels, but they are sent under the
            // LOAN_SUMMARY_NEW and OD_LIMITS service names.
            request = genericIntegrator.generateDefaultRequest(this, getString(R.string.LOAN_SUMMARY_NEW), SessionStore.getValue(this, "SessionID"));
        } else if (currentSection.equalsIgnoreCase("OD Accounts")) {
            request = genericIntegrator.generateDefaultRequest(this, getString(R.string.OD_LIMITS), SessionStore.getValue(this, "SessionID"));
        } else if (currentSection.equalsIgnoreCase(ServiceNames.serviceNames[2])) {
            // For this section, the same ServiceNames entry is used both as the routing key and as
            // the service name in the request.
            request = genericIntegrator.generateDefaultRequest(this, ServiceNames.serviceNames[2], SessionStore.getValue(this, "SessionID"));
        }
        // Without a network, an alert is shown and no task starts, so serviceTask keeps its
        // previous value and onResponse is not called.
        if (AppUtils.isNetworkAvailable(this)) {
            // A new task is made for each request. Its context and listener are set before
            // execute, so the result reaches onResponse on this activity.
            serviceTask = new LoadingTask();
            serviceTask.context = this;
            serviceTask.listener = this;
            serviceTask.execute(RequestParams.serialize(request));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    /**
     * Requests the mini statement for the account at index pos of the session's DashboardArray.
     * The account number is added only when currentSection is "My Accounts"; otherwise an empty
     * request is sent.
     */
    public final void requestMiniStatement(int pos) {
        RequestParams request = new RequestParams();
        GenericIntegrator genericIntegrator = new GenericIntegrator();

        if (currentSection.equalsIgnoreCase("My Accounts")) {
            request = genericIntegrator.generateDefaultRequest(this, getString(R.string.MINI_STATEMENT_NEW_MB), SessionStore.getValue(this, "SessionID"));
            try {
                // The dashboard list is read again from SessionStore here, not from
                // dashboardItems, so pos indexes the session array directly.
                JSONArray accountsList = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                JSONObject accountObject = accountsList.getJSONObject(pos);
                // Keeps only the text before the first hyphen of the "AccountNumnber" field. For
                // example, "0123-SAVINGS" becomes "0123", and a value with no hyphen is used
                // whole.
                String accountNumber = accountObject.getString("AccountNumnber").split("-")[0];
                // If parsing fails, the catch leaves the request without an account number, but it
                // is still sent below.
                request.put(PaymentFieldKeys.ACCOUNT_NUMBER_KEY, accountNumber);

            } catch (JSONException e) {
            }
        }
        if (AppUtils.isNetworkAvailable(this)) {
            serviceTask = new LoadingTask();
            serviceTask.context = this;
            serviceTask.listener = this;
            serviceTask.execute(RequestParams.serialize(request));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    /**
     * Switches the visible tab: it restyles the four buttons, shows only the chosen pager and
     * layout, records selectedTab and currentSection, and then either loads data or redraws from
     * the cache. An unknown tab label only updates selectedTab and hides the dots.
     */
    public final void showTab(String tab) {

        selectedTab = tab;
        // The dots are hidden first, and each branch shows them again only when it builds a
        // carousel. When data must be fetched, they stay hidden until the response builds the
        // pager.
        sliderDots.setVisibility(View.GONE);
        switch (tab) {
            case "My Accounts":
                tabsLayout.setVisibility(View.VISIBLE);
                // The chosen tab gets the submit_button drawable and white text; the other three
                // get a light grey background and black text.
                myAccountsButton.setBackground(getResources().getDrawable(R.drawable.submit_button));
                fixedDepositButton.setBackgroundColor(getResources().getColor(R.color.lightgreycolor));
                loanAccountsButton.setBackgroundColor(getResources().getColor(R.color.lightgreycolor));
                odAccountsButton.setBackgroundColor(getResources().getColor(R.color.lightgreycolor));
                myAccountsButton.setTextColor(getResources().getColor(R.color.white));
                fixedDepositButton.setTextColor(getResources().getColor(R.color.black));
                loanAccountsButton.setTextColor(getResources().getColor(R.color.black));
                odAccountsButton.setTextColor(getResources().getColor(R.color.black));

                // The four content layouts and four pagers are toggled so that only the chosen
                // tab's pair is visible.
                myAccountsLayout.setVisibility(View.VISIBLE);
                myAccountsPager.setVisibility(View.VISIBLE);
                fdLayout.setVisibility(View.GONE);
                loanLayout.setVisibility(View.GONE);
                odLayout.setVisibility(View.GONE);
                fdPager.setVisibility(View.GONE);
                loanPager.setVisibility(View.GONE);
                odPager.setVisibility(View.GONE);

                // Builds the My Accounts pager straight from the session's DashboardArray, so this
                // tab needs no server call for its cards.
                try {
                    sliderDots.setVisibility(View.VISIBLE);
                    sliderDots.removeAllViews();
                    JSONArray accountsList = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                    // Each element is stored as text for the pager adapter; the adapter is
                    // labelled "My Accounts" to choose its card layout.
                    dashboardItems = new String[accountsList.length()];
                    for (int i = 0; i < accountsList.length(); i++) {
                        dashboardItems[i] = accountsList.getString(i);
                    }
                    pagerAdapter = new AccountsPagerAdapter(this, dashboardItems, "My Accounts");
                    myAccountsPager.setAdapter(pagerAdapter);


                    // One dot per account card. For example, three accounts give three dots, with
                    // dot 0 marked active below.
                    dotCount = pagerAdapter.accounts.length;
                    dotViews = new ImageView[dotCount];
                    for (int i = 0; i < dotCount; i++) {
                        dotViews[i] = new ImageView(this);
                        dotViews[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dashboard_non_active_dot));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Each dot gets 10 pixels of margin on its left and right.
                        params.setMargins(10, 0, 10, 0);
                        sliderDots.addView(dotViews[i], params);
                    }

                    // When the dashboard array is empty, no dot exists to mark, so the active dot
                    // is skipped.
                    if (dotCount > 0) {
                        dotViews[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dashboard_active_dot));
                    }
                    // The listener is added only once, on the first visit. Later visits replace
                    // the adapter but reuse this listener.
                    if (accountsPageListener == null) {
                        accountsPageListener = new AccountsPageChangeListener(this);
                        myAccountsPager.addOnPageChangeListener(accountsPageListener);
                    }

                } catch (JSONException e) {
                }

                // Must be set before requestMiniStatement, which adds the account number only when
                // the section is "My Accounts".
                currentSection = "My Accounts";
                // Loads the statement for account 0, which matches the dot marked active above.
                requestMiniStatement(0);
                break;
            case "Fixed Deposit":
                fixedDepositButton.setBackground(getResources().getDrawable(R.drawable.submit_button));
                myAccountsButton.setBackgroundColor(getResources().getColor(R.color.lightgreycolor));
                loanAccountsButton.setBackgroundColor(getResources().getColor(R.color.lightgreycolor));
                odAccountsButton.setBackgroundColor(getResources().getColor(R.color.lightgreycolor));
                myAccountsButton.setTextColor(getResources().getColor(R.color.black));
                fixedDepositButton.setTextColor(getResources().getColor(R.color.white));
                odAccountsButton.setTextColor(getResources().getColor(R.color.black));
                loanAccountsButton.setTextColor(getResources().getColor(R.color.black));

                myAccountsLayout.setVisibility(View.GONE);
                myAccountsPager.setVisibility(View.GONE);
                fdLayout.setVisibility(View.GONE);
                loanLayout.setVisibility(View.GONE);
                odLayout.setVisibility(View.GONE);
                fdPager.setVisibility(View.VISIBLE);
                loanPager.setVisibility(View.GONE);
                odPager.setVisibility(View.GONE);

                // The FD section key is the FD_SUMMARY_DETAILS string resource, the same value
                // that requestSectionData and onResponse compare against.
                currentSection = getResources().getString(R.string.FD_SUMMARY_DETAILS);

                // The server is called only while no deposits are cached. On a return visit the
                // cached fdArray rebuilds the pager, and the detail views keep the values from the
                // first fill.
                if (fdList.size() == 0) {
                    requestSectionData();
                } else {
                    mainLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    fdLayout.setVisibility(View.VISIBLE);
                    setupFdCarousel(fdArray);

                }
                break;
            case "Loan Accounts":
                loanAccountsButton.setBackground(getResources().getDrawable(R.drawable.submit_button));
                fixedDepositButton.setBackgroundColor(getResources().getColor(R.color.lightgreycolor));
                myAccountsButton.setBackgroundColor(getResources().getColor(R.color.lightgreycolor));
                odAccountsButton.setBackgroundColor(getResources().getColor(R.color.lightgreycolor));
                myAccountsButton.setTextColor(getResources().getColor(R.color.black));
                fixedDepositButton.setTextColor(getResources().getColor(R.color.black));
                odAccountsButton.setTextColor(getResources().getColor(R.color.black));
                loanAccountsButton.setTextColor(getResources().getColor(R.color.white));

                myAccountsLayout.setVisibility(View.GONE);
                myAccountsPager.setVisibility(View.GONE);
                fdLayout.setVisibility(View.GONE);
                loanLayout.setVisibility(View.GONE);
                odLayout.setVisibility(View.GONE);
                fdPager.setVisibility(View.GONE);
                loanPager.setVisibility(View.VISIBLE);
                odPager.setVisibility(View.GONE);

                // The Loan tab uses its label as the section key, as requestSectionData and
                // onResponse expect.
                currentSection = "Loan Accounts";

                // Same cache rule as the FD tab: fetch once, then redraw from loanArray.
                if (loanList.size() == 0) {
                    requestSectionData();
                } else {
                    mainLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    loanLayout.setVisibility(View.VISIBLE);
                    setupLoanCarousel(loanArray);
                }
                break;
            case "OD Accounts":
                odAccountsButton.setBackground(getResources().getDrawable(R.drawable.submit_button));
                fixedDepositButton.setBackgroundColor(getResources().getColor(R.color.lightgreycolor));
                myAccountsButton.setBackgroundColor(getResources().getColor(R.color.lightgreycolor));
                loanAccountsButton.setBackgroundColor(getResources().getColor(R.color.lightgreycolor));
                myAccountsButton.setTextColor(getResources().getColor(R.color.black));
                fixedDepositButton.setTextColor(getResources().getColor(R.color.black));
                loanAccountsButton.setTextColor(getResources().getColor(R.color.black));
                odAccountsButton.setTextColor(getResources().getColor(R.color.white));

                myAccountsLayout.setVisibility(View.GONE);
                myAccountsPager.setVisibility(View.GONE);
                fdLayout.setVisibility(View.GONE);
                loanLayout.setVisibility(View.GONE);
                odLayout.setVisibility(View.GONE);
                fdPager.setVisibility(View.GONE);
                loanPager.setVisibility(View.GONE);
                odPager.setVisibility(View.VISIBLE);

                currentSection = "OD Accounts";

                // Same cache rule as the other tabs: fetch once, then redraw from odArray.
                if (odList.size() == 0) {
                    requestSectionData();
                } else {
                    mainLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    odLayout.setVisibility(View.VISIBLE);
                    setupOdCarousel(odArray);
                }
                break;
        }

    }

    /**
     * Turns the "Statement" array into AccountItem rows and shows them in statementList. A new
     * adapter replaces the old one on each call, so switching accounts shows only the latest
     * statement.
     */
    public final void showStatement(JSONArray statementArray) {

        ArrayList<AccountItem> statements = new ArrayList<>();

        for (int i = 0; i < statementArray.length(); i++) {
            try {
                // getString throws when any of the five keys is missing; the catch then skips that
                // entry, so only complete entries are listed.
                JSONObject statementObject = statementArray.getJSONObject(i);
                String desc = statementObject.getString("Desc");
                String curr = statementObject.getString("Curr");
                String amount = statementObject.getString("Amount");
                String drcr = statementObject.getString("DRCR");
                String date = statementObject.getString("Date");
                AccountItem statement = new AccountItem();
                statement.desc = desc;
                statement.currency = curr;
                statement.amount = amount;
                statement.drcr = drcr;
                statement.date = date;
                statements.add(statement);
            } catch (JSONException e) {
            }
        }

        // The layout manager and adapter are set on every call, which clears rows from an earlier
        // statement.
        statementList.setLayoutManager(new LinearLayoutManager(this));
        AccountsAdapter statementAdapter = new AccountsAdapter();
        statementAdapter.activity = this;
        statementAdapter.items = statements;
        statementList.setAdapter(statementAdapter);
    }

    /**
     * Parses each deposit into FdDetails and appends it to fdList, then shows the first deposit
     * and builds the FD pager. optString turns a missing key into an empty string, so the catch is
     * reached only when an element is not a JSON object.
     */
    public final void showFixedDeposits(JSONArray fdArrayList) {
        // Stored so that showTab can rebuild the carousel later without a new request.
        fdArray = fdArrayList;
        for (int i = 0; i < fdArrayList.length(); i++) {
            try {
                JSONObject fdObject = fdArrayList.getJSONObject(i);
                String netInt = fdObject.optString("NetInterest");
                String rate = fdObject.optString("Rate");
                String refNo = fdObject.optString("ReferenceNumber");
                String depositType = fdObject.optString("DepositType");
                String maturityDate = fdObject.optString("MaturityDate");
                String totAmount = fdObject.optString("TotalAmount");
                String fdAmount = fdObject.optString("FDAmount");
                String tenor = fdObject.optString("Tenor");
                String fdAcName = fdObject.optString("FDAccountName");
                String currency = fdObject.optString("Currency");
                String fdOpenDate = fdObject.optString("FDOpenDate");
                String fdAccount = fdObject.optString("FDAccount");
                String intOnMaturity = fdObject.optString("InterestOnMaturity");
                String tax = fdObject.optString("Tax");
                String withTax = fdObject.optString("WithHoldingTax");

                FdDetails fd = new FdDetails();
                fd.netInterest = netInt;
                fd.rate = rate;
                fd.refNumber = refNo;
                fd.depositType = depositType;
                fd.maturityDate = maturityDate;
                fd.totalAmount = totAmount;
                fd.fdAmount = fdAmount;
                fd.tenor = tenor;
                fd.fdAcName = fdAcName;
                fd.currency = currency;
                fd.fdOpenDate = fdOpenDate;
                fd.fdAccount = fdAccount;
                fd.intOnMaturity = intOnMaturity;
                fd.tax = tax;
                fd.withTax = withTax;
                fdList.add(fd);
            } catch (JSONException e) {
            }
        }

        // The detail panel shows deposit 0, matching the first card and the active dot. If no
        // deposits were parsed, the panel and pager stay hidden.
        if (fdList.size() != 0) {
            referenceNumberValueText.setText(fdList.get(0).refNumber);

            accountNameValueText.setText(fdList.get(0).fdAcName);
            accountNumberValueText.setText(fdList.get(0).fdAccount);
            accountDescValueText.setText(fdList.get(0).depositType);
            currencyValueText.setText(fdList.get(0).currency);
            depositAmountValueText.setText(fdList.get(0).fdAmount);
            interestRateValueText.setText(fdList.get(0).rate);
            tenorValueText.setText(fdList.get(0).tenor);
            valueDateValueText.setText(fdList.get(0).fdOpenDate);

            maturityDateValueText.setText(fdList.get(0).maturityDate);
            withTaxValueText.setText(fdList.get(0).tax);
            // The principal row shows the same FDAmount value as the deposit amount row.
            interestPrincipalValueText.setText(fdList.get(0).fdAmount);

            interestOnMaturityValueText.setText(fdList.get(0).intOnMaturity);

            interestWithTaxValueText.setText(fdList.get(0).withTax);
            netInterestValueText.setText(fdList.get(0).netInterest);
            totalAmountValueText.setText(fdList.get(0).totalAmount);

            fdLayout.setVisibility(View.VISIBLE);
            // Called only when at least one deposit exists, which setupFdCarousel needs because it
            // marks dot 0.
            setupFdCarousel(fdArrayList);
        }

    }

    /**
     * Parses each loan into LoanDetails, appends it to loanList, and shows loan 0 in the detail
     * views before building the loan pager. As with deposits, optString makes missing keys empty
     * strings.
     */
    public final void showLoans(JSONArray loanArrayList) {
        loanArray = loanArrayList;
        for (int i = 0; i < loanArrayList.length(); i++) {
            try {
                JSONObject loanObject = loanArrayList.getJSONObject(i);
                String loanAmount = loanObject.optString("LoanAmount");
                String status = loanObject.optString("Status");
                String loanType = loanObject.optString("LoanType");
                String outstandingBalance = loanObject.optString("OutstandingBalance");
                String loanAccount = loanObject.optString("LoanAccount");
                String monthlyPayment = loanObject.optString("MonthlyPayment");
                String maturityDate = loanObject.optString("MaturityDate");
                String interestRate = loanObject.optString("InterestRate");
                String dateDisbursed = loanObject.optString("DateDisbursed");

                LoanDetails loan = new LoanDetails();
                loan.loanAccount = loanAccount;
                loan.loanAmount = loanAmount;
                loan.status = status;
                loan.loanType = loanType;
                loan.outstandingBalance = outstandingBalance;
                loan.monthlyPayment = monthlyPayment;
                loan.maturityDate = maturityDate;
                loan.interestRate = interestRate;
                loan.dateDisbursed = dateDisbursed;
                loanList.add(loan);
            } catch (JSONException e) {
            }
        }

        // Loan 0 fills the panel, matching the first card of the pager built below.
        if (loanList.size() != 0) {

            loanStatusValueText.setText(loanList.get(0).status);
            loanTypeValueText.setText(loanList.get(0).loanType);
            loanMonthlyValueText.setText(loanList.get(0).monthlyPayment);
            loanBalanceValueText.setText(loanList.get(0).outstandingBalance);
            loanAmountValueText.setText(loanList.get(0).loanAmount);
            loanMaturityValueText.setText(loanList.get(0).maturityDate);
            loanInterestValueText.setText(loanList.get(0).interestRate);
            loanAccountValueText.setText(loanList.get(0).loanAccount);
            loanDisbursedValueText.setText(loanList.get(0).dateDisbursed);
            loanLayout.setVisibility(View.VISIBLE);
            setupLoanCarousel(loanArrayList);
            // Once loans are shown, the calculator tile is hidden and the repay tile is shown.
            // loanRepayLayout is looked up at the end of onCreate, not in bindViews.
            loanCalculatorLayout.setVisibility(View.GONE);
            loanRepayLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps each overdraft entry to OdAccountDetails, appends it to odList, and shows entry 0.
     * Server keys are renamed on the way: LimitAmount to limitAmount, Utilisation to utilised,
     * AvailableAmount to availableAmount and AcyAccruedDr to accruedDr.
     */
    public final void showOverdrafts(JSONArray odArrayList) {
        odArray = odArrayList;
        for (int i = 0; i < odArrayList.length(); i++) {
            try {
                JSONObject odObject = odArrayList.getJSONObject(i);
                String odAmount = odObject.optString("LimitAmount");
                String odUtilisedAmount = odObject.optString("Utilisation");
                String odBalanceAmount = odObject.optString("AvailableAmount");
                String odStatus = odObject.optString("Status");
                String odExpiryDate = odObject.optString("ExpiryDate");
                String accruedDr = odObject.optString("AcyAccruedDr");
                String odAccountNo = odObject.optString("AccountNumber");
                String todEndDate = odObject.optString("TODEndDate");
                String todLimit = odObject.optString("TODLimit");
                String currency = odObject.optString("Currency");

                OdAccountDetails odDetails = new OdAccountDetails();
                odDetails.limitAmount = odAmount;
                odDetails.utilised = odUtilisedAmount;
                odDetails.availableAmount = odBalanceAmount;
                odDetails.status = odStatus;
                odDetails.accruedDr = accruedDr;
                odDetails.expiryDate = odExpiryDate;
                odDetails.todLimit = todLimit;
                odDetails.todEndDate = todEndDate;
                odDetails.currency = currency;
                odDetails.accountNumber = odAccountNo;
                odList.add(odDetails);

            } catch (JSONException e) {
            }

        }
        // Fills the OD panel from entry 0 and builds the pager only when at least one overdraft
        // was parsed.
        if (odList.size() != 0) {

            odAmountValueText.setText(odList.get(0).limitAmount);
            odUtilisedAmountValueText.setText(odList.get(0).utilised);
            odBalanceValueText.setText(odList.get(0).availableAmount);
            odStatusValueText.setText(odList.get(0).status);
            odExpiryDateValueText.setText(odList.get(0).expiryDate);
            odAdiValueText.setText(odList.get(0).accruedDr);
            odAccountNoValueText.setText(odList.get(0).accountNumber);
            todDateValueText.setText(odList.get(0).todEndDate);
            todLimitValueText.setText(odList.get(0).todLimit);
            odCurrencyValueText.setText(odList.get(0).currency);

            odLayout.setVisibility(View.VISIBLE);
            setupOdCarousel(odArrayList);
        }
    }

    /**
     * Receives each LoadingTask result and routes it by currentSection. A session code goes to the
     * session-expired prompt, "00" goes to the section handlers, "01" goes to the per-tab error
     * panels, and any other code or any exception goes to an alert.
     */
    @Override
    public final void onResponse(String result) {
        // The progress dialog of the task in serviceTask is closed before anything else, so it is
        // dismissed on every path, including timeouts.
        serviceTask.progressDialog.dismiss();
        // The literal "TIMEDOUT" result is checked before parsing, so a timeout never reaches
        // DropdownResultParser.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {

            // Two codes are read from the parser: status, from the result status message, decides
            // session expiry, and resultStatus, from the status code, decides success or failure.
            DropdownResultParser dropdownParser = new DropdownResultParser(result);
            String status = dropdownParser.getResultStatusMessage();
            String resultStatus = dropdownParser.getStatusCode();


            try {
                // Status "98" ends the session. An empty result message falls back to the
                // SESSION_EXPIRED string resource.
                if (status.equals("98")) {

                    if (dropdownParser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpired(this, dropdownParser.getResultMessage());
                    }

                } else {
                    // The result message is parsed as a JSON object before branching, so both the
                    // "01" and fallback paths can read its "Message" key. If it is not a JSON
                    // object, control jumps to the catch even on success.
                    JSONObject resultMessage = new JSONObject(dropdownParser.getResultMessage());
                    if (resultStatus.equals("00")) {
                        // On success the main layout is restored, undoing any error panel shown by
                        // an earlier "01" response.
                        mainLayout.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        if (currentSection.equalsIgnoreCase("My Accounts")) {
                            // The My Accounts response wraps its rows in a "Statement" array
                            // inside the message object, while the FD, Loan and OD responses are
                            // bare arrays.
                            JSONObject message = new JSONObject(dropdownParser.getMessage());
                            JSONArray statementArray = message.getJSONArray("Statement");
                            showStatement(statementArray);
                        } else if (currentSection.equalsIgnoreCase(getResources().getString(R.string.FD_SUMMARY_DETAILS))) {
                            JSONArray fdArrayList = new JSONArray(dropdownParser.getMessage());
                            showFixedDeposits(fdArrayList);
                        } else if (currentSection.equalsIgnoreCase("Loan Accounts")) {
                            JSONArray loanArrayList = new JSONArray(dropdownParser.getMessage());
                            showLoans(loanArrayList);
                        } else if (currentSection.equalsIgnoreCase("OD Accounts")) {
                            JSONArray odArrayList = new JSONArray(dropdownParser.getMessage());
                            showOverdrafts(odArrayList);
                        } else if (currentSection.equalsIgnoreCase(getResources().getString(R.string.FD_TENURE_DROPDOWN))) {
                            // A tenure lookup made from the Fixed Deposit tab while no deposits
                            // are cached switches the screen to the FD error panel. It still goes
                            // on to open the FD screen below.
                            if (selectedTab.equalsIgnoreCase("Fixed Deposit")) {
                                if (fdList.size() == 0) {
                                    mainLayout.setVisibility(View.GONE);
                                    errorLayout.setVisibility(View.VISIBLE);
                                    fdErrorLayout.setVisibility(View.VISIBLE);
                                    loanErrorLayout.setVisibility(View.GONE);
                                }
                            }
                            // fdAction, set by onClick before the request, decides which FD screen
                            // opens; both receive the raw tenure list under the "tenureList"
                            // extra.
                            if (fdAction.equals("Calculator")) {
                                Intent calcIntent = new Intent(AccountsActivity.this, FDCalculatorActivity.class);
                                calcIntent.putExtra("tenureList", dropdownParser.getMessage());
                                startActivity(calcIntent);
                            } else {
                                Intent fdIntent = new Intent(AccountsActivity.this, FDCreationActivity.class);
                                fdIntent.putExtra("tenureList", dropdownParser.getMessage());
                                startActivity(fdIntent);
                            }
                        } else if (currentSection.equalsIgnoreCase(ServiceNames.serviceNames[2])) {
                            // The response is a list of loan accounts. An empty list shows a
                            // toast; otherwise the list is handed to MBoostRepayLoanActivity as
                            // the "Beneficiarylist" extra.
                            JSONArray loanAccountsList = new JSONArray(dropdownParser.getMessage());
                            if (loanAccountsList.length() != 0) {
                                Intent mBoostLoanIntent = new Intent(AccountsActivity.this, MBoostRepayLoanActivity.class);
                                mBoostLoanIntent.putExtra("Beneficiarylist", loanAccountsList.toString());
                                startActivity(mBoostLoanIntent);
                            } else {
                                Toast.makeText(AccountsActivity.this, getResources().getString(R.string.no_loan_accounts), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (resultStatus.equals("01")) {

                        if (currentSection.equalsIgnoreCase(getResources().getString(R.string.FD_SUMMARY_DETAILS))) {
                            mainLayout.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                            fdErrorLayout.setVisibility(View.VISIBLE);
                            loanErrorLayout.setVisibility(View.GONE);
                            errorText.setText(resultMessage.getString("Message"));
                        } else if (currentSection.equalsIgnoreCase("Loan Accounts")) {
                            mainLayout.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                            loanErrorLayout.setVisibility(View.VISIBLE);
                            fdErrorLayout.setVisibility(View.GONE);
                            errorText.setText(resultMessage.getString("Message"));
                        } else if (currentSection.equalsIgnoreCase("OD Accounts")) {
                            mainLayout.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                            loanErrorLayout.setVisibility(View.GONE);
                            fdErrorLayout.setVisibility(View.GONE);
                            errorText.setText(resultMessage.getString("Message"));
                        } else {
                            AppUtils.showAlert(this, resultMessage.getString("Message"));
                        }
                    } else if (resultMessage.getString("Message") != null) {
                        AppUtils.showAlert(this, resultMessage.getString("Message"));
                    } else {
                        AppUtils.showAlert(this, resultMessage.getString("ResultMessage"));
                    }
                }

            } catch (Exception e) {
                if (dropdownParser.getResultMessage() != null) {
                    AppUtils.showAlert(this, dropdownParser.getResultMessage());
                } else {
                    AppUtils.showAlert(this, dropdownParser.getErrorMessage());
                }
            }
        }
    }

    /**
     * Handles the ten action tiles registered in bindViews by comparing view ids.
     */
    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        // llBookFD and llFDCalculator have no action of their own
        if (viewId == R.id.llBookFD || viewId == R.id.llFDCalculator) {
            return;
        }
        // Both FD tiles first fetch the tenure dropdown. currentSection and fdAction are set
        // before requestSectionData so that onResponse knows which screen to open with the result.
        if (viewId == R.id.llBookFD2) {
            currentSection = getResources().getString(R.string.FD_TENURE_DROPDOWN);
            fdAction = "Book FD";
            requestSectionData();
        } else if (viewId == R.id.llFDCalculator2) {
            currentSection = getResources().getString(R.string.FD_TENURE_DROPDOWN);
            fdAction = "Calculator";
            requestSectionData();
        } else if (viewId == R.id.llDownloadAdvice) {
            // Builds one entry per cached deposit in the form "account-account". For example, FD
            // account "7001" becomes "7001-7001". With no deposits loaded, the list is empty.
            JSONArray accountsList = new JSONArray();
            for (int i = 0; i < fdList.size(); i++) {
                accountsList.put(fdList.get(i).fdAccount + "-" + fdList.get(i).fdAccount);

            }

            Intent downloadIntent = new Intent(AccountsActivity.this, FDDownloadAdviceActivity.class);
            // The list is passed as JSON text under the "fdAccountList" extra.
            downloadIntent.putExtra("fdAccountList", accountsList.toString());
            startActivity(downloadIntent);
        } else if (viewId == R.id.llLoanReq || viewId == R.id.llLoanReq2) {
            Toast.makeText(AccountsActivity.this, "Coming Soon", Toast.LENGTH_SHORT).show();
        } else if (viewId == R.id.llLoanCalculator || viewId == R.id.llLoanCalculator2) {
            // The loan calculator opens the address held in the loan_calc string resource through
            // an ACTION_VIEW intent, so whichever installed app handles it shows the page.
            String calcUrl = getString(R.string.loan_calc);
            Intent urlIntent = new Intent(Intent.ACTION_VIEW);
            urlIntent.setData(Uri.parse(calcUrl));
            startActivity(urlIntent);
        } else if (viewId == R.id.llLoanStatement) {
            // Same "account-account" format as the deposit list, built from loanList. It is passed
            // under the same "fdAccountList" extra key to the loan statement screen.
            JSONArray loansList = new JSONArray();
            for (int i = 0; i < loanList.size(); i++) {
                loansList.put(loanList.get(i).loanAccount + "-" + loanList.get(i).loanAccount);

            }

            Intent loanStatementIntent = new Intent(AccountsActivity.this, LoanDownloadAdviceActivity.class);
            loanStatementIntent.putExtra("fdAccountList", loansList.toString());
            startActivity(loanStatementIntent);
        }
    }

    /**
     * The order matters: setContentView, then bindViews, then showTab, because showTab uses the
     * bound views. The "isLoanScreen" boolean extra opens the Loan tab; without it, the My
     * Accounts tab opens.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts);
        bindViews();
        if (getIntent().getBooleanExtra("isLoanScreen", false)) {
            showTab("Loan Accounts");
        } else {
            showTab("My Accounts");
        }
        // The Outfit fonts are loaded from the app assets. Section headings get SemiBold; buttons,
        // labels and values get Regular.
        ComposeUtils.applyFont(this, "Outfit-SemiBold.ttf", miniStatementText);
        ComposeUtils.applyFont(this, "Outfit-SemiBold.ttf", transactionHistoryText);
        myAccountsButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        fixedDepositButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        loanAccountsButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        odAccountsButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", depositParticularsText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", accountDescText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", accountDescValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", accountNameText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", accountNameValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", accountNumberText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", accountNumberValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", currencyText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", currencyValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", interestRateText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", interestRateValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", tenorText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", tenorValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", valueDateText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", valueDateValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", maturityDateText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", maturityDateValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", withTaxText);
        // A few views get the typeface directly through setTypeface instead of
        // ComposeUtils.applyFont; the font file is the same.
        withTaxValueText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", interestPrincipalText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", interestPrincipalValueText);

        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", interestWithTaxText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", interestWithTaxValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", interestOnMaturityText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", interestOnMaturityValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", netInterestValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", netInterestText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", totalAmountText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", totalAmountValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", interestCalculationText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", depositAmountText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", depositAmountValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", referenceNumberText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", referenceNumberValueText);

        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanAccountNoText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanAccountValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanAmountText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanAmountValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanBalanceText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanBalanceValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanMaturityText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanMaturityValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanMonthlyPaymentText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanMonthlyValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanTypeText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanTypeValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanStatusText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanStatusValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanInterestText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanInterestValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanDisbursedText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", loanDisbursedValueText);

        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odAmountText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odAmountValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odUtilisedAmountText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odUtilisedAmountValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odBalanceAmountText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odBalanceValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odStatusText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odStatusValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odExpiryDateText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odExpiryDateValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odAdiText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odAdiValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odAccountNoText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odAccountNoValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", todLimitText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", todLimitValueText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", todDateText);
        todDateValueText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odCurrencyText);
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", odCurrencyValueText);
        // Bound here, after showTab has run. The repay tile and the four tab buttons share
        // AccountsClickListener, told apart by the integer passed: 0 for repay, 1 to 4 for the tab
        // buttons.
        loanRepayLayout = findViewById(R.id.llLoanRepay);
        loanRepayLayout.setOnClickListener(new AccountsClickListener(this, 0));
        ComposeUtils.applyFont(this, "Outfit-Regular.ttf", errorText);
        myAccountsButton.setOnClickListener(new AccountsClickListener(this, 1));
        fixedDepositButton.setOnClickListener(new AccountsClickListener(this, 2));
        loanAccountsButton.setOnClickListener(new AccountsClickListener(this, 3));
        odAccountsButton.setOnClickListener(new AccountsClickListener(this, 4));

    }

    /**
     * Rebuilds the shared pager adapter and dots for the FD pager from the raw deposit array, with
     * the adapter labelled "Fixed Deposit". Its callers invoke it only when fdList has entries,
     * which the marking of dot 0 relies on.
     */
    public final void setupFdCarousel(JSONArray fdArrayList) {
        try {
            sliderDots.setVisibility(View.VISIBLE);
            sliderDots.removeAllViews();
            dashboardItems = new String[fdArrayList.length()];
            for (int i = 0; i < fdArrayList.length(); i++) {
                // Each deposit object is kept as text for the adapter, one card per array element.
                dashboardItems[i] = fdArrayList.getString(i);
            }
            pagerAdapter = new AccountsPagerAdapter(this, dashboardItems, "Fixed Deposit");
            fdPager.setAdapter(pagerAdapter);


            // One dot per deposit card; for example, two deposits give two dots, with dot 0
            // active.
            dotCount = pagerAdapter.accounts.length;
            dotViews = new ImageView[dotCount];
            for (int i = 0; i < dotCount; i++) {
                dotViews[i] = new ImageView(this);
                dotViews[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dashboard_non_active_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 0, 10, 0);
                sliderDots.addView(dotViews[i], params);
            }

            dotViews[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dashboard_active_dot));
            // AccountsPageChangeListener2 is given the activity so that it can react when the user
            // swipes between deposit cards.
            fdPager.addOnPageChangeListener(new AccountsPageChangeListener2(this));

        } catch (JSONException e) {
        }
    }

    /**
     * Same build as the FD carousel but for loanPager, with the adapter labelled "Loan Accounts"
     * and a LoanPageListener. Callers invoke it only when loanList has entries.
     */
    public final void setupLoanCarousel(JSONArray loanArrayList) {
        try {
            sliderDots.setVisibility(View.VISIBLE);
            sliderDots.removeAllViews();
            dashboardItems = new String[loanArrayList.length()];
            for (int i = 0; i < loanArrayList.length(); i++) {
                dashboardItems[i] = loanArrayList.getString(i);
            }
            pagerAdapter = new AccountsPagerAdapter(this, dashboardItems, "Loan Accounts");
            loanPager.setAdapter(pagerAdapter);


            // The dot count follows the loan array length; for example, three loans give three
            // dots.
            dotCount = pagerAdapter.accounts.length;
            dotViews = new ImageView[dotCount];
            for (int i = 0; i < dotCount; i++) {
                dotViews[i] = new ImageView(this);
                dotViews[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dashboard_non_active_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 0, 10, 0);
                sliderDots.addView(dotViews[i], params);
            }

            dotViews[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dashboard_active_dot));
            // LoanPageListener receives the activity so that it can respond to swipes between loan
            // cards.
            loanPager.addOnPageChangeListener(new LoanPageListener(this));

        } catch (JSONException e) {
        }
    }

    /**
     * Same build for odPager, with the adapter labelled "OD Accounts" and an OdPageListener. Its
     * callers invoke it only when odList is not empty.
     */
    public final void setupOdCarousel(JSONArray odArrayList) {
        try {
            sliderDots.setVisibility(View.VISIBLE);
            sliderDots.removeAllViews();
            dashboardItems = new String[odArrayList.length()];
            for (int i = 0; i < odArrayList.length(); i++) {
                dashboardItems[i] = odArrayList.getString(i);
            }
            pagerAdapter = new AccountsPagerAdapter(this, dashboardItems, "OD Accounts");
            odPager.setAdapter(pagerAdapter);


            // The dots match the overdraft entries one for one, and the first is drawn active.
            dotCount = pagerAdapter.accounts.length;
            dotViews = new ImageView[dotCount];
            for (int i = 0; i < dotCount; i++) {
                dotViews[i] = new ImageView(this);
                dotViews[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dashboard_non_active_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 0, 10, 0);
                sliderDots.addView(dotViews[i], params);
            }

            dotViews[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dashboard_active_dot));
            // OdPageListener is handed the activity so that it can react to swipes between
            // overdraft cards.
            odPager.addOnPageChangeListener(new OdPageListener(this));

        } catch (JSONException e) {
        }
    }
}
