/*
 * Applies a list-dialog choice to the card-to-card transfer screen: the clicked index picks a code
 * from one array and a label from the other. The code is stored on the activity and the label is
 * shown in a field. Mode 0 sets cardExpiry and the source account field, and any other mode sets
 * accountNumber and the currency field.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardToCardFTActivity;

public final class CardSelectionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CardToCardFTActivity activity;
    public final String[] codes;
    public final String[] labels;

    /**
     * Both arrays are indexed by the dialog position, so they must run parallel and be at least as
     * long as the dialog's item list.
     */
    public CardSelectionDialogListener(CardToCardFTActivity cardToCardFTActivity, String[] strArr, String[] strArr2, int i) {
        this.mode = i;
        this.activity = cardToCardFTActivity;
        this.codes = strArr;
        this.labels = strArr2;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                String str = this.codes[i];
                CardToCardFTActivity cardToCardFTActivity = this.activity;
                cardToCardFTActivity.cardExpiry = str;
                cardToCardFTActivity.binding.edtSourceAccount.setText(this.labels[i]);
                break;
            default:
                String str2 = this.codes[i];
                CardToCardFTActivity cardToCardFTActivity2 = this.activity;
                cardToCardFTActivity2.accountNumber = str2;
                cardToCardFTActivity2.binding.edtTranCurrency.setText(this.labels[i]);
                break;
        }
    }
}
