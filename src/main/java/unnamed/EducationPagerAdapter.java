/*
 * Supplies the education pager's pages. It builds a new ImageView for each position from the
 * activity's pageImages and removes that view when the pager discards the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.jalretix.chasetest.ui.PreLogin.MfukoniEducationScreenActivity;

/**
 * One page per onboarding picture of the education screen.
 */
public final class EducationPagerAdapter extends PagerAdapter {
    public final Context context;
    public final MfukoniEducationScreenActivity activity;
    public final int count;

    public EducationPagerAdapter(Context context, MfukoniEducationScreenActivity activity) {
        this.context = context;
        this.activity = activity;
        // The count is read once here, so later changes to pageImages do not change the number of
        // pages this adapter reports.
        this.count = activity.pageImages.length;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setImageResource(activity.pageImages[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView added in instantiateItem.
        container.removeView((View) object);
    }
}
