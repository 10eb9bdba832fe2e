/*
 * Looks up the views of one card picture under a root that already holds the layout, and stores
 * each view under every field name the card screens use, so aliases such as tvCardNumber and
 * cardNumber are the same TextView. bind is the entry point: it finds eleven views by id and
 * passes them to the constructor, which also looks up the card's background layout itself. Nothing
 * is inflated here, and getRoot hands back the root it was given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalretix.chasetest.ui.R;

/**
 * View binding of the card picture the card screens show (layout card_details, included as card_view
 * and the like): product, number, holder, expiry, status, balance with its eye, logos. The screens
 * read these views under several names each, so every name of a view points at the same view.
 */
public final class CardDetailsBinding implements ViewBinding {
    /**
     * cardLayout and cardBackground both hold the view with id cardLayout, which the constructor
     * looks up instead of taking it as an argument.
     */
    public final View rootView, cardLayout, cardBackground;
    /**
     * Each TextView line groups the aliases of one view: every name on this line is the product
     * text from the constructor's product argument.
     */
    public final TextView productNameText, tvProductName, productName, cardTypeText, cardTitle, productText, tvCardName, txvProductName;
    public final TextView cardNumberText, tvCardNumber, cardNumber, tvMaskedCard, txvCardNumber;
    public final TextView nameText, cardNameText, tvCardHolderName, holderName, cardName, cardHolderText, tvName, tvCardHolder, txvCardHolder;
    public final TextView expiryText, cardExpiryText, tvExpiry, expiryDate, validThruLabel, txvExpiry;
    public final TextView cardStatusText, tvCardStatus, cardStatus, statusText, tvStatus, txvCardStatus;
    public final TextView balanceText, tvBalance, balanceValue, txvBalance;
    public final TextView cardLabel, labelText, captionText, tvBalanceLabel, balanceLabel, cardLabelText, txvBalanceLabel;
    /**
     * Every name on this line, cardImage included, is the view passed as eye.
     */
    public final ImageView eyeIcon, ivEye, balanceIcon, cardImage, eyeButton, imgBalanceEye;
    /**
     * chipImage, contactlessIcon and cardOverlay all hold the chip argument, while bankLogo and
     * schemeLogo each hold their own view.
     */
    public final ImageView chipImage, contactlessIcon, cardOverlay, bankLogo, schemeLogo;

    /**
     * The constructor only assigns and does no null checks, so a view missing from the layout
     * leaves all of its aliases null.
     */
    public CardDetailsBinding(View rootView, TextView product, TextView number, TextView name, TextView expiry,
                              TextView status, TextView balance, TextView balanceLabel, ImageView eye, ImageView chip,
                              ImageView logo, ImageView scheme) {
        this.rootView = rootView;
        this.cardLayout = this.cardBackground = rootView.findViewById(R.id.cardLayout);
        this.productNameText = this.tvProductName = this.productName = this.cardTypeText = this.cardTitle = this.productText = this.tvCardName = this.txvProductName = product;
        this.cardNumberText = this.tvCardNumber = this.cardNumber = this.tvMaskedCard = this.txvCardNumber = number;
        this.nameText = this.cardNameText = this.tvCardHolderName = this.holderName = this.cardName = this.cardHolderText = this.tvName = this.tvCardHolder = this.txvCardHolder = name;
        this.expiryText = this.cardExpiryText = this.tvExpiry = this.expiryDate = this.validThruLabel = this.txvExpiry = expiry;
        this.cardStatusText = this.tvCardStatus = this.cardStatus = this.statusText = this.tvStatus = this.txvCardStatus = status;
        this.balanceText = this.tvBalance = this.balanceValue = this.txvBalance = balance;
        this.cardLabel = this.labelText = this.captionText = this.tvBalanceLabel = this.balanceLabel = this.cardLabelText = this.txvBalanceLabel = balanceLabel;
        this.eyeIcon = this.ivEye = this.balanceIcon = this.cardImage = this.eyeButton = this.imgBalanceEye = eye;
        this.chipImage = this.contactlessIcon = this.cardOverlay = chip;
        this.bankLogo = logo;
        this.schemeLogo = scheme;
    }

    /**
     * findViewById's generic return type hands each view to its typed parameter, so a view with
     * one of these ids but another class fails here with a ClassCastException, while a missing id
     * passes null. For example, txv_card_number becomes every number alias and iv_card becomes the
     * chip aliases.
     */
    public static CardDetailsBinding bind(View rootView) {
        return new CardDetailsBinding(rootView, rootView.findViewById(R.id.txv_card_type), rootView.findViewById(R.id.txv_card_number),
                rootView.findViewById(R.id.txv_card_name), rootView.findViewById(R.id.txv_card_expiry),
                rootView.findViewById(R.id.txv_card_status), rootView.findViewById(R.id.txv_balance),
                rootView.findViewById(R.id.txv_available_balance_hint), rootView.findViewById(R.id.iv_eye),
                rootView.findViewById(R.id.iv_card), rootView.findViewById(R.id.imv_logo), rootView.findViewById(R.id.iv_card_type));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
