package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardSuccessActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity;

/**
 * The clicks of the card result screen: 0 the title bar's back icon (leaves the screen), 1 the
 * result's button (on to the cards' home, as the card SDK's result leads: the dashboard when the
 * cards live on it, else the cards menu, on the card type last chosen).
 */
public final class CardSuccessClickListener implements View.OnClickListener {
    public final CardSuccessActivity activity;
    public final int kind;

    public CardSuccessClickListener(CardSuccessActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        boolean onDashboard = SessionStore.getString(activity, "cardsONMobile").equalsIgnoreCase("Y");
        Intent intent = new Intent(activity, onDashboard ? DashboardActivity.class : CardsMainActivity.class);
        intent.putExtra("selectedType", activity.getSharedPreferences("Mfukoni", Context.MODE_PRIVATE).getString("cardType", ""));
        intent.putExtra("currentActivity", "Home");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
