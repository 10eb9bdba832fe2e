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
 * Binds the views of AddBeneficiaryMpesa. It sets no account, bank, branch, email, comment or town
 * fields, so only name, mobile and alias are bound.
 */
public class AddBeneficiaryMpesa_ViewBinding implements Unbinder {
	/**
	 * Must run on the main thread. Ids are the same as in the local-bank binding, so both layouts
	 * need matching ids.
	 */
	@UiThread
	public AddBeneficiaryMpesa_ViewBinding(AddBeneficiaryMpesa target, View source) {
		target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, source, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
		target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, source, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
		target.txvNamelabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297333, source, "field 'txvNamelabel'"), 2131297333, "field 'txvNamelabel'", TextView.class);
		target.edtName = BindingUtils.castView(BindingUtils.findRequiredView(2131296561, source, "field 'edtName'"), 2131296561, "field 'edtName'", NoMenuEditText.class);
		target.txvMobileNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297328, source, "field 'txvMobileNumberLabel'"), 2131297328, "field 'txvMobileNumberLabel'", TextView.class);
		target.edtMobileNumber = BindingUtils.castView(BindingUtils.findRequiredView(2131296559, source, "field 'edtMobileNumber'"), 2131296559, "field 'edtMobileNumber'", NoMenuEditText.class);
		target.txvAliasNameLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297261, source, "field 'txvAliasNameLabel'"), 2131297261, "field 'txvAliasNameLabel'", TextView.class);
		target.edtAliasName = BindingUtils.castView(BindingUtils.findRequiredView(2131296535, source, "field 'edtAliasName'"), 2131296535, "field 'edtAliasName'", NoMenuEditText.class);
		// The found view is reused so the field and its listener sit on the same object.
		View view;
		view = BindingUtils.findRequiredView(2131296385, source, "field 'btnCancel' and method 'onClick'");
		target.btnCancel = BindingUtils.castView(view, 2131296385, "field 'btnCancel'", Button.class);
		view.setOnClickListener(new MpesaCancelClickListener(target));
		view = BindingUtils.findRequiredView(2131296389, source, "field 'btnSubmit' and method 'onClick'");
		target.btnSubmit = BindingUtils.castView(view, 2131296389, "field 'btnSubmit'", Button.class);
		view.setOnClickListener(new MpesaSubmitClickListener(target));
		// This view is bound for clicks only, and no field keeps it.
		view = BindingUtils.findRequiredView(2131296667, source, "method 'onClick'");
		view.setOnClickListener(new MpesaHomeClickListener(target));
	}

	@Override
	@UiThread
	public void unbind() {
	}
}
