package com.jalretix.chasetest.ui.BillPayments.CreditCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.BindingUtils;

/**
 * Binds CreditCardActivity's title, list and home views and hooks up the back control. The fields
 * are assigned directly, so they must be accessible from this package.
 */
public class CreditCardActivity_ViewBinding implements Unbinder {
  @UiThread
  public CreditCardActivity_ViewBinding(CreditCardActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findChildView(2131297361, source, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findChildView(2131296929, source, "field 'rvList'"), 2131296929, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findChildView(2131296668, source, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
    // This view is not stored in a field. Only its click listener is attached, and it calls the
    // activity's no-argument onClick.
    BindingUtils.findChildView(2131296667, source, "method 'onClick'").setOnClickListener(new BackClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
