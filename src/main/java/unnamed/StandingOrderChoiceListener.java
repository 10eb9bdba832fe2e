/*
 * Handles list-dialog picks on the standing order form, with kind choosing which form field the
 * pick fills. Each pick stores values[which] in an activity field and shows labels[which] in the
 * matching text field, so the two arrays must be parallel and at least as long as the dialog's
 * list.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.jalretix.chasetest.ui.MoreServices.StandingOrderFormActivity;

public final class StandingOrderChoiceListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final StandingOrderFormActivity activity;
    public final String[] values;
    public final String[] labels;
    public StandingOrderChoiceListener(StandingOrderFormActivity activity, String[] values, String[] labels, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.values = values;
        this.labels = labels;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                String name = values[which];
                StandingOrderFormActivity standingOrderFormActivity = this.activity;
                standingOrderFormActivity.isEft = name;
                // Only the transaction type also keeps the picked index, clears the currency text
                // and dismisses the dialog itself.
                standingOrderFormActivity.checkedTranType = which;
                standingOrderFormActivity.tranTypeField.setText(labels[which]);
                // Clearing the currency text means a currency must be picked again after the
                // transaction type changes.
                standingOrderFormActivity.edtCurrency.getText().clear();
                dialog.dismiss();
                return;
            // Kinds 1 onward never call dismiss here.
            case 1:
                String beneficiaryName = values[which];
                StandingOrderFormActivity standingOrderFormActivity2 = this.activity;
                standingOrderFormActivity2.beneficiaryName = beneficiaryName;
                standingOrderFormActivity2.beneficiaryField.setText(labels[which]);
                return;
            case 2:
                String newBeneficiaryName = values[which];
                StandingOrderFormActivity standingOrderFormActivity3 = this.activity;
                standingOrderFormActivity3.selectedUtility = newBeneficiaryName;
                standingOrderFormActivity3.edtUtilityPayment.setText(labels[which]);
                return;
            // Kinds 3 and 4 both set the transfer currency; only kind 3 also unchecks and hides
            // the upload option and hides the cross image.
            case 3:
                String currencyName = values[which];
                StandingOrderFormActivity standingOrderFormActivity4 = this.activity;
                standingOrderFormActivity4.transferCurrency = currencyName;
                standingOrderFormActivity4.edtCurrency.setText(labels[which]);
                standingOrderFormActivity4.uploadImageRadio.setChecked(false);
                standingOrderFormActivity4.crossImageView.setVisibility(View.GONE);
                standingOrderFormActivity4.uploadImageRadio.setVisibility(View.GONE);
                return;
            case 4:
                String currencyName2 = values[which];
                StandingOrderFormActivity standingOrderFormActivity5 = this.activity;
                standingOrderFormActivity5.transferCurrency = currencyName2;
                standingOrderFormActivity5.edtCurrency.setText(labels[which]);
                return;
            case 5:
                String timeOfDay = values[which];
                StandingOrderFormActivity standingOrderFormActivity6 = this.activity;
                standingOrderFormActivity6.timeOfDay = timeOfDay;
                standingOrderFormActivity6.edtTimeOfDay.setText(labels[which]);
                return;
            // Kind 6 and any other unlisted kind set the executeEvery value.
            default:
                String executeEvery = values[which];
                StandingOrderFormActivity standingOrderFormActivity7 = this.activity;
                standingOrderFormActivity7.executeEvery = executeEvery;
                standingOrderFormActivity7.edtExecute.setText(labels[which]);
                return;
        }
    }
}
