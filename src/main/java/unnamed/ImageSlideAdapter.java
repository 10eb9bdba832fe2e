/*
 * Pages a ViewPager through image URLs, one page per entry of imageUrls, each showing a progress
 * bar while Glide loads the picture into it. The inflated page view is also the key object:
 * instantiateItem returns it, isViewFromObject matches it by equals, and destroyItem removes it
 * from the container. imageUrls and inflater are assigned from outside and must be non-null before
 * the pager asks for a count or a page.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

public final class ImageSlideAdapter extends PagerAdapter {
    public ArrayList imageUrls;
    public LayoutInflater inflater;

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return this.imageUrls.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.dashboard_images_layout, viewGroup, false);
        ImageView imageView = inflate.findViewById(R.id.image);
        ProgressBar progressBar = inflate.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        Context context = viewGroup.getContext();
        RequestManager requests = Glide.with(context);
        // The timeout is applied as a default on the manager for this context rather than on one
        // request, so other loads through that manager get it too; the lock keeps the change apart
        // from other code synchronizing on the same manager.
        RequestOptions options = new RequestOptions().timeout(30000);
        synchronized (requests) {
            requests.applyDefaultRequestOptions(options);
        }
        // Each entry of imageUrls must be a String, or this cast throws.
        requests.load((String) this.imageUrls.get(i)).placeholder(R.drawable.meeting_bg).listener(new ImageLoadListener(progressBar)).into(imageView);
        viewGroup.addView(inflate, 0);
        return inflate;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Parcelable saveState() {
        return null;
    }
}
