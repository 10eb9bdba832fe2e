/*
 * Finds the icon and name views inside a dashboard row and stores them on the DashboardAdapter
 * ViewHolder as an ImageView and a TextView.
 */
package com.jalretix.chasetest.ui.Dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.R;

import unnamed.BindingUtils;

public class DashboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public DashboardAdapter$ViewHolder_ViewBinding(DashboardAdapter.ViewHolder target,
      View source) {
    target.imvIcon = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_icon, source, "field 'imvIcon'"), R.id.imv_icon, "field 'imvIcon'", ImageView.class);
    target.txvName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_name, source, "field 'txvName'"), R.id.txv_name, "field 'txvName'", TextView.class);
  }

  /**
   * Nothing is released here, so the holder keeps both views after unbind.
   */
  @Override
  public void unbind() {
  }
}
