/*
 * Runs the sign-in screen for a customer whose name, mobile number and fingerprint choice are
 * already in SessionStore. onCreate binds the views, records the app version and device
 * identifiers, shows a masked number, and starts a fingerprint scan backed by a keystore AES key
 * when the stored FingerPrintEnabled flag is set and hardware is found. Taps go through listener
 * objects built with index codes, and server replies return through onResponse, the
 * ResponseListener callback. The pendingAction field decides how a reply is read: a "Login" reply
 * fills SessionStore and then leads to security questions, a PIN change or the dashboard, and a
 * "Set_Security_Questions" reply opens the questions screen.
 */
package com.jalretix.chasetest.ui.PreLogin.newui;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Message;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Settings.SetPINActivity;
import com.jalretix.chasetest.ui.Settings.SetSecurityQuestionsActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditTextLogin;
import com.jalretix.chasetest.ui.Utility.SBMApp;
import com.jalretix.chasetest.ui.mfmbs.integration.DashboardData;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;
import com.samsung.android.sdk.SsdkUnsupportedException;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.FieldTouchListener;
import unnamed.SamsungDevice;
import unnamed.MessageHandler;
import unnamed.MapHelper;
import unnamed.FooterClickListener;
import unnamed.SecondTimeLoginClickListener;
import unnamed.MultiActionHandler;
import unnamed.FingerprintException;
import unnamed.CardTypes;
import unnamed.ResponseListener;
import unnamed.FingerprintController;
import unnamed.SessionStore;
import unnamed.ResultUtils;
import unnamed.RequestParams;
import unnamed.NearMeLocator;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class SecondTimeLoginNew extends AppCompatActivity implements ResponseListener {
    /**
     * Static; in this class it is assigned only in checkLocationPermission, from
     * getApplicationContext, and it is used as the Toast context in onRequestPermissionsResult.
     */
    public static SBMApp app;
    /**
     * The request in flight; onResponse dismisses its progressDialog before reading the reply, and
     * the security-question step replaces it with a new task.
     */
    public LoadingTask asyncTask;
    /**
     * Cipher for AES/CBC/PKCS7Padding, initialised with FingerPrintKey and wrapped in
     * cryptoObject, so the scan is tied to that key.
     */
    public Cipher cipher;
    public LinearLayout contactLayout;
    /**
     * Callback passed to FingerprintManager.authenticate; this class also sets its
     * cancellationSignal and handler fields.
     */
    public FingerprintController authCallback;
    public FingerprintManager.CryptoObject cryptoObject;
    public LinearLayout feedbackLayout;
    public FingerprintManager fingerprintManager;
    public ImageView fingerprintIcon;
    public LinearLayout fingerprintLayout;
    public TextView forgotPinView;
    /**
     * Assigned by generateFingerprintKey and then read by startFingerprintAuth, so the generate
     * call has to come first.
     */
    public KeyStore keyStore;
    public KeyGenerator keyGenerator;
    public KeyguardManager keyguardManager;
    public Button activateButton;
    public NoMenuEditTextLogin mobileField;
    public NoMenuEditTextLogin passwordField;
    public LinearLayout locateLayout;
    public LinearLayout otherLayout;
    public TextView titleView;
    public TextView orLabel;
    public TextView registerView;
    /**
     * Names the request onResponse is answering, compared with "Login" and
     * "Set_Security_Questions". While it is null, the equals call throws inside the inner try, so
     * the reply is handled by that try's dashboard-message fallback.
     */
    public String pendingAction = null;
    /**
     * Kept as a field so the nested catch blocks in onResponse can read getResultMessage again
     * after a JSON failure.
     */
    public DropdownResultParser resultParser;
    public String lastResponse = null;
    public String lastError = null;
    /**
     * onCreate posts a message with what set to 0 to this handler, 100 ms later, whenever the
     * fingerprint flag is set.
     */
    public final MessageHandler handler = new MessageHandler(1);
    public int retryCount = 1;
    /**
     * Scanned by startFingerprintAuth to collect the ungranted entries for a runtime request with
     * request code 1.
     */
    public final String[] fingerprintPermissions = {"android.permission.USE_FINGERPRINT"};

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String tag = AppUtils.TAG;
        setContentView(R.layout.activity_second_login_new);
        // View lookups share one try; if a lookup throws, the fields after it stay null.
        try {
            this.titleView = findViewById(R.id.txv_title);
            this.mobileField = findViewById(R.id.edt_mobileno);
            this.passwordField = findViewById(R.id.edt_password);
            this.forgotPinView = findViewById(R.id.txv_forgot_pin);
            this.activateButton = findViewById(R.id.activate);
            this.registerView = findViewById(R.id.txv_register);
            this.fingerprintIcon = findViewById(R.id.ivFingerprint);
            this.orLabel = findViewById(R.id.txv_or_label);
            this.fingerprintLayout = findViewById(R.id.ll_finger_print);
            TextView version = findViewById(R.id.tvVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Saves the installed versionName through ResultUtils; if the package cannot be found,
            // a fixed fallback version string is saved instead.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ResultUtils.saveAppVersion(this, version);
        } catch (PackageManager.NameNotFoundException e) {
            ResultUtils.saveAppVersion(this, "5.0.51");
        }


        try {
            // storeDeviceId handles SecurityException itself; any other exception from it is
            // caught here, so screen setup goes on.
            storeDeviceId();
        } catch (Exception e) {
            String tag2 = AppUtils.TAG;
            Settings.Secure.getString(getContentResolver(), "android_id");
        }
        this.feedbackLayout = findViewById(R.id.ll_feedback);
        this.locateLayout = findViewById(R.id.ll_locate);
        this.contactLayout = findViewById(R.id.ll_contact);
        this.otherLayout = findViewById(R.id.ll_other);
        // Fonts, greeting and click listeners share one try, so a failure at any step skips the
        // rest of this block, including the three listeners, while the screen still opens.
        try {
            Typeface custom_font = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
            this.mobileField.setTypeface(custom_font);
            this.passwordField.setTypeface(custom_font);
            this.registerView.setTypeface(custom_font);
            this.forgotPinView.setTypeface(custom_font);
            this.titleView.setTypeface(custom_font);
            this.activateButton.setTypeface(custom_font);
            this.orLabel.setTypeface(custom_font);
            // Underline the register link
            this.registerView.setPaintFlags(this.registerView.getPaintFlags() | 8);
            String userName = SessionStore.getString(this, "CNAME");
            // Only the first space-separated word of the stored name is shown, so "FIRST LAST"
            // becomes "Welcome FIRST"; a name with no space is shown whole.
            String titleName = userName.split(" ")[0];
            this.titleView.setText("Welcome " + titleName);
            // The integer passed to each SecondTimeLoginClickListener selects which action that
            // listener runs on a tap.
            this.registerView.setOnClickListener(new SecondTimeLoginClickListener(this, 0));
            this.forgotPinView.setOnClickListener(new SecondTimeLoginClickListener(this, 1));
            this.activateButton.setOnClickListener(new SecondTimeLoginClickListener(this, 2));
        } catch (Exception e) {
            String tag3 = AppUtils.TAG;
        }
        this.feedbackLayout.setOnClickListener(new FooterClickListener(this, 0));
        this.locateLayout.setOnClickListener(new FooterClickListener(this, 1));
        this.otherLayout.setOnClickListener(new FooterClickListener(this, 2));
        this.contactLayout.setOnClickListener(new FooterClickListener(this, 3));

        // Bounds are fixed pixel sizes, and the icon goes into the right-hand slot
        // (setCompoundDrawables takes left, top, right, bottom).
        Drawable dra1 = ContextCompat.getDrawable(this, R.drawable.profile_icon);
        dra1.setBounds(0, 0, 40, 40);
        this.mobileField.setCompoundDrawables(null, null, dra1, null);

        Drawable dra2 = ContextCompat.getDrawable(this, R.drawable.password_icon);
        dra2.setBounds(0, 0, 50, 50);
        this.passwordField.setCompoundDrawables(null, null, dra2, null);

        // Mask all but the last three digits of the stored mobile number
        String mobilenum = SessionStore.getString(this, "CMOBILE").replaceAll(".(?=.{3})", "X");
        // For example, "0712345678" becomes "XXXXXXX678", because each character followed by at
        // least three more is replaced; a value of three characters or fewer is shown unchanged.
        this.mobileField.setText(mobilenum);
        // Both focus flags are cleared so the masked number can be seen but not edited.
        this.mobileField.setFocusable(false);
        this.mobileField.setFocusableInTouchMode(false);
        this.fingerprintIcon.setOnClickListener(new SecondTimeLoginClickListener(this, 3));

        try {
            // The section is shown first and hidden again if no hardware is found; each
            // no-hardware path also stores isFingerprintHardware as false. startFingerprintAuth
            // repeats the same checks.
            if (SessionStore.getBoolean(this, "FingerPrintEnabled")) {
                this.fingerprintLayout.setVisibility(View.VISIBLE);
                this.keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                this.fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                // On devices where SamsungDevice.isSamsung() is true, hasFingerprintHardware also
                // tries the vendor SDK; elsewhere only the platform check is used, and an
                // exception from it counts as no hardware.
                if (SamsungDevice.isSamsung()) {
                    if (!hasFingerprintHardware()) {
                        this.fingerprintLayout.setVisibility(View.GONE);
                        SessionStore.putBoolean(this, "isFingerprintHardware", Boolean.FALSE);
                    }
                } else {
                    try {
                        if (!this.fingerprintManager.isHardwareDetected()) {
                            this.fingerprintLayout.setVisibility(View.GONE);
                            SessionStore.putBoolean(this, "isFingerprintHardware", Boolean.FALSE);
                        }
                    } catch (Exception e) {
                        this.fingerprintLayout.setVisibility(View.GONE);
                        SessionStore.putBoolean(this, "isFingerprintHardware", Boolean.FALSE);
                    }
                }
                // Sent whether or not hardware was found, as long as the stored flag is set.
                Message msg = new Message();
                msg.what = 0;
                this.handler.sendMessageDelayed(msg, 100);
                // The scan starts only if the hardware checks above left the section visible.
                if (this.fingerprintLayout.getVisibility() == View.VISIBLE) {
                    startFingerprintAuth();
                }
            } else {
                this.fingerprintLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure in the fingerprint setup hides the section, and sign-in falls back to
            // the PIN field.
            this.fingerprintLayout.setVisibility(View.GONE);
        }

        AppUtils.setupFields(new NoMenuEditTextLogin[]{this.mobileField, this.passwordField}, this);
        // Number class with password variation gives a numeric keypad and masks the digits typed.
        this.passwordField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The touch listener is built with index code 7, in the same way as the click listeners
        // above.
        this.passwordField.setOnTouchListener(new FieldTouchListener(this, 7));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // At the first result that is not granted, every requested permission is checked. The
        // toast is shown if a rationale is due or the permission is still missing, and the method
        // then returns without any follow-up. Only when every result is granted does request code
        // 100 re-run checkLocationPermission, which then takes its granted path. Request code 1,
        // from the fingerprint setup, has no follow-up here.
        try {
            boolean denied = false;
            // An empty grantResults array, which is delivered when a request is interrupted, skips
            // the loop and still reaches the code-100 branch.
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        for (String permission : permissions) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                denied = true;
                            } else if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                                denied = true;
                            }
                        }
                        if (denied) {
                            Toast.makeText(app, "Please grant permissions in settings to use features", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }
            }
            if (requestCode == 100) {
                checkLocationPermission();
            }
        } catch (Exception ignored) {
        }
    }

    public final void startFingerprintAuth() {
        try {
            boolean fingerprintEnabled = SessionStore.getBoolean(this, "FingerPrintEnabled");
            // This handler is created only when the stored flag is set, and it is attached to
            // authCallback only after authenticate has been called.
            MultiActionHandler samsungHandler = fingerprintEnabled ? new MultiActionHandler(this, 9) : null;
            this.keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            this.fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            if (SamsungDevice.isSamsung()) {
                if (!hasFingerprintHardware()) {
                    this.fingerprintLayout.setVisibility(View.GONE);
                    SessionStore.putBoolean(this, "isFingerprintHardware", Boolean.FALSE);
                }
            } else {
                try {
                    if (!this.fingerprintManager.isHardwareDetected()) {
                        this.fingerprintLayout.setVisibility(View.GONE);
                        SessionStore.putBoolean(this, "isFingerprintHardware", Boolean.FALSE);
                    }
                } catch (Exception e) {
                    this.fingerprintLayout.setVisibility(View.GONE);
                    SessionStore.putBoolean(this, "isFingerprintHardware", Boolean.FALSE);
                }
            }
            // The request uses code 1. The result arrives asynchronously, so on a first grant the
            // authenticate call below is skipped by its own permission check until this method
            // runs again.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                ArrayList<String> permissions = new ArrayList<>();
                for (String permission : this.fingerprintPermissions) {
                    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(permission);
                    }
                }
                if (!permissions.isEmpty()) {
                    String[] array = new String[permissions.size()];
                    ActivityCompat.requestPermissions(this, permissions.toArray(array), 1);
                }
            }
            // A secure lock screen is required because the key is generated with user
            // authentication required, and keystore generation fails for such keys without one.
            if (fingerprintEnabled && this.keyguardManager.isKeyguardSecure()) {
                try {
                    // A key is generated on every call under the same alias, replacing any earlier
                    // one. A failure is ignored; if it happened before keyStore was assigned, the
                    // load below throws and the outer catch ends the method.
                    generateFingerprintKey();
                } catch (FingerprintException ignored) {
                }

                try {
                    this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

                    // The keystore must be loaded before getKey can read the alias.
                    this.keyStore.load(null);
                    SecretKey key = (SecretKey) this.keyStore.getKey("FingerPrintKey", null);
                    // Because the key requires user authentication, the cipher can only be used
                    // after a successful scan through cryptoObject; in CBC encrypt mode the
                    // provider picks the IV.
                    this.cipher.init(Cipher.ENCRYPT_MODE, key);
                    this.cryptoObject = new FingerprintManager.CryptoObject(this.cipher);
                    this.authCallback = new FingerprintController(this);
                    // A new CancellationSignal for each attempt, kept on the callback so that this
                    // scan can be cancelled.
                    this.authCallback.cancellationSignal = new CancellationSignal();
                    if (ContextCompat.checkSelfPermission(this.authCallback.context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                        // Flags are 0, and a null handler makes FingerprintManager deliver
                        // callbacks on the main looper.
                        this.fingerprintManager.authenticate(this.cryptoObject, this.authCallback.cancellationSignal, 0, this.authCallback, null);
                    }
                    this.authCallback.handler = samsungHandler;
                } catch (NoSuchAlgorithmException | NoSuchPaddingException ignored) {
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Creates the AES key under the alias FingerPrintKey in the keystore named by
     * MapHelper.decode, for encryption and decryption with CBC and PKCS7 padding and with user
     * authentication required. These settings have to match the "AES/CBC/PKCS7Padding"
     * transformation used in startFingerprintAuth, otherwise cipher init fails; every checked
     * keystore or generator exception is rethrown wrapped in FingerprintException.
     */
    public final void generateFingerprintKey() throws FingerprintException {
        try {
            this.keyStore = KeyStore.getInstance(MapHelper.decode(""));
            this.keyGenerator = KeyGenerator.getInstance("AES", MapHelper.decode(""));
            this.keyStore.load(null);
            this.keyGenerator.init(new KeyGenParameterSpec.Builder("FingerPrintKey", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("CBC").setUserAuthenticationRequired(true).setEncryptionPaddings("PKCS7Padding").build());
            this.keyGenerator.generateKey();
        } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
            throw new FingerprintException(e);
        }
    }

    /**
     * Reports fingerprint hardware from the platform manager, treating a null manager as none.
     * Only when the platform reports none and SamsungDevice.isSamsung() is true does it try the
     * vendor SDK through MultiActionHandler, and in that case the answer is that handler's
     * isInitialized result. An unsupported SDK leaves the answer false. As a side effect it
     * replaces the fingerprintManager field.
     */
    public final boolean hasFingerprintHardware() {
        this.fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        boolean hasHardware = this.fingerprintManager != null && this.fingerprintManager.isHardwareDetected();
        if (!hasHardware && SamsungDevice.isSamsung()) {
            MultiActionHandler samsungHandler = new MultiActionHandler();
            try {
                samsungHandler.initFingerprint(this);
                hasHardware = samsungHandler.isInitialized();
            } catch (SsdkUnsupportedException | UnsupportedOperationException ignored) {
            }
        }
        return hasHardware;
    }


    /**
     * Fine and coarse location must both be granted to start the search; otherwise both are
     * requested with code 100, whose result comes back through onRequestPermissionsResult and
     * calls this method again.
     */
    public final void checkLocationPermission() {
        // If the permission check itself fails, the search still runs
        boolean granted = true;
        try {
            granted = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
        }
        if (granted) {
            String query = "";
            try {
                // If either resource lookup throws, the method returns without searching and
                // without asking for permission.
                String serverReq = getResources().getString(R.string.findUs);
                String finduusreq = CardTypes.requests[0];
                query = finduusreq;
            } catch (Exception e) {
                String tag = AppUtils.TAG;
                return;
            }
            try {
                // The application object and SBMApp.currentActivity are set before the search
                // starts.
                app = (SBMApp) getApplicationContext();
                SBMApp.currentActivity = this;
                new NearMeLocator().startNearMeSearch(this, query);
                return;
            } catch (Exception e) {

                return;
            }
        }
        try {
            String[] strArr = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            requestPermissions(strArr, 100);
        } catch (Exception e) {
            String tag = AppUtils.TAG;
        }
    }

    /**
     * Clears the password field in both cases, so each failed attempt needs the PIN typed again. A
     * null or empty message is replaced by the generic server-error string.
     */
    public final void showError(String message) {
        if (message == null || message.isEmpty()) {
            this.passwordField.getText().clear();
            AppUtils.showAlert(this, getResources().getString(R.string.dialog_server_eng_err));
            return;
        }
        this.passwordField.getText().clear();
        AppUtils.showAlert(this, message);
    }

    @Override
    public final void onResponse(String data) {

        try {
            // Dismissed first so the progress dialog never stays up; if asyncTask is null, the
            // outer catch shows the generic error.
            this.asyncTask.progressDialog.dismiss();

            // A null data makes isEmpty throw, which also ends in the outer catch's generic error.
            if (data.isEmpty() || StringUtils.noNullString(data).length() == 0) {
                AppUtils.showAlert(this, getResources().getString(R.string.dialog_server_eng_err));
                return;
            }
            // A reply equal to the TIMEDOUT marker, in any letter case, gets the timeout message
            // instead of being parsed.
            if (data.equalsIgnoreCase("TIMEDOUT")) {
                AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
                return;
            }

            try {
                this.resultParser = new DropdownResultParser(data);
                String resultData = this.resultParser.getResultMessage();
                String statusCode = this.resultParser.getStatusCodeP();
                String reqNo = this.resultParser.getRefReqno();

                // Status codes 96, 98 and 90 and the request number V2244 are checked, in that
                // order, before pendingAction, so these replies are handled the same way for any
                // request. Only code 90 also hides the fingerprint section.
                if (statusCode.equals("96")) {
                    this.passwordField.getText().clear();
                    AppUtils.showStatusDialog(this, resultData);
                    return;
                }
                if (statusCode.equals("98")) {
                    this.passwordField.getText().clear();
                    AppUtils.showAlert(this, resultData);
                    return;
                }
                if (statusCode.equals("90")) {
                    this.fingerprintLayout.setVisibility(View.GONE);
                    AppUtils.showAlert(this, resultData);
                    return;
                }
                if (reqNo.equalsIgnoreCase("V2244")) {
                    AppUtils.showNoticeDialog(this, this.resultParser.getResultMessage());
                    return;
                }
                // Login reply: a successful login needs isAuthenticated and a non-empty dashboard
                // JSON payload.
                if (this.pendingAction.equals("Login")) {
                    DashboardData dashboardData = new DashboardData(data);
                    if (dashboardData.isAuthenticated()) {
                        if (dashboardData.getDBdata().length() != 0 && !dashboardData.getDBdata().isEmpty() && dashboardData.getDBdata() != null) {
                            try {
                                // getString throws JSONException for any missing required key,
                                // which sends control to the catch below. The optString fields may
                                // be absent, and the boost eligibility field then defaults to N.
                                JSONObject dashboardJson = new JSONObject(dashboardData.getDBdata());
                                String email = dashboardJson.getString("Email");
                                String cname = dashboardJson.getString("Name");
                                String dashboarddata = dashboardJson.getJSONArray("DashboardArray").toString();
                                String accdata = dashboardJson.getJSONArray("AccountDetail").toString();
                                String cif = dashboardJson.getString("CIF");
                                String fingerprintenabled = dashboardJson.optString("FingerPrintEnabled");
                                String nationl = dashboardJson.getString("CustomerMobile");
                                String orgname = dashboardJson.getString("NationalId");
                                String customerIntCode = dashboardJson.getString("CustomerId");
                                String atpList = dashboardJson.getJSONArray("ATPList").toString();
                                String pwd = dashboardJson.getString("PwdTobeChanged");
                                String mcheck = dashboardJson.getString("");
                                String lastLogin = dashboardJson.getString("LastLogin");
                                String forexRatesData = dashboardJson.getJSONArray("ForexRates").toString();
                                String banner = dashboardJson.getJSONArray("BannerImage").toString();
                                String salaryadvance = dashboardJson.getString("SalaryAdanceMessage");
                                String saveraccnotes = dashboardJson.getString("SaverAccountNotes");
                                String cardornotes = dashboardJson.optString("CardOnMobile");
                                String mfukoniBooster = dashboardJson.optString("EligibleForMfukoniBoost", "N");
                                String userClass = dashboardJson.optString("", "");
                                // Every value is stored before any routing, so the next screen
                                // reads the fresh session.
                                SessionStore.putString(this, "SessionID", dashboardData.getSessionID());
                                SessionStore.putString(this, "Email", email);
                                SessionStore.putString(this, "CNAME", cname);
                                SessionStore.putString(this, "DashboardArray", dashboarddata);
                                SessionStore.putString(this, "AccountDetail", accdata);
                                SessionStore.putString(this, "CIF", cif);
                                // Stored as true only for "Y" in any case; the next onCreate reads
                                // this to decide whether fingerprint sign-in is offered.
                                SessionStore.putBoolean(this, "FingerPrintEnabled", fingerprintenabled.equalsIgnoreCase("Y"));
                                SessionStore.putString(this, "CustomerMobile", nationl);
                                SessionStore.putString(this, "NationalId", orgname);
                                SessionStore.putString(this, "CustomerId", customerIntCode);
                                SessionStore.putString(this, "ATPList", atpList);
                                SessionStore.putString(this, "PwdTobeChanged", pwd);
                                SessionStore.putString(this, "", mcheck);
                                SessionStore.putString(this, "LastLogin", lastLogin);
                                SessionStore.putString(this, "ForexRates", forexRatesData);
                                SessionStore.putString(this, "BannerImage", banner);
                                SessionStore.putString(this, "SalaryAdanceMessage", salaryadvance);
                                // The CardOnMobile value is stored under the key cardsONMobile, so
                                // readers must use that key.
                                SessionStore.putString(this, "cardsONMobile", cardornotes);
                                SessionStore.putString(this, "SaverAccountNotes", saveraccnotes);
                                SessionStore.putString(this, "EligibleForMfukoniBoost", mfukoniBooster);
                                // The same eligibility value is stored under two keys.
                                SessionStore.putString(this, "EligibleForMfukoniBoostDailog", mfukoniBooster);
                                SessionStore.putString(this, "", userClass);
                                // Per-login flags are reset, and any pending session callback is
                                // removed from the shared session handler.
                                SessionStore.putBoolean(this, "isSessionStarted", Boolean.FALSE);
                                SessionStore.putString(this, "isBoostShown", "N");
                                SBMApp.sessionHandler.removeCallbacks(SBMApp.sessionRunnable);
                                // Routing goes in this order: the value just saved from mcheck,
                                // when it is "Y", leads to a security-question request. Next,
                                // PwdTobeChanged equal to "Y" opens SetPINActivity without
                                // finishing this screen. Otherwise the dashboard opens and this
                                // screen finishes.
                                if (SessionStore.getString(this, "").equals("Y")) {
                                    this.passwordField.getText().clear();
                                    // pendingAction is switched so the next reply is read by the
                                    // security-question branch.
                                    this.pendingAction = "Set_Security_Questions";
                                    new RequestParams();
                                    GenericIntegrator integrator = new GenericIntegrator();
                                    String serviceName = getString(R.string.FORGOT_MPIN_SEC_QUES);
                                    // The request is built before the network check; with no
                                    // network, an alert is shown and nothing is sent.
                                    RequestParams sendtoServerData = integrator.generateDefaultRequest(this, serviceName, "0");
                                    if (!AppUtils.isNetworkAvailable(this)) {
                                        AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
                                        return;
                                    }
                                    // The activity and host of the new task are set to this screen
                                    // so its reply comes back to onResponse.
                                    this.asyncTask = new LoadingTask();
                                    this.asyncTask.activity = this;
                                    this.asyncTask.host = this;
                                    this.asyncTask.execute(RequestParams.buildRequest(sendtoServerData));
                                    return;
                                }
                                if (SessionStore.getString(this, "PwdTobeChanged").equals("Y")) {
                                    this.passwordField.getText().clear();
                                    Intent setPinIntent = new Intent(this, SetPINActivity.class);
                                    startActivity(setPinIntent);
                                    return;
                                }
                                Intent intent = new Intent(this, DashboardActivity.class);
                                // The "Home" extra tells DashboardActivity which section to show
                                // first.
                                intent.putExtra("currentActivity", "Home");
                                startActivity(intent);
                                finish();
                                return;
                            } catch (Exception e) {
                                // After a JSON failure, the parser's result message is read as
                                // JSON with a statusCode; "01" shows its Message, and any other
                                // code shows the generic error. A message that is not JSON throws
                                // out to the inner try's catch further down.
                                if (this.resultParser.getResultMessage().isEmpty()) {
                                    showError(getResources().getString(R.string.dialog_server_eng_err));
                                    return;
                                }
                                JSONObject obj = new JSONObject(this.resultParser.getResultMessage());
                                String statuscode1 = obj.getString("statusCode");
                                if (statuscode1.equals("01")) {
                                    AppUtils.showAlert(this, obj.getString("Message"));
                                    return;
                                } else {
                                    showError(getResources().getString(R.string.dialog_server_eng_err));
                                    return;
                                }
                            }
                        }
                        // Authenticated but with an empty dashboard payload, the reply is handled
                        // like a failed parse: result message, then statusCode "01" or the generic
                        // error.
                        if (this.resultParser.getResultMessage().isEmpty()) {
                            showError(getResources().getString(R.string.dialog_server_eng_err));
                            return;
                        }
                        JSONObject obj2 = new JSONObject(this.resultParser.getResultMessage());
                        String statuscode12 = obj2.getString("statusCode");
                        if (statuscode12.equals("01")) {
                            AppUtils.showAlert(this, obj2.getString("Message"));
                            return;
                        } else {
                            showError(getResources().getString(R.string.dialog_server_eng_err));
                            return;
                        }
                    }
                    // When not authenticated, the dashboard result message is shown first, then
                    // the dashboard error message, then the generic error, each through showError
                    // so the PIN is cleared.
                    if (dashboardData.getdashboardResultMessage().length() != 0) {
                        showError(dashboardData.getdashboardResultMessage());
                        return;
                    } else if (dashboardData.getDashboardErrorMessage().length() != 0) {
                        showError(dashboardData.getDashboardErrorMessage());
                        return;
                    } else {
                        showError(getResources().getString(R.string.dialog_server_eng_err));
                        return;
                    }
                }
                // Security-question reply: statusCode "00" passes its Message to
                // SetSecurityQuestionsActivity as the "data" extra, together with the service
                // name.
                if (this.pendingAction.equals("Set_Security_Questions")) {
                    JSONObject obj3 = new JSONObject(this.resultParser.getResultMessage());
                    String statusCode3 = obj3.getString("statusCode");
                    if (statusCode3.equals("00")) {
                        String secdata = obj3.getString("Message");
                        Intent securitySecond = new Intent(this, SetSecurityQuestionsActivity.class);
                        securitySecond.putExtra("data", secdata);
                        securitySecond.putExtra("servName", getString(R.string.set_sec_questions));
                        startActivity(securitySecond);
                        return;
                    }
                    if (statusCode3.equals("01")) {
                        AppUtils.showAlert(this, obj3.getString("Message"));
                        return;
                    }
                    // Any other statusCode returns with no feedback, and a pendingAction matching
                    // neither branch likewise falls through silently.
                    return;
                }
            } catch (Exception e) {
                // Fall back to the dashboard messages of the raw response
                e.getStackTrace();
                // The raw reply is parsed again as DashboardData, so that its messages can be
                // shown when the parser path failed.
                DashboardData dashboardData2 = new DashboardData(data);
                if (dashboardData2.getdashboardResultMessage().length() != 0) {
                    showError(dashboardData2.getdashboardResultMessage());
                    return;
                } else if (dashboardData2.getDashboardErrorMessage().length() != 0) {
                    showError(dashboardData2.getDashboardErrorMessage());
                    return;
                } else {
                    AppUtils.showAlert(this, getResources().getString(R.string.dialog_server_eng_err));
                    return;
                }
            }
        } catch (Exception e) {
            // Last resort for any failure above, including a failure to dismiss the dialog.
            AppUtils.showAlert(this, getResources().getString(R.string.dialog_server_eng_err));
        }
    }

    /**
     * Saves android_id through saveAndroidId, or "0" when it is null, and then chooses a device id
     * by API level. From Android 10 on, android_id is also used as the device id; below that,
     * TelephonyManager.getDeviceId is used, which needs phone-state permission. A
     * SecurityException from it falls back to android_id or "0".
     */
    public final void storeDeviceId() {
        try {
            String deviceID = Settings.Secure.getString(getContentResolver(), "android_id");
            if (deviceID != null) {
                ResultUtils.saveAndroidId(this, deviceID);
            } else {
                ResultUtils.saveAndroidId(this, "0");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10, ordinary apps cannot read the hardware id, so android_id is
                // used as the device id.
                String deviceID2 = Settings.Secure.getString(getContentResolver(), "android_id");
                ResultUtils.saveDeviceId(this, deviceID2);
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    // This call throws SecurityException without phone-state permission, which the
                    // catch below turns into the android_id fallback.
                    String deviceID3 = telephonyManager.getDeviceId();
                    ResultUtils.saveDeviceId(this, deviceID3);
                } else {
                    String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
                    if (androidId != null) {
                        ResultUtils.saveDeviceId(this, androidId);
                    } else {
                        ResultUtils.saveDeviceId(this, "0");
                    }
                }
            }
        } catch (SecurityException noPermission) {
            String tag = AppUtils.TAG;
            String androidId2 = Settings.Secure.getString(getContentResolver(), "android_id");
            if (androidId2 != null) {
                ResultUtils.saveDeviceId(this, androidId2);
            } else {
                ResultUtils.saveDeviceId(this, "0");
            }
        }
    }

}
