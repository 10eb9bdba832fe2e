package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards clicks on the back control to the screen's onClick handler.
 */
public final class CreateGoalBackClickListener extends DebouncedClickListener {

  public final CreateGoal goal;

  public CreateGoalBackClickListener(CreateGoal goal) {
    this.goal = goal;
  }

  /**
   * Back shares onClick with six other controls, so the handler must tell them apart by the view.
   */
  @Override
  public final void doClick(View view) {
    goal.onClick(view);
  }
}
