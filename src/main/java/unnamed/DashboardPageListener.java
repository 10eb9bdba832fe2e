/*
 * Keeps the dashboard's banner indicator dots in step with its ViewPager. On each page selection
 * it sets the first bannerCount dots to the inactive drawable, then sets the dot at the selected
 * position to the active one. Scroll callbacks are ignored.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.R;

public final class DashboardPageListener implements ViewPager.OnPageChangeListener {
    public final DashboardActivity activity;

    public DashboardPageListener(DashboardActivity activity) {
        super();
        this.activity = activity;
    }

    // Marks every banner dot inactive, then the selected one active
    public void onPageSelected(int position) {
        int i = 0;
        boolean done = false;
        // The loop runs bannerCount times, then once more for the active dot. With bannerCount 3
        // and position 1, dots 0 to 2 go inactive and then dot 1 goes active. A position beyond
        // the bannerDots array throws ArrayIndexOutOfBoundsException.
        while (!done) {
            if (i < activity.bannerCount) {
                activity.bannerDots[i].setImageDrawable(
                        ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.dashboard_non_active_dot)
                );
                i++;
            } else {
                activity.bannerDots[position].setImageDrawable(
                        ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.dashboard_active_dot)
                );
                done = true;
            }
        }
    }

    /**
     * Scroll state and offsets are not used, because the dots change only when a page is selected.
     */
    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
