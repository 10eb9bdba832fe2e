/*
 * Holds the views of three card-load form layouts under one set of fields, and layoutVariant tells
 * them apart. Variants 0 and 1 are built by the two static inflate methods; variant 2 is built by
 * the second constructor from views already found. Each inflate method inflates its layout with no
 * parent, looks up every required child by id and binds the card-details and header sub-layouts,
 * throwing if any view is absent. The variant-2 constructor also fills alias fields under the
 * names that form reads, and the first constructor fills the aliases the card pickers use.
 */
package unnamed;

import com.jalretix.chasetest.ui.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

public final class CardBinding implements ViewBinding {
    /**
     * 0 is the own-account layout, 1 the card-to-card layout and 2 the form from the second
     * constructor.
     */
    public final int layoutVariant;
    public final RelativeLayout rootLayout;
    public final TextView btnSubmit;
    // CardDetailsBinding for variants 0 and 1, NoMenuEditText for variant 2
    public final Object cardView;
    public final NoMenuEditText edtAmount;
    public final NoMenuEditText edtComment;
    public final NoMenuEditText edtSourceAccount;
    public final NoMenuEditText edtTranCurrency;
    public final HeaderBinding headerLayout;
    public final TextView tvHeader;
    public final TextView tvHeader2;
    public final TextView txvAmountLabel;
    public final TextView txvCommentLabel;
    public final TextView txvSourceAccount;
    public final TextView txvTranCurrency;

    /**
     * Shared by both inflate methods, whose view types are identical, so only the variant argument
     * separates them. It also fills accountInput and selectionText, which the variant-2
     * constructor leaves null.
     */
    public CardBinding(RelativeLayout rootView, TextView btnSubmit, CardDetailsBinding cardView,
                        NoMenuEditText edtAmount, NoMenuEditText edtComment,
                        NoMenuEditText edtSourceAccount, NoMenuEditText edtTranCurrency,
                        HeaderBinding headerLayout, TextView tvHeader, TextView tvHeader2,
                        TextView txvAmountLabel, TextView txvCommentLabel,
                        TextView txvSourceAccount, TextView txvTranCurrency,
                        int variant) {
        this.layoutVariant = variant;
        this.rootLayout = rootView;
        this.btnSubmit = btnSubmit;
        this.cardView = cardView;
        this.edtAmount = edtAmount;
        this.edtComment = edtComment;
        this.edtSourceAccount = edtSourceAccount;
        this.edtTranCurrency = edtTranCurrency;
        this.headerLayout = headerLayout;
        this.tvHeader = tvHeader;
        this.tvHeader2 = tvHeader2;
        this.txvAmountLabel = txvAmountLabel;
        this.txvCommentLabel = txvCommentLabel;
        this.txvSourceAccount = txvSourceAccount;
        this.txvTranCurrency = txvTranCurrency;
        // These are the same objects as edtSourceAccount and edtTranCurrency, so text set through
        // either name appears in one view.
        this.accountInput = edtSourceAccount;
        this.selectionText = edtTranCurrency;
    }

