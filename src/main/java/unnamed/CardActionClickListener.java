/*
 * Routes taps on the card selection screen. action 0 clears the task stack and opens the dashboard
 * on its home view, and 1 acts as back. Any other value acts on the selected card. For that case,
 * the header title text decides which card service request is sent or which screen is opened. The
 * title is compared without case against string resources. Opened screens get the card JSON and
 * values copied from this screen's own intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CommonCardSelectionActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardLoadListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.view.CardsViewDetailsActivity;
import com.jalretix.chasetest.ui.R;

import org.json.JSONObject;

public final class CardActionClickListener implements View.OnClickListener {
    public final int action;
    public final CommonCardSelectionActivity activity;

    public CardActionClickListener(CommonCardSelectionActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CommonCardSelectionActivity commonCardSelectionActivity = this.activity;
        switch (i) {
            case 0:
                int homeIndex = CommonCardSelectionActivity.defaultIndex;
                commonCardSelectionActivity.getClass();
                Intent intent = new Intent(commonCardSelectionActivity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so
                // back from the dashboard does not return to card selection.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                commonCardSelectionActivity.startActivity(intent);
                return;
            case 1:
                int backIndex = CommonCardSelectionActivity.defaultIndex;
                commonCardSelectionActivity.onBackPressed();
                return;
            default:
                // The header title tells which card action the screen was opened for
                if (commonCardSelectionActivity.cardAdapter.getSelectedCard() == null) {
                    // With no card chosen, only a toast is shown and no title branch runs.
                    Toast.makeText(commonCardSelectionActivity, commonCardSelectionActivity.getResources().getString(R.string.please_select_card), Toast.LENGTH_SHORT).show();
                } else if (((TextView) commonCardSelectionActivity.binding.header.title).getText().toString().equalsIgnoreCase(commonCardSelectionActivity.getResources().getString(R.string.csCardLimits))) {
                    // Titles are checked in this order and the first match wins; card limits sends
                    // the spend-limits service through sendCardRequest.
                    commonCardSelectionActivity.sendCardRequest(commonCardSelectionActivity.getResources().getString(R.string.CARD_SPEND_LIMITS));
                } else if (((TextView) commonCardSelectionActivity.binding.header.title).getText().toString().equalsIgnoreCase(commonCardSelectionActivity.getResources().getString(R.string.csFTfromCard))) {
                    // The transfer list gets the selected card as a JSON string, the whole card
                    // list JSON, and the cardType extra forwarded unchanged from this screen's
                    // intent.
                    Intent ftListIntent = new Intent(commonCardSelectionActivity, CardFTListActivity.class);
                    ftListIntent.putExtra("card", commonCardSelectionActivity.cardAdapter.getSelectedCard().toString());
                    ftListIntent.putExtra("cardList", commonCardSelectionActivity.cardListJson);
                    ftListIntent.putExtra("cardType", commonCardSelectionActivity.getIntent().getStringExtra("cardType"));
                    commonCardSelectionActivity.startActivity(ftListIntent);
                } else if (((TextView) commonCardSelectionActivity.binding.header.title).getText().toString().equalsIgnoreCase(commonCardSelectionActivity.getResources().getString(R.string.csLoadCard)) || ((TextView) commonCardSelectionActivity.binding.header.title).getText().toString().equalsIgnoreCase(commonCardSelectionActivity.getResources().getString(R.string.csCreditLoadCard))) {
                    // Two titles, load card and credit load card, lead to this same screen;
                    // besides the card data it also forwards the header extra this screen
                    // received.
                    Intent loadListIntent = new Intent(commonCardSelectionActivity, CardLoadListActivity.class);
                    loadListIntent.putExtra("card", commonCardSelectionActivity.cardAdapter.getSelectedCard().toString());
                    loadListIntent.putExtra("cardList", commonCardSelectionActivity.cardListJson);
                    loadListIntent.putExtra("header", commonCardSelectionActivity.getIntent().getStringExtra("header"));
                    loadListIntent.putExtra("cardType", commonCardSelectionActivity.getIntent().getStringExtra("cardType"));
                    commonCardSelectionActivity.startActivity(loadListIntent);
                } else if (((TextView) commonCardSelectionActivity.binding.header.title).getText().toString().equalsIgnoreCase(commonCardSelectionActivity.getResources().getString(R.string.csBlockUnblockCard))) {
                    // Block or unblock sends the CARDS_GET_RESTRICS service for the selected card.
                    commonCardSelectionActivity.sendCardRequest(commonCardSelectionActivity.getResources().getString(R.string.CARDS_GET_RESTRICS));
                } else if (((TextView) commonCardSelectionActivity.binding.header.title).getText().toString().equalsIgnoreCase(commonCardSelectionActivity.getResources().getString(R.string.deactivate_card))) {
                    // Deactivation sends the debit deactivate confirmation service.
                    commonCardSelectionActivity.sendCardRequest(commonCardSelectionActivity.getResources().getString(R.string.CARDS_DEBIT_DEACTIVATE_CFM));
                } else if (((TextView) commonCardSelectionActivity.binding.header.title).getText().toString().equalsIgnoreCase(commonCardSelectionActivity.getResources().getString(R.string.view_wallet_balance))) {
                    // optString returns an empty string for a missing key, so the details screen
                    // may receive empty values rather than null.
                    JSONObject selectedCard = commonCardSelectionActivity.cardAdapter.getSelectedCard();
                    String cardId = selectedCard.optString("CardIndientifierId");
                    String cardNumber = selectedCard.optString("CardNumber");
                    String identifierType = selectedCard.optString("CardIndientifierType");
                    Intent detailsIntent = new Intent(commonCardSelectionActivity, CardsViewDetailsActivity.class);
                    detailsIntent.putExtra("cardId", cardId);
                    detailsIntent.putExtra("cardType", commonCardSelectionActivity.getIntent().getStringExtra("cardType"));
                    detailsIntent.putExtra("CardNumber", cardNumber);
                    detailsIntent.putExtra("CardIndientifierType", identifierType);
                    commonCardSelectionActivity.startActivity(detailsIntent);
                } else if (((TextView) commonCardSelectionActivity.binding.header.title).getText().toString().equalsIgnoreCase(commonCardSelectionActivity.getResources().getString(R.string.billing_cycle))) {
                    // Billing cycle and card info use entries 0 and 3 of ServiceNames.cardServices
                    // instead of string resources.
                    commonCardSelectionActivity.sendCardRequest(ServiceNames.cardServices[0]);
                } else if (((TextView) commonCardSelectionActivity.binding.header.title).getText().toString().equalsIgnoreCase(commonCardSelectionActivity.getResources().getString(R.string.csCardInfo))) {
                    commonCardSelectionActivity.sendCardRequest(ServiceNames.cardServices[3]);
                } else {
                    // Any title not matched above, including an empty one, falls back to the OTP
                    // generation request.
                    commonCardSelectionActivity.sendCardRequest(commonCardSelectionActivity.getResources().getString(R.string.OTP_GENERATION_MB));
                }
                return;
        }
    }
}
