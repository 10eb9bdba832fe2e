/*
 * Keeps the overdraft ViewPager of AccountsActivity in step with the page the user selects. On
 * each selection it marks that page's dot as active and copies the matching overdraft into the
 * detail texts. It reads dotCount, dotViews and odList from the activity, so those must be filled
 * before paging, with an entry for every page.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.chasetest.ui.Accounts.AccountsActivity;
import com.jalretix.chasetest.ui.R;

/**
 * Keeps the dots and the overdraft detail fields of AccountsActivity in step with the selected OD
 * page.
 */
public final class OdPageListener implements ViewPager.OnPageChangeListener {
    public final AccountsActivity activity;

    public OdPageListener(AccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int i) {
        // All dots are reset first so that only the selected dot ends up active. Example: moving
        // from page 1 to page 0 clears dot 1 along with the others, then marks dot 0.
        for (int j = 0; j < activity.dotCount; j++) {
            activity.dotViews[j].setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(),
                    R.drawable.dashboard_non_active_dot));
        }
        activity.dotViews[i].setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(),
                R.drawable.dashboard_active_dot));

        // Page i shows odList entry i, the same fields showOverdrafts fills for the first one.
        OdAccountDetails od = activity.odList.get(i);
        activity.odAmountValueText.setText(od.limitAmount);
        activity.odUtilisedAmountValueText.setText(od.utilised);
        activity.odBalanceValueText.setText(od.availableAmount);
        activity.odStatusValueText.setText(od.status);
        activity.odExpiryDateValueText.setText(od.expiryDate);
        activity.odAdiValueText.setText(od.accruedDr);
        activity.odAccountNoValueText.setText(od.accountNumber);
        activity.todDateValueText.setText(od.todEndDate);
        activity.todLimitValueText.setText(od.todLimit);
        activity.odCurrencyValueText.setText(od.currency);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
