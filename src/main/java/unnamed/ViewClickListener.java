package unnamed;

import android.app.Activity;
import android.view.View;

import com.jalretix.chasetest.ui.PostLoginCards.PostLoginCreditCardListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity;

/**
 * Title bar clicks of the credit card products list and the card load menu. Credit card products:
 * 0 home (the dashboard), 1 back. Card load menu: 0 back, 1 home.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ViewClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        boolean home = activity instanceof PostLoginCreditCardListActivity ? kind == 0 : kind == 1;
        if (home) {
            CardsMainActivity.goHome(activity);
        } else {
            activity.onBackPressed();
        }
    }
}
