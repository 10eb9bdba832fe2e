/*
 * Keeps the accounts screen in step with its pager: when a page is selected, the listener moves
 * the active dot to that page and fills the detail text views from the deposit record at the same
 * index in the activity's fdList. It only reads and writes the activity's public fields, so the
 * activity must have built dotViews, dotCount and fdList before the pager can select a page. The
 * scroll callbacks are left empty.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.chasetest.ui.Accounts.AccountsActivity;
import com.jalretix.chasetest.ui.R;

public final class AccountsPageChangeListener2 implements ViewPager.OnPageChangeListener {
    public final AccountsActivity activity;

    public AccountsPageChangeListener2(AccountsActivity accountsActivity) {
        this.activity = accountsActivity;

    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Every dot up to dotCount is reset first so that only the selected one ends up active;
        // with dotCount 4 and page 2, dots 0 to 3 go inactive and then dot 2 is switched on.
        for (int j = 0; j < activity.dotCount; j++) {
            activity.dotViews[j].setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(),
                    R.drawable.dashboard_non_active_dot));
        }
        // Index i is used directly in dotViews and fdList, so it must be below dotCount and below
        // fdList's size, or the lookup throws.
        activity.dotViews[i].setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(),
                R.drawable.dashboard_active_dot));

        //Setting the data based on the page selected
        activity.referenceNumberValueText.setText(activity.fdList.get(i).refNumber);
        activity.accountNameValueText.setText(activity.fdList.get(i).fdAcName);
        activity.accountNumberValueText.setText(activity.fdList.get(i).fdAccount);
        activity.accountDescValueText.setText(activity.fdList.get(i).depositType);
        activity.currencyValueText.setText(activity.fdList.get(i).currency);
        activity.depositAmountValueText.setText(activity.fdList.get(i).fdAmount);
        activity.interestRateValueText.setText(activity.fdList.get(i).rate);
        activity.tenorValueText.setText(activity.fdList.get(i).tenor);
        activity.valueDateValueText.setText(activity.fdList.get(i).fdOpenDate);
        activity.maturityDateValueText.setText(activity.fdList.get(i).maturityDate);
        activity.withTaxValueText.setText(activity.fdList.get(i).tax);
        activity.interestPrincipalValueText.setText(activity.fdList.get(i).fdAmount);
        activity.interestOnMaturityValueText.setText(activity.fdList.get(i).intOnMaturity);
        activity.interestWithTaxValueText.setText(activity.fdList.get(i).withTax);
        activity.netInterestValueText.setText(activity.fdList.get(i).netInterest);
        activity.totalAmountValueText.setText(activity.fdList.get(i).totalAmount);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {

    }
}
