/*
 * Binds PesalinkActivity's title, list and home views into the activity and routes clicks on the
 * back image to its no-argument onClick(). The back view is held in viewImvBack so unbind can
 * detach that listener after nulling the three fields. A second unbind throws
 * IllegalStateException, because target is cleared on the first call.
 */
package com.jalretix.chasetest.ui.FundTransfer.Pesalink;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class PesalinkActivity_ViewBinding implements Unbinder {
  private PesalinkActivity target;

  /**
   * Kept only so unbind can remove the back listener and release the view.
   */
  private View viewImvBack;

  @UiThread
  public PesalinkActivity_ViewBinding(PesalinkActivity target, View source) {
    this.target = target;

    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rv_list, source, "field 'rvList'"), R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    View view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
    viewImvBack = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        // Unlike the form bindings, this call does not pass the clicked view, matching an
        // onClick() that takes no parameters.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PesalinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.rvList = null;
    target.imvHome = null;

    // Removing the listener drops the anonymous class, and with it the captured activity, from the
    // view.
    viewImvBack.setOnClickListener(null);
    viewImvBack = null;
  }
}
