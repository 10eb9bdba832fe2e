/*
 * Attached to ll_bookfd2 by the accounts binding, it forwards each doClick from its base class to
 * the activity's onClick, passing the view unchanged.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class BookFd2ClickListener extends DebouncedClickListener
{
  public final AccountsActivity activity;

  public BookFd2ClickListener(AccountsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    activity.onClick(view);
  }
}
