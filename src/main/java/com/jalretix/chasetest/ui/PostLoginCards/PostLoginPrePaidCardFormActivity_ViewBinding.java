/*
 * Looks up each view of the prepaid card form in source by resource id, casts it to its widget
 * type and stores it on the given activity. It then wires the back, cancel and submit views so
 * that a click calls the activity's onClick with the clicked view. All of this happens once in the
 * constructor on the UI thread. unbind clears nothing, so the fields keep their views afterwards.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class PostLoginPrePaidCardFormActivity_ViewBinding implements Unbinder {
    /**
     * target is final because the anonymous listeners below capture it. source is searched for
     * fourteen ids: the title, back, four inputs, two buttons, the description, four labels and
     * home.
     */
    @UiThread
    public PostLoginPrePaidCardFormActivity_ViewBinding(final PostLoginPrePaidCardFormActivity target, View source) {
        target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        // view is reused for each view that needs both a field and a listener, so the listener is
        // attached to the same object the field holds.
        View view;
        view = BindingUtils.findRequiredView(R.id.imvBack, source, "field 'imvBack' and method 'onClick'");
        target.imvBack = BindingUtils.castView(view, R.id.imvBack, "field 'imvBack'", ImageView.class);
        // The click is forwarded together with the clicked view. One onClick on target serves
        // back, cancel and submit, and that view is the only thing that differs between the three
        // calls.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The four inputs are cast to NoMenuEditText, so castView is given that class rather than
        // a plain widget type.
        target.edtName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtName, source, "field 'edtName'"), R.id.edtName, "field 'edtName'", NoMenuEditText.class);
        target.edtMobileNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtMobileNumber, source, "field 'edtMobileNumber'"), R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
        target.edtEmail = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtEmail, source, "field 'edtEmail'"), R.id.edtEmail, "field 'edtEmail'", NoMenuEditText.class);
        target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtComment, source, "field 'edtComment'"), R.id.edtComment, "field 'edtComment'", NoMenuEditText.class);
        // Reassigning view does not affect the listener above, which captures only target.
        view = BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = BindingUtils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = BindingUtils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.txvDesc = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvDesc, source, "field 'txvDesc'"), R.id.txvDesc, "field 'txvDesc'", TextView.class);
        target.txvNameLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvNameLabel, source, "field 'txvNameLabel'"), R.id.txvNameLabel, "field 'txvNameLabel'", TextView.class);
        target.txvMobileNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvMobileNumberLabel, source, "field 'txvMobileNumberLabel'"), R.id.txvMobileNumberLabel, "field 'txvMobileNumberLabel'", TextView.class);
        target.txvEmailLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvEmailLabel, source, "field 'txvEmailLabel'"), R.id.txvEmailLabel, "field 'txvEmailLabel'", TextView.class);
        target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvCommentLabel, source, "field 'txvCommentLabel'"), R.id.txvCommentLabel, "field 'txvCommentLabel'", TextView.class);
        // imvHome is stored but gets no listener here, unlike imvBack.
        target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
    }

    /**
     * Empty: no field is cleared and no listener is removed.
     */
    @Override
    public void unbind() {
    }
}
