/*
 * Listener that NotificationSettings_ViewBinding attaches to the edt_notification input; doClick
 * passes the tapped view to the NotificationSettings screen's onClick.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class NotificationSettingsThirdClickForwarder extends DebouncedClickListener {
  public final NotificationSettings target;

  public NotificationSettingsThirdClickForwarder(NotificationSettings target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
