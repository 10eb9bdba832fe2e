/*
 * Listener that NotificationSettings_ViewBinding attaches to imv_back; doClick hands the clicked
 * view to the same onClick used by the screen's other three forwarders.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class NotificationSettingsFourthClickForwarder extends DebouncedClickListener {
  public final NotificationSettings target;

  public NotificationSettingsFourthClickForwarder(NotificationSettings target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
