/*
 * Stores its SetPINActivity in a final public field. SetPINActivity_ViewBinding sets it on
 * imv_back and detaches it again when unbind runs.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Routes back-image clicks to SetPINActivity.onClick(View).
 */
public final class SetPINSecondClickForwarder extends DebouncedClickListener {
  public final SetPINActivity target;

  public SetPINSecondClickForwarder(SetPINActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
