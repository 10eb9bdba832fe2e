/*
 * Highlights the dot that matches the pager's selected page: on each selection every dot gets the
 * inactive drawable, then the selected index gets the active one.
 */
package unnamed;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.R;

/**
 * Marks the dot of the selected page of the dashboard's family banner pager.
 */
public final class DotPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final DashboardActivity activity;
    public final ImageView[] dots;

    public DotPageChangeListener(DashboardActivity activity, ImageView[] dots) {
        this.activity = activity;
        this.dots = dots;
    }

    @Override
    public void onPageSelected(int position) {
        // Resetting all dots first clears the previously active dot without tracking which one it
        // was.
        for (ImageView dot : dots) {
            dot.setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.dashboard_non_active_dot));
        }
        // dots needs an entry for every pager page; a position past its end throws.
        dots[position].setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.dashboard_active_dot));
    }
}
