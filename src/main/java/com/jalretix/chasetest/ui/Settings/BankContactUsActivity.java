/*
 * Lists the contact entries passed in the data extra and places calls from them. onCreate parses
 * CallArray, WhatsappArray and EmailArray into one flat array of type-prefixed strings. It hands
 * that array to ContactUsAdapter and keeps the adapter in contactUsAdapter. callNumber stores the
 * number in mob and asks for CALL_PHONE if it is not yet granted; once the permission is present,
 * onRequestPermissionsResult retries with the stored number.
 */
package com.jalretix.chasetest.ui.Settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ContactUsAdapter;
import unnamed.ContactUsClickListener;

public class BankContactUsActivity extends BaseActivity {
    public TextView titleStr;
    public RecyclerView contactList;
    public ImageView homeImage;
    public ContactUsAdapter contactUsAdapter;
    /**
     * Last number passed to callNumber, kept so the call can resume after the permission prompt.
     */
    public String mob = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        try {
            titleStr = findViewById(R.id.txv_title);
            contactList = findViewById(R.id.rv_list);
            homeImage = findViewById(R.id.imv_home);
            findViewById(R.id.imv_back).setOnClickListener(new ContactUsClickListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleStr.setText(R.string.contact_us);
        titleStr.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        try {
            // getJSONArray throws if a key is missing, so all three arrays must be present, even
            // if empty. On a JSONException the list gets no adapter.
            JSONObject contactUsObj = new JSONObject(getIntent().getStringExtra("data"));
            JSONArray callArray = contactUsObj.getJSONArray("CallArray");
            JSONArray waArray = contactUsObj.getJSONArray("WhatsappArray");
            JSONArray emailArray = contactUsObj.getJSONArray("EmailArray");
            // Example: 2 call, 1 WhatsApp and 1 email entry give 4 rows, with phones at 0 and 1,
            // WhatsApp at 2 and email at 3.
            int size = callArray.length() + waArray.length() + emailArray.length();
            String[] dataArray = new String[size];
            int index = 0;
            // Each entry is prefixed with its contact type for the adapter
            for (int i = 0; i < callArray.length(); i++) {
                dataArray[index] = "ContactUsPhone-" + callArray.getString(i);
                index++;
            }
            for (int i = 0; i < waArray.length(); i++) {
                dataArray[index] = "ContactUsWhatsApp-" + waArray.getString(i);
                index++;
            }
            for (int i = 0; i < emailArray.length(); i++) {
                dataArray[index] = "ContactUsEmail-" + emailArray.getString(i);
                index++;
            }
            contactList.setLayoutManager(new LinearLayoutManager(this));
            ContactUsAdapter adapter = new ContactUsAdapter();
            adapter.showIcons = false;
            adapter.hostActivity = this;
            adapter.rows = dataArray;
            adapter.activity = this;
            contactUsAdapter = adapter;
            contactList.setAdapter(adapter);
        } catch (JSONException e) {
        }
        homeImage.setOnClickListener(new ContactUsClickListener(this, 0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        // The flagVal extra must be present, because equals is called on it; the value PreLogin
        // hides the home icon.
        if (getIntent().getStringExtra("flagVal").equals("PreLogin"))
            homeImage.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode and grantResults are not examined; the permission is checked again directly,
        // and if it is still denied nothing happens.
        if (ContextCompat.checkSelfPermission(BankContactUsActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            callNumber(mob);
        }
    }

    public void callNumber(String number) {
        mob = number;
        if (ContextCompat.checkSelfPermission(BankContactUsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Uses request code 100. The number is already saved in mob, so the retry can reuse
            // it.
            ActivityCompat.requestPermissions(BankContactUsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            return;
        }
        // Removes every character except digits, '+' and '|', so "+12 (34) 56-78" becomes
        // "tel:+12345678".
        number = "tel:" + number.replaceAll("[^0-9|\\+]", "");
        PackageManager manager = getPackageManager();
        boolean hasFeature = manager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        // Without telephony hardware a toast is shown instead of starting ACTION_CALL.
        if (hasFeature) {
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(number));
            startActivity(callIntent);
        } else {
            Toast.makeText(this, getResources().getString(R.string.No_Phone_Option), Toast.LENGTH_SHORT).show();
        }
        // Reached only after the permission check has passed, whether or not a call was started.
        contactUsAdapter.showIcons = false;
    }
}
