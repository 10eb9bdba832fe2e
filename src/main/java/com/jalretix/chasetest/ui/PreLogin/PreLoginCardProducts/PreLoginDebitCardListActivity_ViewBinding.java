/*
 * Binds PreLoginDebitCardListActivity's title text and RecyclerView from source and routes imvBack
 * clicks to the activity's onClick(). unbind clears those two fields and refuses a repeated call.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class PreLoginDebitCardListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  private PreLoginDebitCardListActivity target;

  @UiThread
  public PreLoginDebitCardListActivity_ViewBinding(PreLoginDebitCardListActivity target,
      View source) {
    this.target = target;
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rvList, source, "field 'rvList'"), R.id.rvList, "field 'rvList'", RecyclerView.class);
    // imvBack is looked up only to attach the listener; no field keeps it.
    BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'").setOnClickListener(new DebitCardListBackClickListener(target));
  }

  @Override
  public void unbind() {
    PreLoginDebitCardListActivity target = this.target;
    // The first call nulls this.target just below. A second call therefore finds null here and
    // throws IllegalStateException rather than failing later at target.txvTitle.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.rvList = null;
  }
}
