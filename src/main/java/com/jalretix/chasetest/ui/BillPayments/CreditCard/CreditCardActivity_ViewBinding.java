/*
 * Binds the CreditCardActivity title text, list and home image into txv_title, list_view and home
 * by R.id constant, each cast to its field's type. The back icon is kept in no field. It gets this
 * package's BackClickListener through the CreditCardActivity constructor. The activity is not a
 * CreditCardSelfFormActivity, so that listener's doClick takes the onBackPressed branch.
 */
package com.jalretix.chasetest.ui.BillPayments.CreditCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.R;

import unnamed.BindingUtils;

public class CreditCardActivity_ViewBinding implements Unbinder {
  @UiThread
  public CreditCardActivity_ViewBinding(CreditCardActivity target, View source) {
    target.txv_title = BindingUtils.castView(BindingUtils.findChildView(R.id.txv_title, source, "field 'txv_title'"), R.id.txv_title, "field 'txv_title'", TextView.class);
    target.list_view = BindingUtils.castView(BindingUtils.findChildView(R.id.rv_list, source, "field 'list_view'"), R.id.rv_list, "field 'list_view'", RecyclerView.class);
    target.home = BindingUtils.castView(BindingUtils.findChildView(R.id.imv_home, source, "field 'home'"), R.id.imv_home, "field 'home'", ImageView.class);
    // This view is not stored in a field. Only its click listener is attached, and it goes back.
    BindingUtils.findChildView(R.id.imv_back, source, "method 'onClick'").setOnClickListener(new BackClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
