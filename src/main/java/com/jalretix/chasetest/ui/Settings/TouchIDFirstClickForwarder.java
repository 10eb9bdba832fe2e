/*
 * Listener set on btn_submit by TouchIDActivity_ViewBinding; doClick hands the clicked view on to
 * the activity's onClick.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class TouchIDFirstClickForwarder extends DebouncedClickListener {
  public final TouchIDActivity target;

  public TouchIDFirstClickForwarder(TouchIDActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
