/*
 * Binds the salary advance repayment form's views to the form object. Each view is found by
 * resource id under the given root, cast to its widget type and stored on a form field. The cancel
 * button, submit button, source account input and back image each get a DebouncedClickListener
 * that hands the clicked view to the form's one onClick. The constructor runs on the UI thread,
 * and unbind has an empty body.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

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

public class RepaySalaryAdvanceForm_ViewBinding implements Unbinder {
    @UiThread
    public RepaySalaryAdvanceForm_ViewBinding(RepaySalaryAdvanceForm form, View view) {
        form.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, view,"field 'txvTitle'"),
                R.id.txv_title, "field 'txvTitle'", TextView.class);
        // Cancel is held in a local so the same view can fill btnCancel and also receive the
        // listener; submit below follows the same pattern.
        View viewCancel = BindingUtils.findRequiredView(R.id.btn_cancel, view, "field 'btnCancel' and method 'onClick'");
        form.btnCancel = BindingUtils.castView(viewCancel,
                R.id.btn_cancel, "field 'btnCancel'", Button.class);
        viewCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View view) {
                // Forwards the clicked view, which lets one onClick handle all four clickable
                // views.
                form.onClick(view);
            }
        });
        View viewSubmit = BindingUtils.findRequiredView(R.id.btn_submit, view, "field 'btnSubmit' and method 'onClick'");
        form.btnSubmit = BindingUtils.castView(viewSubmit,
                R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewSubmit.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View view) {
                form.onClick(view);
            }
        });
        // imvHome is stored but gets no click handler here, unlike the back image.
        form.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, view,"field 'imvHome'"),
                R.id.imv_home, "field 'imvHome'", ImageView.class);
        form.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_amount_label, view,"field 'txvAmountLabel'"),
                R.id.txv_amount_label, "field 'txvAmountLabel'", TextView.class);
        // The field name txv_due_amount_label is used as it stands and must match the form's
        // declared field for this assignment to compile.
        form.txv_due_amount_label = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_due_amount_label, view,"field 'txv_due_amount_label'"),
                R.id.txv_due_amount_label, "field 'txv_due_amount_label'", TextView.class);
        form.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_amount, view,"field 'edtAmount'"),
                R.id.edt_amount, "field 'edtAmount'", NoMenuEditText.class);
        form.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_sourceAccount, view,"field 'txvSourceAccount'"),
                R.id.txv_sourceAccount, "field 'txvSourceAccount'", TextView.class);
        // The source account input is both a NoMenuEditText field and clickable, and its clicks go
        // to onClick like the buttons' clicks.
        View viewSourceAccount = BindingUtils.findRequiredView(R.id.edt_sourceAccount, view, "field 'edtSourceAccount' and method 'onClick'");
        form.edtSourceAccount = BindingUtils.castView(viewSourceAccount,
                R.id.edt_sourceAccount, "field 'edtSourceAccount'", NoMenuEditText.class);
        viewSourceAccount.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View view) {
                form.onClick(view);
            }
        });
        // The back image is looked up only to attach its listener, and no form field receives it,
        // which is why its text names only the method.
        View viewBack = BindingUtils.findRequiredView(R.id.imv_back, view, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View view) {
                form.onClick(view);
            }
        });

    }

    /**
     * Does nothing, so the form keeps the fields and listeners the constructor gave it.
     */
    @Override
    @UiThread
    public void unbind() {
    }
}
