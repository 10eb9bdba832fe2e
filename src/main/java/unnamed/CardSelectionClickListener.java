/*
 * Handles clicks for a card selection screen, with the mode choosing the action: 0 returns to the
 * dashboard, 1 acts like the back key, and any other value continues with the selected card.
 * Continuing either starts a network request through a LoadingTask or opens the statement screen
 * directly, depending on the card type in the activity's intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardFullSelectionActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardFullStatementActivity;
import com.jalretix.chasetest.ui.R;

import java.util.AbstractMap;

public final class CardSelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final CardFullSelectionActivity activity;

    public CardSelectionClickListener(CardFullSelectionActivity cardFullSelectionActivity, int i) {
        this.mode = i;
        this.activity = cardFullSelectionActivity;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int requestCode = CardFullSelectionActivity.DEFAULT_CODE;
                Intent intent = new Intent(this.activity, (Class<?>) DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // Clearing the task and starting a new one leaves the dashboard as the only screen
                // on the stack, so pressing back there does not come back here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
                break;
            case 1:
                int currentRequestCode = CardFullSelectionActivity.DEFAULT_CODE;
                this.activity.onBackPressed();
                break;
            default:
                CardFullSelectionActivity cardFullSelectionActivity = this.activity;
                // Without a selected card nothing else runs, so the later
                // getSelectedCard().toString() always has a card to work with.
                if (cardFullSelectionActivity.adapter.getSelectedCard() == null) {
                    Toast.makeText(cardFullSelectionActivity, "Please select card", Toast.LENGTH_SHORT).show();
                    break;
                } else if (cardFullSelectionActivity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[1])) {
                    String str = ServiceNames.names[1];
                    AbstractMap mapGenerateDefaultRequest = ComposeUtils.createIntegrator().generateDefaultRequest(cardFullSelectionActivity, str, SessionStore.read(cardFullSelectionActivity, "SessionID"));
                    mapGenerateDefaultRequest.put("cardType", cardFullSelectionActivity.getIntent().getStringExtra("cardType"));
                    if (UiUtils.isNetworkAvailable(cardFullSelectionActivity)) {
                        LoadingTask loadingTask = new LoadingTask();
                        // The activity keeps the task in its loader field and is assigned as both
                        // activity and host, all before execute starts the request.
                        cardFullSelectionActivity.loader = loadingTask;
                        loadingTask.activity = cardFullSelectionActivity;
                        loadingTask.host = cardFullSelectionActivity;
                        loadingTask.execute(RequestParams.encode(mapGenerateDefaultRequest));
                        break;
                    } else {
                        UiUtils.showMessage(cardFullSelectionActivity, cardFullSelectionActivity.getResources().getString(R.string.isInternetConnection));
                        break;
                    }
                } else {
                    // Other card types skip the request and pass the selected card as a string
                    // together with the unchanged cardType extra.
                    Intent intent2 = new Intent(cardFullSelectionActivity, (Class<?>) CardFullStatementActivity.class);
                    intent2.putExtra("card", cardFullSelectionActivity.adapter.getSelectedCard().toString());
                    intent2.putExtra("cardType", cardFullSelectionActivity.getIntent().getStringExtra("cardType"));
                    cardFullSelectionActivity.startActivity(intent2);
                    break;
                }
        }
    }
}
