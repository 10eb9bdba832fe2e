/*
 * Stores the views of the card application screen, all handed in by the caller, in final fields
 * and returns the root layout as the binding's root view; nothing is inflated or looked up here.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

/**
 * View binding of the new card application (activity_apply_card): branch, product, source account,
 * terms and the buttons. Its pickers and submit read the fields under other names too (product:
 * numberInput, branch: expiryInput, account: accountInput and typeInput).
 */
public final class ApplyCardBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ActivityCardBinding buttons;
    public final NoMenuEditText edtSelectBranch, edtSelectProduct, edtSourceAccount, accountInput, numberInput, expiryInput, typeInput;
    public final HeaderBinding header;
    public final CheckBox termsConditions, termsCheckBox;
    public final TextView txvSelectBranch, txvSelectProduct, txvSourceAccount;

    public ApplyCardBinding(RelativeLayout root, ActivityCardBinding buttons, NoMenuEditText edtSelectBranch,
                            NoMenuEditText edtSelectProduct, NoMenuEditText edtSourceAccount, HeaderBinding header,
                            CheckBox termsConditions, TextView txvSelectBranch, TextView txvSelectProduct,
                            TextView txvSourceAccount) {
        this.root = root;
        this.buttons = buttons;
        // Chained assignment makes edtSelectBranch and expiryInput one view object, so text set
        // through either name shows in the same branch field.
        this.edtSelectBranch = this.expiryInput = edtSelectBranch;
        this.edtSelectProduct = this.numberInput = edtSelectProduct;
        // Three names share one view, so a change made through accountInput or typeInput lands in
        // the source account field.
        this.edtSourceAccount = this.accountInput = this.typeInput = edtSourceAccount;
        this.header = header;
        // termsCheckBox is the same checkbox as termsConditions, so the checked state reads the
        // same through either.
        this.termsConditions = this.termsCheckBox = termsConditions;
        this.txvSelectBranch = txvSelectBranch;
        this.txvSelectProduct = txvSelectProduct;
        this.txvSourceAccount = txvSourceAccount;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
