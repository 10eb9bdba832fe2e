/*
 * Binds an AddBeneficiarySBMBankActivity's title, home image, name, account number and mobile
 * number labels and edit fields from its layout by R.id constants. It also attaches forwarding
 * click listeners to the cancel button, the submit button and the back view. Each listener is a
 * DebouncedClickListener subclass that calls the activity's onClick with the clicked view, so the
 * activity tells the three sources apart by that view. No state is kept here, and unbind has an
 * empty body, so bound fields and listeners stay set after it runs.
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

/**
 * Has no fields, so the whole binding happens in the constructor.
 */
public class AddBeneficiarySBMBankActivity_ViewBinding implements Unbinder {
	/**
	 * Must run on the main thread. Ids are those the activity's onCreate finds its views by.
	 */
	@UiThread
	public AddBeneficiarySBMBankActivity_ViewBinding(AddBeneficiarySBMBankActivity target, View source) {
		target.title = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'title'"), R.id.txv_title, "field 'title'", TextView.class);
		target.homeImage = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'homeImage'"), R.id.imv_home, "field 'homeImage'", ImageView.class);
		target.nameLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_name_label, source, "field 'nameLabel'"), R.id.txv_name_label, "field 'nameLabel'", TextView.class);
		target.nameField = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_name, source, "field 'nameField'"), R.id.edt_name, "field 'nameField'", NoMenuEditText.class);
		target.accountNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_account_number, source, "field 'accountNumberLabel'"), R.id.txv_account_number, "field 'accountNumberLabel'", TextView.class);
		target.accountNumberField = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_account_number, source, "field 'accountNumberField'"), R.id.edt_account_number, "field 'accountNumberField'", NoMenuEditText.class);
		target.mobileLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_mobile_number_label, source, "field 'mobileLabel'"), R.id.txv_mobile_number_label, "field 'mobileLabel'", TextView.class);
		target.mobileField = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_mobile_number, source, "field 'mobileField'"), R.id.edt_mobile_number, "field 'mobileField'", NoMenuEditText.class);
		// Reused so each clickable view is looked up once, then cast into its field and given its
		// listener.
		View view;
		view = BindingUtils.findRequiredView(R.id.btn_cancel, source, "field 'cancelButton' and method 'onClick'");
		target.cancelButton = BindingUtils.castView(view, R.id.btn_cancel, "field 'cancelButton'", Button.class);
		view.setOnClickListener(new SBMBankCancelClickListener(target));
		view = BindingUtils.findRequiredView(R.id.btn_submit, source, "field 'submitButton' and method 'onClick'");
		target.submitButton = BindingUtils.castView(view, R.id.btn_submit, "field 'submitButton'", Button.class);
		view.setOnClickListener(new SBMBankSubmitClickListener(target));
		// Bound only for its click, with no activity field, and it is a different id from the
		// imv_home image above.
		view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
		view.setOnClickListener(new SBMBankHomeClickListener(target));
	}

	/**
	 * Has an empty body, so it can be called any number of times without throwing.
	 */
	@Override
	public void unbind() {
	}
}
