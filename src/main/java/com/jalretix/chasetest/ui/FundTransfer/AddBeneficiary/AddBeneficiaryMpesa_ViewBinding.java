/*
 * Binds an AddBeneficiaryMpesa activity's title, home image, name, mobile number and alias labels
 * and edit fields from its layout by R.id constants. It also attaches forwarding click listeners
 * to the cancel button, the submit button and the back view. Each listener is a
 * DebouncedClickListener subclass that calls the activity's onClick with the clicked view. This
 * object keeps neither the activity nor the clicked views, and unbind has an empty body, so
 * calling it leaves every field and listener in place.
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
public class AddBeneficiaryMpesa_ViewBinding implements Unbinder {
	/**
	 * Must run on the main thread. Ids are those the activity's onCreate finds its views by.
	 */
	@UiThread
	public AddBeneficiaryMpesa_ViewBinding(AddBeneficiaryMpesa target, View source) {
		target.titleView = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'titleView'"), R.id.txv_title, "field 'titleView'", TextView.class);
		target.homeIcon = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'homeIcon'"), R.id.imv_home, "field 'homeIcon'", ImageView.class);
		target.nameLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_name_label, source, "field 'nameLabel'"), R.id.txv_name_label, "field 'nameLabel'", TextView.class);
		target.nameEdit = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_name, source, "field 'nameEdit'"), R.id.edt_name, "field 'nameEdit'", NoMenuEditText.class);
		target.mobileNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_mobile_number_label, source, "field 'mobileNumberLabel'"), R.id.txv_mobile_number_label, "field 'mobileNumberLabel'", TextView.class);
		target.mobileNumberEdit = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_mobile_number, source, "field 'mobileNumberEdit'"), R.id.edt_mobile_number, "field 'mobileNumberEdit'", NoMenuEditText.class);
		target.aliasNameLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_alias_name_label, source, "field 'aliasNameLabel'"), R.id.txv_alias_name_label, "field 'aliasNameLabel'", TextView.class);
		target.aliasNameEdit = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_alias_name, source, "field 'aliasNameEdit'"), R.id.edt_alias_name, "field 'aliasNameEdit'", NoMenuEditText.class);
		// Reused for each clickable view so the found view can both fill a field and take the
		// listener.
		View view;
		view = BindingUtils.findRequiredView(R.id.btn_cancel, source, "field 'cancelButton' and method 'onClick'");
		target.cancelButton = BindingUtils.castView(view, R.id.btn_cancel, "field 'cancelButton'", Button.class);
		view.setOnClickListener(new MpesaCancelClickListener(target));
		view = BindingUtils.findRequiredView(R.id.btn_submit, source, "field 'submitButton' and method 'onClick'");
		target.submitButton = BindingUtils.castView(view, R.id.btn_submit, "field 'submitButton'", Button.class);
		view.setOnClickListener(new MpesaSubmitClickListener(target));
		// The listener goes on imv_back, not on the imv_home image bound above, and the back view
		// gets no activity field.
		view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
		view.setOnClickListener(new MpesaHomeClickListener(target));
	}

	/**
	 * Has an empty body, so unlike the local bank binding, a repeat call never throws.
	 */
	@Override
	@UiThread
	public void unbind() {
	}
}
