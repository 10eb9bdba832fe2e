package unnamed;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;

/**
 * Run by the dashboard's banner timer (through HandlerTaskRunner, on the main thread): shows the
 * next banner, after the last one the first again.
 */
public final class BannerSlideTask implements Runnable {
    public final DashboardActivity activity;
    public final int kind;

    public BannerSlideTask(DashboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        int next = (activity.bannerPager.getCurrentItem() + 1) % activity.bannerCount;
        activity.bannerPager.setCurrentItem(next, true);
    }
}
