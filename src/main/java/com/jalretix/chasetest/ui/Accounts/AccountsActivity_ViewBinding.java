/*
 * Wires the accounts screen's views into an AccountsActivity. The single constructor takes the
 * activity and its root view and lets the parent binding fill its own fields first. It then looks
 * up each layout id under the root view, casts it to the field's widget type and assigns it
 * straight into the activity's field. Ten of the containers also get a click listener, each a
 * small class holding the activity, and every one of them forwards to the activity's one onClick
 * method. The class declares no fields, so everything it produces lives in the activity once the
 * constructor returns.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Dashboard.PostLoginBaseActivity_ViewBinding;

import unnamed.BindingUtils;

/**
 * Extends the post-login binding so the parent binds first with the same activity and view, and
 * this class then adds the account-screen fields. It adds only a constructor and keeps nothing
 * between calls.
 */
public class AccountsActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public AccountsActivity_ViewBinding(AccountsActivity accountsActivity, View view) {
        // Java requires this call first. It hands the same activity and root view to the parent
        // binding, so anything the parent assigns is already in place before the lookups below
        // begin.
        super(accountsActivity, view);
        // Every plain binding follows one pattern. findRequiredView looks the id up under the root
        // view, and castView takes that view with the same id, the same quoted description and the
        // target class. The result is assigned without a Java cast, so castView's return type
        // follows the Class argument. The description names the field being filled. The activity's
        // fields are written from this class, so they cannot be private.
        accountsActivity.txvMiniStatement = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_mini_statement, view, "field 'txvMiniStatement'"), R.id.txv_mini_statement, "field 'txvMiniStatement'", TextView.class);
        accountsActivity.txvTranHistory = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_transaction_history, view, "field 'txvTranHistory'"), R.id.txv_transaction_history, "field 'txvTranHistory'", TextView.class);
        // Four ViewPager fields: mPager and separate pagers whose names carry FD, Loan and OD.
        // Each id is looked up once, and none of them gets a listener or adapter here.
        accountsActivity.mPager = BindingUtils.castView(BindingUtils.findRequiredView(R.id.pager, view, "field 'mPager'"), R.id.pager, "field 'mPager'", ViewPager.class);
        accountsActivity.mPagerFD = BindingUtils.castView(BindingUtils.findRequiredView(R.id.pagerFD, view, "field 'mPagerFD'"), R.id.pagerFD, "field 'mPagerFD'", ViewPager.class);
        // The loan and OD pagers are independent views with their own ids, so paging one leaves
        // the others untouched unless the activity links them.
        accountsActivity.mPagerLoan = BindingUtils.castView(BindingUtils.findRequiredView(R.id.pagerLoan, view, "field 'mPagerLoan'"), R.id.pagerLoan, "field 'mPagerLoan'", ViewPager.class);
        accountsActivity.mPagerOD = BindingUtils.castView(BindingUtils.findRequiredView(R.id.pagerOD, view, "field 'mPagerOD'"), R.id.pagerOD, "field 'mPagerOD'", ViewPager.class);
        // SliderDots keeps its capitalised field name exactly as the activity declares it. It is
        // bound as a LinearLayout, so anything placed in it must be added as children of that
        // layout.
        accountsActivity.SliderDots = BindingUtils.castView(BindingUtils.findRequiredView(R.id.SliderDots, view, "field 'SliderDots'"), R.id.SliderDots, "field 'SliderDots'", LinearLayout.class);
        // Bound only as a RecyclerView reference. This constructor sets no adapter or layout
        // manager on it.
        accountsActivity.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rv_list, view, "field 'rvList'"), R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Three buttons that this binding gives no listener, so any click handling for them lives
        // outside this constructor. btnODAccounts further down is treated the same way.
        accountsActivity.btnMyAccounts = BindingUtils.castView(BindingUtils.findRequiredView(R.id.bt_my_accounts, view, "field 'btnMyAccounts'"), R.id.bt_my_accounts, "field 'btnMyAccounts'", Button.class);
        accountsActivity.btnFixedDeposit = BindingUtils.castView(BindingUtils.findRequiredView(R.id.btnfd, view, "field 'btnFixedDeposit'"), R.id.btnfd, "field 'btnFixedDeposit'", Button.class);
        accountsActivity.btnLoanAccounts = BindingUtils.castView(BindingUtils.findRequiredView(R.id.btn_loan, view, "field 'btnLoanAccounts'"), R.id.btn_loan, "field 'btnLoanAccounts'", Button.class);
        // The account-group containers plus llMain, bound only as LinearLayout references. This
        // constructor leaves their visibility as the layout declares it.
        accountsActivity.llMyAccounts = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_my_accounts, view, "field 'llMyAccounts'"), R.id.ll_my_accounts, "field 'llMyAccounts'", LinearLayout.class);
        // llFD and llLoan here are different ids from llFDLayout and llLoanLayout bound at the
        // very end, so changing one pair does not affect the other.
        accountsActivity.llFD = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_fd, view, "field 'llFD'"), R.id.ll_fd, "field 'llFD'", LinearLayout.class);
        accountsActivity.llLoan = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_loan, view, "field 'llLoan'"), R.id.ll_loan, "field 'llLoan'", LinearLayout.class);
        accountsActivity.llOD = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_od, view, "field 'llOD'"), R.id.ll_od, "field 'llOD'", LinearLayout.class);
        accountsActivity.llMain = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_main, view, "field 'llMain'"), R.id.ll_main, "field 'llMain'", LinearLayout.class);
        // tvError here and llError near the end are separate bindings. This constructor sets
        // neither the text nor the visibility of either.
        accountsActivity.tvError = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvError, view, "field 'tvError'"), R.id.txvError, "field 'tvError'", TextView.class);
        // From here ten containers are both bound and made clickable. The view is kept in a local
        // so one lookup serves two uses: the cast result goes into the field, and the same View
        // instance receives the listener. The description names both the field and method
        // 'onClick', which is the method every listener below forwards to.
        View findRequiredView = BindingUtils.findRequiredView(R.id.ll_bookfd, view, "field 'llBookFD' and method 'onClick'");
        // The field is assigned before the listener is attached, so by the time any click can
        // arrive the activity already holds the reference.
        accountsActivity.llBookFD = BindingUtils.castView(findRequiredView, R.id.ll_bookfd, "field 'llBookFD'", LinearLayout.class);
        // The listener keeps the activity passed here and calls its onClick with the clicked view.
        // All ten sources share that one method, so onClick can tell them apart only from the
        // view, for example the one found for R.id.ll_bookfd.
        findRequiredView.setOnClickListener(new BookFdClickListener(accountsActivity));
        // The FD calculator entry repeats the pattern with its own listener class, and a click
        // still ends in the same activity onClick.
        View findRequiredView2 = BindingUtils.findRequiredView(R.id.ll_fd_calculator, view, "field 'llFDCalculator' and method 'onClick'");
        accountsActivity.llFDCalculator = BindingUtils.castView(findRequiredView2, R.id.ll_fd_calculator, "field 'llFDCalculator'", LinearLayout.class);
        findRequiredView2.setOnClickListener(new FdCalculatorClickListener(accountsActivity));
        // The 2-suffixed ids (ll_bookfd2 and ll_fd_calculator2 here, ll_loan_req2 and
        // ll_loan_calculator2 below) are distinct views with their own fields and listener
        // classes. They still reach the same onClick as their unsuffixed twins, so an onClick that
        // branches on the view needs a case for each.
        View findRequiredView3 = BindingUtils.findRequiredView(R.id.ll_bookfd2, view, "field 'llBookFD2' and method 'onClick'");
        accountsActivity.llBookFD2 = BindingUtils.castView(findRequiredView3, R.id.ll_bookfd2, "field 'llBookFD2'", LinearLayout.class);
        findRequiredView3.setOnClickListener(new BookFd2ClickListener(accountsActivity));
        View findRequiredView4 = BindingUtils.findRequiredView(R.id.ll_fd_calculator2, view, "field 'llFDCalculator2' and method 'onClick'");
        accountsActivity.llFDCalculator2 = BindingUtils.castView(findRequiredView4, R.id.ll_fd_calculator2, "field 'llFDCalculator2'", LinearLayout.class);
        findRequiredView4.setOnClickListener(new FdCalculator2ClickListener(accountsActivity));
        // A click here hands onClick the view looked up for R.id.ll_download_advice, which sits
        // between the FD and loan entries in the order of binding.
        View findRequiredView5 = BindingUtils.findRequiredView(R.id.ll_download_advice, view, "field 'llDownloadAdvice' and method 'onClick'");
        accountsActivity.llDownloadAdvice = BindingUtils.castView(findRequiredView5, R.id.ll_download_advice, "field 'llDownloadAdvice'", LinearLayout.class);
        findRequiredView5.setOnClickListener(new DownloadAdviceClickListener(accountsActivity));
        // The five loan entries repeat the same pattern: one lookup, a cast into the field, and
        // one listener on the same view.
        View findRequiredView6 = BindingUtils.findRequiredView(R.id.ll_loan_req, view, "field 'llLoanReq' and method 'onClick'");
        accountsActivity.llLoanReq = BindingUtils.castView(findRequiredView6, R.id.ll_loan_req, "field 'llLoanReq'", LinearLayout.class);
        findRequiredView6.setOnClickListener(new LoanReqClickListener(accountsActivity));
        View findRequiredView7 = BindingUtils.findRequiredView(R.id.ll_loan_calculator, view, "field 'llLoanCalculator' and method 'onClick'");
        accountsActivity.llLoanCalculator = BindingUtils.castView(findRequiredView7, R.id.ll_loan_calculator, "field 'llLoanCalculator'", LinearLayout.class);
        findRequiredView7.setOnClickListener(new LoanCalculatorClickListener(accountsActivity));
        // The second loan-request view gets LoanReq2ClickListener, not the listener used for
        // ll_loan_req. The two classes forward identically.
        View findRequiredView8 = BindingUtils.findRequiredView(R.id.ll_loan_req2, view, "field 'llLoanReq2' and method 'onClick'");
        accountsActivity.llLoanReq2 = BindingUtils.castView(findRequiredView8, R.id.ll_loan_req2, "field 'llLoanReq2'", LinearLayout.class);
        findRequiredView8.setOnClickListener(new LoanReq2ClickListener(accountsActivity));
        // Again a separate view and listener class from the unsuffixed loan calculator, with the
        // same onClick target.
        View findRequiredView9 = BindingUtils.findRequiredView(R.id.ll_loan_calculator2, view, "field 'llLoanCalculator2' and method 'onClick'");
        accountsActivity.llLoanCalculator2 = BindingUtils.castView(findRequiredView9, R.id.ll_loan_calculator2, "field 'llLoanCalculator2'", LinearLayout.class);
        findRequiredView9.setOnClickListener(new LoanCalculator2ClickListener(accountsActivity));
        View findRequiredView10 = BindingUtils.findRequiredView(R.id.ll_loan_statement, view, "field 'llLoanStatement' and method 'onClick'");
        accountsActivity.llLoanStatement = BindingUtils.castView(findRequiredView10, R.id.ll_loan_statement, "field 'llLoanStatement'", LinearLayout.class);
        // ll_loan_statement is the last clickable binding. No view bound after this line gets a
        // listener from this class.
        findRequiredView10.setOnClickListener(new LoanStatementClickListener(accountsActivity));
        // Text fields from here mostly come in label/value pairs, a txvX and its txvXValue, each
        // bound as a TextView. This first block covers deposit details such as reference number,
        // account, amount, currency, rate, tenor, dates and interest totals. txvDepositParticulars
        // alone has no Value partner.
        accountsActivity.txvDepositParticulars = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvDepositParticulars, view, "field 'txvDepositParticulars'"), R.id.txvDepositParticulars, "field 'txvDepositParticulars'", TextView.class);
        accountsActivity.txvReferenceNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvReferenceNumber, view, "field 'txvReferenceNumber'"), R.id.txvReferenceNumber, "field 'txvReferenceNumber'", TextView.class);
        accountsActivity.txvReferenceNumberValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvReferenceNumberValue, view, "field 'txvReferenceNumberValue'"), R.id.txvReferenceNumberValue, "field 'txvReferenceNumberValue'", TextView.class);
        accountsActivity.txvAccountName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAccountName, view, "field 'txvAccountName'"), R.id.txvAccountName, "field 'txvAccountName'", TextView.class);
        accountsActivity.txvAccountNameValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAccountNameValue, view, "field 'txvAccountNameValue'"), R.id.txvAccountNameValue, "field 'txvAccountNameValue'", TextView.class);
        accountsActivity.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAccountNumber, view, "field 'txvAccountNumber'"), R.id.txvAccountNumber, "field 'txvAccountNumber'", TextView.class);
        accountsActivity.txvAccountNumberValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAccountNumberValue, view, "field 'txvAccountNumberValue'"), R.id.txvAccountNumberValue, "field 'txvAccountNumberValue'", TextView.class);
        accountsActivity.txvAccountDesc = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAccountDesc, view, "field 'txvAccountDesc'"), R.id.txvAccountDesc, "field 'txvAccountDesc'", TextView.class);
        accountsActivity.txvAccountDescValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAccountDescValue, view, "field 'txvAccountDescValue'"), R.id.txvAccountDescValue, "field 'txvAccountDescValue'", TextView.class);
        accountsActivity.txvDepositAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvDepositAmount, view, "field 'txvDepositAmount'"), R.id.txvDepositAmount, "field 'txvDepositAmount'", TextView.class);
        accountsActivity.txvDepositAmountValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvDepositAmountValue, view, "field 'txvDepositAmountValue'"), R.id.txvDepositAmountValue, "field 'txvDepositAmountValue'", TextView.class);
        accountsActivity.txvCurrency = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvCurrency, view, "field 'txvCurrency'"), R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
        accountsActivity.txvCurrencyValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvCurrencyValue, view, "field 'txvCurrencyValue'"), R.id.txvCurrencyValue, "field 'txvCurrencyValue'", TextView.class);
        accountsActivity.txvInterestRate = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvInterestRate, view, "field 'txvInterestRate'"), R.id.txvInterestRate, "field 'txvInterestRate'", TextView.class);
        accountsActivity.txvInterestRateValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvInterestRateValue, view, "field 'txvInterestRateValue'"), R.id.txvInterestRateValue, "field 'txvInterestRateValue'", TextView.class);
        // The tenor, date and interest pairs below follow the same label/value rule, so each pair
        // uses two ids and two fields.
        accountsActivity.txvTenor = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTenor, view, "field 'txvTenor'"), R.id.txvTenor, "field 'txvTenor'", TextView.class);
        accountsActivity.txvTenorValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTenorValue, view, "field 'txvTenorValue'"), R.id.txvTenorValue, "field 'txvTenorValue'", TextView.class);
        accountsActivity.txvValueDate = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvValueDate, view, "field 'txvValueDate'"), R.id.txvValueDate, "field 'txvValueDate'", TextView.class);
        accountsActivity.txvValueDateValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvValueDateValue, view, "field 'txvValueDateValue'"), R.id.txvValueDateValue, "field 'txvValueDateValue'", TextView.class);
        accountsActivity.txvMaturityDate = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvMaturityDate, view, "field 'txvMaturityDate'"), R.id.txvMaturityDate, "field 'txvMaturityDate'", TextView.class);
        accountsActivity.txvMaturityDateValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvMaturityDateValue, view, "field 'txvMaturityDateValue'"), R.id.txvMaturityDateValue, "field 'txvMaturityDateValue'", TextView.class);
        accountsActivity.txvWithTax = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvWithTax, view, "field 'txvWithTax'"), R.id.txvWithTax, "field 'txvWithTax'", TextView.class);
        accountsActivity.txvWithTaxValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvWithTaxValue, view, "field 'txvWithTaxValue'"), R.id.txvWithTaxValue, "field 'txvWithTaxValue'", TextView.class);
        accountsActivity.txvIntPrincipal = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvIntPrincipal, view, "field 'txvIntPrincipal'"), R.id.txvIntPrincipal, "field 'txvIntPrincipal'", TextView.class);
        accountsActivity.txvIntPrincipalValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvIntPrincipalValue, view, "field 'txvIntPrincipalValue'"), R.id.txvIntPrincipalValue, "field 'txvIntPrincipalValue'", TextView.class);
        accountsActivity.txvIntOnMaturity = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvIntOnMaturity, view, "field 'txvIntOnMaturity'"), R.id.txvIntOnMaturity, "field 'txvIntOnMaturity'", TextView.class);
        accountsActivity.txvIntOnMaturityValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvIntOnMaturityValue, view, "field 'txvIntOnMaturityValue'"), R.id.txvIntOnMaturityValue, "field 'txvIntOnMaturityValue'", TextView.class);
        accountsActivity.txvIntWithTax = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvIntWithTax, view, "field 'txvIntWithTax'"), R.id.txvIntWithTax, "field 'txvIntWithTax'", TextView.class);
        accountsActivity.txvIntWithTaxValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvIntWithTaxValue, view, "field 'txvIntWithTaxValue'"), R.id.txvIntWithTaxValue, "field 'txvIntWithTaxValue'", TextView.class);
        accountsActivity.txvIntNetInterest = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvIntNetInterest, view, "field 'txvIntNetInterest'"), R.id.txvIntNetInterest, "field 'txvIntNetInterest'", TextView.class);
        accountsActivity.txvIntNetInterestValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvIntNetInterestValue, view, "field 'txvIntNetInterestValue'"), R.id.txvIntNetInterestValue, "field 'txvIntNetInterestValue'", TextView.class);
        accountsActivity.txvIntTotalAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvIntTotalAmount, view, "field 'txvIntTotalAmount'"), R.id.txvIntTotalAmount, "field 'txvIntTotalAmount'", TextView.class);
        accountsActivity.txvIntTotalAmountValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvIntTotalAmountValue, view, "field 'txvIntTotalAmountValue'"), R.id.txvIntTotalAmountValue, "field 'txvIntTotalAmountValue'", TextView.class);
        // Loan fields pair the same way, but the names are not fully regular. txvLoanAccNo pairs
        // with txvLoanAccValue, and txvLoanMonthlyPayment with txvLoanMonthlyValue, so search by
        // the exact names when changing them.
        accountsActivity.txvLoanAccNo = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanAccNo, view, "field 'txvLoanAccNo'"), R.id.txvLoanAccNo, "field 'txvLoanAccNo'", TextView.class);
        accountsActivity.txvLoanAccValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanAccValue, view, "field 'txvLoanAccValue'"), R.id.txvLoanAccValue, "field 'txvLoanAccValue'", TextView.class);
        accountsActivity.txvLoanType = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanType, view, "field 'txvLoanType'"), R.id.txvLoanType, "field 'txvLoanType'", TextView.class);
        accountsActivity.txvLoanTypeValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanTypeValue, view, "field 'txvLoanTypeValue'"), R.id.txvLoanTypeValue, "field 'txvLoanTypeValue'", TextView.class);
        accountsActivity.txvLoanAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanAmount, view, "field 'txvLoanAmount'"), R.id.txvLoanAmount, "field 'txvLoanAmount'", TextView.class);
        accountsActivity.txvLoanAmountValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanAmountValue, view, "field 'txvLoanAmountValue'"), R.id.txvLoanAmountValue, "field 'txvLoanAmountValue'", TextView.class);
        accountsActivity.txvLoanBalance = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanBalance, view, "field 'txvLoanBalance'"), R.id.txvLoanBalance, "field 'txvLoanBalance'", TextView.class);
        accountsActivity.txvLoanBalanceValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanBalanceValue, view, "field 'txvLoanBalanceValue'"), R.id.txvLoanBalanceValue, "field 'txvLoanBalanceValue'", TextView.class);
        accountsActivity.txvLoanMonthlyPayment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanMonthlyPayment, view, "field 'txvLoanMonthlyPayment'"), R.id.txvLoanMonthlyPayment, "field 'txvLoanMonthlyPayment'", TextView.class);
        accountsActivity.txvLoanMonthlyValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanMonthlyValue, view, "field 'txvLoanMonthlyValue'"), R.id.txvLoanMonthlyValue, "field 'txvLoanMonthlyValue'", TextView.class);
        accountsActivity.txvLoanMaturity = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanMaturity, view, "field 'txvLoanMaturity'"), R.id.txvLoanMaturity, "field 'txvLoanMaturity'", TextView.class);
        accountsActivity.txvLoanMaturityValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanMaturityValue, view, "field 'txvLoanMaturityValue'"), R.id.txvLoanMaturityValue, "field 'txvLoanMaturityValue'", TextView.class);
        accountsActivity.txvLoanStatus = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanStatus, view, "field 'txvLoanStatus'"), R.id.txvLoanStatus, "field 'txvLoanStatus'", TextView.class);
        accountsActivity.txvLoanStatusValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanStatusValue, view, "field 'txvLoanStatusValue'"), R.id.txvLoanStatusValue, "field 'txvLoanStatusValue'", TextView.class);
        accountsActivity.txvLoanInterest = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanInterest, view, "field 'txvLoanInterest'"), R.id.txvLoanInterest, "field 'txvLoanInterest'", TextView.class);
        // The id is R.id.txvLoanInterestVAlue, with a capital A, while the field is
        // txvLoanInterestValue. A search for one spelling will not find the other, and the id must
        // match the one the layout defines.
        accountsActivity.txvLoanInterestValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanInterestVAlue, view, "field 'txvLoanInterestValue'"), R.id.txvLoanInterestVAlue, "field 'txvLoanInterestValue'", TextView.class);
        // txvInterestCalculation has no Value partner, unlike the fields around it.
        accountsActivity.txvInterestCalculation = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvInterestCalculation, view, "field 'txvInterestCalculation'"), R.id.txvInterestCalculation, "field 'txvInterestCalculation'", TextView.class);
        accountsActivity.txvLoanDisbursed = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanDisbursed, view, "field 'txvLoanDisbursed'"), R.id.txvLoanDisbursed, "field 'txvLoanDisbursed'", TextView.class);
        accountsActivity.txvLoanDisbursedValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvLoanDisbursedValue, view, "field 'txvLoanDisbursedValue'"), R.id.txvLoanDisbursedValue, "field 'txvLoanDisbursedValue'", TextView.class);
        // Bound without a listener, like the three buttons near the top, even though it sits apart
        // from them in the order.
        accountsActivity.btnODAccounts = BindingUtils.castView(BindingUtils.findRequiredView(R.id.btn_od_accounts, view, "field 'btnODAccounts'"), R.id.btn_od_accounts, "field 'btnODAccounts'", Button.class);
        // In the OD block several field names shorten or recase the id. txvUtlODAmount binds
        // txvUtilizedODAmount, txvBalODValue binds txvBalODAmountValue, and the txvTod fields bind
        // the txvTOD ids, so the field name is not always the id.
        accountsActivity.txvODAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvODAmount, view, "field 'txvODAmount'"), R.id.txvODAmount, "field 'txvODAmount'", TextView.class);
        accountsActivity.txvODAmountValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvODAmountValue, view, "field 'txvODAmountValue'"), R.id.txvODAmountValue, "field 'txvODAmountValue'", TextView.class);
        accountsActivity.txvUtlODAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvUtilizedODAmount, view, "field 'txvUtlODAmount'"), R.id.txvUtilizedODAmount, "field 'txvUtlODAmount'", TextView.class);
        accountsActivity.txvUtlODAmountValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvUtilizedODAmountValue, view, "field 'txvUtlODAmountValue'"), R.id.txvUtilizedODAmountValue, "field 'txvUtlODAmountValue'", TextView.class);
        accountsActivity.txvBalODAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvBalODAmount, view, "field 'txvBalODAmount'"), R.id.txvBalODAmount, "field 'txvBalODAmount'", TextView.class);
        accountsActivity.txvBalODValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvBalODAmountValue, view, "field 'txvBalODValue'"), R.id.txvBalODAmountValue, "field 'txvBalODValue'", TextView.class);
        accountsActivity.txvODStatus = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvODStatus, view, "field 'txvODStatus'"), R.id.txvODStatus, "field 'txvODStatus'", TextView.class);
        accountsActivity.txvODStatusValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvODStatusValue, view, "field 'txvODStatusValue'"), R.id.txvODStatusValue, "field 'txvODStatusValue'", TextView.class);
        accountsActivity.txvODExpiryDate = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvODExpiryDate, view, "field 'txvODExpiryDate'"), R.id.txvODExpiryDate, "field 'txvODExpiryDate'", TextView.class);
        accountsActivity.txvODExpiryDateValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvODExpiryDateValue, view, "field 'txvODExpiryDateValue'"), R.id.txvODExpiryDateValue, "field 'txvODExpiryDateValue'", TextView.class);
        accountsActivity.txvODADI = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvODADI, view, "field 'txvODADI'"), R.id.txvODADI, "field 'txvODADI'", TextView.class);
        accountsActivity.txvODADIValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvODADIValue, view, "field 'txvODADIValue'"), R.id.txvODADIValue, "field 'txvODADIValue'", TextView.class);
        accountsActivity.txvODAccNo = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvODAccNo, view, "field 'txvODAccNo'"), R.id.txvODAccNo, "field 'txvODAccNo'", TextView.class);
        accountsActivity.txvODAccNoValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvODAccNoValue, view, "field 'txvODAccNoValue'"), R.id.txvODAccNoValue, "field 'txvODAccNoValue'", TextView.class);
        // The TOD limit and date pairs keep the label/value rule, but their ids are uppercase TOD
        // while the fields use Tod.
        accountsActivity.txvTodLimit = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTODLimit, view, "field 'txvTodLimit'"), R.id.txvTODLimit, "field 'txvTodLimit'", TextView.class);
        accountsActivity.txvTodLimitValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTODLimitValue, view, "field 'txvTodLimitValue'"), R.id.txvTODLimitValue, "field 'txvTodLimitValue'", TextView.class);
        accountsActivity.txvTodDate = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTODDate, view, "field 'txvTodDate'"), R.id.txvTODDate, "field 'txvTodDate'", TextView.class);
        accountsActivity.txvTodDateValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTODDateValue, view, "field 'txvTodDateValue'"), R.id.txvTODDateValue, "field 'txvTodDateValue'", TextView.class);
        accountsActivity.txvODCurrency = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvODCurrency, view, "field 'txvODCurrency'"), R.id.txvODCurrency, "field 'txvODCurrency'", TextView.class);
        accountsActivity.txvODCurrencyValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvODCurrencyValue, view, "field 'txvODCurrencyValue'"), R.id.txvODCurrencyValue, "field 'txvODCurrencyValue'", TextView.class);
        // The last four are plain containers: the tab strip, the error block, and the FD and loan
        // layouts. The constructor ends after them with no further setup, so any change the
        // activity makes to these views happens after the binding returns.
        accountsActivity.linearTabs = BindingUtils.castView(BindingUtils.findRequiredView(R.id.linearTabs, view, "field 'linearTabs'"), R.id.linearTabs, "field 'linearTabs'", LinearLayout.class);
        accountsActivity.llError = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_error, view, "field 'llError'"), R.id.ll_error, "field 'llError'", LinearLayout.class);
        accountsActivity.llFDLayout = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_fd_layout, view, "field 'llFDLayout'"), R.id.ll_fd_layout, "field 'llFDLayout'", LinearLayout.class);
        accountsActivity.llLoanLayout = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_loan_layout, view, "field 'llLoanLayout'"), R.id.ll_loan_layout, "field 'llLoanLayout'", LinearLayout.class);
    }
}
