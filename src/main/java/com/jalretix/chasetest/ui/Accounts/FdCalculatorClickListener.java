/*
 * Attached to ll_fd_calculator by the accounts binding, it relays each doClick from its base class
 * to the held activity's shared onClick, view unchanged.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FdCalculatorClickListener extends DebouncedClickListener
{
  public final AccountsActivity activity;

  public FdCalculatorClickListener(AccountsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    activity.onClick(view);
  }
}
