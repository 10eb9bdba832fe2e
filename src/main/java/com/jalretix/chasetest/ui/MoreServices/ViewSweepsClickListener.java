/*
 * Passes a click on to ViewSweepsActivity.onClick through the DebouncedClickListener doClick hook;
 * the clicked view argument is not used.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ViewSweepsClickListener extends DebouncedClickListener {
   public final ViewSweepsActivity target;

   public ViewSweepsClickListener(ViewSweepsActivity target) {
      this.target = target;
   }

   @Override
   public final void doClick(View view) {
      target.onClick();
   }
}
