/*
 * Attached to ll_download_advice by the accounts binding, it passes each doClick from its base
 * class unchanged to the stored activity's onClick method.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class DownloadAdviceClickListener extends DebouncedClickListener
{
  public final AccountsActivity activity;

  public DownloadAdviceClickListener(AccountsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    activity.onClick(view);
  }
}
