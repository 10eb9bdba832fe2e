/*
 * Wires an AddBeneficiaryLocalBankActivity to its inflated layout. The constructor looks up each
 * required view by numeric id under the given source view, casts it to the field's type and stores
 * it in the activity. Five views also get a click listener: a small DebouncedClickListener
 * subclass that holds the activity and forwards to its single onClick method. The views that carry
 * listeners are kept in this object so that unbind can detach them later. Construct it once after
 * the layout exists, and call unbind at most once, which nulls every bound activity field and
 * removes the listeners.
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class AddBeneficiaryLocalBankActivity_ViewBinding implements Unbinder {
	/**
	 * Activity being bound. unbind sets it to null, and that null value is how a second unbind
	 * call is detected.
	 */
	private AddBeneficiaryLocalBankActivity target;

	/**
	 * Views that carry click listeners, each field named after the id it was found by. Only unbind
	 * reads them, to detach the listeners.
	 */
	private View view2131296540;

	private View view2131296543;

	private View view2131296385;

	private View view2131296389;

	private View view2131296667;
	/**
	 * Must be called on the main thread, with source being a view that contains every listed id.
	 * Each description string names the activity field and, for clickable views, the onClick
	 * method that the lookup serves.
	 */
	@UiThread
	public AddBeneficiaryLocalBankActivity_ViewBinding(AddBeneficiaryLocalBankActivity target, View source) {
		this.target = target;
		target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, source, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
		target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, source, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
		target.txvNamelabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297333, source, "field 'txvNamelabel'"), 2131297333, "field 'txvNamelabel'", TextView.class);
		target.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(2131297256, source, "field 'txvAccountNumber'"), 2131297256, "field 'txvAccountNumber'", TextView.class);
		target.txvMobileNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297328, source, "field 'txvMobileNumberLabel'"), 2131297328, "field 'txvMobileNumberLabel'", TextView.class);
		target.edtName = BindingUtils.castView(BindingUtils.findRequiredView(2131296561, source, "field 'edtName'"), 2131296561, "field 'edtName'", NoMenuEditText.class);
		target.edtAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(2131296533, source, "field 'edtAccountNumber'"), 2131296533, "field 'edtAccountNumber'", NoMenuEditText.class);
		target.edtMobileNumber = BindingUtils.castView(BindingUtils.findRequiredView(2131296559, source, "field 'edtMobileNumber'"), 2131296559, "field 'edtMobileNumber'", NoMenuEditText.class);
		target.txvBank = BindingUtils.castView(BindingUtils.findRequiredView(2131297270, source, "field 'txvBank'"), 2131297270, "field 'txvBank'", TextView.class);
		// One local is reused for each clickable view, because the same found view is both cast
		// into its field and given the listener.
		View view;
		view = BindingUtils.findRequiredView(2131296540, source, "field 'edtBank' and method 'onClick'");
		target.edtBank = BindingUtils.castView(view, 2131296540, "field 'edtBank'", NoMenuEditText.class);
		// Kept so that unbind can clear this listener, since the edtBank field itself is nulled
		// separately.
		view2131296540 = view;
		// All five listeners call the same target.onClick, so the activity has to tell the clicked
		// source apart by the view it receives.
		view.setOnClickListener(new EditBankClickListener(target));
		target.txvAliasNameLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297261, source, "field 'txvAliasNameLabel'"), 2131297261, "field 'txvAliasNameLabel'", TextView.class);
		target.edtAliasName = BindingUtils.castView(BindingUtils.findRequiredView(2131296535, source, "field 'edtAliasName'"), 2131296535, "field 'edtAliasName'", NoMenuEditText.class);
		target.txvBranch = BindingUtils.castView(BindingUtils.findRequiredView(2131297276, source, "field 'txvBranch'"), 2131297276, "field 'txvBranch'", TextView.class);
		view = BindingUtils.findRequiredView(2131296543, source, "field 'edtBranch' and method 'onClick'");
		target.edtBranch = BindingUtils.castView(view, 2131296543, "field 'edtBranch'", NoMenuEditText.class);
		view2131296543 = view;
		view.setOnClickListener(new EditBranchClickListener(target));
		target.txvEmailLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297306, source, "field 'txvEmailLabel'"), 2131297306, "field 'txvEmailLabel'", TextView.class);
		target.edtEmail = BindingUtils.castView(BindingUtils.findRequiredView(2131296554, source, "field 'edtEmail'"), 2131296554, "field 'edtEmail'", NoMenuEditText.class);
		target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297287, source, "field 'txvCommentLabel'"), 2131297287, "field 'txvCommentLabel'", TextView.class);
		target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(2131296547, source, "field 'edtComment'"), 2131296547, "field 'edtComment'", NoMenuEditText.class);
		view = BindingUtils.findRequiredView(2131296385, source, "field 'btnCancel' and method 'onClick'");
		target.btnCancel = BindingUtils.castView(view, 2131296385, "field 'btnCancel'", Button.class);
		view2131296385 = view;
		view.setOnClickListener(new CancelClickListener(target));
		view = BindingUtils.findRequiredView(2131296389, source, "field 'btnSubmit' and method 'onClick'");
		target.btnSubmit = BindingUtils.castView(view, 2131296389, "field 'btnSubmit'", Button.class);
		view2131296389 = view;
		view.setOnClickListener(new SubmitClickListener(target));
		target.txvTown = BindingUtils.castView(BindingUtils.findRequiredView(2131297244, source, "field 'txvTown'"), 2131297244, "field 'txvTown'", TextView.class);
		target.edtTown = BindingUtils.castView(BindingUtils.findRequiredView(2131296529, source, "field 'edtTown'"), 2131296529, "field 'edtTown'", NoMenuEditText.class);
		// This view is bound only to onClick, with no activity field. Its id differs from the one
		// used for imvHome, so the home image and this click target are separate views.
		view = BindingUtils.findRequiredView(2131296667, source, "method 'onClick'");
		view2131296667 = view;
		view.setOnClickListener(new HomeClickListener(target));
	}

	@Override
	public void unbind() {
		AddBeneficiaryLocalBankActivity target = this.target;
		// A repeat call stops here rather than running on into the already-null view fields below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so that any later call hits the check above.
		this.target = null;

		target.txvTitle = null;
		target.imvHome = null;
		target.txvNamelabel = null;
		target.txvAccountNumber = null;
		target.txvMobileNumberLabel = null;
		target.edtName = null;
		target.edtAccountNumber = null;
		target.edtMobileNumber = null;
		target.txvBank = null;
		target.edtBank = null;
		target.txvAliasNameLabel = null;
		target.edtAliasName = null;
		target.txvBranch = null;
		target.edtBranch = null;
		target.txvEmailLabel = null;
		target.edtEmail = null;
		target.txvCommentLabel = null;
		target.edtComment = null;
		target.btnCancel = null;
		target.btnSubmit = null;
		target.txvTown = null;
		target.edtTown = null;

		// Removing each listener drops the view's reference to a listener that holds the activity,
		// and the stored view field is then nulled as well.
		view2131296540.setOnClickListener(null);
		view2131296540 = null;
		view2131296543.setOnClickListener(null);
		view2131296543 = null;
		view2131296385.setOnClickListener(null);
		view2131296385 = null;
		view2131296389.setOnClickListener(null);
		view2131296389 = null;
		view2131296667.setOnClickListener(null);
		view2131296667 = null;
	}
}
