/*
 * Forwards a click to ViewStandingOrder.onClick through the DebouncedClickListener doClick hook;
 * the clicked view is ignored.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ViewStandingOrderClickListener extends DebouncedClickListener {
   public final ViewStandingOrder target;

   public ViewStandingOrderClickListener(ViewStandingOrder target) {
      this.target = target;
   }

   @Override
   public final void doClick(View view) {
      target.onClick();
   }
}
