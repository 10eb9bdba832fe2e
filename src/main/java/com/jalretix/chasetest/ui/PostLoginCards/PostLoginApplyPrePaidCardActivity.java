/*
 * Shows the details of one prepaid card product, chosen by the "servName" intent extra, and leads
 * to PostLoginPrePaidCardFormActivity. onCreate binds the views and registers this activity for
 * back and submit clicks. It then compares the extra, ignoring case, with two product-name
 * resources to set the title, card image, features text and description. onClick forwards the same
 * name to the form. serviceName is the state that onCreate and onClick share.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import unnamed.AppUtils;
import unnamed.NavigationClickListener3;
import unnamed.ResponseListener;

public class PostLoginApplyPrePaidCardActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView titleText;
    public Button submitButton;
    public TextView featuresText;
    public TextView descriptionText;
    public ImageView cardImage;
    public ImageView homeImage;
    /**
     * Holds the intent's product name, and the submit click forwards it unchanged.
     */
    public String serviceName = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sharedValue = AppUtils.sharedValue;
        setContentView(R.layout.activity_pre_login_apply_prepaid_card_postlogin);
        // An exception while binding views or registering listeners is only printed, and setup
        // continues below.
        try {
            titleText = findViewById(R.id.txv_title);
            ImageView backButton = findViewById(R.id.imv_back);
            descriptionText = findViewById(R.id.txv_desc);
            submitButton = findViewById(R.id.btn_submit);
            homeImage = findViewById(R.id.imv_home);
            featuresText = findViewById(R.id.txv_features);
            cardImage = findViewById(R.id.iv_card);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        serviceName = getIntent().getStringExtra("servName");
        // Only two names are recognised, each matched ignoring case. Any other value leaves the
        // layout's default title, image and texts, unlike the debit screen, which has a fallback
        // branch.
        if (serviceName.equalsIgnoreCase(getString(R.string.unionpayprepaidcard))) {
            // The title reuses the matched resource, so it shows the localized product name.
            titleText.setText(R.string.unionpayprepaidcard);
            cardImage.setBackground(getResources().getDrawable(R.drawable.union_pay_prepaid_card));
            featuresText.setText(getString(R.string.unioncardfeatures));
            descriptionText.setText(getString(R.string.unioncarddescription));
        }
        else if (serviceName.equalsIgnoreCase(getString(R.string.visatravelerprepaidcard))) {
            titleText.setText(R.string.visatravelerprepaidcard);
            cardImage.setBackground(getResources().getDrawable(R.drawable.visa_travel_prepaid_card));
            featuresText.setText(getString(R.string.visacardfeatures));
            descriptionText.setText(getString(R.string.visacarddescription));
        }
        String sharedValueCopy = AppUtils.sharedValue;
        // The same asset font is loaded separately for each of the four views.
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        featuresText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        descriptionText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The home icon is wired to the shared navigation listener with its integer argument and
        // tinted white.
        homeImage.setOnClickListener(new NavigationClickListener3(this,16));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public final void onResponse(String result) {
        // This screen sends no requests, so no response is expected.
        throw null;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Back uses the activity's back handling. Submit opens the prepaid form and passes the
        // product name under "servName".
        if (id == R.id.imv_back) {
            onBackPressed();
        }
        else if (id == R.id.btn_submit) {
            Intent intent = new Intent(this, PostLoginPrePaidCardFormActivity.class);
            intent.putExtra("servName", serviceName);
            startActivity(intent);
        }
    }
}
