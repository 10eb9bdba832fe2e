/*
 * Routes the mini statement's buttons by kind. Only kind 1 goes to the dashboard through
 * CardsMainActivity.goHome; every other value, 0 and 2 included, just finishes the activity.
 */
package unnamed;

import android.view.View;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardMiniStatementActivity;

/** The clicks of the mini statement: 0 back, 1 home (the dashboard), 2 done (closes the statement). */
public final class CardMiniStatementClickListener implements View.OnClickListener {
    public final CardMiniStatementActivity activity;
    public final int kind;

    public CardMiniStatementClickListener(CardMiniStatementActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            CardsMainActivity.goHome(activity);
        } else {
            activity.finish();
        }
    }
}
