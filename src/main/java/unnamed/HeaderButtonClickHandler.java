package unnamed;

import android.app.Activity;
import android.view.View;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity;

/** The home icon of the card block/unblock screen (kind 0) and the card services grid (kind 3): the dashboard. */
public final class HeaderButtonClickHandler implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public HeaderButtonClickHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CardsMainActivity.goHome(activity);
    }
}
