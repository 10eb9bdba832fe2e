/*
 * Holds the views of the international TT transfer form, so the screen can reach each one through
 * a field. The constructor only stores what it is given and does no lookups, so its caller must
 * pass the views in parameter order. Each input field and its label sit at the same position in
 * their lists: amount, beneficiary, charge type, comment, purpose, source account, then currency.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

/**
 * View binding of activity_ft_tt_bank_form, the international TT transfer form.
 */
public final class FtTtBankFormBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Bindings of included layouts: the button bar, the card section and, below, the title bar.
     */
    public final ActivityCardBinding buttons;
    public final CardLayoutBinding cardLayout;
    public final NoMenuEditText amountField, beneficiaryField, chargeTypeField, commentField, purposeField,
            sourceAccountField, currencyField;
    public final HeaderBinding header;
    public final ImageView crossImage;
    public final RadioButton uploadImageButton;
    public final TextView addBeneficiaryView, amountLabel, beneficiaryLabel, chargeTypeLabel, commentLabel,
            purposeLabel, sourceAccountLabel, currencyLabel;

    /**
     * The fields share one type and so do the labels, so swapping two arguments still compiles but
     * wires the wrong view; keep this order matching the declarations.
     */
    public FtTtBankFormBinding(LinearLayout rootView, ActivityCardBinding buttons, CardLayoutBinding cardLayout,
            NoMenuEditText amountField, NoMenuEditText beneficiaryField, NoMenuEditText chargeTypeField,
            NoMenuEditText commentField, NoMenuEditText purposeField, NoMenuEditText sourceAccountField,
            NoMenuEditText currencyField, HeaderBinding header, ImageView crossImage, RadioButton uploadImageButton,
            TextView addBeneficiaryView, TextView amountLabel, TextView beneficiaryLabel, TextView chargeTypeLabel,
            TextView commentLabel, TextView purposeLabel, TextView sourceAccountLabel, TextView currencyLabel) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.cardLayout = cardLayout;
        this.amountField = amountField;
        this.beneficiaryField = beneficiaryField;
        this.chargeTypeField = chargeTypeField;
        this.commentField = commentField;
        this.purposeField = purposeField;
        this.sourceAccountField = sourceAccountField;
        this.currencyField = currencyField;
        this.header = header;
        this.crossImage = crossImage;
        this.uploadImageButton = uploadImageButton;
        this.addBeneficiaryView = addBeneficiaryView;
        this.amountLabel = amountLabel;
        this.beneficiaryLabel = beneficiaryLabel;
        this.chargeTypeLabel = chargeTypeLabel;
        this.commentLabel = commentLabel;
        this.purposeLabel = purposeLabel;
        this.sourceAccountLabel = sourceAccountLabel;
        this.currencyLabel = currencyLabel;
    }

    @Override
    public final View getRoot() {
        // The outer LinearLayout that contains every view stored above.
        return rootView;
    }
}
