/*
 * Listener that NotificationSettings_ViewBinding attaches to btn_submit; its doClick passes the
 * clicked view to the held NotificationSettings instance's onClick method.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class NotificationSettingsSecondClickForwarder extends DebouncedClickListener {
  public final NotificationSettings target;

  public NotificationSettingsSecondClickForwarder(NotificationSettings target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
