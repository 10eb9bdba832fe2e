/*
 * Binds PreLoginPrepaidCardActivity's title text and RecyclerView from source and sends imvBack
 * clicks to the activity's onClick(). The back view is held by the binding itself, so unbind can
 * null the target's fields and then detach that listener. A second unbind throws.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class PreLoginPrepaidCardActivity_ViewBinding implements Unbinder {
  private PreLoginPrepaidCardActivity target;

  /**
   * No activity field receives the back image, so the binding holds it to remove its listener in
   * unbind. It is null after unbind.
   */
  private View viewImvBack;

  @UiThread
  public PreLoginPrepaidCardActivity_ViewBinding(PreLoginPrepaidCardActivity target,
      View source) {
    this.target = target;

    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rvList, source, "field 'rvList'"), R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The view is kept for unbind. The imvBack id must still be present in source.
    View view = BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'");
    viewImvBack = view;
    view.setOnClickListener(new PrepaidCardBackClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PreLoginPrepaidCardActivity target = this.target;
    // The first call nulls this.target below. A repeat finds null and throws IllegalStateException
    // before touching viewImvBack, which is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.rvList = null;

    // Uses the binding's own reference, not a target field, so it is unaffected by the fields
    // nulled just above.
    viewImvBack.setOnClickListener(null);
    viewImvBack = null;
  }
}
