package com.jalretix.chasetest.ui.Dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.BindingUtils;

public class DashboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public DashboardAdapter$ViewHolder_ViewBinding(DashboardAdapter.ViewHolder target,
      View source) {
    target.imvIcon = BindingUtils.castView(BindingUtils.findRequiredView(2131296669, source, "field 'imvIcon'"), 2131296669, "field 'imvIcon'", ImageView.class);
    target.txvName = BindingUtils.castView(BindingUtils.findRequiredView(2131297332, source, "field 'txvName'"), 2131297332, "field 'txvName'", TextView.class);
  }
}
