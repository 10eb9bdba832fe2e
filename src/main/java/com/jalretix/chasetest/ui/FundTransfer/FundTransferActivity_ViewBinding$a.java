package com.jalretix.chasetest.ui.FundTransfer;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FundTransferActivity_ViewBinding$a extends DebouncedClickListener {
  public final FundTransferActivity activity;

  public FundTransferActivity_ViewBinding$a(FundTransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
      // The view isn't forwarded, so onClick cannot tell sources apart; only btnBack is wired to
      // it.
      activity.onClick();
  }
}
