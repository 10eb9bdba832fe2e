/*
 * Builds the card registration form: it inflates the layout, checks that every required child view
 * exists and wraps the kept ones in a RegistrationViewBinding. It then sets the Outfit font, the
 * terms and privacy HTML links, click listeners and 40-pixel field icons. If a view is missing, it
 * throws a NullPointerException naming the first one. onResponse dismisses the progress dialog and
 * shows a success alert or an error alert based on the parsed status code.
 */
package com.jalretix.chasetest.ui.PreLogin.newui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.Calendar;

import org.json.JSONObject;

import unnamed.LoadingTask;
import unnamed.RegistrationViewBinding;
import unnamed.RegistrationClickListener;
import unnamed.ResponseListener;
import unnamed.NavigationClickListener3;
import unnamed.BaseUrlProvider;
import unnamed.AppUtils;

@SuppressWarnings("deprecation")
public class PreLoginCardRegistrationActivityNew extends AppCompatActivity implements
		ResponseListener {

	/**
	 * Assigned only after every view check passes, before setContentView; if a view is missing,
	 * onCreate throws before this is set.
	 */
	public RegistrationViewBinding binding;
	public Calendar calendar;
	public String dateOfBirth, nationalId;
	public static final int DEFAULT_RESULT = 0;
	/**
	 * onResponse dismisses this holder's dialog first on every reply, so it must be assigned
	 * before any reply arrives.
	 */
	public LoadingTask progressDialogHolder;
	public Typeface outfitTypeface;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String tag = AppUtils.TAG;
		// Inflated with no parent and not attached; the view becomes the content view only after
		// all checks pass.
		View rootView = getLayoutInflater().inflate(R.layout.activity_card_registration_new, null, false);

		// Every required view must exist; the first missing one aborts with its resource name
		int viewId;
		// viewId is set before each lookup, so a break leaves it holding the missing view's id for
		// the throw below. Some views are only checked for presence and not kept.
		bindViews:
		{
			viewId = R.id.ScrollView01;
			if (ViewBindings.findChildViewById(rootView, viewId) == null) break bindViews;
			viewId = R.id.cif;
			EditText cif = ViewBindings.findChildViewById(rootView, viewId);
			if (cif == null) break bindViews;
			viewId = R.id.dob;
			EditText dob = ViewBindings.findChildViewById(rootView, viewId);
			if (dob == null) break bindViews;
			viewId = R.id.firsttermsco;
			TextView firstTerms = ViewBindings.findChildViewById(rootView, viewId);
			if (firstTerms == null) break bindViews;
			viewId = R.id.form_table_layout;
			if (ViewBindings.findChildViewById(rootView, viewId) == null) break bindViews;
			viewId = R.id.imv_logo;
			if (ViewBindings.findChildViewById(rootView, viewId) == null) break bindViews;
			viewId = R.id.maintitle;
			if (ViewBindings.findChildViewById(rootView, viewId) == null) break bindViews;
			viewId = R.id.nationalID;
			EditText nationalIdField = ViewBindings.findChildViewById(rootView, viewId);
			if (nationalIdField == null) break bindViews;
			viewId = R.id.openaccform;
			if (ViewBindings.findChildViewById(rootView, viewId) == null) break bindViews;
			viewId = R.id.openaccimg;
			if (ViewBindings.findChildViewById(rootView, viewId) == null) break bindViews;
			viewId = R.id.regbackmen;
			if (ViewBindings.findChildViewById(rootView, viewId) == null) break bindViews;
			viewId = R.id.reggetstitle;
			TextView title = ViewBindings.findChildViewById(rootView, viewId);
			if (title == null) break bindViews;
			viewId = R.id.remobno;
			EditText mobileNumber = ViewBindings.findChildViewById(rootView, viewId);
			if (mobileNumber == null) break bindViews;
			viewId = R.id.rgemail;
			EditText email = ViewBindings.findChildViewById(rootView, viewId);
			if (email == null) break bindViews;
			viewId = R.id.selfreg;
			if (ViewBindings.findChildViewById(rootView, viewId) == null) break bindViews;
			viewId = R.id.selfregmain;
			if (ViewBindings.findChildViewById(rootView, viewId) == null) break bindViews;
			viewId = R.id.submit;
			Button submit = ViewBindings.findChildViewById(rootView, viewId);
			if (submit == null) break bindViews;
			viewId = R.id.termsco;
			TextView terms = ViewBindings.findChildViewById(rootView, viewId);
			if (terms == null) break bindViews;
			viewId = R.id.txv_cancel;
			TextView cancel = ViewBindings.findChildViewById(rootView, viewId);
			if (cancel == null) break bindViews;

			// The layout root must be a RelativeLayout, or this cast throws ClassCastException.
			RelativeLayout rootLayout = (RelativeLayout) rootView;
			binding = new RegistrationViewBinding(rootLayout, cif, dob, firstTerms, nationalIdField,
					title, mobileNumber, email, submit, terms, cancel, 1);
			setContentView(rootLayout);

			// The font is loaded once into a field and shared by all fields; only the title is
			// bold.
			outfitTypeface = Typeface.createFromAsset(getAssets(),
					"Outfit-Regular.ttf");

			binding.title.setTypeface(outfitTypeface,Typeface.BOLD);
			binding.terms.setTypeface(outfitTypeface);
			binding.firstTerms.setTypeface(outfitTypeface);
			binding.mobileNumber.setTypeface(outfitTypeface);
			binding.nationalId.setTypeface(outfitTypeface);
			binding.cif.setTypeface(outfitTypeface);
			binding.email.setTypeface(outfitTypeface);
			binding.dob.setTypeface(outfitTypeface);
			binding.cancel.setTypeface(outfitTypeface);
			binding.submit.setTypeface(outfitTypeface);

			// The terms text is the agreement sentence, the a_href string, the base URL plus terms
			// path and the closing string, all rendered as HTML.
			String selfRegisterURL = BaseUrlProvider.getBaseUrl()
					+ getString(R.string.self_reg_terms_new_url_cug);
			binding.firstTerms.setText(Html.fromHtml(getString(R.string.by_submitting_you_are_agreeing_to_the)
					+ getString(R.string.a_href)
					+ selfRegisterURL
					+ getString(R.string.terms_conditions_a)));
			binding.dob.setOnClickListener(new NavigationClickListener3(this,21));

			binding.firstTerms.setClickable(true);
			// Without LinkMovementMethod the HTML anchors in both text views would render but not
			// respond to taps.
			binding.firstTerms.setMovementMethod(LinkMovementMethod.getInstance());
			binding.terms.setMovementMethod(LinkMovementMethod.getInstance());
			String privacyPolicy = getString(R.string.to_view_privacy_policy_visit) + getString(R.string.policyURL) + getString(R.string.close_braces);
			binding.terms.setText(Html.fromHtml(privacyPolicy));

			binding.cancel.setOnClickListener(new RegistrationClickListener(this,0));
			// OR-ing in the underline flag keeps the view's existing paint flags.
			binding.cancel.setPaintFlags(binding.cancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

			binding.submit.setOnClickListener(new RegistrationClickListener(this,1));

			// setCompoundDrawables draws with the bounds already set, so each icon is sized to
			// 0,0,40,40 first; each field gets its own drawable, including the two phone icons.
			Drawable profileIcon = ContextCompat.getDrawable(PreLoginCardRegistrationActivityNew.this,
					R.drawable.profile_icon);
			profileIcon.setBounds(0,0,40,40);
			binding.nationalId.setCompoundDrawables(null,null,profileIcon,null);
			Drawable phone1Icon = ContextCompat.getDrawable(PreLoginCardRegistrationActivityNew.this,
					R.drawable.phone_icon_new);
			phone1Icon.setBounds(0,0,40,40);
			binding.cif.setCompoundDrawables(null,null,phone1Icon,null);
			Drawable phone2Icon = ContextCompat.getDrawable(PreLoginCardRegistrationActivityNew.this,
					R.drawable.phone_icon_new);
			phone2Icon.setBounds(0,0,40,40);
			binding.mobileNumber.setCompoundDrawables(null,null,phone2Icon,null);
			Drawable emailIcon = ContextCompat.getDrawable(PreLoginCardRegistrationActivityNew.this,
					R.drawable.email_icon);
			emailIcon.setBounds(0,0,40,40);
			binding.email.setCompoundDrawables(null,null,emailIcon,null);
			Drawable dobIcon = ContextCompat.getDrawable(PreLoginCardRegistrationActivityNew.this,
					R.drawable.dob_icon);
			dobIcon.setBounds(0,0,40,40);
			binding.dob.setCompoundDrawables(null,null,dobIcon,null);
			// Returning here is what skips the missing-view throw below.
			return;
		}
		// Reached only through a break, for example a missing dob field gives the resource name of
		// R.id.dob.
		String resourceName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onResponse(String paramString) {
		// Dismissed before any check, so it happens for timeouts, errors and successes alike.
		progressDialogHolder.progressDialog.dismiss();
		String statusCode ;
		String message ;
		if(paramString.equalsIgnoreCase("TIMEDOUT"))
		{
			message = getResources().getString(R.string.SERVER_TIMEOUT);
			AppUtils.showAlert(PreLoginCardRegistrationActivityNew.this, message); return;
		}
		DropdownResultParser dm = new DropdownResultParser(paramString);

		dm.getResultStatusMessage();

		statusCode = dm.getStatusCode();
		message = dm.getMessage();
		try {
			// On status "00" the message is parsed as JSON and its "Message" value, or an empty
			// string, is shown as a success. A parse failure goes to the catch, and any other
			// status shows the raw message.
			if (statusCode.equals("00")) {
				String buildJsonString = new JSONObject(message).optString(
						"Message");
				AppUtils.showSuccessAlert(PreLoginCardRegistrationActivityNew.this,
						buildJsonString);
			} else if (statusCode.equals("01")) {
				AppUtils.showAlert(PreLoginCardRegistrationActivityNew.this, message);
			} else {
				AppUtils.showAlert(PreLoginCardRegistrationActivityNew.this, message);
			}
		} catch (Exception e) {
			// This checks only for null, so an empty result message is still shown instead of the
			// error message.
			if (dm.getResultMessage() != null) {
				AppUtils.showAlert(PreLoginCardRegistrationActivityNew.this,
						dm.getResultMessage());
			} else
				AppUtils.showAlert(PreLoginCardRegistrationActivityNew.this,
						dm.getErrorMessage());
		}
	}
}
