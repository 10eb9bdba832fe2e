/*
 * Attached to R.id.btnBack by FundTransferActivity_ViewBinding; doClick drops the clicked view and
 * calls FundTransferActivity's no-argument onClick(), which therefore gets no information about
 * the source.
 */
package com.jalretix.chasetest.ui.FundTransfer;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FundTransferActivity_ViewBinding$BackClickListener extends DebouncedClickListener {
  public final FundTransferActivity activity;

  public FundTransferActivity_ViewBinding$BackClickListener(FundTransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
      activity.onClick();
  }
}
