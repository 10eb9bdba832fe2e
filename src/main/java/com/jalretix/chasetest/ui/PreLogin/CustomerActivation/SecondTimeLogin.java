/*
 * Shows a returning customer's login screen, checks a numeric PIN or a fingerprint, and routes the
 * customer on by the server's reply. onCreate builds the screen from session values, masks the
 * stored mobile number and, when fingerprint login is on and usable, calls startFingerprintAuth.
 * That method asks for the fingerprint permission, generates a keystore key through
 * createFingerprintKey, and starts an authenticated scan with a cipher bound to that key. Every
 * server reply arrives in onResponse, which picks its path from the requestType field set before
 * the request. A successful login writes many SessionStore values that later screens read, then
 * opens the dashboard, the PIN change screen or a security-question request.
 */
package com.jalretix.chasetest.ui.PreLogin.CustomerActivation;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Message;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.FieldTouchListener;
import unnamed.SamsungDevice;
import unnamed.LoginClickListener;
import unnamed.FingerprintException;
import unnamed.MessageHandler;
import unnamed.MapHelper;
import unnamed.MultiActionHandler;
import unnamed.ActionDispatcher;
import unnamed.ResponseListener;
import unnamed.FingerprintController;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Implements ResponseListener, whose onResponse below handles every server reply. The activity
 * names itself host of each LoadingTask it starts.
 */
