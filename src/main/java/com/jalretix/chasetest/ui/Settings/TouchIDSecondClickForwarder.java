/*
 * Listener set on imv_back by TouchIDActivity_ViewBinding; doClick passes the clicked view to the
 * same onClick as the submit button.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class TouchIDSecondClickForwarder extends DebouncedClickListener {
  public final TouchIDActivity target;

  public TouchIDSecondClickForwarder(TouchIDActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
