/*
 * Connects a FeedBackActivity to the views of its inflated layout. The constructor looks up each
 * view by resource id under the given root, casts it to the field's type and stores it on the
 * activity. It also attaches listeners to the back image, cancel button and submit button. All
 * three listeners forward to the same activity.onClick(View), so that one method receives every
 * click and only the view argument differs. unbind() nulls the assigned fields and can succeed
 * only once per binding.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, non-null from construction until unbind(), which uses the null value to
     * detect a repeat call.
     */
    private FeedBackActivity target;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity feedBackActivity, View view) {
        this.target = feedBackActivity;
        // Each lookup and its cast take the same id and a description naming the field, so both
        // must change together if the id or field changes.
        View titleView = BindingUtils.findRequiredView(2131297361, view, "field 'txvTitle'");
        feedBackActivity.txvTitle = BindingUtils.castView(titleView, 2131297361, "field 'txvTitle'", TextView.class);
        View backView = BindingUtils.findRequiredView(2131296667, view, "field 'imvBack' and method 'onClick'");
        feedBackActivity.imvBack = BindingUtils.castView(backView, 2131296667, "field 'imvBack'", ImageView.class);
        // The listener goes on the looked-up view right after the imvBack field is filled from it,
        // so a click reaches activity.onClick with this view.
        backView.setOnClickListener(new BackClickListener(feedBackActivity));
        View nameView = BindingUtils.findRequiredView(2131296561, view, "field 'edtName'");
        feedBackActivity.edtName = BindingUtils.castView(nameView, 2131296561, "field 'edtName'", NoMenuEditText.class);
        View mobileNumberView = BindingUtils.findRequiredView(2131296559, view, "field 'edtMobileNumber'");
        feedBackActivity.edtMobileNumber = BindingUtils.castView(mobileNumberView, 2131296559, "field 'edtMobileNumber'", NoMenuEditText.class);
        View emailView = BindingUtils.findRequiredView(2131296554, view, "field 'edtEmail'");
        feedBackActivity.edtEmail = BindingUtils.castView(emailView, 2131296554, "field 'edtEmail'", NoMenuEditText.class);
        View commentView = BindingUtils.findRequiredView(2131296547, view, "field 'edtComment'");
        feedBackActivity.edtComment = BindingUtils.castView(commentView, 2131296547, "field 'edtComment'", NoMenuEditText.class);
        View cancelView = BindingUtils.findRequiredView(2131296385, view, "field 'btnCancel' and method 'onClick'");
        feedBackActivity.btnCancel = BindingUtils.castView(cancelView, 2131296385, "field 'btnCancel'", Button.class);
        cancelView.setOnClickListener(new CancelClickListener(feedBackActivity));
        View submitView = BindingUtils.findRequiredView(2131296389, view, "field 'btnSubmit' and method 'onClick'");
        feedBackActivity.btnSubmit = BindingUtils.castView(submitView, 2131296389, "field 'btnSubmit'", Button.class);
        submitView.setOnClickListener(new SubmitClickListener(feedBackActivity));
        View nameLabelView = BindingUtils.findRequiredView(2131297333, view, "field 'txvNameLabel'");
        feedBackActivity.txvNameLabel = BindingUtils.castView(nameLabelView, 2131297333, "field 'txvNameLabel'", TextView.class);
        View mobileNumberLabelView = BindingUtils.findRequiredView(2131297328, view, "field 'txvMobileNumberLabel'");
        feedBackActivity.txvMobileNumberLabel = BindingUtils.castView(mobileNumberLabelView, 2131297328, "field 'txvMobileNumberLabel'", TextView.class);
        View emailLabelView = BindingUtils.findRequiredView(2131297306, view, "field 'txvEmailLabel'");
        feedBackActivity.txvEmailLabel = BindingUtils.castView(emailLabelView, 2131297306, "field 'txvEmailLabel'", TextView.class);
        View commentLabelView = BindingUtils.findRequiredView(2131297287, view, "field 'txvCommentLabel'");
        feedBackActivity.txvCommentLabel = BindingUtils.castView(commentLabelView, 2131297287, "field 'txvCommentLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity feedBackActivity = this.target;
        // A second unbind() finds target already null and throws IllegalStateException instead of
        // returning quietly.
        if (feedBackActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields so that any later call fails the check above.
        this.target = null;
        // Only the twelve view fields set in the constructor are nulled here; the click listeners
        // attached there stay on their views.
        feedBackActivity.txvTitle = null;
        feedBackActivity.imvBack = null;
        feedBackActivity.edtName = null;
        feedBackActivity.edtMobileNumber = null;
        feedBackActivity.edtEmail = null;
        feedBackActivity.edtComment = null;
        feedBackActivity.btnCancel = null;
        feedBackActivity.btnSubmit = null;
        feedBackActivity.txvNameLabel = null;
        feedBackActivity.txvMobileNumberLabel = null;
        feedBackActivity.txvEmailLabel = null;
        feedBackActivity.txvCommentLabel = null;
    }
}
