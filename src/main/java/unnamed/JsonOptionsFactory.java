package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.jalretix.chasetest.ui.R;

/**
 * Row-tap handler that RecyclerTouchListener calls for a menu whose rows open one form: the
 * tapped row's name goes to the form as "servName". The kind names the host screen.
 */
public final class JsonOptionsFactory implements ItemClickListener {
    public final int kind;
    public final Activity activity;
    public final Intent intent;

    public JsonOptionsFactory(Activity activity, Intent intent, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onItemClick(int position) {
        switch (kind) {
            case 6: {
                // BillPaymentListActivity: rows in the order it adds them.
                int[] billers = {R.string.zuku, R.string.dstv, R.string.gotv, R.string.strat_times};
                if (position < billers.length) {
                    intent.putExtra("servName", activity.getString(billers[position]));
                    activity.startActivity(intent);
                }
                return;
            }
            default:
        }
    }
}
