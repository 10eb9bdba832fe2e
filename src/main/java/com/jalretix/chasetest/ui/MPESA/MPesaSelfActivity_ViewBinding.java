/*
 * Connects MPesaSelfActivity to its layout in a single constructor pass that is marked for the UI
 * thread. Each widget is located by id under source with BindingUtils.findRequiredView, converted
 * by castView to the field's declared type, and assigned to target. The quoted text passed along
 * names the field or handler that the lookup is for. Clicks on cancel, submit, the source-account
 * input, the balance-refresh text and the back image all end in target.onClick(View), which
 * decides what to do from the view passed in.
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

public class MPesaSelfActivity_ViewBinding implements Unbinder {
  @UiThread
  public MPesaSelfActivity_ViewBinding(MPesaSelfActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.edtMobileNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtMobileNumber, source, "field 'edtMobileNumber'"), R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
    // This local is reused for every view that gets both a field and a listener. The instance that
    // was found is cast into the field and also receives the listener, so it is never looked up
    // twice.
    View view;
    view = BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    // doClick is overridden on a DebouncedClickListener subclass rather than onClick. The clicked
    // view is forwarded so that the shared target.onClick(v) can pick cancel out from its other
    // callers.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // Reassigning view does not disturb the cancel listener, which is already attached to the
    // earlier instance.
    view = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // These plain field bindings are independent of each other. Each reads one id and sets one
    // field, so reordering them yields the same target state.
    target.txvMobileNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvMobileNumberLabel, source, "field 'txvMobileNumberLabel'"), R.id.txvMobileNumberLabel, "field 'txvMobileNumberLabel'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAmountLabel, source, "field 'txvAmountLabel'"), R.id.txvAmountLabel, "field 'txvAmountLabel'", TextView.class);
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtAmount, source, "field 'edtAmount'"), R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvSourceAccount, source, "field 'txvSourceAccount'"), R.id.txvSourceAccount, "field 'txvSourceAccount'", TextView.class);
    // Although it is an edit text, the source-account input is clickable, and its taps go to
    // target.onClick(v) like the buttons.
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
    // The refresh text is both stored on target and clickable. The activity can therefore reach it
    // through txvBalanceRefresh as well as through the v its onClick receives.
    view = BindingUtils.findRequiredView(R.id.txvBalanceRefresh, source, "field 'txvBalanceRefresh' and method 'onClick'");
    target.txvBalanceRefresh = BindingUtils.castView(view, R.id.txvBalanceRefresh, "field 'txvBalanceRefresh'", TextView.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvCommentLabel, source, "field 'txvCommentLabel'"), R.id.txvCommentLabel, "field 'txvCommentLabel'", TextView.class);
    target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtComment, source, "field 'edtComment'"), R.id.edtComment, "field 'edtComment'", NoMenuEditText.class);
    // The back image only gets a listener. target has no field for it and sees it solely as the v
    // given to onClick.
    BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'").setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * No listeners are removed and no fields are reset, so target still references every bound view
   * after this returns.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
