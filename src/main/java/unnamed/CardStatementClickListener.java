/*
 * Handles the card choice screen's buttons by kind: 0 finishes and 1 goes home. Any other value
 * sends a CARD_FULL_STATEMENT request for the card selected in the activity's adapter. The request
 * carries the card's identifier and identifier type from its JSON plus the cardType extra. It goes
 * out through a new LoadingTask hosted by the activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardMiniSelectionActivity;
import com.jalretix.chasetest.ui.R;

import java.util.AbstractMap;

import org.json.JSONObject;

/**
 * The clicks of the mini statement's card choice: 0 back, 1 home (the dashboard), 2 asks for the
 * selected card's transactions (CARD_FULL_STATEMENT), which the screen's reply shows.
 */
public final class CardStatementClickListener implements View.OnClickListener {
    public final CardMiniSelectionActivity activity;
    public final int kind;

    public CardStatementClickListener(CardMiniSelectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        if (kind == 1) {
            CardsMainActivity.goHome(activity);
            return;
        }
        JSONObject card = activity.adapter.getSelectedCard();
        // A null card means the list was empty or the selected entry was not an object; a prompt
        // is shown and nothing is sent.
        if (card == null) {
            Toast.makeText(activity, R.string.please_select_card, Toast.LENGTH_SHORT).show();
            return;
        }
        AbstractMap<String, String> request = ComposeUtils.createIntegrator().generateDefaultRequest(activity,
                activity.getString(R.string.CARD_FULL_STATEMENT), SessionStore.getValue(activity, "SessionID"));
        // optString gives an empty string when the card lacks the key, so the request is still
        // sent with an empty cardId.
        request.put("cardId", card.optString("CardIndientifierId"));
        request.put("cardIdType", card.optString("CardIndientifierType"));
        request.put("cardType", activity.getIntent().getStringExtra("cardType"));
        // Without a network only the alert is shown, and loader keeps whatever task it held
        // before.
        if (AppUtils.isNetworkAvailable(activity)) {
            activity.loader = new LoadingTask();
            activity.loader.activity = activity;
            activity.loader.host = activity;
            activity.loader.execute(RequestParams.encode(request));
        } else {
            AppUtils.showAlert(activity, activity.getString(R.string.isInternetConnection));
        }
    }
}
