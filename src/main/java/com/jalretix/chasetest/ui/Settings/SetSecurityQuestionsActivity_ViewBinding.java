/*
 * Binds a SetSecurityQuestionsActivity's title, home and back images, three question-and-answer
 * input pairs and the submit button, and reverses that in unbind. The three question inputs and
 * the submit button get click forwarders that all lead to the activity's onClick(View). The answer
 * inputs and the back image get no listener here. The activity and the four clickable views are
 * kept in fields so unbind can null every activity field it filled and detach each listener, at
 * most once per instance.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class SetSecurityQuestionsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private SetSecurityQuestionsActivity target;

  /**
   * The question inputs and the submit button are saved only so unbind can remove their listeners.
   */
  private View viewEdtQuestion1;

  private View viewEdtQuestion2;

  private View viewEdtQuestion3;

  private View viewBtnSubmit;

  @UiThread
  public SetSecurityQuestionsActivity_ViewBinding(SetSecurityQuestionsActivity target,
      View source) {
    this.target = target;

    target.txvTitle = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.imvHome = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    // The back image is bound as a field only; this class attaches no click handling to it.
    target.imvBack = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.imv_back, source, "field 'imvBack'"), R.id.imv_back, "field 'imvBack'", ImageView.class);
    target.txvQuestion1 = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_question_1, source, "field 'txvQuestion1'"), R.id.txv_question_1, "field 'txvQuestion1'", TextView.class);
    // Each question input is looked up once, stored as a NoMenuEditText, remembered for unbind and
    // then given its own forwarder, so a tap on a question field reaches onClick.
    View view;
    view = BindingUtils.findView(R.id.edt_question_1, source, "field 'edtQuestion1' and method 'onClick'");
    target.edtQuestion1 = BindingUtils.findViewAsType(view, R.id.edt_question_1, "field 'edtQuestion1'", NoMenuEditText.class);
    viewEdtQuestion1 = view;
    view.setOnClickListener(new SetSecurityQuestionsFirstClickForwarder(target));
    // This class gives the answer inputs no listener; they are plain fields.
    target.edtAnswer1 = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.edt_answer_1, source, "field 'edtAnswer1'"), R.id.edt_answer_1, "field 'edtAnswer1'", NoMenuEditText.class);
    target.txvQuestion2 = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_question_2, source, "field 'txvQuestion2'"), R.id.txv_question_2, "field 'txvQuestion2'", TextView.class);
    view = BindingUtils.findView(R.id.edt_question_2, source, "field 'edtQuestion2' and method 'onClick'");
    target.edtQuestion2 = BindingUtils.findViewAsType(view, R.id.edt_question_2, "field 'edtQuestion2'", NoMenuEditText.class);
    viewEdtQuestion2 = view;
    view.setOnClickListener(new SetSecurityQuestionsSecondClickForwarder(target));
    target.edtAnswer2 = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.edt_answer_2, source, "field 'edtAnswer2'"), R.id.edt_answer_2, "field 'edtAnswer2'", NoMenuEditText.class);
    target.txvQuestion3 = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_question_3, source, "field 'txvQuestion3'"), R.id.txv_question_3, "field 'txvQuestion3'", TextView.class);
    view = BindingUtils.findView(R.id.edt_question_3, source, "field 'edtQuestion3' and method 'onClick'");
    target.edtQuestion3 = BindingUtils.findViewAsType(view, R.id.edt_question_3, "field 'edtQuestion3'", NoMenuEditText.class);
    viewEdtQuestion3 = view;
    view.setOnClickListener(new SetSecurityQuestionsThirdClickForwarder(target));
    target.edtAnswer3 = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.edt_answer_3, source, "field 'edtAnswer3'"), R.id.edt_answer_3, "field 'edtAnswer3'", NoMenuEditText.class);
    // Submit uses the fourth forwarder; all four call the same onClick, which receives the clicked
    // view.
    view = BindingUtils.findView(R.id.btn_submit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.findViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new SetSecurityQuestionsFourthClickForwarder(target));
  }

  @Override
  public void unbind() {
    // Clearing this.target first means a second call finds null and throws IllegalStateException.
    SetSecurityQuestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 13 activity fields set in the constructor are nulled, including those without listeners.
    target.txvTitle = null;
    target.imvHome = null;
    target.imvBack = null;
    target.txvQuestion1 = null;
    target.edtQuestion1 = null;
    target.edtAnswer1 = null;
    target.txvQuestion2 = null;
    target.edtQuestion2 = null;
    target.edtAnswer2 = null;
    target.txvQuestion3 = null;
    target.edtQuestion3 = null;
    target.edtAnswer3 = null;
    target.btnSubmit = null;

    // Each saved view loses its forwarder and the saved reference is dropped, so no listener on
    // these views keeps a path back to the activity.
    viewEdtQuestion1.setOnClickListener(null);
    viewEdtQuestion1 = null;
    viewEdtQuestion2.setOnClickListener(null);
    viewEdtQuestion2 = null;
    viewEdtQuestion3.setOnClickListener(null);
    viewEdtQuestion3 = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
