/*
 * Click listener that MyProfileActivity_ViewBinding installs on imv_back; its doClick hands the
 * clicked view to the stored activity's onClick.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class MyProfileFirstClickForwarder extends DebouncedClickListener {
  public final MyProfileActivity target;

  public MyProfileFirstClickForwarder(MyProfileActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
