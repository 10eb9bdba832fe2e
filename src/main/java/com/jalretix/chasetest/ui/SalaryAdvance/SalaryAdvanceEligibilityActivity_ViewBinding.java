/*
 * Connects the salary advance eligibility screen's layout to its activity. The constructor finds
 * each view by id under the root view, casts it and assigns it to the matching activity field.
 * Cancel, submit, the terms input and the back image also get a DebouncedClickListener that passes
 * the clicked view to the activity's one onClick, which serves all four. Amount, terms, loan limit
 * and salary account are NoMenuEditText, while comment and employer name are plain EditText, so
 * the layout must place those classes at those ids.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

/**
 * Writes straight into the activity's fields, so those fields must be visible to this class.
 */
public class SalaryAdvanceEligibilityActivity_ViewBinding implements Unbinder {
    @UiThread
    public SalaryAdvanceEligibilityActivity_ViewBinding(SalaryAdvanceEligibilityActivity activity, View view) {
        activity.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, view,"field 'txvTitle'"),
                R.id.txv_title, "field 'txvTitle'", TextView.class);
        View viewCancel = BindingUtils.findRequiredView(R.id.btn_cancel, view, "field 'btnCancel' and method 'onClick'");
        activity.btnCancel = BindingUtils.castView(viewCancel,
                R.id.btn_cancel, "field 'btnCancel'", Button.class);
        viewCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View view) {
                // Hands over the clicked view, so onClick can tell which of the four sources
                // fired.
                activity.onClick(view);
            }
        });
        View viewSubmit = BindingUtils.findRequiredView(R.id.btn_submit, view, "field 'btnSubmit' and method 'onClick'");
        activity.btnSubmit = BindingUtils.castView(viewSubmit,
                R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewSubmit.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View view) {
                activity.onClick(view);
            }
        });
        // imvHome is bound as a field only and gets no listener here.
        activity.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, view,"field 'imvHome'"),
                R.id.imv_home, "field 'imvHome'", ImageView.class);
        activity.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_amount_label, view,"field 'txvAmountLabel'"),
                R.id.txv_amount_label, "field 'txvAmountLabel'", TextView.class);
        activity.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_amount, view,"field 'edtAmount'"),
                R.id.edt_amount, "field 'edtAmount'", NoMenuEditText.class);
        // txvTerms is read from the id txv_accepted_terms_and_conditions, whose name differs from
        // the field's name.
        activity.txvTerms = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_accepted_terms_and_conditions, view,"field 'txvTerms'"),
                R.id.txv_accepted_terms_and_conditions, "field 'txvTerms'", TextView.class);
        // The terms input is kept in a local so it can fill edtTerms and also take a click
        // listener that forwards to onClick.
        View viewTerms = BindingUtils.findRequiredView(R.id.edt_terms, view, "field 'edtTerms' and method 'onClick'");
        activity.edtTerms = BindingUtils.castView(viewTerms,
                R.id.edt_terms, "field 'edtTerms'", NoMenuEditText.class);
        viewTerms.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View view) {
                activity.onClick(view);
            }
        });
        activity.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_comment_label, view,"field 'txvCommentLabel'"),
                R.id.txv_comment_label, "field 'txvCommentLabel'", TextView.class);
        // edtComment is cast to EditText, not NoMenuEditText as edtAmount above is, so its field
        // type must accept a plain EditText.
        activity.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_comment, view,"field 'edtComment'"),
                R.id.edt_comment, "field 'edtComment'", EditText.class);
        // Employer name, loan limit and salary account each follow the same shape, a label
        // TextView followed by its input, and none gets a listener.
        activity.txvEmployerName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_employer_name, view,"field 'txvEmployerName'"),
                R.id.txv_employer_name, "field 'txvEmployerName'", TextView.class);
        activity.edtEmployerName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_employer_name, view,"field 'edtEmployerName'"),
                R.id.edt_employer_name, "field 'edtEmployerName'", EditText.class);
        activity.txvLoanLimit = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_loan_limit, view,"field 'txvLoanLimit'"),
                R.id.txv_loan_limit, "field 'txvLoanLimit'", TextView.class);
        activity.edtLoanLimit = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_loan_limit, view,"field 'edtLoanLimit'"),
                R.id.edt_loan_limit, "field 'edtLoanLimit'", NoMenuEditText.class);
        activity.txvSalaryAcc = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_salary_acc, view,"field 'txvSalaryAcc'"),
                R.id.txv_salary_acc, "field 'txvSalaryAcc'", TextView.class);
        activity.edtSalaryAcc = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_salary_acc, view,"field 'edtSalaryAcc'"),
                R.id.edt_salary_acc, "field 'edtSalaryAcc'", NoMenuEditText.class);
        // The back image is looked up only to attach its listener, so it is stored on no activity
        // field.
        View viewBack = BindingUtils.findRequiredView(R.id.imv_back, view, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View view) {
                activity.onClick(view);
            }
        });

    }

    /**
     * Has no body, so the activity's fields and the four click listeners remain after it is
     * called.
     */
    @Override
    @UiThread
    public void unbind() {
    }
}
