/*
 * Routes the reward points page's title bar clicks by kind. Kind 1 goes to the dashboard. Any
 * other kind steps back through the web view's history while it can, and finishes the activity
 * only when the web view is null or has no earlier page.
 */
package unnamed;

import android.view.View;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardRewardPointActivity;

/** The reward points page's title bar: 0 back (the page's own history first), 1 home (the dashboard). */
public final class CardRewardClickListener implements View.OnClickListener {
    public final CardRewardPointActivity activity;
    public final int kind;

    public CardRewardClickListener(CardRewardPointActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            CardsMainActivity.goHome(activity);
        } else if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
