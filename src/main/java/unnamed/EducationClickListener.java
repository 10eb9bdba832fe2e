/*
 * Moves the education screen's pager forward or back by one page, or leaves the screen for
 * customer activation.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.PreLogin.MfukoniEducationScreenActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;

/**
 * The education screen's buttons: 0 next page, 1 previous page, 2 skip and 3 done open the
 * activation.
 */
public final class EducationClickListener implements View.OnClickListener {
    public final MfukoniEducationScreenActivity activity;
    public final int kind;

    public EducationClickListener(MfukoniEducationScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The page is read on each click rather than stored, so swipes made between clicks are
        // taken into account. ViewPager clamps the index to its page range, so extra taps stay on
        // the first or last page.
        int page = activity.viewPager.getCurrentItem();
        if (kind == 0) {
            activity.viewPager.setCurrentItem(page + 1);
        } else if (kind == 1) {
            activity.viewPager.setCurrentItem(page - 1);
        } else {
            activity.startActivity(new Intent(activity, CustomerActivcationNew.class));
            // Finishing removes the education screen, so back from activation does not return to
            // it.
            activity.finish();
        }
    }
}
