package com.jalretix.chasetest.ui.BillPayments.CreditCard;

import android.app.Activity;
import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Back-icon clicks: the self form gets them through its shared onClick(View), which tells the
 * views apart by id; the credit card menu goes back.
 */
public final class BackClickListener extends DebouncedClickListener {
  public final Activity activity;

  public BackClickListener(CreditCardActivity activity) {
    this.activity = activity;
  }

  public BackClickListener(CreditCardSelfFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    if (activity instanceof CreditCardSelfFormActivity) {
      ((CreditCardSelfFormActivity) activity).onClick(view);
    } else {
      activity.onBackPressed();
    }
  }
}
