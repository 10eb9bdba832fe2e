/*
 * Click listener for the cancel button of StopChequeActivity. Each doClick call passes the clicked
 * view on to the activity's onClick.
 */
package com.jalretix.chasetest.ui.ChequeServices;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class CancelClickListener extends DebouncedClickListener {
  public final StopChequeActivity target;

  public CancelClickListener(StopChequeActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
