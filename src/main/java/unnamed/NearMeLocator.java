/*
 * Runs a "near me" location search for the current activity. startNearMeSearch records the
 * activity in SBMApp.currentActivity and checks the network and GPS. It then either shows a
 * progress dialog and starts a DelayedUiThread, or asks the user to open location settings.
 * fetchNearMeData starts a NearMeRequestTask with the static requestParams and this object as
 * listener. onNearMeResult receives the response, stores a usable one in preferences and moves to
 * the map screen. The callbacks rely on static state set earlier, chiefly SBMApp.currentActivity
 * and nearMeTask, so the search must start before a fetch or a result arrives.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.text.SpannableString;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.MfukoniMapsActivity;
import com.jalretix.chasetest.ui.Utility.SBMApp;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import java.util.HashMap;
import java.util.Timer;

public final class NearMeLocator implements NearMeResultListener {
    public static String pageTitle = "";
    public static ProgressDialog progressDialog;

    public static HashMap requestParams;
    public static NearMeRequestTask nearMeTask;
    public static double latitude;
    public static double longitude;
    public static TextView titleText, messageText;
    public static Button acceptButton, denyButton;
    public static Dialog locationDialog;
    public ClickHandler4 responseHandler;
    public LocationManager locationManager;

    public Timer timer;
    public boolean isRequesting = false;
    public boolean isLocationChecked = false;
    public final LocationUpdateListener timeoutTask = new LocationUpdateListener(this, 0);
    public final LocationUpdateListener locationTask = new LocationUpdateListener(this, 1);


    /**
     * The dialog cannot be cancelled, so it closes only through its buttons. Any exception while
     * building it is swallowed, and then no dialog is shown.
     */
    public static void showLocationSettingsDialog(final AppCompatActivity appCompatActivity) {
        try {
            locationDialog = new Dialog(appCompatActivity);
            locationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            locationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            locationDialog.setCancelable(false);
            locationDialog.setContentView(R.layout.commonyesnodialoglay);


            Typeface semiBold = Typeface.createFromAsset(appCompatActivity.getAssets(), "Outfit-SemiBold.ttf");
            Typeface normal = Typeface.createFromAsset(appCompatActivity.getAssets(), "Outfit-Regular.ttf");
            titleText = locationDialog.findViewById(R.id.comDialogTitle);
            messageText = locationDialog.findViewById(R.id.comDialogMsg);
            acceptButton = locationDialog.findViewById(R.id.acceptBtn);
            denyButton = locationDialog.findViewById(R.id.denyBtn);

            titleText.setTypeface(null);
            messageText.setTypeface(null);
            acceptButton.setTypeface(null);
            denyButton.setTypeface(null);


            acceptButton.setText(appCompatActivity.getResources().getString(R.string.Settings));
            titleText.setText(appCompatActivity.getResources().getString(R.string.apPerDailogTitle));
            messageText.setText(appCompatActivity.getResources().getString(R.string.turnOnLocationServices));

            acceptButton.setOnClickListener(new NavigationClickListener3(appCompatActivity, 6));
            denyButton.setOnClickListener(new ClickAction(2));

            locationDialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * The first step closes the task's own progress dialog, not the static one. An empty response
     * or "TIMEDOUT" shows the timeout alert. A response that parses to no entries shows a short
     * toast. Any other response is saved and opens the map screen.
     */
    @Override
    public final void onNearMeResult(String str) {
        try {
            nearMeTask.progressDialog.dismiss();
            // Checks the result of noNullString, not str itself.
            if (!StringUtils.noNullString(str).isEmpty() && StringUtils.noNullString(str).length() != 0) {
                if (str.equalsIgnoreCase("TIMEDOUT")) {
                    AppUtils.showAlert(SBMApp.currentActivity, SBMApp.currentActivity.getResources().getString(R.string.SERVER_TIMEOUT));
                } else if (new ResponseParser(0).parse(str).size() == 0) {
                    Toast.makeText(SBMApp.currentActivity, SBMApp.currentActivity.getResources().getString(R.string.nearLocErr), Toast.LENGTH_SHORT).show();
                } else {
                    SBMApp.currentActivity.getResources().getString(R.string.nearLocTitle);
                    SharedPreferences.Editor edit = SBMApp.currentActivity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
                    edit.putString("VALUELIST", str);
                    // commit writes synchronously, so each value is stored before the map activity
                    // starts.
                    edit.commit();
                    SharedPreferences.Editor edit2 = SBMApp.currentActivity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
                    edit2.putString("NearByMe", "NearByMe");
                    edit2.commit();
                    Intent intent = new Intent(SBMApp.currentActivity, MfukoniMapsActivity.class);
                    SBMApp.currentActivity.startActivity(intent);
                    // The current activity is closed after the map screen is launched.
                    SBMApp.currentActivity.finish();
                }
            } else {
                AppUtils.showAlert(SBMApp.currentActivity, SBMApp.currentActivity.getResources().getString(R.string.SERVER_TIMEOUT));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showAlert(SBMApp.currentActivity, SBMApp.currentActivity.getResources().getString(R.string.SERVER_ERROR));
        }
    }

    /**
     * Only GPS_PROVIDER counts as location being on, so a device with other providers on but GPS
     * off gets the settings dialog. Exceptions are swallowed.
     */
    public final void startNearMeSearch(final AppCompatActivity mContext, final String str) {
        try {
            SBMApp app = (SBMApp) mContext.getApplicationContext();
            // Later callbacks read this static activity instead of taking a context.
            SBMApp.currentActivity = mContext;
            pageTitle = "Near Me";
            if (!AppUtils.isNetworkAvailable(mContext)) {
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.isInternetConnection));
            } else if (((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                progressDialog = new ProgressDialog(mContext);

                SpannableString spannableString2 = new SpannableString(mContext.getResources().getString(R.string.findLoc));
                progressDialog.setMessage(spannableString2);
                // The progress dialog cannot be dismissed by the user, so it stays until code
                // closes it.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The thread gets this locator, the activity and the caller's text.
                new DelayedUiThread(this, mContext, str).start();
            } else {
                showLocationSettingsDialog(mContext);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the shared current activity for the network check, and only str goes to execute. When
     * offline it shows an alert and starts no task.
     */
    public final void fetchNearMeData(String str, String str2) {
        try {
            if (!AppUtils.isNetworkAvailable(SBMApp.currentActivity)) {
                AppUtils.showAlert(SBMApp.currentActivity, SBMApp.currentActivity.getResources().getString(R.string.isInternetConnection));
                return;
            }
            nearMeTask = new NearMeRequestTask();
            nearMeTask.context = SBMApp.currentActivity;
            nearMeTask.listener = this;
            // The static map is passed along as is, so it must be filled before this call.
            nearMeTask.params = requestParams;
            nearMeTask.execute(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
