/*
 * Passes taps on the international transfer form's balance refresh view to the activity's
 * onClick(View).
 */
package com.jalretix.chasetest.ui.FundTransfer.FundTransfer;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FTInternationalBankFormBalanceRefreshClickListener extends DebouncedClickListener {
  public final FTInternationalBankFormActivity activity;

  public FTInternationalBankFormBalanceRefreshClickListener(
      FTInternationalBankFormActivity activity) {
    this.activity = activity;
  }

  /**
   * The tapped view is forwarded so the activity can tell refresh apart from the other controls.
   */
  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
