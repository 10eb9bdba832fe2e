/*
 * Reacts to each page selection of the education pager by redrawing the dots and showing the
 * arrows and done button that fit that position. Scroll callbacks are ignored.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.chasetest.ui.PreLogin.MfukoniEducationScreenActivity;
import com.jalretix.chasetest.ui.R;

/**
 * Keeps the dots and arrows of the education screen in step with the page shown.
 */
public final class EducationPageListener implements ViewPager.OnPageChangeListener {
    public final MfukoniEducationScreenActivity activity;

    public EducationPageListener(MfukoniEducationScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The loop runs to pageCount rather than dotViews.length, so dotViews needs at least
        // pageCount entries.
        for (int i = 0; i < activity.pageCount; i++) {
            activity.dotViews[i].setImageDrawable(ContextCompat.getDrawable(activity, i == position
                    ? R.drawable.dashboard_active_dot_large : R.drawable.dashboard_non_active_dot_large));
        }
        // With 4 pages, position 0 hides the back arrow, and position 3 hides the forward arrow
        // and shows done. Positions 1 and 2 show both arrows and hide done. With a single page,
        // both arrows are hidden and done is shown.
        boolean last = position == activity.pageCount - 1;
        activity.prevArrowButton.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        activity.arrowButton.setVisibility(last ? View.GONE : View.VISIBLE);
        activity.doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
