/*
 * Attached to ll_loan_statement by the accounts binding, it forwards each doClick from its base
 * class to the activity's shared onClick with the view.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class LoanStatementClickListener extends DebouncedClickListener
{
  public final AccountsActivity activity;

  public LoanStatementClickListener(AccountsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    activity.onClick(view);
  }
}
