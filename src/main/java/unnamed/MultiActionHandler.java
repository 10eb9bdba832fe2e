/*
 * Implements the date-set, item-click and text callbacks for many screens, with kind choosing the
 * behaviour and target holding the object the callback acts on, cast to the expected type on each
 * call. onDismiss, onClear and onText always treat target as the second-time login activity, while
 * onDateSet and onItemClick switch on kind, so each instance only works for the callback matching
 * its kind. The no-argument instance (kind 11) instead uses target as the marker that
 * initFingerprint has run. isInitialized must only be called after initFingerprint succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesaLinkDelinkActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesalinkSettingActivity;
import com.jalretix.chasetest.ui.MoreServices.StandingOrderActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginApplyCreditCardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginApplyPrePaidCardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginCreditCardListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginPrepaidCardListActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginApplyDebitCardActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginDebitCardListActivity;
import com.jalretix.chasetest.ui.PreLogin.PreloginSelfRegistrationActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.PreLoginCardRegistrationActivityNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Settings.ChangePINActivity;
import com.jalretix.chasetest.ui.Settings.NotificationSettings;
import com.jalretix.chasetest.ui.Settings.SettingsActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;
import com.samsung.android.sdk.SsdkUnsupportedException;

import java.security.InvalidKeyException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class MultiActionHandler
        implements DateSetListener,
                ItemClickListener,
                TextListener {
    /**
     * Static, so the latest feature check is shared by every instance; it stays false until
     * initFingerprint queries the package manager.
     */
    public static boolean fingerprintSupported;
    public final int kind;
    /**
     * Not final: initFingerprint stores the context here, and a non-null value makes later
     * initFingerprint calls return at once.
     */
    public Object target;

    /**
     * Kind 11 with a null target, the state initFingerprint needs in order to run its checks.
     */
    public MultiActionHandler() {
        this.kind = 11;
    }

    public MultiActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds an encrypted credential from the stored "CMOBILE" value followed by "-+0", flattens
     * it to one line and sends an authentication request. target must be a SecondTimeLoginNew.
     */
    @Override public final void onDismiss() {
        SecondTimeLoginNew activity = (SecondTimeLoginNew) this.target;
        activity.setResult(Activity.RESULT_OK);
        activity.lastError = SessionStorage.getString(activity, "CMOBILE") + "-+0";
        try {
            // encrypt() does not declare InvalidKeyException
            if(false) {
                throw (InvalidKeyException) null;
            }
            activity.lastResponse = AppUtils.encrypt(AppUtils.createKey("")
                , activity.lastError);
        }
        catch(InvalidKeyException e) {
            e.printStackTrace();
        }

        AppUtils.hideKeyboard(activity);
        // Removes literal backslash-n sequences, then real line breaks, and turns escaped "\/"
        // into "/", so the credential is a single line before it goes into the request.
        activity.lastResponse = activity.lastResponse.replace("\\n", "");
        activity.lastResponse = activity.lastResponse.replace("\n", "");
        activity.lastResponse = activity.lastResponse.replace("\\/", "/");
        String response = activity.lastResponse;
        try {
            activity.pendingAction = "Login";
            AppUtils.hideKeyboard(activity);
            new RequestEncoder();
            RequestEncoder request = new GenericIntegrator().generateDefaultRequest(activity, activity.getString(R.string.SERVICE_AUTH)
                , "0");
            request.put(ApiConstants.MOBILE_KEY, SessionStorage.getString(activity, "CMOBILE"));
            request.put(ApiConstants.FLAG_KEY, "Y");
            // LOGIN_KEYS needs at least four names. Indices 0 to 3 carry the fixed institution
            // name, the device id from ResultUtils, the encrypted credential and a "Y" flag.
            String[] loginKeys = ApiConstants.LOGIN_KEYS;
            request.put(loginKeys[0], "Example Bank");
            request.put(loginKeys[1], ResultUtils.getDeviceId(activity));
            request.put(loginKeys[2], activity.lastResponse);
            request.put(loginKeys[3], "Y");
            // When offline, only an alert is shown and nothing is sent. Otherwise a new
            // AsyncRequest replaces the activity's previous one, receives the activity as both
            // activity and host, and runs with the encoded request as its single argument.
            if(!AppUtils.isNetworkAvailable(activity)) {
                AppUtils.showAlert(activity, activity.getResources().getString(R.string.isInternetConnection));
            }
            else {
                activity.asyncTask = new AsyncRequest();
                activity.asyncTask.activity = activity;
                activity.asyncTask.host = activity;
                activity.asyncTask.execute(new String[]{RequestEncoder.encode(request)});
            }
        }
        catch(Exception e) {
            String tag = AppUtils.TAG;
        }
    }

    /**
     * Formats the picked date for one of two registration screens. Month is treated as zero-based:
     * values below 9 become "0" plus month+1, so month 2 gives "03" and month 11 gives "12". Days
     * below 10 go through ComposeUtils.appendInt with "0".
     */
    @Override public final void onDateSet(int year, int month, int day) {
        switch(this.kind) {
            case 3: {
                NavigationClickListener3 listener = (NavigationClickListener3) this.target;
                new GregorianCalendar(year, month, day);
                int defaultResult = PreLoginCardRegistrationActivityNew.DEFAULT_RESULT;
                String dayText = day < 10 ? ComposeUtils.appendInt(day, "0") : String.valueOf(day);
                String monthText = month < 9 ? "0" + (month + 1) : String.valueOf(month + 1);
                PreLoginCardRegistrationActivityNew activity = (PreLoginCardRegistrationActivityNew) listener.activity;
                // dateOfBirth is built by ConcatUtils.concat from day, "/", month, "/" and year
                // and is shown in the dob field. nationalId holds the same parts as
                // year-month-day, so day 15, month 2, year 1990 gives "1990-03-15".
                activity.dateOfBirth = ConcatUtils.concat(dayText, "/", monthText, "/", year);
                activity.nationalId = year + "-" + monthText + "-" + dayText;
                new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                activity.binding.dob.setText(activity.dateOfBirth);
                return;
            }
            // Any kind other than 3 expects a FieldClickListener target and writes the formatted
            // date into the self-registration screen's addressField.
            default: {
                FieldClickListener listener = (FieldClickListener) this.target;
                new GregorianCalendar(year, month, day);
                int defaultFlag = PreloginSelfRegistrationActivity.defaultFlag;
                String dayText = day < 10 ? ComposeUtils.appendInt(day, "0") : String.valueOf(day);
                String monthText = month < 9 ? "0" + (month + 1) : String.valueOf(month + 1);
                PreloginSelfRegistrationActivity activity = listener.activity;
                activity.dateText = ConcatUtils.concat(dayText, "/", monthText, "/", year);
                new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                activity.addressField.setText(activity.dateText);
                return;
            }
        }
    }

    /**
     * Checks in order that setup has not already run, that the device check passes and that the
     * package manager reports the fingerprint manager service feature. The last two throw
     * SsdkUnsupportedException on failure, and a NullPointerException from the context lookup
     * becomes IllegalArgumentException.
     */
    public final void initFingerprint(AppCompatActivity context) throws SsdkUnsupportedException {
        if(this.target != null) {
            return;
        }

        if(!SamsungDevice.isSamsung()) {
            throw new SsdkUnsupportedException("This is not Samsung device.");
        }

        boolean supported;
        try {
            // The static flag is written before the check below, so a device without the feature
            // leaves fingerprintSupported false even though the call throws.
            supported = MultiActionHandler.fingerprintSupported = context.getPackageManager().hasSystemFeature("com.sec.feature.fingerprint_manager_service");
        }
        catch(NullPointerException e) {
            throw new IllegalArgumentException("context is not valid.");
        }

        if(!supported) {
            throw new SsdkUnsupportedException("This device does not provide FingerprintService.");
        }

        // Each optional capability is first looked up by reflection on the fingerprint manager
        // class. If the class or method is missing, the exception is only logged and setup
        // continues; connect() runs again before the second probe.
        SpassFingerprintWrapper wrapper = new SpassFingerprintWrapper(context);
        wrapper.connect();
        try {
            Class.forName("com.samsung.android.fingerprint.FingerprintManager").getMethod("isSupportFingerprintIds");
            wrapper.manager.isSupportFingerprintIds();
        }
        catch(Exception e) {
            Log.w("SpassFingerprintSDK", e);
        }

        wrapper.connect();
        try {
            Class.forName("com.samsung.android.fingerprint.FingerprintManager").getMethod("isSupportBackupPassword");
            wrapper.manager.isSupportBackupPassword();
        }
        catch(Exception e) {
            Log.w("SpassFingerprintSDK", e);
        }

        // Storing the context marks setup as done: later initFingerprint calls return at once and
        // isInitialized stops throwing. It is set before the optional broadcast, so it counts as
        // done whether or not that broadcast is sent.
        this.target = context;
        // A result of 0 is PackageManager.PERMISSION_GRANTED. The broadcast goes out only when the
        // wrapper reports the survey enabled and the permission is granted, and it carries the
        // wrapper's package name and a feature tag built from this app's package name.
        if(SpassFingerprintWrapper.isSurveyEnabled() && context.checkCallingOrSelfPermission("com.samsung.android.providers.context.permission.WRITE_USE_APP_FEATURE_SURVEY") == 0) {
            ContentValues values = new ContentValues();
            values.put("app_id", SpassFingerprintWrapper.class.getPackage().getName());
            values.put("feature", String.valueOf(context.getPackageName()).concat("#12"));
            Intent intent = new Intent();
            intent.setAction("com.samsung.android.providers.context.log.action.USE_APP_FEATURE_SURVEY");
            intent.putExtra("data", values);
            intent.setPackage("com.samsung.android.providers.context");
            context.sendBroadcast(intent);
            values.toString();
        }
    }

    /**
     * Returns the shared feature flag once target is set; before initFingerprint has stored a
     * context it throws IllegalStateException.
     */
    public final boolean isInitialized() {
        if(this.target == null) {
            throw new IllegalStateException("initialize() is not Called first.");
        }

        return MultiActionHandler.fingerprintSupported;
    }

    /**
     * Counts failed fingerprint attempts on the login activity. The first three only hide the
     * keyboard. From the fourth on, the stored CancellationSignal, if any, is cancelled and
     * cleared, and any error from that is ignored.
     */
    @Override public final void onClear() {
        SecondTimeLoginNew activity = (SecondTimeLoginNew) this.target;
        AppUtils.hideKeyboard(activity);
        ++activity.retryCount;
        if(activity.retryCount > 3) {
            FingerprintController controller = activity.authCallback;
            try {
                CancellationSignal signal = controller.cancellationSignal;
                if(signal != null) {
                    signal.cancel();
                    controller.cancellationSignal = null;
                }
            }
            catch(Exception e) {
                // cancellation failures are ignored
            }

            // Only the fourth failure shows the too-many-attempts alert and hides the fingerprint
            // layout; a fifth or later call shows the authentication-failed alert instead.
            if(activity.retryCount == 4) {
                AppUtils.showAlert(activity, activity.getResources().getString(R.string.fingerprint_too_many_attempt));
                activity.fingerprintLayout.setVisibility(View.GONE);
                return;
            }

            AppUtils.showAlert(activity, activity.getResources().getString(R.string.fingerprint_authentication_failed));
        }
    }

    /**
     * Acts on the tapped row, with kind choosing both the target's type and the rows it handles; a
     * position with no branch does nothing. Kinds 0, 1, 2 and 4 open an apply or link screen with
     * the row's title in the "servName" extra, and kind 6 sets cardType and requests currencies.
     * Kind 10 handles settings rows, and every other kind, including 3 and 11, casts target to
     * StandingOrderActivity.
     */
    @Override public final void onItemClick(int position) {
        switch(this.kind) {
            case 0: {
                PesalinkSettingActivity activity = (PesalinkSettingActivity)this.target;
                if(position == 0) {
                    Intent intent = new Intent(activity, PesaLinkDelinkActivity.class);
                    intent.putExtra("servName", activity.getString(R.string.link_your_phone));
                    activity.startActivity(intent);
                }
                else if(position == 1) {
                    Intent intent = new Intent(activity, PesaLinkDelinkActivity.class);
                    intent.putExtra("servName", activity.getString(R.string.delink_your_account));
                    activity.startActivity(intent);
                }
                else if(position == 2) {
                    Intent intent = new Intent(activity, PesaLinkDelinkActivity.class);
                    intent.putExtra("servName", activity.getString(R.string.update_your_account));
                    activity.startActivity(intent);
                }

                return;
            }
            case 1: {
                PostLoginCreditCardListActivity activity = (PostLoginCreditCardListActivity)this.target;
                if(position == 0) {
                    Intent intent = new Intent(activity, PostLoginApplyCreditCardActivity.class);
                    intent.putExtra("servName", activity.getString(R.string.visa_gold_credit));
                    activity.startActivity(intent);
                }
                else if(position == 1) {
                    Intent intent = new Intent(activity, PostLoginApplyCreditCardActivity.class);
                    intent.putExtra("servName", activity.getString(R.string.platinum_credit));
                    activity.startActivity(intent);
                }

                return;
            }
            case 2: {
                PostLoginPrepaidCardListActivity activity = (PostLoginPrepaidCardListActivity)this.target;
                if(position == 0) {
                    Intent intent = new Intent(activity, PostLoginApplyPrePaidCardActivity.class);
                    intent.putExtra("servName", activity.getString(R.string.unionpayprepaidcard));
                    activity.startActivity(intent);
                }
                else if(position == 1) {
                    Intent intent = new Intent(activity, PostLoginApplyPrePaidCardActivity.class);
                    intent.putExtra("servName", activity.getString(R.string.visatravelerprepaidcard));
                    activity.startActivity(intent);
                }

                return;
            }
            case 4: {
                PreLoginDebitCardListActivity activity = (PreLoginDebitCardListActivity)this.target;
                if(position == 0) {
                    Intent intent = new Intent(activity, PreLoginApplyDebitCardActivity.class);
                    intent.putExtra("servName", activity.getString(R.string.classicdebitcards));
                    activity.startActivity(intent);
                }
                else if(position == 1) {
                    Intent intent = new Intent(activity, PreLoginApplyDebitCardActivity.class);
                    intent.putExtra("servName", activity.getString(R.string.sbmvisainfinitecards));
                    activity.startActivity(intent);
                }

                return;
            }
            case 6: {
                PrepaidCardActivity activity = (PrepaidCardActivity)this.target;
                if(position == 0) {
                    activity.cardType = "Self";
                    activity.requestCurrencyList();
                }
                else if(position == 1) {
                    activity.cardType = "Other";
                    activity.requestCurrencyList();
                }

                return;
            }
            case 10: {
                SettingsActivity activity = (SettingsActivity)this.target;
                if(position == 0) {
                    activity.startActivity(new Intent(activity, ChangePINActivity.class));
                }
                else if(position == 1) {
                    // Row 1 opens no screen: it records "update_sec_questions" as the pending
                    // action and sends the security-question request through a new AsyncRequest,
                    // or shows the no-connection alert when offline.
                    RequestEncoder request = ComposeUtils.createIntegrator().generateDefaultRequest(activity, activity.getString(R.string.FORGOT_MPIN_SEC_QUES), "0");
                    activity.pendingAction = "update_sec_questions";
                    if(AppUtils.isNetworkAvailable(activity)) {
                        activity.requestTask = new AsyncRequest();
                        activity.requestTask.activity = activity;
                        activity.requestTask.host = activity;
                        activity.requestTask.execute(new String[]{RequestEncoder.encode(request)});
                    }
                    else {
                        AppUtils.showAlert(activity, activity.getResources().getString(R.string.isInternetConnection));
                    }
                }
                else if(position == 2) {
                    Intent intent = new Intent(activity, NotificationSettings.class);
                    intent.putExtra("header", activity.getString(R.string.notification_settings));
                    activity.startActivity(intent);
                }

                return;
            }
            default: {
                // Each standing-order row sets serviceName from a string resource before calling
                // requestOrderData.
                StandingOrderActivity activity = (StandingOrderActivity)this.target;
                if(position == 0) {
                    activity.serviceName = activity.getString(R.string.utility_payment);
                    activity.requestOrderData();
                    return;
                }

                if(position == 1) {
                    activity.serviceName = activity.getString(R.string.local_bank);
                    activity.requestOrderData();
                    return;
                }

                if(position == 2) {
                    activity.serviceName = activity.getString(R.string.other_bank);
                    activity.requestOrderData();
                }

                return;
            }
        }
    }

    /**
     * Shows the given text as a short toast on the login activity; a null text fails at toString.
     */
    @Override public final void onText(CharSequence text) {
        Toast.makeText((SecondTimeLoginNew)this.target, text.toString(), Toast.LENGTH_SHORT).show();
    }
}
