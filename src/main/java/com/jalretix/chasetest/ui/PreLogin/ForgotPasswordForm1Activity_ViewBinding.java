/*
 * Binds a ForgotPasswordForm1Activity to its layout. The title, back image, mobile number field,
 * cancel and submit buttons and the mobile number label are each looked up by id, cast and stored
 * on the activity. The back, cancel and submit views each get their own listener, and all three
 * forward to the activity's onClick(View). The binding keeps no reference to the activity, so
 * unbind() has nothing to clear and may be called any number of times.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class ForgotPasswordForm1Activity_ViewBinding implements Unbinder {
    @UiThread
    public ForgotPasswordForm1Activity_ViewBinding(ForgotPasswordForm1Activity forgotPasswordForm1Activity, View view) {
        View titleView = BindingUtils.findRequiredView(2131297361, view, "field 'txvTitle'");
        forgotPasswordForm1Activity.txvTitle = BindingUtils.castView(titleView, 2131297361, "field 'txvTitle'", TextView.class);
        View backView = BindingUtils.findRequiredView(2131296667, view, "field 'imvBack' and method 'onClick'");
        forgotPasswordForm1Activity.imvBack = BindingUtils.castView(backView, 2131296667, "field 'imvBack'", ImageView.class);
        // The listener is set on the looked-up view itself, after the imvBack field has been
        // filled from that same view.
        backView.setOnClickListener(new ForgotPasswordForm1BackClickListener(forgotPasswordForm1Activity));
        View mobileNumberView = BindingUtils.findRequiredView(2131296559, view, "field 'edtMobileNumber'");
        forgotPasswordForm1Activity.edtMobileNumber = BindingUtils.castView(mobileNumberView, 2131296559, "field 'edtMobileNumber'", NoMenuEditText.class);
        View cancelView = BindingUtils.findRequiredView(2131296385, view, "field 'btnCancel' and method 'onClick'");
        forgotPasswordForm1Activity.btnCancel = BindingUtils.castView(cancelView, 2131296385, "field 'btnCancel'", Button.class);
        cancelView.setOnClickListener(new ForgotPasswordForm1CancelClickListener(forgotPasswordForm1Activity));
        View submitView = BindingUtils.findRequiredView(2131296389, view, "field 'btnSubmit' and method 'onClick'");
        forgotPasswordForm1Activity.btnSubmit = BindingUtils.castView(submitView, 2131296389, "field 'btnSubmit'", Button.class);
        submitView.setOnClickListener(new ForgotPasswordForm1SubmitClickListener(forgotPasswordForm1Activity));
        View mobileNumberLabelView = BindingUtils.findRequiredView(2131297328, view, "field 'txvMobileNumberLabel'");
        forgotPasswordForm1Activity.txvMobileNumberLabel = BindingUtils.castView(mobileNumberLabelView, 2131297328, "field 'txvMobileNumberLabel'", TextView.class);
    }

    /**
     * Empty body: the activity's fields and the view listeners stay as they are after this call.
     */
    @Override
    @UiThread
    public void unbind() {
    }
}