    /**
     * Inflates the own-account card-load layout without attaching it. The nested null checks walk
     * the required ids in a fixed order, and id always holds the last id looked up. For example, a
     * layout with no edt_comment fails after btn_submit, card_view and edt_amount were found, and
     * the exception names edt_comment.
     */
    public static CardBinding inflateOwnAccount(LayoutInflater layoutInflater) {
        // A null parent with attach false returns the layout's own top view, which the constructor
        // casts to RelativeLayout, so that top element must be one.
        View root = layoutInflater.inflate(R.layout.activity_card_load_ownacc, null, false);
        int id = R.id.btn_submit;
        TextView btnSubmit = (TextView) ViewBindings.findChildViewById(root, id);
        if (btnSubmit != null) {
            id = R.id.card_view;
            // card_view and hdrLayout are not stored as plain views: their root views go to
            // CardDetailsBinding.bind and HeaderBinding.bind, and the resulting bindings are kept.
            View cardViewRoot = ViewBindings.findChildViewById(root, id);
            if (cardViewRoot != null) {
                CardDetailsBinding cardDetailsBinding = CardDetailsBinding.bind(cardViewRoot);
                id = R.id.edt_amount;
                NoMenuEditText edtAmount = (NoMenuEditText) ViewBindings.findChildViewById(root, id);
                if (edtAmount != null) {
                    id = R.id.edt_comment;
                    NoMenuEditText edtComment = (NoMenuEditText) ViewBindings.findChildViewById(root, id);
                    if (edtComment != null) {
                        id = R.id.edt_source_account;
                        NoMenuEditText edtSourceAccount = (NoMenuEditText) ViewBindings.findChildViewById(root, id);
                        if (edtSourceAccount != null) {
                            id = R.id.edt_tran_currency;
                            NoMenuEditText edtTranCurrency = (NoMenuEditText) ViewBindings.findChildViewById(root, id);
                            if (edtTranCurrency != null) {
                                id = R.id.hdrLayout;
                                View headerRoot = ViewBindings.findChildViewById(root, id);
                                if (headerRoot != null) {
                                    HeaderBinding headerBinding = HeaderBinding.bind(headerRoot);
                                    id = R.id.tvHeader;
                                    TextView tvHeader = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (tvHeader != null) {
                                        id = R.id.tvHeader2;
                                        TextView tvHeader2 = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (tvHeader2 != null) {
                                            id = R.id.txv_amount_label;
                                            TextView txvAmountLabel = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (txvAmountLabel != null) {
                                                id = R.id.txv_comment_label;
                                                TextView txvCommentLabel = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (txvCommentLabel != null) {
                                                    id = R.id.txv_source_account;
                                                    TextView txvSourceAccount = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (txvSourceAccount != null) {
                                                        id = R.id.txv_tran_currency;
                                                        TextView txvTranCurrency = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (txvTranCurrency != null) {
                                                            // Variant 0 marks this binding as the own-account
                                                            // layout.
                                                            return new CardBinding((RelativeLayout) root, btnSubmit, cardDetailsBinding, edtAmount, edtComment, edtSourceAccount, edtTranCurrency, headerBinding, tvHeader, tvHeader2, txvAmountLabel, txvCommentLabel, txvSourceAccount, txvTranCurrency, 0);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // readable name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs the same lookup chain as inflateOwnAccount against the card-to-card layout. Every id is
     * required there too, and the result differs only in layoutVariant 1.
     */
    public static CardBinding inflateCardToCardLoad(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.activity_card_to_card_load, null, false);
        int id = R.id.btn_submit;
        TextView btnSubmit = (TextView) ViewBindings.findChildViewById(root, id);
        if (btnSubmit != null) {
            id = R.id.card_view;
            View cardViewRoot = ViewBindings.findChildViewById(root, id);
            if (cardViewRoot != null) {
                CardDetailsBinding cardDetailsBinding = CardDetailsBinding.bind(cardViewRoot);
                id = R.id.edt_amount;
                NoMenuEditText edtAmount = (NoMenuEditText) ViewBindings.findChildViewById(root, id);
                if (edtAmount != null) {
                    id = R.id.edt_comment;
                    NoMenuEditText edtComment = (NoMenuEditText) ViewBindings.findChildViewById(root, id);
                    if (edtComment != null) {
                        id = R.id.edt_source_account;
                        NoMenuEditText edtSourceAccount = (NoMenuEditText) ViewBindings.findChildViewById(root, id);
                        if (edtSourceAccount != null) {
                            id = R.id.edt_tran_currency;
                            NoMenuEditText edtTranCurrency = (NoMenuEditText) ViewBindings.findChildViewById(root, id);
                            if (edtTranCurrency != null) {
                                id = R.id.hdrLayout;
                                View headerRoot = ViewBindings.findChildViewById(root, id);
                                if (headerRoot != null) {
                                    HeaderBinding headerBinding = HeaderBinding.bind(headerRoot);
                                    id = R.id.tvHeader;
                                    TextView tvHeader = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (tvHeader != null) {
                                        id = R.id.tvHeader2;
                                        TextView tvHeader2 = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (tvHeader2 != null) {
                                            id = R.id.txv_amount_label;
                                            TextView txvAmountLabel = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (txvAmountLabel != null) {
                                                id = R.id.txv_comment_label;
                                                TextView txvCommentLabel = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (txvCommentLabel != null) {
                                                    id = R.id.txv_source_account;
                                                    TextView txvSourceAccount = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (txvSourceAccount != null) {
                                                        id = R.id.txv_tran_currency;
                                                        TextView txvTranCurrency = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (txvTranCurrency != null) {
                                                            return new CardBinding((RelativeLayout) root, btnSubmit, cardDetailsBinding, edtAmount, edtComment, edtSourceAccount, edtTranCurrency, headerBinding, tvHeader, tvHeader2, txvAmountLabel, txvCommentLabel, txvSourceAccount, txvTranCurrency, 1);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // All three branches return rootLayout, so the root is the same field whichever
        // constructor ran.
        switch (this.layoutVariant) {
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    /**
     * Builds variant 2 from views the caller already found, without inflating. Parameters fill the
     * shared fields by position, not by name: loadingLayout lands in cardView, tvAlert in
     * tvHeader2, txvAmount in txvAmountLabel and txvPayee in txvCommentLabel.
     */
    public CardBinding(RelativeLayout rootView, TextView btnSubmit, NoMenuEditText edtAmount, NoMenuEditText edtComment, NoMenuEditText edtSourceAccount, NoMenuEditText edtTranCurrency, NoMenuEditText loadingLayout, HeaderBinding headerLayout, TextView tvHeader, TextView tvAlert, TextView txvAmount, TextView txvPayee, TextView txvSourceAccount, TextView txvTranCurrency) {
        this.layoutVariant = 2;
        this.rootLayout = rootView;
        this.btnSubmit = btnSubmit;
        this.edtAmount = edtAmount;
        this.edtComment = edtComment;
        this.edtSourceAccount = edtSourceAccount;
        this.edtTranCurrency = edtTranCurrency;
        // Here cardView holds a NoMenuEditText rather than a CardDetailsBinding, so code that
        // casts it has to check layoutVariant first.
        this.cardView = loadingLayout;
        this.headerLayout = headerLayout;
        this.tvHeader = tvHeader;
        this.tvHeader2 = tvAlert;
        this.txvAmountLabel = txvAmount;
        this.txvCommentLabel = txvPayee;
        this.txvSourceAccount = txvSourceAccount;
        this.txvTranCurrency = txvTranCurrency;
        // more: the other-card load form's names (OtherCardsFromAccountActivity) for the same views
        this.header = headerLayout;
        this.headerText = tvHeader;
        this.amountField = edtAmount;
        // The aliases cross names. cardNumberField is the edtComment view, commentField is
        // edtSourceAccount, both sourceAccountField and fromAccountField are edtTranCurrency, and
        // currencyField is loadingLayout.
        this.cardNumberField = edtComment;
        this.cardNumberLabel = txvAmount;
        this.sourceAccountField = this.fromAccountField = edtTranCurrency;
        this.currencyField = loadingLayout;
        this.submitButton = btnSubmit;
        this.commentField = edtSourceAccount;
        // amountLabel is tvAlert, the same view as tvHeader2, while cardNumberLabel is txvAmount.
        this.amountLabel = tvAlert;
        this.commentLabel = txvPayee;
        this.sourceAccountLabel = txvSourceAccount;
        this.currencyLabel = txvTranCurrency;
    }

    // more: names the other-card load form (variant 2) reads its views by
    public HeaderBinding header;
    /**
     * Only the variant-2 constructor assigns these; on variants 0 and 1 they stay null.
     */
    public TextView headerText, cardNumberLabel, submitButton, amountLabel, commentLabel, sourceAccountLabel, currencyLabel;
    public NoMenuEditText amountField, cardNumberField, commentField, sourceAccountField, fromAccountField, currencyField;

    // cards: the names the card pickers (AccountPickerListener, OptionPickerListener) set the
    // account and currency fields by
    public NoMenuEditText accountInput, selectionText;
}
