package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

/**
 * Binds title and list. imvBack is looked up only to attach its listener, and no activity field
 * keeps it.
 */
public class PreLoginCreditCardListActivity_ViewBinding implements Unbinder {
  private PreLoginCreditCardListActivity target;

  @UiThread
  public PreLoginCreditCardListActivity_ViewBinding(PreLoginCreditCardListActivity target,
      View source) {
    this.target = target;
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rvList, source, "field 'rvList'"), R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The view is used inline. A missing imvBack id still fails here even though no field needs
    // it.
    BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'").setOnClickListener(new CreditCardListBackClickListener(target));
  }

  @Override
  public void unbind() {
    PreLoginCreditCardListActivity target = this.target;
    this.target = null;
    target.txvTitle = null;
    target.rvList = null;
  }
}
