/*
 * Shows a two-row Locations menu, Branches and ATMs, and fetches ATM, branch and agent locations
 * from the server. fetchLocations starts a NearMeRequestTask and keeps it in a static field. The
 * task reports back through onNearMeResult, which forwards to handleResponse. handleResponse
 * dismisses the task's dialog and parses the reply; when it holds at least one location, it saves
 * the raw reply in shared preferences and opens ATMandBranchesActivity. hasLocationPermissions
 * requests any missing location permissions with request code 1.
 */
package com.jalretix.chasetest.ui.InTheKnow;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.ATMandBranchesActivity;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityHomeClickListener;
import unnamed.AppUtils;
import unnamed.ClickHandler4;
import unnamed.CodeMessagePair;
import unnamed.LineDividerDecoration;
import unnamed.NearMeRequestTask;
import unnamed.NearMeResultListener;
import unnamed.MenuAdapter2;
import unnamed.RecyclerTouchListener;
import unnamed.ResponseListener;
import unnamed.ResponseParser;

/**
 * Class for Location and Branches and Atm's Menu Items Screen
 */

public class LocationActivity extends BaseActivity implements ResponseListener, NearMeResultListener {

    public static int permissionRequestCode;
    public TextView titleView;
    public RecyclerView listView;
    public ImageView homeImage;
    /**
     * Static, so every instance of this screen shares it; handleResponse dismisses the dialog of
     * whichever task was started last.
     */
    public static NearMeRequestTask locationTask;
    /**
     * Both coarse and fine location must be granted for hasLocationPermissions to return true.
     */
    public final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String customFont = AppUtils.fontName;
        setContentView(R.layout.activity_location_products);
        try {

            //Getting Reference to View Components
            titleView = findViewById(R.id.txv_title);
            listView = findViewById(R.id.rv_list);
            homeImage = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.imv_back).setOnClickListener(new ActivityHomeClickListener(this, 1));
        titleView.setText(R.string.locations);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        titleView.setTypeface(typeface);

        // Creating Menu Items forn Display
        ArrayList<CodeMessagePair> itemList = new ArrayList<>();

        // Both rows use the same ATM icon, and list order sets which label appears first.
        itemList.add(new CodeMessagePair(R.drawable.atm_icon, getString(R.string.branches)));
        itemList.add(new CodeMessagePair(R.drawable.atm_icon, getString(R.string.atms)));
        // Building Menu for View
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new LineDividerDecoration(LocationActivity.this));
        listView.setAdapter(new MenuAdapter2(itemList, LocationActivity.this));
        // Row taps reach ClickHandler4, built with this activity and the integer 22.
        listView.addOnItemTouchListener(new RecyclerTouchListener(LocationActivity.this,
                new ClickHandler4(this,22)));

        //Setting navigation
        homeImage.setOnClickListener(new ActivityHomeClickListener(this, 0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }





    // Method to Get Locations of all  branches
    public final void fetchLocations(String servCode) {

        try {
            // The request parameters are fixed values, so every call asks for the same combined
            // ATM, branch and agent list.
            HashMap<String, String> locationparams = new HashMap<>();
            locationparams.put("serviceCode", "ATM/BRANCH/AGENT");
            locationparams.put("distcode", "K");
            locationparams.put("langCode", "en-US");


            if (AppUtils.isNetworkAvailable(this)) {
                // The task is stored before execute so handleResponse can reach its progress
                // dialog; the listener is this activity, whose onNearMeResult receives the reply.
                locationTask = new NearMeRequestTask();
                locationTask.context = this;
                locationTask.listener = this;
                locationTask.params = locationparams;
                locationTask.execute("");

            } else {
                AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void handleResponse(String response) {
        try {
            locationTask.progressDialog.dismiss();

            // A null or empty reply is treated like a timeout and gets the same SERVER_TIMEOUT
            // alert as the "TIMEDOUT" literal below.
            if (StringUtils.noNullString(response).isEmpty() || StringUtils.noNullString(response).length() == 0) {
                AppUtils.showAlert(this, getResources()
                        .getString(R.string.SERVER_TIMEOUT));

            } else if (response.equalsIgnoreCase("TIMEDOUT")) {
                AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));

            } else {
                // Building Array from response
                ArrayList locationList = new ResponseParser(0).parse(response);

                // Only the size of the parsed list is used here; the raw reply, not the parsed
                // list, is what gets stored.
                if (locationList.size() != 0) {
                    // Storing the response for later display
                    SharedPreferences preferences = getSharedPreferences("myPrefs", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("VALUELIST", response);
                    // commit writes synchronously, so "VALUELIST" is saved before
                    // ATMandBranchesActivity starts.
                    editor.commit();
                    startActivity(new Intent(this, ATMandBranchesActivity.class));

                } else {
                    Toast.makeText(this, getResources().getString(R.string.nearLocErr), Toast.LENGTH_SHORT).show();
                }


            }

        } catch (Exception ex) {
            // Any exception thrown above, from parsing or elsewhere, ends in a SERVER_ERROR alert
            // instead of leaving the screen.
            ex.printStackTrace();
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_ERROR));
        }


    }


    public static boolean hasLocationPermissions(LocationActivity permissionsactivity) {
        // Collects only the permissions not yet granted and requests just those with request code
        // 1. It returns false whenever a request is made, and the user's answer arrives later
        // through the permission callback.
        ArrayList<String> remainingPermissions = new ArrayList<>();
        for (String permissionstring : permissionsactivity.locationPermissions) {
            if (ContextCompat.checkSelfPermission(permissionsactivity, permissionstring)
                    != PackageManager.PERMISSION_GRANTED) {
                remainingPermissions.add(permissionstring);
            }
        }
        if (remainingPermissions.isEmpty()) {
            return true;
        } else {
            ActivityCompat.requestPermissions(permissionsactivity,
                    remainingPermissions.toArray(new String[remainingPermissions.size()]),
                    1);
            return false;
        }
    }



    @Override
    public final void onNearMeResult(String result) {
        // The near-me task's result takes the same path as a ResponseListener reply, so both are
        // handled by handleResponse.
        handleResponse(result);
    }
}
