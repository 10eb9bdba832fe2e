/*
 * Keeps the loan ViewPager of AccountsActivity in step with the page the user selects. On each
 * selection it marks that page's dot as active and copies the matching loan into the detail texts.
 * It reads dotCount, dotViews and loanList from the activity, so those must be filled before
 * paging, with an entry for every page.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.chasetest.ui.Accounts.AccountsActivity;
import com.jalretix.chasetest.ui.R;

/**
 * Keeps the dots and the loan detail fields of AccountsActivity in step with the selected loan page.
 */
public final class LoanPageListener implements ViewPager.OnPageChangeListener {
    public final AccountsActivity activity;

    public LoanPageListener(AccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int i) {
        // All dots are reset first so that only the selected dot ends up active. Example: moving
        // from page 0 to page 2 clears dot 0 along with the others, then marks dot 2.
        for (int j = 0; j < activity.dotCount; j++) {
            activity.dotViews[j].setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(),
                    R.drawable.dashboard_non_active_dot));
        }
        activity.dotViews[i].setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(),
                R.drawable.dashboard_active_dot));

        // Page i shows loanList entry i, the same fields showLoans fills for the first loan.
        LoanDetails loan = activity.loanList.get(i);
        activity.loanStatusValueText.setText(loan.status);
        activity.loanTypeValueText.setText(loan.loanType);
        activity.loanMonthlyValueText.setText(loan.monthlyPayment);
        activity.loanBalanceValueText.setText(loan.outstandingBalance);
        activity.loanAmountValueText.setText(loan.loanAmount);
        activity.loanMaturityValueText.setText(loan.maturityDate);
        activity.loanInterestValueText.setText(loan.interestRate);
        activity.loanAccountValueText.setText(loan.loanAccount);
        activity.loanDisbursedValueText.setText(loan.dateDisbursed);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