public class SecondTimeLogin extends AppCompatActivity implements ResponseListener {
    public TextView txvTitle, mTvRegister, mTvForgotPin, txvOR;
    public NoMenuEditTextLogin mEdtMobileNo, mEdtPassword;
    public Button mBtnActivate;
    public ImageView ivFingerprint;
    public LinearLayout linFingerPrint;
    public String requestType;
    /**
     * Task of the request in flight. onResponse dismisses its progress dialog before anything
     * else, so it must be set before a reply arrives; if it is null, the outer catch in onResponse
     * shows the generic error.
     */
    public LoadingTask serviceTask;
    /**
     * Rebuilt for each reply in onResponse and read again by its catch paths and by the empty-data
     * branch.
     */
    public DropdownResultParser resultParser;
    public String savedToken = null;
    public String savedMessage = null;
    public FingerprintManager fingerprintManager;
    public KeyguardManager keyguardManager;
    /**
     * Set only by createFingerprintKey; startFingerprintAuth loads it and reads the key alias from
     * it.
     */
    public KeyStore keyStore;
    public KeyGenerator keyGenerator;
    public int fingerprintAttempts = 1;
    /**
     * Permissions checked in startFingerprintAuth; only those not yet granted go into the request.
     */
    public final String[] permissions = {Manifest.permission.USE_FINGERPRINT};
    public Cipher cipher;
    public FingerprintManager.CryptoObject cryptoObject;
    /**
     * Used as the what field of the delayed message posted from onCreate.
     */
    public static final int STATE_NONE = 0;
    /**
     * Built anew by each startFingerprintAuth run that reaches the scan, holding the cancellation
     * signal and the dispatcher for that scan.
     */
    public FingerprintController fingerprintCallback;
    public final MessageHandler handler = new MessageHandler(0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String logTag = AppUtils.TAG;
        setContentView(R.layout.activity_second_login);
        try {
            txvTitle = findViewById(R.id.txv_title);
            mEdtMobileNo = findViewById(R.id.edt_mobileno);
            mEdtPassword = findViewById(R.id.edt_password);
            mTvForgotPin = findViewById(R.id.txv_forgot_pin);
            mBtnActivate = findViewById(R.id.activate);
            mTvRegister = findViewById(R.id.txv_register);
            ivFingerprint = findViewById(R.id.ivFingerprint);
            txvOR = findViewById(R.id.txv_or_label);
            linFingerPrint = findViewById(R.id.ll_finger_print);
            TextView mTvVersion = findViewById(R.id.tvVersion);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Loads the font from the app's assets; if it fails, the catch skips the rest of this
            // block, including the click listeners and the welcome title.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
            mEdtMobileNo.setTypeface(typeface);
            mEdtPassword.setTypeface(typeface);
            mTvRegister.setTypeface(typeface);
            mTvForgotPin.setTypeface(typeface);
            txvTitle.setTypeface(typeface);
            mBtnActivate.setTypeface(typeface);
            txvOR.setTypeface(typeface);
            // ORs the underline bit into the existing paint flags so the other flags stay as they
            // were.
            mTvRegister.setPaintFlags(mTvRegister.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Keeps only the first space-separated word of the stored name, e.g. "A B" gives "A";
            // a name with no space is used whole.
            String userName = SessionStore.getString(this, "CNAME").split(" ")[0];
            txvTitle.setText("Welcome" +" "+ userName );

            // The three text controls and the button share one listener class, told apart by the
            // second argument.
            mTvRegister.setOnClickListener(new LoginClickListener(this, 0));
            mTvForgotPin.setOnClickListener(new LoginClickListener(this, 1));
            mBtnActivate.setOnClickListener(new LoginClickListener(this, 2));
        } catch (Exception e) {
            String errorTag = AppUtils.TAG;
        }

        Drawable drawable1 = ContextCompat.getDrawable(this, R.drawable.profile_icon);
        // setCompoundDrawables draws with the bounds already set on the drawable, so the size (40
        // by 40 pixels here, 50 by 50 below) must be set first.
        drawable1.setBounds(0, 0, 40, 40);
        mEdtMobileNo.setCompoundDrawables(null, null, drawable1, null);

        Drawable drawable2 = ContextCompat.getDrawable(this, R.drawable.password_icon);
        drawable2.setBounds(0, 0, 50, 50);
        mEdtPassword.setCompoundDrawables(null, null, drawable2, null);

        // The lookahead replaces each character that has at least three characters after it, so
        // only the last three stay readable: "123456" becomes "XXX456", and a value of three
        // characters or fewer is left as it is.
        mEdtMobileNo.setText(SessionStore.getString(this, "CMOBILE").replaceAll("." +
                "(?=.{3})", "X"));//instruction to disable mobile number field
        // With both focus flags off the masked number can't be edited, so the number sent is not
        // taken from this field as typed.
        mEdtMobileNo.setFocusable(false);
        mEdtMobileNo.setFocusableInTouchMode(false);

        ivFingerprint.setOnClickListener(new LoginClickListener(this, 3));

        try {
            // The fingerprint row shows only when the stored FingerPrintEnabled flag is true, and
            // only while the hardware checks below pass.
            if (!SessionStore.getBoolean(SecondTimeLogin.this, "FingerPrintEnabled"))
                linFingerPrint.setVisibility(View.GONE);
            else {
                linFingerPrint.setVisibility(View.VISIBLE);

                keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

                // Samsung devices go through isFingerprintAvailable, which also tries the Samsung
                // SDK. Other devices ask FingerprintManager directly, and any exception there,
                // such as a null manager, counts as no hardware.
                if (SamsungDevice.isSamsung()) {
                    if (!isFingerprintAvailable()) {//-check for supporting finger print scanner
                        linFingerPrint.setVisibility(View.GONE);
                        SessionStore.setBoolean(this, "isFingerprintHardware", false);
                    }
                } else {
                    try {
                        if (!fingerprintManager.isHardwareDetected()) {//-check for supporting finger print scanner
                            linFingerPrint.setVisibility(View.GONE);
                            SessionStore.setBoolean(this, "isFingerprintHardware", false);
                        }
                    } catch (Exception e) {
                        linFingerPrint.setVisibility(View.GONE);
                        SessionStore.setBoolean(this, "isFingerprintHardware", false);
                    }
                }

                // Queues a message for the handler 100 ms later; the fingerprint start below runs
                // at once and does not wait for it.
                Message message = new Message();
                message.what = STATE_NONE;
                handler.sendMessageDelayed(message, 100);

                // Visibility doubles as the result of the hardware checks above, so the scan
                // starts only if none of them hid the row.
                if (linFingerPrint.getVisibility() == View.VISIBLE) {
                    startFingerprintAuth();
               }
            }
        } catch (Exception e) {
            // Any failure while setting up fingerprint login hides the row, and PIN login stays
            // available.
            linFingerPrint.setVisibility(View.GONE);
        }

        AppUtils.setFieldWatchers(new NoMenuEditTextLogin[]{mEdtMobileNo, mEdtPassword}, SecondTimeLogin.this);

        // The number class with the password variation gives a digit keypad and masks the typed
        // digits.
        mEdtPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEdtPassword.setOnTouchListener(new FieldTouchListener(this, 6));

    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final int code = requestCode;
        // Request code 1 is the one startFingerprintAuth passes to requestPermissions.
        switch (code) {
            case 1:
                if (grantResults.length > 0) {

                    if (ContextCompat.checkSelfPermission(SecondTimeLogin.this, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {

                    }
                }
                break;
        }
    }

    /**
     * Checks fingerprint support and starts fingerprint authentication if it is enabled
     */
    public final void startFingerprintAuth() {
        try {
            // The flag is read again here so that the dispatcher, key and scan are built only for
            // customers who turned fingerprint login on; inside the branch below the dispatcher is
            // never null.
            boolean isFingerPrintEnabled = SessionStore.getBoolean(this, "FingerPrintEnabled");
            ActionDispatcher onActionDispatch = null;
            if (isFingerPrintEnabled)
                onActionDispatch = new ActionDispatcher(SecondTimeLogin.this, 11);

            keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

            // Repeats the hardware checks from onCreate, so the row is hidden even when this
            // method is started from elsewhere.
            if (SamsungDevice.isSamsung()) {
                if (!isFingerprintAvailable()) {//-check for supporting finger print scanner
                    linFingerPrint.setVisibility(View.GONE);
                    SessionStore.setBoolean(SecondTimeLogin.this, "isFingerprintHardware", false);
                }
            } else {
                try {
                    if (!fingerprintManager.isHardwareDetected()) {//-check for supporting finger print scanner
                        linFingerPrint.setVisibility(View.GONE);
                        SessionStore.setBoolean(SecondTimeLogin.this, "isFingerprintHardware", false);
                    }
                } catch (Exception e) {
                    linFingerPrint.setVisibility(View.GONE);
                    SessionStore.setBoolean(SecondTimeLogin.this, "isFingerprintHardware", false);
                }
            }

            // Only permissions still missing are requested, with code 1. The scan below is guarded
            // by its own permission check, so on first use it starts only once the permission has
            // been granted.
            if (ContextCompat.checkSelfPermission(SecondTimeLogin.this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                List<String> permissionsList = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(SecondTimeLogin.this, permission) != PackageManager.PERMISSION_GRANTED)
                        permissionsList.add(permission);
                }

                if (!permissionsList.isEmpty())
                    ActivityCompat.requestPermissions(SecondTimeLogin.this, permissionsList.toArray(new String[permissionsList.size()]), 1);
            }

            // Keys that need user authentication can only be created while a secure lock screen is
            // set, so the key, cipher and scan steps run only when the keyguard is secure.
            if (isFingerPrintEnabled && keyguardManager.isKeyguardSecure()) {
                //-create a key object (secret) at time of register
                try {
                    createFingerprintKey();
                } catch (FingerprintException e) {
                    //-a failed key creation is ignored, the stored key is used below
                }
                try {
                    // Cipher settings must match those given to the key in createFingerprintKey
                    // (AES, CBC, PKCS7 padding), or init fails and the outer catch skips the scan.
                    cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                    return;
                }
                // The keystore must be loaded before getKey. If createFingerprintKey failed before
                // assigning keyStore, this throws, and the outer catch skips fingerprint login.
                keyStore.load(null);
                SecretKey key = (SecretKey) keyStore.getKey("FingerPrintKey", null);
                // The key requires user authentication per use, so the cipher stays locked until
                // the scan below succeeds; wrapping it in the CryptoObject ties the scan result to
                // this cipher.
                cipher.init(Cipher.ENCRYPT_MODE, key);
                cryptoObject = new FingerprintManager.CryptoObject(cipher);

                fingerprintCallback = new FingerprintController(this);
                FingerprintController controller = fingerprintCallback;
                // A fresh cancellation signal is made for each scan, so a signal cancelled by an
                // earlier scan is not reused.
                controller.cancellationSignal = new CancellationSignal();
                if (ContextCompat.checkSelfPermission(controller.context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                    // The controller is both the permission-check context and the callback for
                    // scan results; flags are 0 and no handler is given.
                    fingerprintManager.authenticate(cryptoObject, controller.cancellationSignal, 0, controller, null);
                }
                //-assign the called listener to callback object.
                //-The above procedure is used to make a finger desired operation callback from other class to main activity which are in loose coupled form
                fingerprintCallback.actionDispatcher = onActionDispatch;
            }
        } catch (Exception e) {
            //-fingerprint authentication is skipped on any failure
        }
    }

    /**
     * Builds an AES key under the alias FingerPrintKey, allowed for encryption and decryption in
     * CBC mode with PKCS7 padding, and usable only after user authentication. Each checked
     * keystore or generator exception is wrapped in a FingerprintException, which
     * startFingerprintAuth catches and ignores.
     */
    public final void createFingerprintKey() throws FingerprintException {
        try {
            keyStore = KeyStore.getInstance(MapHelper.getValue(""));
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, MapHelper.getValue(""));
            // load(null) readies the keystore before any key is generated into it.
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder("FingerPrintKey", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (KeyStoreException
                | NoSuchAlgorithmException
                | NoSuchProviderException
                | InvalidAlgorithmParameterException
                | CertificateException
                | IOException exc) {
            throw new FingerprintException(exc);
        }
    }

    /**
     * @return - if the finger print scanner is present in device or the Samsung SDK reports fingerprint support.
     */
    public final boolean isFingerprintAvailable() {
        // The manager is null where the fingerprint service is missing, which the null check
        // guards before asking about hardware.
        fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        boolean isDeviceAvailable = (fingerprintManager != null) && fingerprintManager.isHardwareDetected();

        // The Samsung SDK is tried only when the standard check found nothing; true then depends
        // on the SDK initialising. Both unsupported exceptions give false.
        if (!isDeviceAvailable && SamsungDevice.isSamsung()) {
            MultiActionHandler onMultiActionHandler = new MultiActionHandler();
            try {
                onMultiActionHandler.initFingerprint(SecondTimeLogin.this);
                isDeviceAvailable = onMultiActionHandler.isInitialized();
            } catch (SsdkUnsupportedException e) {
                return false;
            } catch (UnsupportedOperationException e) {
                return false;
            }
        }

        return isDeviceAvailable;
    }

    /**
     * THE SERVER RESPONSE COMES HERE
     *
     * @param ServerResponse server response string
     */
    @Override
    public final void onResponse(String ServerResponse) {
        try {
            serviceTask.progressDialog.dismiss();
            // Replies that are empty, or empty after StringUtils.noNullString, stop here with the
            // generic server error.
            if (ServerResponse.isEmpty() || StringUtils.noNullString(ServerResponse).length() == 0) {
                AppUtils.showMessage(this, getResources().getString(R.string.dialog_server_eng_err));//-server eng error occurs
                return;
            }

            // The task signals a timeout with this literal text, compared without case.
            if (ServerResponse.equalsIgnoreCase("TIMEDOUT")) {
                AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));//-server timed out
                return;
            }

            try {
                resultParser = new DropdownResultParser(ServerResponse);
                String resultMessage = resultParser.getResultMessage();
                String status = resultParser.getStatusCodeP();
                String refReqNo = resultParser.getRefReqno();

                // These status codes are checked before requestType, so they end handling for any
                // kind of request. 96 and 98 clear the PIN and show the message as an alert or as
                // a plain message; 90 hides the fingerprint row; reference V2244 shows the
                // session-closed message.
                if (status.equals("96")) {
                    mEdtPassword.getText().clear();
                    AppUtils.showAlert(this, resultMessage);
                    return;

                } else if (status.equals("98")) {
                    mEdtPassword.getText().clear();
                    AppUtils.showMessage(this, resultMessage);
                    return;

                } else if (status.equals("90")) {
                    linFingerPrint.setVisibility(View.GONE);
                    AppUtils.showMessage(this, resultMessage);
                    return;

                } else if (refReqNo.equalsIgnoreCase("V2244")) {
                    AppUtils.showSessionClosedMessage(this, resultParser.getResultMessage());
                    return;
                }

                // requestType must be set before the request is sent; if it is null this line
                // throws and the inner catch takes over.
                if (requestType.equals("Login")) {
                    //-if user has sent login request
                    DashboardData parsed = new DashboardData(ServerResponse);

                    // When the reply passes authentication but has no dashboard data, the result
                    // message is parsed as JSON and shown only when its statusCode is 01; every
                    // other case shows the generic error.
                    if (parsed.isAuthenticated()) {//-check for any internal authentication for the given response message
                        if (parsed.getDBdata().length() == 0 || parsed.getDBdata().isEmpty() || parsed.getDBdata() == null) {
                            //-custom message[for security]
                            if (!resultParser.getResultMessage().isEmpty()) {
                                JSONObject jsonObject = new JSONObject(resultParser.getResultMessage());
                                if (jsonObject.getString("statusCode").equals("01")) {
                                    AppUtils.showMessage(this, jsonObject.getString("Message"));
                                } else
                                    showError(getResources().getString(R.string.dialog_server_eng_err));
                            } else
                                showError(getResources().getString(R.string.dialog_server_eng_err));

                            return;
                        }
                        try {
                            // getString and getJSONArray throw on any missing key, so one absent
                            // field sends the reply to the catch below and nothing from it is
                            // stored. optString fields fall back to an empty string, or to N for
                            // the boost eligibility.
                            JSONObject object = new JSONObject(parsed.getDBdata());
                            String email = object.getString("Email");
                            String CName = object.getString("Name");
                            String DashboardArray = object.getJSONArray("DashboardArray").toString();
                            String AccountDetail = object.getJSONArray("AccountDetail").toString();
                            String CIF = object.getString("CIF");
                            String isFingerprintEnabled = object.optString("FingerPrintEnabled");

                            String cMobileNo = object.getString("CustomerMobile");
                            String nationalID = object.getString("NationalId");
                            String KCSEmail = object.getString("CustomerId");
                            String ATPList = object.getJSONArray("ATPList").toString();
                            String PwdTobeChanged = object.getString("PwdTobeChanged");
                            String keyedValue = object.getString("");
                            String LastLogin = object.getString("LastLogin");
                            String forexRates = object.getJSONArray("ForexRates").toString();
                            String BannerImage = object.getJSONArray("BannerImage").toString();
                            String SalaryAdanceMessage = object.getString("SalaryAdanceMessage");
                            String SaverAccountNotes = object.getString("SaverAccountNotes");
                            String cardsONMobile = object.optString("CardOnMobile");
                            String EligibleForMfukoniBoost = object.optString("EligibleForMfukoniBoost", "N");
                            String optionalValue = object.optString("", "");

                            // Every field is written to SessionStore before any screen opens,
                            // since the next screens read them from there.
                            SessionStore.setString(SecondTimeLogin.this, "SessionID", parsed.getSessionID());
                            SessionStore.setString(SecondTimeLogin.this, "Email", email);
                            SessionStore.setString(SecondTimeLogin.this, "CNAME", CName);//-customer name
                            SessionStore.setString(SecondTimeLogin.this, "DashboardArray", DashboardArray);
                            SessionStore.setString(SecondTimeLogin.this, "AccountDetail", AccountDetail);
                            SessionStore.setString(SecondTimeLogin.this, "CIF", CIF);
                            // Only Y, in any case, turns fingerprint login on: "y" gives true, and
                            // a missing field gives "" and so false.
                            SessionStore.setBoolean(SecondTimeLogin.this, "FingerPrintEnabled", isFingerprintEnabled.equalsIgnoreCase("Y"));//-finger print enabled for customer
                            SessionStore.setString(SecondTimeLogin.this, "CustomerMobile", cMobileNo);//-mobile number of customer
                            SessionStore.setString(SecondTimeLogin.this, "NationalId", nationalID);
                            SessionStore.setString(SecondTimeLogin.this, "CustomerId", KCSEmail);
                            SessionStore.setString(SecondTimeLogin.this, "ATPList", ATPList);
                            SessionStore.setString(SecondTimeLogin.this, "PwdTobeChanged", PwdTobeChanged);

                            SessionStore.setString(SecondTimeLogin.this, "", keyedValue);
                            SessionStore.setString(SecondTimeLogin.this, "LastLogin", LastLogin);
                            SessionStore.setString(SecondTimeLogin.this, "ForexRates", forexRates);
                            SessionStore.setString(SecondTimeLogin.this, "BannerImage", BannerImage);
                            SessionStore.setString(SecondTimeLogin.this, "SalaryAdanceMessage", SalaryAdanceMessage);
                            SessionStore.setString(SecondTimeLogin.this, "cardsONMobile", cardsONMobile);
                            SessionStore.setString(SecondTimeLogin.this, "SaverAccountNotes", SaverAccountNotes);
                            // The same eligibility value is written under two keys.
                            SessionStore.setString(this, "EligibleForMfukoniBoost", EligibleForMfukoniBoost);
                            SessionStore.setString(this, "EligibleForMfukoniBoostDailog", EligibleForMfukoniBoost);
                            SessionStore.setString(this, "", optionalValue);
                            // Resets the session-started and boost-shown flags so each fresh login
                            // starts with both cleared.
                            SessionStore.setBoolean(this, "isSessionStarted", false);
                            SessionStore.setString(this, "isBoostShown", "N");
                            //-cancel the pending auto logout as the customer has logged in
                            SBMApp.logoutHandler.removeCallbacks(SBMApp.logoutRunnable);

                            // When this stored flag is Y, the security-question list is fetched
                            // before anything else. requestType is switched first so that the
                            // reply to this new request takes the Set_Security_Questions branch of
                            // this same method.
                            if (SessionStore.getString(SecondTimeLogin.this, "").equals("Y")) {
                                mEdtPassword.getText().clear();
                                requestType = "Set_Security_Questions";
                                new RequestParams();
                                // The default request for the security-question service is
                                // converted to XML and sent by a new LoadingTask, which replaces
                                // serviceTask so the next reply dismisses the right dialog.
                                RequestParams dataset = new GenericIntegrator().generateDefaultRequest(SecondTimeLogin.this, getString(R.string.FORGOT_MPIN_SEC_QUES), "0");

                                if (AppUtils.isInternetAvailable(this)) {
                                    serviceTask = new LoadingTask();
                                    serviceTask.activity = this;
                                    serviceTask.host = this;
                                    String Xml = RequestParams.toXml(dataset);
                                    serviceTask.execute(Xml);
                                } else
                                    AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));

                            } else if (SessionStore.getString(SecondTimeLogin.this, "PwdTobeChanged").equals("Y")) {
                                //-Check if password needs to be changed
                                mEdtPassword.getText().clear();
                                // The login screen is not finished here, so going back from the
                                // PIN change screen returns to it.
                                startActivity(new Intent(SecondTimeLogin.this, SetPINActivity.class));

                            } else {
                                //-If dashboard data is returned go to dashboard activity
                                Intent mainIntent = new Intent(SecondTimeLogin.this, DashboardActivity.class);
                                // finish removes the login screen, so back from the dashboard does
                                // not return here.
                                mainIntent.putExtra("currentActivity", "Home");
                                startActivity(mainIntent);
                                finish();
                            }
                        } catch (Exception ex) {
                            //-custom message[for security]
                            if (!resultParser.getResultMessage().isEmpty()) {
                                JSONObject jsonObject = new JSONObject(resultParser.getResultMessage());
                                if (jsonObject.getString("statusCode").equals("01")) {
                                    AppUtils.showMessage(this, jsonObject.getString("Message"));
                                } else
                                    showError(getResources().getString(R.string.dialog_server_eng_err));
                            } else
                                showError(getResources().getString(R.string.dialog_server_eng_err));
                        }
                    } else {
                        // For a reply that fails authentication, the dashboard result message is
                        // preferred, then the dashboard error message, then the generic error.
                        if (parsed.getdashboardResultMessage().length() != 0)//-if any server eng error occurs
                            showError(parsed.getdashboardResultMessage());

                        else if (parsed.getDashboardErrorMessage().length() != 0)//-if any exception occurs in server
                            showError(parsed.getDashboardErrorMessage());

                        else//-eng error occurs
                            showError(getResources().getString(R.string.dialog_server_eng_err));
                    }
                } else if (requestType.equals("Set_Security_Questions")) {
                    //-if user has sent securityQuestion Request
                    JSONObject object = new JSONObject(resultParser.getResultMessage());

                    // Status 00 opens the security-question screen with the Message text as its
                    // data; 01 shows that text; any other code does nothing.
                    if (object.getString("statusCode").equals("00")) {
                        String array = object.getString("Message");

                        Intent i = new Intent(SecondTimeLogin.this, SetSecurityQuestionsActivity.class);
                        i.putExtra("data", array);
                        i.putExtra("servName", getString(R.string.set_sec_questions));
                        startActivity(i);

                    } else if (object.getString("statusCode").equals("01"))
                        AppUtils.showMessage(this, object.getString("Message"));
               }
            } catch (Exception ex) {
                // Any failure in the handling above, such as an unknown reply format or a null
                // requestType, re-reads the reply as dashboard data and shows its result or error
                // message, in that order.
                try {
                    ex.getStackTrace();
                    DashboardData parsed = new DashboardData(ServerResponse);

                    if (parsed.getdashboardResultMessage().length() != 0)//-if any server eng error occurs
                        showError(parsed.getdashboardResultMessage());

                    else if (parsed.getDashboardErrorMessage().length() != 0)//-if any exception occurs in server
                        showError(parsed.getDashboardErrorMessage());

                    else
                        AppUtils.showMessage(this, getResources().getString(R.string.dialog_server_eng_err));

                } catch (Exception e) {
                    // If even that parse fails, only the generic error is shown, so no reply
                    // leaves the screen without feedback.
                    AppUtils.showMessage(this, getResources().getString(R.string.dialog_server_eng_err));//-eng error occurs
                }
            }
        } catch (Exception e) {
            // The outer catch covers the dialog dismiss and the first checks, such as a null
            // serviceTask or a null reply.
            AppUtils.showMessage(this, getResources().getString(R.string.dialog_server_eng_err));//-server eng error occurs
        }
    }

    /**
     * Clears the password field and shows the given message, or a generic error if it is empty
     *
     * @param message - Error message that should be shown to user
     */
    public final void showError(String message) {
        // The PIN field is cleared in both branches, so the customer always retypes after an
        // error; a null or empty message falls back to the generic server error.
        if (message != null && !message.isEmpty()) {
            mEdtPassword.getText().clear();
            AppUtils.showMessage(this, message);
        } else {
            mEdtPassword.getText().clear();
            AppUtils.showMessage(this, getResources().getString(R.string.dialog_server_eng_err));//-server eng error occurs
        }
    }
}
