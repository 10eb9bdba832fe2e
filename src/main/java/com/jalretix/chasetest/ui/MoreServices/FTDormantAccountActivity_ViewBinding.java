/*
 * Connects FTDormantAccountActivity to its layout. Each required view is looked up under source by
 * id, cast to its field's type and stored on the target. Seven views also get a click listener
 * that calls back into the activity. A view that is only stored needs one findRequiredView call
 * nested inside castView. A view that is also clickable is looked up once into the reused local
 * view, so the stored field and the listener's view are the same object. All seven listeners pass
 * the clicked View to target.onClick(View), so that one method receives every click and can tell
 * them apart only through its argument.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

/**
 * Holds no state of its own; every result lands in one of the twenty-one fields of the target
 * passed to the constructor.
 */
public class FTDormantAccountActivity_ViewBinding implements Unbinder {
    @UiThread
    public FTDormantAccountActivity_ViewBinding(final FTDormantAccountActivity target, View source) {
        // The id and its label go to findRequiredView and again to castView, so a renamed view
        // needs the R.id constant and both label strings changed together.
        target.txvTitle =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'",
                        TextView.class);
        target.imvHome =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'",
                        ImageView.class);
        target.txvAmountLabel =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txvAmountLabel, source, "field 'txvAmountLabel'"), R.id.txvAmountLabel,
                        "field 'txvAmountLabel'", TextView.class);
        // castView is given NoMenuEditText.class here because that is the declared type of
        // edtAmount, not the TextView used for the labels.
        target.edtAmount =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.edtAmount, source, "field 'edtAmount'"), R.id.edtAmount, "field 'edtAmount'",
                        NoMenuEditText.class);
        target.txvSourceAccount =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txvSourceAccount, source, "field 'txvSourceAccount'"),
                        R.id.txvSourceAccount,
                        "field 'txvSourceAccount'",
                        TextView.class);
        // The label names both the field and onClick because this single lookup serves both,
        // instead of looking the same id up twice.
        View view = BindingUtils.findRequiredView(R.id.edtSourceAccount, source, "field 'edtSourceAccount' and method 'onClick'");
        target.edtSourceAccount =
                BindingUtils.castView(view, R.id.edtSourceAccount, "field 'edtSourceAccount'", NoMenuEditText.class);
        // Example: a tap on the source-account field reaches FTDormantSourceAccountClickListener,
        // whose doClick calls target.onClick with this same view, the object already stored in
        // edtSourceAccount.
        view.setOnClickListener(new FTDormantSourceAccountClickListener(target));
        target.txvBeneficiary =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txvBeneficiary, source, "field 'txvBeneficiary'"), R.id.txvBeneficiary,
                        "field 'txvBeneficiary'", TextView.class);
        // Reassigning view is harmless here because the source-account listener is already
        // attached to the earlier object.
        view = BindingUtils.findRequiredView(R.id.edtBeneficiary, source, "field 'edtBeneficiary' and method 'onClick'");
        target.edtBeneficiary =
                BindingUtils.castView(view, R.id.edtBeneficiary, "field 'edtBeneficiary'", NoMenuEditText.class);
        view.setOnClickListener(new FTDormantBeneficiaryClickListener(target));

        target.txvCommentLabel =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txvCommentLabel, source, "field 'txvCommentLabel'"), R.id.txvCommentLabel,
                        "field 'txvCommentLabel'", TextView.class);
        target.edtComment =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.edtComment, source, "field 'edtComment'"), R.id.edtComment, "field 'edtComment'",
                        NoMenuEditText.class);
        target.txvAvailableBalanceHint =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txvAvailableBalanceHint, source, "field 'txvAvailableBalanceHint'"),
                        R.id.txvAvailableBalanceHint,
                        "field 'txvAvailableBalanceHint'",
                        TextView.class);
        target.txvAvailableBalance =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txvAvailableBalance, source, "field 'txvAvailableBalance'"),
                        R.id.txvAvailableBalance,
                        "field 'txvAvailableBalance'",
                        TextView.class);

        target.txvAccountNumber =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txvAccountNumber, source, "field 'txvAccountNumber'"),
                        R.id.txvAccountNumber,
                        "field 'txvAccountNumber'",
                        TextView.class);
        target.txvAccountType =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txvAccountType, source, "field 'txvAccountType'"),
                        R.id.txvAccountType,
                        "field 'txvAccountType'",
                        TextView.class);
        target.imvLogo =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.imvLogo, source, "field 'imvLogo'"), R.id.imvLogo, "field 'imvLogo'",
                        ImageView.class);
        target.txvBankName =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txvBankName, source, "field 'txvBankName'"), R.id.txvBankName,
                        "field 'txvBankName'", TextView.class);
        // Cancel and submit each get their own listener class, yet both forward the same way, so
        // onClick can tell them apart only by the view it receives.
        view = BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = BindingUtils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        view.setOnClickListener(new FTDormantCancelClickListener(target));
        view = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = BindingUtils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        view.setOnClickListener(new FTDormantSubmitClickListener(target));

        // txvBalanceRefresh is stored as a plain TextView but is still clickable, forwarding its
        // view to the same onClick.
        view = BindingUtils.findRequiredView(R.id.txvBalanceRefresh, source, "field 'txvBalanceRefresh' and method 'onClick'");
        target.txvBalanceRefresh =
                BindingUtils.castView(view, R.id.txvBalanceRefresh, "field 'txvBalanceRefresh'", TextView.class);
        view.setOnClickListener(new FTDormantBalanceRefreshClickListener(target));
        target.txvTranCurrency =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txvTranCurrency, source, "field 'txvTranCurrency'"),
                        R.id.txvTranCurrency,
                        "field 'txvTranCurrency'",
                        TextView.class);
        view = BindingUtils.findRequiredView(R.id.edtTranCurrency, source, "field 'edtTranCurrency' and method 'onClick'");
        target.edtTranCurrency =
                BindingUtils.castView(view, R.id.edtTranCurrency, "field 'edtTranCurrency'", NoMenuEditText.class);
        view.setOnClickListener(new FTDormantTranCurrencyClickListener(target));
        // The view under this raw numeric id goes into no field and is used only to attach
        // FTDormantHomeClickListener, which is why its label names only the method.
        BindingUtils.findRequiredView(2131296667, source, "method 'onClick'").setOnClickListener(new FTDormantHomeClickListener(target));
    }

    /**
     * The CallSuper annotation requires any subclass that overrides unbind to call this
     * implementation.
     */
    @CallSuper
    public void unbind() {
    }
}
