/*
 * Passes taps on the international transfer form's submit button to the activity's onClick(View).
 */
package com.jalretix.chasetest.ui.FundTransfer.FundTransfer;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FTInternationalBankFormSubmitClickListener extends DebouncedClickListener {
  public final FTInternationalBankFormActivity activity;

  public FTInternationalBankFormSubmitClickListener(FTInternationalBankFormActivity activity) {
    this.activity = activity;
  }

  /**
   * The tapped view is forwarded unchanged to the activity's shared handler.
   */
  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
