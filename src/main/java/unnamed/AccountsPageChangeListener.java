/*
 * Keeps the accounts screen's indicator dots and mini statement in step with the ViewPager. When a
 * page is selected it repaints the dots held by the AccountsActivity and asks that activity for
 * the new page's statement. Scroll progress and scroll-state changes do nothing.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.chasetest.ui.Accounts.AccountsActivity;
import com.jalretix.chasetest.ui.R;

public final class AccountsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final AccountsActivity activity;

    public AccountsPageChangeListener(AccountsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {

    }

    // Highlights the indicator dot of the selected page.
    @Override
    public final void onPageSelected( int position ) {
        // All dots up to dotCount go back to the inactive drawable first, so the one set below is
        // the only active dot. dotViews must hold at least dotCount entries and an entry at
        // position.
        for(int i = 0; i < activity.dotCount; i++) {
            activity.dotViews[i].setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.dashboard_non_active_dot));
        }
        activity.dotViews[position].setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.dashboard_active_dot));
        // The statement request comes after the repaint, with the same page position.
        this.activity.requestMiniStatement(position);
    }

    @Override
    public final void onPageScrollStateChanged( int state ) {

    }
}
