package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

/**
 * Binds each field of TransactionMPINActivity to its view in the given layout, and wires the one
 * click handler. Each field is cast to the widget class named here, so the layout must use that
 * class, or a subclass of it, for the matching view.
 */
public class TransactionMPINActivity_ViewBinding implements Unbinder {
  private TransactionMPINActivity target;

  private View view2131296667;

  @UiThread
  public TransactionMPINActivity_ViewBinding(TransactionMPINActivity target, View source) {
    this.target = target;
    // Every field is looked up before any listener is attached, so a bad lookup stops binding
    // before any click can reach a half-bound target.
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, source, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
    target.pinView = BindingUtils.castView(BindingUtils.findRequiredView(2131296567, source, "field 'pinView'"), 2131296567, "field 'pinView'", NoMenuEditText.class);
    target.txvTpinLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297365, source, "field 'txvTpinLabel'"), 2131297365, "field 'txvTpinLabel'", TextView.class);
    target.txvMessage = BindingUtils.castView(BindingUtils.findRequiredView(2131297325, source, "field 'txvMessage'"), 2131297325, "field 'txvMessage'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, source, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
    target.btnSubmit = BindingUtils.castView(BindingUtils.findRequiredView(2131296389, source, "field 'btnSubmit'"), 2131296389, "field 'btnSubmit'", Button.class);
    // This view gets a listener but no field. Its handler is the no-argument onClick(), so the
    // clicked view is not passed to it.
    view2131296667 = BindingUtils.findRequiredView(2131296667, source, "method 'onClick'");
    view2131296667.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TransactionMPINActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.pinView = null;
    target.txvTpinLabel = null;
    target.txvMessage = null;
    target.imvHome = null;
    target.btnSubmit = null;

    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
