/*
 * Connects MPesaOtherActivity to its layout in a single pass of the constructor, which is marked
 * to run on the UI thread. Each widget is found by id under source through
 * BindingUtils.findRequiredView, cast to its field type by castView, and stored on target. The
 * quoted text names the field or method that the lookup serves. Cancel, submit, the source-account
 * input, the back image and the balance-refresh text all send clicks to the one
 * target.onClick(View), which has to branch on the view it receives.
 */
package com.jalretix.chasetest.ui.MPESA;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class MPesaOtherActivity_ViewBinding implements Unbinder {
  @UiThread
  public MPesaOtherActivity_ViewBinding(MPesaOtherActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.edtMobileNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtMobileNumber, source, "field 'edtMobileNumber'"), R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
    // One local variable holds each view that needs both a field and a listener. The same found
    // instance is cast into the field and then given the listener, instead of being looked up
    // twice.
    View view;
    view = BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    // The listener subclasses DebouncedClickListener and overrides doClick, not onClick. It passes
    // the clicked view through so target.onClick(v) can tell cancel apart from the other views
    // that share that method.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // view is reassigned here. The cancel listener was already attached to the earlier instance,
    // so reusing the variable leaves it in place.
    view = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of these lookups reads only its own id from source and writes only its own field, so
    // their order does not change the result.
    target.txvMobileNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvMobileNumberLabel, source, "field 'txvMobileNumberLabel'"), R.id.txvMobileNumberLabel, "field 'txvMobileNumberLabel'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAmountLabel, source, "field 'txvAmountLabel'"), R.id.txvAmountLabel, "field 'txvAmountLabel'", TextView.class);
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtAmount, source, "field 'edtAmount'"), R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvSourceAccount, source, "field 'txvSourceAccount'"), R.id.txvSourceAccount, "field 'txvSourceAccount'", TextView.class);
    // The source-account input is an edit text that also takes clicks. Tapping it reaches
    // target.onClick(v) in the same way as the two buttons.
    view = BindingUtils.findRequiredView(R.id.edtSourceAccount, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, R.id.edtSourceAccount, "field 'edtSourceAccount'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvAvailableBalanceHint = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAvailableBalanceHint, source, "field 'txvAvailableBalanceHint'"), R.id.txvAvailableBalanceHint, "field 'txvAvailableBalanceHint'", TextView.class);
    target.txvAvailableBalance = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAvailableBalance, source, "field 'txvAvailableBalance'"), R.id.txvAvailableBalance, "field 'txvAvailableBalance'", TextView.class);
    target.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAccountNumber, source, "field 'txvAccountNumber'"), R.id.txvAccountNumber, "field 'txvAccountNumber'", TextView.class);
    target.txvAccountType = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAccountType, source, "field 'txvAccountType'"), R.id.txvAccountType, "field 'txvAccountType'", TextView.class);
    target.imvLogo = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvLogo, source, "field 'imvLogo'"), R.id.imvLogo, "field 'imvLogo'", ImageView.class);
    target.txvBankName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvBankName, source, "field 'txvBankName'"), R.id.txvBankName, "field 'txvBankName'", TextView.class);
    target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvCommentLabel, source, "field 'txvCommentLabel'"), R.id.txvCommentLabel, "field 'txvCommentLabel'", TextView.class);
    target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtComment, source, "field 'edtComment'"), R.id.edtComment, "field 'edtComment'", NoMenuEditText.class);
    // The back image and the refresh text get listeners but no fields. target holds no reference
    // to them and only sees them as the v passed to onClick.
    BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'").setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    BindingUtils.findRequiredView(R.id.txvBalanceRefresh, source, "method 'onClick'").setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is detached here: the listeners stay on their views, and target's fields keep pointing
   * at those views after this call.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
