/*
 * Attached to ll_fd_calculator2 by the accounts binding, it forwards each doClick from its base
 * class to the activity's onClick with the view.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FdCalculator2ClickListener extends DebouncedClickListener
{
  public final AccountsActivity activity;

  public FdCalculator2ClickListener(AccountsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    activity.onClick(view);
  }
}
