/*
 * Applies a pick from one of the two list dialogs of the card-to-account transfer. The tapped
 * index chooses both the code that is stored and the name that is shown.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTOtherAccountActivity;

/**
 * A pick from the card-to-account transfer's lists ("code-name" entries): 0 the beneficiary (its
 * code is the account sent), 1 the transfer currency.
 */
public final class ListSelectionListener implements DialogInterface.OnClickListener {
    public final CardFTOtherAccountActivity activity;
    /**
     * Parallel arrays: which indexes both, so each must be at least as long as the list in the
     * dialog.
     */
    public final String[] codes, names;
    public final int kind;

    public ListSelectionListener(CardFTOtherAccountActivity activity, String[] codes, String[] names, int kind) {
        this.activity = activity;
        this.codes = codes;
        this.names = names;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            // Kind 0 stores the code in accountName and shows the name in the source account
            // field; any other kind does the same for the currency.
            activity.accountName = codes[which];
            activity.binding.edtSourceAccount.setText(names[which]);
        } else {
            activity.transactionCurrency = codes[which];
            activity.binding.edtTranCurrency.setText(names[which]);
        }
    }
}
