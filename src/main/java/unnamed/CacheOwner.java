package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.jalretix.chasetest.ui.MoreServices.SweepsCreateViewDeleteActivity;
import com.jalretix.chasetest.ui.MoreServices.SweepsTypeListActivity;
import com.jalretix.chasetest.ui.R;

/**
 * Row-tap handler that RecyclerTouchListener calls for a menu whose rows open one form: the
 * tapped row's name goes to the form as "servName". The kind names the host screen.
 */
public final class CacheOwner implements ItemClickListener {
    public final int kind;
    public final Activity activity;
    public final Intent intent;

    public CacheOwner(int kind, Activity activity, Intent intent) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onItemClick(int position) {
        switch (kind) {
            case 14: {
                // WaterPaymentActivity: Nairobi first, then Kisumu.
                if (position == 0 || position == 1) {
                    intent.putExtra("servName", activity.getString(position == 0 ? R.string.nairobi_water : R.string.kisumu_water));
                    activity.startActivity(intent);
                }
                return;
            }
            case 12: {
                // SweepsCreateViewDeleteActivity: create, view or delete sweeps of its sweep type.
                if (position >= 0 && position <= 2) {
                    intent.setClass(activity, SweepsTypeListActivity.class);
                    intent.putExtra("servType", new String[]{"Create", "View", "Delete"}[position]);
                    intent.putExtra("SweepType", activity.getIntent().getStringExtra("SweepType"));
                    activity.startActivity(intent);
                }
                return;
            }
            case 13: {
                // SweepsListActivity: surplus first, then deficit sweeps.
                if (position == 0 || position == 1) {
                    intent.setClass(activity, SweepsCreateViewDeleteActivity.class);
                    intent.putExtra("SweepType", position == 0 ? "Surplus" : "Dificit");
                    activity.startActivity(intent);
                }
                return;
            }
            default:
        }
    }
}
