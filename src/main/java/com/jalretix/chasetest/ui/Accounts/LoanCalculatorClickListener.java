/*
 * Attached to ll_loan_calculator by the accounts binding, it hands each doClick from its base
 * class on to the activity's onClick with that view.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class LoanCalculatorClickListener extends DebouncedClickListener
{
  public final AccountsActivity activity;

  public LoanCalculatorClickListener(AccountsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    activity.onClick(view);
  }
}
