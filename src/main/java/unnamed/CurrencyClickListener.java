/*
 * Handles a tap in a choice dialog by writing into the screen that opened it. kind picks the
 * activity class to cast to. The value at the tapped row goes into that screen's stored field and
 * the label into its visible field. Each kind is tied to one activity class, so a kind paired with
 * a different activity fails with ClassCastException on the tap. Kinds 2, 4 and 9 only set the
 * shown text, and kinds outside 0 to 9 do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardFormOtherActivity;
import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardFormSelfActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesaLinkDelinkActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.SendToPhoneAccountActivity;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsFromAccountActivity;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsFromCardActivity;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsFromMpesaActivity;
import com.jalretix.chasetest.ui.PayMerchant.PayMerchantFormActivity;
import com.jalretix.chasetest.ui.SalaryAdvance.SalaryAdvanceEligibilityActivity;
import com.jalretix.chasetest.ui.SalaryAdvance.SalaryAdvanceFormActivity;

/**
 * Dialog pick of a value and its label (parallel arrays indexed by which): the value is kept on
 * the activity for the request and the label is shown in the field. The kind names the activity
 * and field.
 */
public final class CurrencyClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; it alone decides which screen and fields a tap writes.
     */
    public final int kind;
    public final Activity activity;
    public final String[] values;
    public final String[] labels;

    /**
     * values and labels must each have an entry for every dialog row; a shorter array throws
     * ArrayIndexOutOfBoundsException when that row is tapped.
     */
    public CurrencyClickListener(Activity activity, String[] values, String[] labels, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every case returns straight after its writes, so no case falls through into the next.
        switch (kind) {
            case 3: {
                PayMerchantFormActivity form = (PayMerchantFormActivity) activity;
                form.selectedBankCode = values[which];
                form.bankInput.setText(labels[which]);
                return;
            }
            case 5: {
                PrepaidCardFormOtherActivity form = (PrepaidCardFormOtherActivity) activity;
                form.debitCardCurrency = values[which];
                form.currencyInput.setText(labels[which]);
                return;
            }
            case 6: {
                PrepaidCardFormSelfActivity form = (PrepaidCardFormSelfActivity) activity;
                form.debitCardCurrency = values[which];
                form.currencyField.setText(labels[which]);
                return;
            }
            // For this screen the picked value is kept in pendingAccount, while the label goes
            // into the currency field.
            case 0: {
                OtherCardsFromAccountActivity form = (OtherCardsFromAccountActivity) activity;
                form.pendingAccount = values[which];
                form.binding.currencyField.setText(labels[which]);
                return;
            }
            case 1: {
                OtherCardsFromCardActivity form = (OtherCardsFromCardActivity) activity;
                form.tranCurrency = values[which];
                ((TextView) form.binding.currencyInput).setText(labels[which]);
                return;
            }
            // Only labels is read here, so values may hold anything for this kind.
            case 2:
                ((OtherCardsFromMpesaActivity) activity).binding.edtTranCurrency.setText(labels[which]);
                return;
            case 7: {
                SalaryAdvanceEligibilityActivity form = (SalaryAdvanceEligibilityActivity) activity;
                form.repaymentPeriod = values[which];
                form.termsEditText.setText(labels[which]);
                return;
            }
            case 8: {
                SalaryAdvanceFormActivity form = (SalaryAdvanceFormActivity) activity;
                form.extraParam = values[which];
                form.termsField.setText(labels[which]);
                return;
            }
            // transfers: the bank picked on the PesaLink screens is shown in their bank field
            case 4:
                ((PesaLinkDelinkActivity) activity).bankEdit.setText(labels[which]);
                // For kinds 4 and 9, values is never read.
                return;
            case 9:
                ((SendToPhoneAccountActivity) activity).bankInput.setText(labels[which]);
                return;
            // Any other kind leaves every screen unchanged.
            default:
        }
    }
}
