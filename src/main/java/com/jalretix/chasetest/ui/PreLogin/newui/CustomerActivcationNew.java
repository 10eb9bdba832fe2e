/*
 * Builds the pre-login activation screen: it wires click listeners onto its views, renders the
 * terms link, stores the app version and device identifiers, and asks for runtime permissions.
 * Server replies come into onResponse, which parses them with DropdownResultParser and branches on
 * the status code. The reply either opens the OTP screen with the typed mobile number, opens the
 * dormant-account screen, or shows a dialog or alert. Permission results come back through
 * onRequestPermissionsResult. Request code 1, from checkAndRequestPermissions, leads to
 * saveDeviceId, and code 100, from goToMap, runs goToMap again.
 */
package com.jalretix.chasetest.ui.PreLogin.newui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.PreLogin.CustomerActivation.CustomerActivationOTPActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.SBMApp;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.ActivationClickListener;
import unnamed.ActivationClickListener2;
import unnamed.LoadingTask;
import unnamed.CardTypes;
import unnamed.OnClickDispatcher;
import unnamed.DismissDialogListener;
import unnamed.ResponseListener;
import unnamed.BaseUrlProvider;
import unnamed.SessionStore;
import unnamed.ResultUtils;
import unnamed.NearMeLocator;
import unnamed.AppUtils;

/**
 * Pre-login activation screen. Replies to its requests arrive through onResponse, and
 * permission results arrive through onRequestPermissionsResult.
 */
