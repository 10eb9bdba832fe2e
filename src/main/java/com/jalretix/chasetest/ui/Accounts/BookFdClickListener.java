/*
 * Attached to ll_bookfd by the accounts binding, it hands each doClick from its base class to the
 * held activity's onClick with the same view.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class BookFdClickListener extends DebouncedClickListener
{
  public final AccountsActivity activity;

  public BookFdClickListener(AccountsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    activity.onClick(view);
  }
}
