/*
 * Binds a sweeps list screen's title, list and home icon to the target. Each is found by id under
 * the root view and cast. The back control gets a listener that holds the target and calls its
 * no-argument onClick. unbind has an empty body.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class DeleteSweepsActivity_ViewBinding implements Unbinder {
  @UiThread
  public DeleteSweepsActivity_ViewBinding(DeleteSweepsActivity target, View view) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, view, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rv_list, view, "field 'rvList'"), R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, view, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    // The back view is not stored in a field. It exists here only to receive the listener.
    BindingUtils.findRequiredView(R.id.back_click, view, "method 'onClick'").setOnClickListener(new DeleteSweepsActivityBackClickListener(target));
  }

  @Override
  @CallSuper
  @UiThread
  public void unbind() {
  }
}
