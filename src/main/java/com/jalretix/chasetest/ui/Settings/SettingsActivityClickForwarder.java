/*
 * Listener on imv_back from SettingsActivity_ViewBinding. Unlike the other forwarders, its doClick
 * ignores the view and calls the activity's no-argument onClick.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SettingsActivityClickForwarder extends DebouncedClickListener {
  public final SettingsActivity target;

  public SettingsActivityClickForwarder(SettingsActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick();
  }
}
