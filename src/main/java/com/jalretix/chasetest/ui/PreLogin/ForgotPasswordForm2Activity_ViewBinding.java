/*
 * Binds a ForgotPasswordForm2Activity to its layout. The title, cancel and submit buttons, two
 * question text views and two answer fields are looked up by id, cast and stored on the activity.
 * The cancel and submit buttons get listeners that forward to the activity's onClick(View). A view
 * with the back id also gets a listener but is stored in no field. unbind() clears the stored
 * fields once and returns quietly on later calls instead of throwing.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class ForgotPasswordForm2Activity_ViewBinding implements Unbinder {
    /**
     * Non-null until the first unbind(); its null state is how repeat calls are detected.
     */
    private ForgotPasswordForm2Activity target;

    @UiThread
    public ForgotPasswordForm2Activity_ViewBinding(ForgotPasswordForm2Activity forgotPasswordForm2Activity, View view) {
        this.target = forgotPasswordForm2Activity;
        View titleView = BindingUtils.findRequiredView(2131297361, view, "field 'txvTitle'");
        forgotPasswordForm2Activity.txvTitle = BindingUtils.castView(titleView, 2131297361, "field 'txvTitle'", TextView.class);
        View cancelView = BindingUtils.findRequiredView(2131296385, view, "field 'btnCancel' and method 'onClick'");
        forgotPasswordForm2Activity.btnCancel = BindingUtils.castView(cancelView, 2131296385, "field 'btnCancel'", Button.class);
        cancelView.setOnClickListener(new ForgotPasswordForm2CancelClickListener(forgotPasswordForm2Activity));
        View submitView = BindingUtils.findRequiredView(2131296389, view, "field 'btnSubmit' and method 'onClick'");
        forgotPasswordForm2Activity.btnSubmit = BindingUtils.castView(submitView, 2131296389, "field 'btnSubmit'", Button.class);
        submitView.setOnClickListener(new ForgotPasswordForm2SubmitClickListener(forgotPasswordForm2Activity));
        View question1View = BindingUtils.findRequiredView(2131297344, view, "field 'txvQuestion1'");
        forgotPasswordForm2Activity.txvQuestion1 = BindingUtils.castView(question1View, 2131297344, "field 'txvQuestion1'", TextView.class);
        View answer1View = BindingUtils.findRequiredView(2131296537, view, "field 'edtAnswer1'");
        forgotPasswordForm2Activity.edtAnswer1 = BindingUtils.castView(answer1View, 2131296537, "field 'edtAnswer1'", NoMenuEditText.class);
        View question2View = BindingUtils.findRequiredView(2131297345, view, "field 'txvQuestion2'");
        forgotPasswordForm2Activity.txvQuestion2 = BindingUtils.castView(question2View, 2131297345, "field 'txvQuestion2'", TextView.class);
        View answer2View = BindingUtils.findRequiredView(2131296538, view, "field 'edtAnswer2'");
        forgotPasswordForm2Activity.edtAnswer2 = BindingUtils.castView(answer2View, 2131296538, "field 'edtAnswer2'", NoMenuEditText.class);
        // The back view is only given a listener and has no field on the activity, so unbind() has
        // nothing of it to clear.
        BindingUtils.findRequiredView(2131296667, view, "method 'onClick'").setOnClickListener(new ForgotPasswordForm2BackClickListener(forgotPasswordForm2Activity));
    }

    @Override
    @UiThread
    public void unbind() {
        ForgotPasswordForm2Activity forgotPasswordForm2Activity = this.target;
        // Unlike the feedback binding, a repeat call returns here without an exception, so
        // unbind() can be called more than once without error.
        if (forgotPasswordForm2Activity == null) {
            return;
        }
        // Cleared first so a repeat call takes the early return above; the seven fields below are
        // exactly those set in the constructor.
        this.target = null;
        forgotPasswordForm2Activity.txvTitle = null;
        forgotPasswordForm2Activity.btnCancel = null;
        forgotPasswordForm2Activity.btnSubmit = null;
        forgotPasswordForm2Activity.txvQuestion1 = null;
        forgotPasswordForm2Activity.edtAnswer1 = null;
        forgotPasswordForm2Activity.txvQuestion2 = null;
        forgotPasswordForm2Activity.edtAnswer2 = null;
    }
}
