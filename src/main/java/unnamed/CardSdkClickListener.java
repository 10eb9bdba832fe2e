package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardSDKInitializeActivity;

/**
 * The clicks of the card SDK's host screen: 0 the title bar's back icon (leaves the screen), 1 its
 * home icon (the dashboard), 2 the result's button (reports the PIN result to the server, whose reply
 * leads on).
 */
public final class CardSdkClickListener implements View.OnClickListener {
    public final CardSDKInitializeActivity activity;
    public final int kind;

    public CardSdkClickListener(CardSDKInitializeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            default:
                activity.sendPinResult(activity.isSuccess);
        }
    }
}
