package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards clicks on the source account field to the screen's onClick handler.
 */
public final class CreateGoalSourceAccountClickListener extends DebouncedClickListener {

  public final CreateGoal goal;

  public CreateGoalSourceAccountClickListener(CreateGoal goal) {
    this.goal = goal;
  }

  /**
   * The source account field shares onClick with the buttons, so the handler must tell them apart
   * by the view.
   */
  @Override
  public final void doClick(View view) {
    goal.onClick(view);
  }
}
