/*
 * Listener for btn_submit, set by SetPINActivity_ViewBinding and removed in its unbind; doClick
 * forwards the clicked view to the activity's onClick.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SetPINFirstClickForwarder extends DebouncedClickListener {
  public final SetPINActivity target;

  public SetPINFirstClickForwarder(SetPINActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
