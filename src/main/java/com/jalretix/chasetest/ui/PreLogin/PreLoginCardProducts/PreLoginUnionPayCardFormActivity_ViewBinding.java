/*
 * Wires the UnionPay card request form's layout to its activity. The constructor finds each view
 * by resource id under the given root view, casts it to the widget type the activity field
 * expects, and stores it on the activity. The back image and the cancel and submit buttons also
 * get a DebouncedClickListener. Its doClick hands the clicked view to the activity's single
 * onClick, so that one method serves all three. The constructor runs on the UI thread, and unbind
 * does nothing.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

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

/**
 * Assigns the activity's fields directly, so those fields cannot be private.
 */
public class PreLoginUnionPayCardFormActivity_ViewBinding implements Unbinder {
    @UiThread
    public PreLoginUnionPayCardFormActivity_ViewBinding(PreLoginUnionPayCardFormActivity activity, View view) {
        // Each lookup passes the id and a text naming the field it fills, and castView receives
        // the same id and text again along with the target class.
        activity.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, view,"field 'txvTitle'"),
                R.id.txv_title, "field 'txvTitle'", TextView.class);
        // The back view is kept in a local because it serves two purposes, the imvBack field and a
        // click handler, as its description text says.
        View viewBack = BindingUtils.findRequiredView(R.id.imv_back, view,"field 'imvBack' and method 'onClick'");
        activity.imvBack = BindingUtils.castView(viewBack,
                R.id.imv_back, "field 'imvBack'", ImageView.class);
        viewBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View view) {
                // Passes along the view that was clicked, so onClick can tell back, cancel and
                // submit apart.
                activity.onClick(view);
            }
        });
        // The name, mobile number, email and comment inputs are cast to NoMenuEditText, so the
        // layout must place that class at these ids.
        activity.edtName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_name, view,"field 'edtName'"),
                R.id.edt_name, "field 'edtName'", NoMenuEditText.class);
        activity.edtMobileNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_mobileNumber, view,"field 'edtMobileNumber'"),
                R.id.edt_mobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
        activity.edtEmail = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_email, view,"field 'edtEmail'"),
                R.id.edt_email, "field 'edtEmail'", NoMenuEditText.class);
        activity.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_comment, view,"field 'edtComment'"),
                R.id.edt_comment, "field 'edtComment'", NoMenuEditText.class);
        View viewCancel = BindingUtils.findRequiredView(R.id.btn_cancel, view, "field 'btnCancel' and method 'onClick'");
        activity.btnCancel = BindingUtils.castView(viewCancel,
                R.id.btn_cancel, "field 'btnCancel'", Button.class);
        viewCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View view) {
                activity.onClick(view);
            }
        });
        View viewSubmit = BindingUtils.findRequiredView(R.id.btn_submit, view, "field 'btnSubmit' and method 'onClick'");
        activity.btnSubmit = BindingUtils.castView(viewSubmit,
                R.id.btn_submit, "field 'btnSubmit'", Button.class);
        // The anonymous listener captures activity, so the activity stays reachable for as long as
        // the button holds the listener.
        viewSubmit.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View view) {
                activity.onClick(view);
            }
        });
        // The description and the four labels get no listeners, and each lookup is independent of
        // the others, so their order here does not change the result.
        activity.txvDesc = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_desc, view,"field 'txvDesc'"),
                R.id.txv_desc, "field 'txvDesc'", TextView.class);
        activity.txvNameLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_name_label, view,"field 'txvNameLabel'"),
                R.id.txv_name_label, "field 'txvNameLabel'", TextView.class);
        activity.txvMobileNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_mobileNumber_label, view,"field 'txvMobileNumberLabel'"),
                R.id.txv_mobileNumber_label, "field 'txvMobileNumberLabel'", TextView.class);
        activity.txvEmailLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_email_label, view,"field 'txvEmailLabel'"),
                R.id.txv_email_label, "field 'txvEmailLabel'", TextView.class);
        activity.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_comment_label, view,"field 'txvCommentLabel'"),
                R.id.txv_comment_label, "field 'txvCommentLabel'", TextView.class);
    }

    /**
     * Has an empty body, so the fields and listeners set by the constructor stay in place after it
     * is called.
     */
    @Override
    @UiThread
    public void unbind() {
    }
}
