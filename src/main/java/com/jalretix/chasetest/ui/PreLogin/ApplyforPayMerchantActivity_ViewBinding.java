/*
 * Binds the merchant application form: for each of ten inputs it stores a label TextView and a
 * NoMenuEditText on the activity, plus the title, cancel and submit. Four of the inputs
 * (have-business-account, type, active MPIN, terms), cancel, submit and the back view all forward
 * clicks, with the clicked view, to the activity's single onClick(View). That handler can tell the
 * seven apart only by the view it receives. All lookups happen once in the constructor, and unbind
 * leaves every field in place.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class ApplyforPayMerchantActivity_ViewBinding implements Unbinder {
    /**
     * target is final so the seven anonymous listeners can capture it. source is searched for 24
     * ids: the title, ten labels, ten inputs, two buttons and the back view.
     */
    @UiThread
    public ApplyforPayMerchantActivity_ViewBinding(final ApplyforPayMerchantActivity target, View source) {
        target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        target.txvBusinessName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvBusinessName, source, "field 'txvBusinessName'"), R.id.txvBusinessName, "field 'txvBusinessName'", TextView.class);
        target.edtBusinessName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtBusinessName, source, "field 'edtBusinessName'"), R.id.edtBusinessName, "field 'edtBusinessName'", NoMenuEditText.class);
        target.txvMobileNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvMobileNumberLabel, source, "field 'txvMobileNumberLabel'"), R.id.txvMobileNumberLabel, "field 'txvMobileNumberLabel'", TextView.class);
        target.edtMobileNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtMobileNumber, source, "field 'edtMobileNumber'"), R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
        // txvRegNumber is bound right before edtAccountNumber; here the label and input names do
        // not match.
        target.txvRegNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvRegNumber, source, "field 'txvRegNumber'"), R.id.txvRegNumber, "field 'txvRegNumber'", TextView.class);
        target.edtAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtAccountNumber, source, "field 'edtAccountNumber'"), R.id.edtAccountNumber, "field 'edtAccountNumber'", NoMenuEditText.class);
        target.txvHaveBusinessAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvHaveBusinessAccount, source, "field 'txvHaveBusinessAccount'"), R.id.txvHaveBusinessAccount, "field 'txvHaveBusinessAccount'", TextView.class);
        // view holds the current view that needs both a field and a listener. Each listener
        // captures only target, so reassigning view later leaves earlier listeners unaffected.
        View view;
        // The description names both the field and the method, because this one lookup feeds the
        // cast below and the listener.
        view = BindingUtils.findRequiredView(R.id.edtHaveBusinessAccount, source, "field 'edtHaveBusinessAccount' and method 'onClick'");
        target.edtHaveBusinessAccount = BindingUtils.castView(view, R.id.edtHaveBusinessAccount, "field 'edtHaveBusinessAccount'", NoMenuEditText.class);
        // Clicking this input forwards the view to target.onClick, the same handler the buttons
        // use.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.txvBusinessAccNo = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvBusinessAccNo, source, "field 'txvBusinessAccNo'"), R.id.txvBusinessAccNo, "field 'txvBusinessAccNo'", TextView.class);
        target.edtBusinessAccNo = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtBusinessAccNo, source, "field 'edtBusinessAccNo'"), R.id.edtBusinessAccNo, "field 'edtBusinessAccNo'", NoMenuEditText.class);
        target.txvType = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvType, source, "field 'txvType'"), R.id.txvType, "field 'txvType'", TextView.class);
        // edtType follows the same pattern as edtHaveBusinessAccount: one lookup, then the cast
        // and the listener on the same object.
        view = BindingUtils.findRequiredView(R.id.edtType, source, "field 'edtType' and method 'onClick'");
        target.edtType = BindingUtils.castView(view, R.id.edtType, "field 'edtType'", NoMenuEditText.class);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.txvCompanyAddress = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvCompanyAddress, source, "field 'txvCompanyAddress'"), R.id.txvCompanyAddress, "field 'txvCompanyAddress'", TextView.class);
        target.edtCompanyAddress = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtCompanyAddress, source, "field 'edtCompanyAddress'"), R.id.edtCompanyAddress, "field 'edtCompanyAddress'", NoMenuEditText.class);
        target.txvTillNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTillNumber, source, "field 'txvTillNumber'"), R.id.txvTillNumber, "field 'txvTillNumber'", TextView.class);
        target.edtTillNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtTillNumber, source, "field 'edtTillNumber'"), R.id.edtTillNumber, "field 'edtTillNumber'", NoMenuEditText.class);
        target.txvActiveMpin = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvActiveMpin, source, "field 'txvActiveMpin'"), R.id.txvActiveMpin, "field 'txvActiveMpin'", TextView.class);
        // edtActiveMpin is the third input whose clicks go to onClick(View).
        view = BindingUtils.findRequiredView(R.id.edtActiveMpin, source, "field 'edtActiveMpin' and method 'onClick'");
        target.edtActiveMpin = BindingUtils.castView(view, R.id.edtActiveMpin, "field 'edtActiveMpin'", NoMenuEditText.class);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.txvTermsConditions = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTermsConditions, source, "field 'txvTermsConditions'"), R.id.txvTermsConditions, "field 'txvTermsConditions'", TextView.class);
        // edtTermsConditions is the fourth input whose clicks go to onClick(View).
        view = BindingUtils.findRequiredView(R.id.edtTermsConditions, source, "field 'edtTermsConditions' and method 'onClick'");
        target.edtTermsConditions = BindingUtils.castView(view, R.id.edtTermsConditions, "field 'edtTermsConditions'", NoMenuEditText.class);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Cancel and submit also go to onClick(View). Across the seven views that share the
        // handler, the clicked view is the only argument that differs.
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
        // imvBack is found only for its listener and is not stored, so the activity has no field
        // for it.
        view = BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'");
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Empty: the fields and listeners set above are not cleared.
     */
    @Override
    public void unbind() {
    }
}
