/*
 * Binds the standing order list screen's title, list and home image to StandingOrderListActivity
 * fields. In the constructor it also wires the back image to the activity's no-argument onClick.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class StandingOrderListActivity_ViewBinding implements Unbinder {
  @UiThread
  public StandingOrderListActivity_ViewBinding(StandingOrderListActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rv_list, source, "field 'rvList'"), R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    View view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        // This onClick takes no view, so the tapped view is dropped. That works because the back
        // image is the only view wired to it.
        target.onClick();
      }
    });
  }

  /**
   * Like the form binding, unbind releases no fields and no listener.
   */
  @Override
  public void unbind() {
  }
}
