package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

/**
 * Binds the views of AddBeneficiarySBMBankActivity: name, account number and mobile number. It
 * sets no bank, branch, alias, email, comment or town fields.
 */
public class AddBeneficiarySBMBankActivity_ViewBinding implements Unbinder {
	/**
	 * Must run on the main thread. Ids match the other AddBeneficiary bindings, so the layouts
	 * must share them.
	 */
	@UiThread
	public AddBeneficiarySBMBankActivity_ViewBinding(AddBeneficiarySBMBankActivity target, View source) {
		target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, source, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
		target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, source, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
		target.txvNamelabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297333, source, "field 'txvNamelabel'"), 2131297333, "field 'txvNamelabel'", TextView.class);
		target.edtName = BindingUtils.castView(BindingUtils.findRequiredView(2131296561, source, "field 'edtName'"), 2131296561, "field 'edtName'", NoMenuEditText.class);
		target.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(2131297256, source, "field 'txvAccountNumber'"), 2131297256, "field 'txvAccountNumber'", TextView.class);
		target.edtAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(2131296533, source, "field 'edtAccountNumber'"), 2131296533, "field 'edtAccountNumber'", NoMenuEditText.class);
		target.txvMobileNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297328, source, "field 'txvMobileNumberLabel'"), 2131297328, "field 'txvMobileNumberLabel'", TextView.class);
		target.edtMobileNumber = BindingUtils.castView(BindingUtils.findRequiredView(2131296559, source, "field 'edtMobileNumber'"), 2131296559, "field 'edtMobileNumber'", NoMenuEditText.class);
		// The found view is reused so the field and its listener sit on the same object.
		View view;
		view = BindingUtils.findRequiredView(2131296385, source, "field 'btnCancel' and method 'onClick'");
		target.btnCancel = BindingUtils.castView(view, 2131296385, "field 'btnCancel'", Button.class);
		view.setOnClickListener(new SBMBankCancelClickListener(target));
		view = BindingUtils.findRequiredView(2131296389, source, "field 'btnSubmit' and method 'onClick'");
		target.btnSubmit = BindingUtils.castView(view, 2131296389, "field 'btnSubmit'", Button.class);
		view.setOnClickListener(new SBMBankSubmitClickListener(target));
		// This view is bound for clicks only, and no field keeps it.
		view = BindingUtils.findRequiredView(2131296667, source, "method 'onClick'");
		view.setOnClickListener(new SBMBankHomeClickListener(target));
	}

	@Override
	public void unbind() {
	}
}
