package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the source-account card of the transfer forms (cardLayout): balance, account
 * number and type, bank name and the refresh link. kind does not change the result.
 */
public final class CardLayoutBinding implements ViewBinding {
    public final int kind;
    public final RelativeLayout rootView;
    public final TextView accountNumber, accountType, availableBalance, availableBalanceHint, balanceRefresh, bankName;

    public CardLayoutBinding(RelativeLayout rootView, TextView accountNumber, TextView accountType,
            TextView availableBalance, TextView availableBalanceHint, TextView balanceRefresh, TextView bankName,
            int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.accountType = accountType;
        this.availableBalance = availableBalance;
        this.availableBalanceHint = availableBalanceHint;
        this.balanceRefresh = balanceRefresh;
        this.bankName = bankName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    // cards: the card block/unblock screen (activity_card_block_unblock): title bar, the card, its
    // channels and the submit
    public HeaderBinding hdrLayout;
    public TextView btnSubmit, tvCardNumber, tvCardType, tvHeader;
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    public CardLayoutBinding(RelativeLayout rootView, TextView btnSubmit, HeaderBinding hdrLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView, TextView tvCardNumber, TextView tvCardType, TextView tvHeader) {
        this(rootView, null, null, null, null, null, null, 1);
        this.btnSubmit = btnSubmit;
        this.hdrLayout = hdrLayout;
        this.recyclerView = recyclerView;
        this.tvCardNumber = tvCardNumber;
        this.tvCardType = tvCardType;
        this.tvHeader = tvHeader;
    }
}
