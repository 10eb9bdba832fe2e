package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards clicks on the back control to the screen's onClick handler.
 */
public final class DeleteStandingOrderBackClickListener extends DebouncedClickListener {

  public final DeleteStandingOrder order;

  public DeleteStandingOrderBackClickListener(DeleteStandingOrder order) {
    this.order = order;
  }

  /**
   * The clicked view is not passed on, because this screen's onClick takes no argument.
   */
  @Override
  public final void doClick(View view) {
    order.onClick();
  }
}
