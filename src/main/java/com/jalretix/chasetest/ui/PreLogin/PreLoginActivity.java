/*
 * Pre-login home screen. It routes taps to feedback, contact, other services, the store locator,
 * and either onboarding or second-time login. onCreate saves the app version, checks runtime
 * permissions and stores the Android ID and a device ID through ResultUtils. Permission replies
 * come back in onRequestPermissionsResult. Code 1, from checkAndRequestPermissions, stores the IDs
 * again. Code 100, from openLocator, reruns openLocator, which now finds the permissions and
 * starts the nearby search. openLocator also sets the static appInstance and
 * SBMApp.currentActivity before searching.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.SBMApp;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.AppConstants;
import unnamed.NearMeLocator;
import unnamed.ResultUtils;
import unnamed.SessionStore;

public class PreLoginActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView feedbackText;
    public TextView locateText;
    public TextView contactText;
    public TextView otherText;
    /**
     * Static, and set only in openLocator by casting the application context to SBMApp.
     */
    public static SBMApp appInstance;

    static {
        String tag = AppUtils.tag;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image) {
            // An empty "CMOBILE" session value opens the onboarding screens, otherwise second-time
            // login. The same check in the forgot-PIN form chooses between activation and
            // second-time login.
            if (SessionStore.getValue(PreLoginActivity.this, "CMOBILE").isEmpty()) {
                Intent intent = new Intent(PreLoginActivity.this, MfukoniEducationScreenActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(PreLoginActivity.this, SecondTimeLoginNew.class);
                startActivity(intent);
            }

        } else if (id == R.id.ll_feedback) {
            startActivity(new Intent(PreLoginActivity.this, FeedBackActivity.class));

        } else if (id == R.id.ll_locate) {
            openLocator();

        } else if (id == R.id.ll_contact) {
            startActivity(new Intent(PreLoginActivity.this, ContactUsActivity.class));

        } else if (id == R.id.ll_other) {
            startActivity(new Intent(PreLoginActivity.this, OtherServicesActivity.class));

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.tag;
        setContentView(R.layout.activity_pre_login);
        try {
            findViewById(R.id.ll_feedback).setOnClickListener(PreLoginActivity.this);
            findViewById(R.id.ll_locate).setOnClickListener(PreLoginActivity.this);
            findViewById(R.id.ll_contact).setOnClickListener(PreLoginActivity.this);
            findViewById(R.id.ll_other).setOnClickListener(PreLoginActivity.this);
            findViewById(R.id.image).setOnClickListener(PreLoginActivity.this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Get app version from here
        String version = "5.0.41";
        try {
            // versionName replaces the literal default when the package is found. If it is not
            // found, the literal default is saved instead, so a version is stored either way.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ResultUtils.saveVersion(this, version);

        } catch (PackageManager.NameNotFoundException e) {
            ResultUtils.saveVersion(this, version);
        }

        // Request missing permissions, then store the device identifiers
        try {
            // storeDeviceId runs whether or not a request was issued. When permissions were
            // missing, it runs now with what is already granted, and again from request code 1 if
            // the first result is granted.
            if (checkAndRequestPermissions()) {
                storeDeviceId();
            } else {
                storeDeviceId();
            }
        } catch (Exception e) {
            Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        feedbackText = findViewById(R.id.txv_feedback);
        locateText = findViewById(R.id.txv_locate);
        contactText = findViewById(R.id.txv_contact);
        otherText = findViewById(R.id.txv_other);
        feedbackText.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        locateText.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        contactText.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        otherText.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Any non-granted entry ends the method before the switch, after an optional toast. So
            // the cases below run only when every result is granted or grantResults is empty.
            if (grantResults.length > 0) {
                for (int i : grantResults) {

                    if (i != PackageManager.PERMISSION_GRANTED) {
                        // This becomes true when a listed permission allows a rationale or is
                        // still missing.
                        boolean deniedForever = false;
                        // Every requested permission is checked. deniedForever becomes true if the
                        // rationale flag is true or the permission is still not granted.
                        for (String p : permissions) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, p)) {
                                deniedForever = true;
                            } else {
                                if ((ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED)) {
                                    deniedForever = true;
                                }

                            }
                        }
                        if (deniedForever) {
                            Toast.makeText(this, "Please grant permissions in settings to use features", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }
            }

            // Code 1 comes from checkAndRequestPermissions and code 100 from openLocator.
            switch (requestCode) {
                case 1:
                    //if permission is granted
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        //go and get device ID
                        storeDeviceId();
                    } else {
                        //permission denied
                        Toast.makeText(PreLoginActivity.this, "Go To Settings And Enable Permission", Toast.LENGTH_SHORT).show();

                    }
                    break;
                case 100:
                    // openLocator checks both location permissions again, so a partial grant leads
                    // to another request with code 100.
                    openLocator();
                    break;

            }
        } catch (Exception e) {

        }
    }

    /*** Stores the Android ID, and a device ID; from API 29 the Android ID stands in for the device ID ***/
    public final void storeDeviceId() {
        // The Android ID is always saved, as "0" when the system returns null.
        try {

            String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null) {
                ResultUtils.saveAndroidId(this, androidId);
            } else {
                ResultUtils.saveAndroidId(this, "0");
            }

            // From API 29 the device ID is the Android ID, saved even when null. Below API 29,
            // TelephonyManager.getDeviceId is used, and without READ_PHONE_STATE it throws the
            // SecurityException handled below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String androidIdApi29 = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                ResultUtils.saveDeviceId(this, androidIdApi29);

            } else {
                TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
                if (telephonyManager != null) {
                    ResultUtils.saveDeviceId(this, telephonyManager.getDeviceId());
                } else {
                    String androidIdEx = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (androidIdEx != null) {
                        ResultUtils.saveDeviceId(this, androidIdEx);
                    } else {
                        ResultUtils.saveDeviceId(this, "0");
                    }
                }
            }

        } catch (SecurityException ex) {
            // The fallback has the same rule as the unavailable-TelephonyManager branch: the
            // Android ID, or "0" if it is null.
            String androidIdExx = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidIdExx != null) {
                ResultUtils.saveDeviceId(this, androidIdExx);
            } else {
                ResultUtils.saveDeviceId(this, "0");
            }
        }
    }

    /*** Permissions to check, by API level ***/
    public final String[] PERMISSIONS_COMMON = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    // API 30 to 32
    public final String[] PERMISSIONS_END = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    // API 33 and above
    public final String[] PERMISSIONS_THIRTYTHREE = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public final boolean checkAndRequestPermissions() {
        // The list is chosen by SDK level: API 33 and above adds POST_NOTIFICATIONS, below API 30
        // uses the common list, and 30 to 32 use the end list. Only the missing entries are
        // requested.
        String[] permissionsNeededArray;
        ArrayList<String> permissionsNeeded = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsNeededArray = PERMISSIONS_THIRTYTHREE;
            for (String s : permissionsNeededArray) {
                if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                    permissionsNeeded.add(s);
                }
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissionsNeededArray = PERMISSIONS_COMMON;
            for (String s : permissionsNeededArray) {
                if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                    permissionsNeeded.add(s);
                }
            }
        } else {
            permissionsNeededArray = PERMISSIONS_END;
            for (String s : permissionsNeededArray) {
                if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                    permissionsNeeded.add(s);
                }
            }
        }

        // Returns false once a request is issued, with code 1. For example, on API 33 with only
        // CAMERA granted, the other four are requested.
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 1);
            return false;
        }
        return true;
    }

    public final void openLocator() {
        // Check location permission; ask the user for it if missing
        boolean isLocationPermissionAvailable = true;
        try {
            // Both fine and coarse location must be granted. If either check throws, the catch
            // treats the permission as available.
            boolean Nowpermission1 =
                    (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
            boolean NowPermission2 =
                    (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);

            boolean chkLocationPermissionAvailable = (Nowpermission1 && NowPermission2);
            isLocationPermissionAvailable = chkLocationPermissionAvailable;

        } catch (Exception e) {
            // On error, treat the permission as available
            isLocationPermissionAvailable = true;
        }

        String[] KeywordsPrelogin = new String[1];
        try {
            // When a location permission is missing, both are requested under code 100 and the
            // method returns. The search then starts only when the reply reruns this method.
            if (!isLocationPermissionAvailable) {
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                }, 100);
                return;
            }
            String keySearch = getResources().getString(R.string.findUs);
            // The search keyword is the first entry of AppConstants.nearMeKeys.
            KeywordsPrelogin[0] = AppConstants.nearMeKeys[0];
        } catch (Exception e) {
            return;
        }
        try {
            // The cast needs the application class to be SBMApp. A ClassCastException, like any
            // failure in the search, ends here with no message.
            appInstance = (SBMApp) this.getApplicationContext();
            SBMApp.currentActivity = this;
            // Start the nearby search
            new NearMeLocator()
                    .startNearMeSearch(this, KeywordsPrelogin[0]);

        } catch (Exception e) {
        }
    }
}
