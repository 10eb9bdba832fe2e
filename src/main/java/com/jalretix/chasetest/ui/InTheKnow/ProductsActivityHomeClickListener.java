/*
 * Hands every click that reaches doClick on to ProductsActivity.onClick(), which takes no
 * argument, so the clicked view is dropped.
 */
package com.jalretix.chasetest.ui.InTheKnow;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ProductsActivityHomeClickListener extends DebouncedClickListener {
  public final ProductsActivity activity;

  public ProductsActivityHomeClickListener(ProductsActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick();
  }
}
