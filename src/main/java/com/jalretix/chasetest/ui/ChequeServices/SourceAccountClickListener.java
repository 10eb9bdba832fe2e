/*
 * Listener set on the edt_source_acc field, so tapping the account field reaches the same
 * StopChequeActivity.onClick that the buttons use.
 */
package com.jalretix.chasetest.ui.ChequeServices;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SourceAccountClickListener extends DebouncedClickListener {
  public final StopChequeActivity target;

  public SourceAccountClickListener(StopChequeActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