@SuppressWarnings("deprecation")
public class CustomerActivcationNew extends AppCompatActivity implements
		ResponseListener {

	/**
	 * Used in goToMap as the index into CardTypes.types, so the map search always uses that
	 * array's first entry.
	 */
	public static final int DEFAULT_STATE = 0;
	public TextView termsText, titleText, otpText, forgotPinText,
			accountHolderText, registerText, terms1Text;
	public Button activateButton;
	public EditText mobileNumberField;
	public LinearLayout acRegistrationLayout, cardRegistrationLayout,
			activateDormantLayout,feedbackLayout,locateLayout,contactLayout,otherLayout;
	/**
	 * onResponse dismisses this holder's progressDialog on a timeout reply, so it must be assigned
	 * before any request whose reply can time out.
	 */
	public LoadingTask progressDialogHolder;
	/**
	 * Empty by default; a successful reply opens the OTP screen while this is empty and the
	 * dormant-account screen otherwise.
	 */
	public String dormantAccountMessage = "";
	/**
	 * Chosen on API 33 (TIRAMISU) and above; it is the only set that includes POST_NOTIFICATIONS.
	 */
	public final String[] PERMISSIONS_NOTIFICATION = {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.CAMERA,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.POST_NOTIFICATIONS,
			Manifest.permission.ACCESS_FINE_LOCATION};

	/**
	 * Chosen on API 30 through 32; same contents as PERMISSIONS_APPLOVIN_BEFORE_11.
	 */
	public final String[] PERMISSIONS_DEFAULT = {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.CAMERA,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION};

	/**
	 * Chosen below API 30 (R).
	 */
	public final String[] PERMISSIONS_APPLOVIN_BEFORE_11 = {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.CAMERA,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION};

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String tag = AppUtils.TAG;
		// The layout must be set before any findViewById call below can find these views.
		setContentView(R.layout.activateloginscreen_new);
		// These four footer layouts are looked up outside the try block below, so they still get
		// their listeners even if font loading or a lookup inside it throws.
		feedbackLayout = findViewById(R.id.ll_feedback);
		locateLayout = findViewById(R.id.ll_locate);
		contactLayout = findViewById(R.id.ll_contact);
		otherLayout = findViewById(R.id.ll_other);


		// An exception anywhere here skips the rest of the block, so later views keep the default
		// font and get no listener, and onCreate goes on.
		try {
			Typeface outfitTypeface = Typeface.createFromAsset(getAssets(),
					"Outfit-Regular.ttf");

			termsText = findViewById(R.id.terms);
			terms1Text = findViewById(R.id.terms1);

			titleText = findViewById(R.id.getstitle);
			forgotPinText = findViewById(R.id.txv_forgot_pin);
			activateButton = findViewById(R.id.activate);
			acRegistrationLayout = findViewById(R.id.acregi);
			mobileNumberField = findViewById(R.id.mobileno);
			otpText = findViewById(R.id.otptextview);
			registerText = findViewById(R.id.tvRegister);
			termsText.setTypeface(outfitTypeface);
			terms1Text.setTypeface(outfitTypeface);
			titleText.setTypeface(outfitTypeface);
			activateButton.setTypeface(outfitTypeface);
			forgotPinText.setTypeface(outfitTypeface);
			mobileNumberField.setTypeface(outfitTypeface);
			registerText.setTypeface(outfitTypeface);
			otpText.setTypeface(outfitTypeface);

			accountHolderText = findViewById(R.id.accountHolderText);
			cardRegistrationLayout = findViewById(R.id.cardCustomerRegistration);
			activateDormantLayout = findViewById(R.id.activateDormantAcc);

			accountHolderText.setTypeface(outfitTypeface);

			{
				// Fixed visibility: the account-holder text and card-registration entry are hidden
				// and the dormant-account entry is shown, though the hidden layout still gets a
				// listener.
				accountHolderText.setVisibility(View.GONE);
				cardRegistrationLayout.setVisibility(View.GONE);
				activateDormantLayout.setVisibility(View.VISIBLE);
			}

			// Each listener gets this activity plus an index; ActivationClickListener uses indices
			// 0 to 5 across these views and the footer ones, and ActivationClickListener2 uses 0
			// to 2.
			activateDormantLayout.setOnClickListener(new ActivationClickListener(this, 0));
			cardRegistrationLayout.setOnClickListener(new ActivationClickListener(this, 1));
			acRegistrationLayout.setOnClickListener(new ActivationClickListener2(this, 0));
			forgotPinText.setOnClickListener(new ActivationClickListener2(this, 1));
			activateButton.setOnClickListener(new ActivationClickListener2(this, 2));
		} catch (Exception e) {
			String errorTag = AppUtils.TAG;
		}

		feedbackLayout.setOnClickListener(new ActivationClickListener(this, 2));
		locateLayout.setOnClickListener(new ActivationClickListener(this, 3));
		otherLayout.setOnClickListener(new ActivationClickListener(this, 4));
		contactLayout.setOnClickListener(new ActivationClickListener(this, 5));


		// The link is the a_href string, then base URL plus the terms path, then
		// terms_of_service_a, rendered as HTML; LinkMovementMethod makes the anchor tappable.
		String selfRegisterURL = BaseUrlProvider.getBaseUrl()
				+ getString(R.string.self_reg_terms_new_url_cug);
		terms1Text.setMovementMethod(LinkMovementMethod.getInstance());
		String termsOfServiceA = getString(R.string.a_href)
				+ selfRegisterURL
				+ getString(R.string.terms_of_service_a);
		terms1Text.setText(Html.fromHtml(termsOfServiceA));

		// The literal is stored only when this package's info cannot be found; otherwise the
		// installed versionName replaces it before setAppVersion.
		String version = "5.0.51";
		try {
			version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
			ResultUtils.setAppVersion(this,version);
		} catch (PackageManager.NameNotFoundException e) {
			ResultUtils.setAppVersion(this,version);
		}

		try {
			// saveDeviceId runs either way. When this returns false it has also sent a request
			// with code 1, and a full grant calls saveDeviceId again from
			// onRequestPermissionsResult.
			if (checkAndRequestPermissions()) {
				saveDeviceId();
			} else {
				saveDeviceId(); // Save device ID even if permissions are not granted
			}
		} catch (Exception e) {
			String errorTag = AppUtils.TAG;
			String android_id = Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}

	}

	/**
	 * Needs both location permissions. If either is missing, it requests both with code 100 and
	 * returns, and a full grant brings control back here. Otherwise it marks this activity as
	 * SBMApp.currentActivity and starts a NearMeLocator search with the first CardTypes.types
	 * entry.
	 */
	public final void goToMap() {
		String queryString;
		try {
			SBMApp preLoginApp = PreLoginActivity.appInstance;
			boolean hasFineLocationPermission = false;
			boolean hasCoarseLocationPermission = false;
			try {
				hasFineLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
				hasCoarseLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

				// Both must be granted; for example, coarse granted but fine denied leaves the
				// flag false and triggers the request.
				if(hasFineLocationPermission && hasCoarseLocationPermission)
					hasFineLocationPermission = true;
				else
					hasFineLocationPermission = false;
			}
			catch(Exception e){
				// If the permission check itself throws, the code treats location as granted and
				// goes on to the search.
				hasFineLocationPermission = true;
			}

			if (!hasFineLocationPermission) {
				requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 100);

				return;
			}
			String pageTitle = getResources().getString(R.string.findUs);
			// Any exception up to here returns before the search starts.
			queryString = CardTypes.types[DEFAULT_STATE];
		}
		catch(Exception e){
			String errorTag = AppUtils.TAG;
			return;
		}

		try {
			SBMApp app = (SBMApp) getApplicationContext();
			SBMApp.currentActivity = this;

			NearMeLocator nearMeLocator = new NearMeLocator();
			nearMeLocator.startNearMeSearch(this, queryString);
		} catch (Exception e) {
		}


	}

	@Override
	public final void onResponse(String response) {
		String message;
		String statusCode;

		// Case-insensitive timeout check, done before parsing; this is the only path in this
		// method that dismisses the progress dialog.
		if(response.equalsIgnoreCase("TIMEDOUT"))
		{
			progressDialogHolder.progressDialog.dismiss();

			message = getResources().getString(R.string.SERVER_TIMEOUT);
			AppUtils.showAlert(CustomerActivcationNew.this, message);
			return;
		}
		DropdownResultParser dropdownParser = new DropdownResultParser(response);

		statusCode = dropdownParser.getStatusCode();
		message = dropdownParser.getMessage();
		try
		{
			// The result message must parse as JSON. On a parse failure, or a missing key read
			// with getString, the catch below alerts with the first non-empty of result message,
			// error message or the SERVER_TIMEOUT string.
			JSONObject activationJSONObject = new JSONObject(
					dropdownParser.getResultMessage());

			if (statusCode.equals("00")) {
				// If no dormant-account message is set, SafeGuardMessage is saved to SessionStore
				// and the OTP screen opens with the mobile number as an extra. Otherwise the
				// dormant screen gets the JSON "Message" value, or an empty string when it is
				// absent.
				if(dormantAccountMessage.isEmpty()) {
					SessionStore.putString(CustomerActivcationNew.this, "SafeGuardMessage",
							activationJSONObject.getString("SafeGuardMessage"));
					Intent i = new Intent(CustomerActivcationNew.this,
							CustomerActivationOTPActivity.class);
					i.putExtra("mobileNumber",
							mobileNumberField.getText().toString());
					startActivity(i);
				}else{
					Intent intent = new Intent(CustomerActivcationNew.this,ActivateDormantAccountPreLoginNew.class);
					intent.putExtra("message",activationJSONObject.optString("Message"));
					startActivity(intent);
				}
			} else if (statusCode.equals("01")) {

				// With otpGenerated "Y", SafeGuardMessage is saved and the one-button dialog shows
				// the message; any other value clears the mobile field and shows an alert.
				if (activationJSONObject.getString("otpGenerated").equals("Y")) {
					SessionStore.putString(CustomerActivcationNew.this, "SafeGuardMessage",
							activationJSONObject.getString("SafeGuardMessage"));
					showMessageDialog(message);
				}else {
					mobileNumberField.getText().clear();
					AppUtils.showAlert(CustomerActivcationNew.this, message);
				}
				return;
			} else {
				// For any other status code, the alert shows the first non-empty of message,
				// result message and error message.
				if (!message.isEmpty()) {
					AppUtils.showAlert(CustomerActivcationNew.this, message);
					return;
				} else if (!dropdownParser.getResultMessage().isEmpty()){

					AppUtils.showAlert(CustomerActivcationNew.this, dropdownParser.getResultMessage());
					return;
				}else {
					AppUtils.showAlert(CustomerActivcationNew.this, dropdownParser.getErrorMessage());
				}
				return;
			}
		}
		catch(Exception e)
		{
			if (!dropdownParser.getResultMessage().isEmpty()) {

				message = dropdownParser.getResultMessage();
			}
			else if(!(dropdownParser.getErrorMessage().isEmpty()))
				message = dropdownParser.getErrorMessage();
			else {
				message = getResources().getString(R.string.SERVER_TIMEOUT);
			}

			AppUtils.showAlert(CustomerActivcationNew.this, message);
			return;
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// A single non-granted result ends handling here, with a toast only if some requested
		// permission still shows a rationale or is still not granted. So the switch runs only when
		// every result is granted or the result array is empty.
		try{
			if (grantResults.length > 0) {
				for (int i : grantResults) {
					if (i !=  PackageManager.PERMISSION_GRANTED) {
						boolean deniedAnyPermission = false;
						for (String permission2Check : permissions) {
							// A permission that can still show a rationale counts as denied.
							// This holds for either request code.
							if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission2Check)) {
								deniedAnyPermission = true;
							}else if (ContextCompat.checkSelfPermission(this, permission2Check) !=  PackageManager.PERMISSION_GRANTED) {
								deniedAnyPermission = true;
							}
						}
						if(deniedAnyPermission)
						{
							Toast.makeText(this, "Please grant permissions in settings to use features", Toast.LENGTH_SHORT).show();
							return;
						}
						return;
					}
				}
			}

			// Code 1 stores device ids and code 100 retries the map. The settings toast in case 1
			// shows only for an empty result array, because any denial already returned above.
			switch (requestCode) {
				case 1:
					if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						saveDeviceId();  // Automatically proceed with device registration
					} else {
						Toast.makeText(this, "Go To Settings And Enable Permission", Toast.LENGTH_SHORT).show();
					}
					break;
				case 100:
					goToMap();
					break;
				default:
					break;
			}
		}
		catch (Exception e){

		}
	}

	/**
	 * Picks the permission set by SDK level and collects the ones not yet granted. If any are
	 * missing it requests them with code 1 and returns false, and it returns true only when the
	 * whole set is held. For example, API 31 checks PERMISSIONS_DEFAULT.
	 */
	public final boolean checkAndRequestPermissions() {
		List<String> unsatisfiedPermissions = new ArrayList<>();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			for (String permission : PERMISSIONS_NOTIFICATION) {
				if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
					unsatisfiedPermissions.add(permission);
				}
			}
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			for (String permission : PERMISSIONS_APPLOVIN_BEFORE_11) {
				if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
					unsatisfiedPermissions.add(permission);
				}
			}
		} else {
			for (String permission : PERMISSIONS_DEFAULT) {
				if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
					unsatisfiedPermissions.add(permission);
				}
			}
		}

		if (!unsatisfiedPermissions.isEmpty()) {
			ActivityCompat.requestPermissions(this, unsatisfiedPermissions.toArray(new String[unsatisfiedPermissions.size()]), 1);
			return false;
		}

		return true;
	}

	/**
	 * Shows a title-less dialog with a transparent background, the app name as title and the given
	 * message. Only the OK button is visible, and it is handed the dialog and index 6.
	 */
	public final void showMessageDialog(String message) {
		final Dialog alertDialog = new Dialog(this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// Back presses and outside taps can't close it, so the OK listener is the way out while
		// cancel stays hidden.
		alertDialog.setCancelable(false);
		alertDialog.setContentView(R.layout.customdialog);
		final TextView titleTextView = (TextView) alertDialog
				.findViewById(R.id.title);
		TextView messageTextView = (TextView) alertDialog
				.findViewById(R.id.message);
		Button okButton = alertDialog.findViewById(R.id.done);
		Button cancelButton = alertDialog.findViewById(R.id.cancel);

		String appName = CustomerActivcationNew.this.getResources().getString(
				R.string.app_name);

			titleTextView.setText(appName);
			messageTextView.setText(message);
			cancelButton.setVisibility(View.GONE);

		String tag = AppUtils.TAG;
		String fontPath = "Outfit-Regular.ttf";
		titleTextView.setTypeface(Typeface.createFromAsset(getAssets(),
				fontPath));
		okButton.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
		cancelButton.setTypeface(Typeface.createFromAsset(getAssets(),
				fontPath));

		okButton.setOnClickListener(new OnClickDispatcher(this, alertDialog, 6));
		cancelButton.setOnClickListener(new DismissDialogListener(alertDialog, 6));

		alertDialog.show();
	}
	/**
	 * Stores ANDROID_ID as the Android id, or "0" if it is null, then stores a device id. On API
	 * 29 and above that is ANDROID_ID again. Below API 29 it comes from
	 * TelephonyManager.getDeviceId, or from ANDROID_ID or "0" when the telephony service is null.
	 */
	public final void saveDeviceId() {
		try {
			String android_id = Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);
			if (android_id != null) {
				ResultUtils.setAndroidId(this, android_id);
			} else {
				ResultUtils.setAndroidId(this, "0");
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				// For Android 10 and above
				ResultUtils.setDeviceId(CustomerActivcationNew.this, Settings.Secure.getString(getContentResolver(),
						Settings.Secure.ANDROID_ID));
			} else {
				// For Android 9 and below
				TelephonyManager telephonyService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				if (telephonyService != null) {
					ResultUtils.setDeviceId(this, telephonyService.getDeviceId());
				} else {
					String android_id1 = Settings.Secure.getString(getContentResolver(),
							Settings.Secure.ANDROID_ID);
					if (android_id1 != null) {
						ResultUtils.setDeviceId(CustomerActivcationNew.this, android_id1);
					} else {
						ResultUtils.setDeviceId(CustomerActivcationNew.this, "0");
					}
				}
			}
		} catch (SecurityException e) {
			String tag = AppUtils.TAG;
			String android_id = Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);
			if (android_id != null) {
				ResultUtils.setDeviceId(CustomerActivcationNew.this, android_id);
			} else {
				ResultUtils.setDeviceId(CustomerActivcationNew.this, "0");
			}
		}
	}

}
