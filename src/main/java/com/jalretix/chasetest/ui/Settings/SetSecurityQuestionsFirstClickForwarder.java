/*
 * Listener on edt_question_1, installed and later removed by
 * SetSecurityQuestionsActivity_ViewBinding; doClick passes the tapped view to the activity's
 * onClick.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SetSecurityQuestionsFirstClickForwarder extends DebouncedClickListener {
  public final SetSecurityQuestionsActivity target;

  public SetSecurityQuestionsFirstClickForwarder(SetSecurityQuestionsActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
