/*
 * Listener that NotificationSettings_ViewBinding attaches to btn_cancel; its doClick forwards the
 * clicked view to onClick of the NotificationSettings it was built with.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class NotificationSettingsFirstClickForwarder extends DebouncedClickListener {
  public final NotificationSettings target;

  public NotificationSettingsFirstClickForwarder(NotificationSettings target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
