/*
 * Looks up the settings screen's title, RecyclerView list and home image under the given root and
 * stores them in a SettingsActivity's fields. It then sends imv_back clicks through
 * SettingsActivityClickForwarder. Only the back image is clickable through this class, and it is
 * not stored in a field.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class SettingsActivity_ViewBinding implements Unbinder {
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    target.txvTitle = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.rv_list, source, "field 'rvList'"), R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    // The forwarder drops the clicked view and calls onClick with no arguments.
    BindingUtils.findView(R.id.imv_back, source, "method 'onClick'").setOnClickListener(new SettingsActivityClickForwarder(target));
  }
}
