/*
 * Listener for the view that StopChequeActivity's binding finds by a literal id. Each doClick
 * forwards the clicked view to StopChequeActivity.onClick.
 */
package com.jalretix.chasetest.ui.ChequeServices;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class HomeClickListener extends DebouncedClickListener {
  public final StopChequeActivity target;

  public HomeClickListener(StopChequeActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
