/*
 * Turns a tapped row of one of several menus into the next step, chosen by kind. Kind 6 puts the
 * tapped biller's name on the given Intent as "servName" and starts it. Kinds 9 and 10 store the
 * chosen card action on the list screen and ask that screen to send a request. Kind 11 opens card
 * selection, sends a request or shows a toast, depending on the row's label. Each constructor
 * fills only what its kinds read: the Intent constructor serves kind 6, flag serves kinds 9 and
 * 10, and cards serves kind 11.
 */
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
                // Taps past the four billers are ignored, so a longer list never indexes outside
                // the array.
                if (position < billers.length) {
                    intent.putExtra("servName", activity.getString(billers[position]));
                    activity.startActivity(intent);
                }
                return;
            }
            default:
                // Every kind other than 6 comes here, and a kind with no branch in cardItemClick
                // does nothing.
                cardItemClick(position);
        }
    }

    // cards: the card transfer (9) and card load (10) menus, whose rows depend on "cardsONMobile"
    // (flag), and the card services grid (11) with the customer's cards (cards)
    public String flag;
    public org.json.JSONArray cards;

    public JsonOptionsFactory(Activity activity, String flag, int kind) {
        // The Intent is null here, so kind 6, which starts the Intent, needs the Intent
        // constructor instead.
        this(activity, (Intent) null, kind);
        this.flag = flag;
    }

    public JsonOptionsFactory(Activity activity, org.json.JSONArray cards, int kind) {
        this(activity, (Intent) null, kind);
        this.cards = cards;
    }

    /** The tapped row's action, in the order the screens add their rows. */
    private void cardItemClick(int position) {
        // Only "Y", in any case, selects the short mobile list; a null flag gives false, because
        // the literal's equalsIgnoreCase returns false for null.
        boolean mobileOnly = "Y".equalsIgnoreCase(flag);
        if (kind == 9) {
            com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTListActivity list =
                    (com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTListActivity) activity;
            // Example: with flag "y", position 1 is csFTOtherCard; with flag "N", position 1 is
            // csOtherAcc.
            int[] rows = mobileOnly ? new int[]{R.string.csMpesaAcc, R.string.csFTOtherCard}
                    : new int[]{R.string.csFTOwnOtherAcc, R.string.csOtherAcc, R.string.csMpesaAcc, R.string.csFTOtherCard};
            if (position < rows.length) {
                list.selectedAction = activity.getString(rows[position]);
                // Only the other-account row asks for the beneficiary list; every other row asks
                // for the card currency list.
                list.sendRequest(activity.getString(rows[position] == R.string.csOtherAcc
                        ? R.string.OTHER_SBM_ACCOUNT_BENEFICIARY_LIST : R.string.CARD_CURRENCY_LIST));
            }
        } else if (kind == 10) {
            com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardLoadListActivity list =
                    (com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardLoadListActivity) activity;
            int[] rows = mobileOnly ? new int[]{R.string.csLoadfromMpesa, R.string.csLoadFromCard}
                    : new int[]{R.string.csLoadfromCBS, R.string.csLoadfromMpesa, R.string.csLoadFromCard};
            if (position < rows.length) {
                list.pendingAction = activity.getString(rows[position]);
                // Every load row sends the same currency list request, so only pendingAction tells
                // the rows apart.
                list.executeRequest(activity.getString(R.string.CARD_CURRENCY_LIST));
            }
        } else if (kind == 11) {
            com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardMoreServicesActivity more =
                    (com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardMoreServicesActivity) activity;
            // The label comes from the grid's own items, so the branch follows the shown text
            // rather than a row index; the adapter must be a MenuAdapter or the cast fails.
            String label = ((MenuAdapter) more.binding.recyclerView.getAdapter())
                    .items.get(position).label;
            if (label.equals(activity.getString(R.string.csCardInfo)) || label.equals(activity.getString(R.string.lost_stolen_card))) {
                // Card info and lost/stolen open the same selection screen, told apart by the
                // header: lost/stolen gets the block/unblock title. cardType is passed on from
                // this screen's Intent, and the cards go as JSON text.
                activity.startActivity(new Intent(activity, com.jalretix.chasetest.ui.PostLoginCards.managecards.CommonCardSelectionActivity.class)
                        .putExtra("header", activity.getString(label.equals(activity.getString(R.string.csCardInfo))
                                ? R.string.csCardInfo : R.string.csBlockUnblockCard))
                        .putExtra("cardType", activity.getIntent().getStringExtra("cardType")).putExtra("cardList", cards.toString()));
            } else if (label.equals(activity.getString(R.string.csApplyNewCard))) {
                // requestService keeps the label of the row whose request is being sent.
                more.requestService = label;
                more.sendRequest(activity.getString(R.string.CARD_LIST));
            } else if (label.equals(activity.getString(R.string.csRewardPoint))) {
                more.requestService = label;
                more.sendRequest(activity.getString(R.string.CARDS_LOYALITY_SSO_GET_TOKEN));
            } else {
                // Any other label only shows a short coming-soon toast.
                android.widget.Toast.makeText(activity, R.string.coming_soon, android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }
}
