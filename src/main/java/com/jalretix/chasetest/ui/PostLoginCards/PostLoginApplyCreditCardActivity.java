/*
 * Shows the details of one credit card product, chosen by the "servName" string extra of the
 * launching intent. onCreate binds the views and registers this activity as the click listener for
 * back and submit. It then matches the extra, ignoring case, against two product-name string
 * resources to choose the title, card image, features text and description, and applies the asset
 * font. onClick routes by view id, and submit passes the same product name on to
 * PostLoginCreditCardFormActivity. serviceName is the only state that onCreate hands to onClick.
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

public class PostLoginApplyCreditCardActivity extends BaseActivity implements View.OnClickListener {
    public TextView titleText;
    public Button submitButton;
    public TextView featuresText;
    public TextView descriptionText;
    public ImageView cardImage;
    public ImageView homeImage;
    /**
     * Set from the intent in onCreate and forwarded unchanged by the submit click, so the form
     * screen can choose its own texts for the same product.
     */
    public String serviceName = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_login_apply_credit_card_postlogin);
        // If a lookup or listener registration inside this block throws, the exception is only
        // printed and onCreate carries on.
        try {
            titleText = findViewById(R.id.txv_title);
            ImageView backButton = findViewById(R.id.imv_back);
            featuresText = findViewById(R.id.txv_features);
            descriptionText = findViewById(R.id.txv_desc2);
            submitButton = findViewById(R.id.btn_submit);
            homeImage = findViewById(R.id.imv_home);
            cardImage = findViewById(R.id.iv_card);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        String sharedValue = AppUtils.sharedValue;
        serviceName = getIntent().getStringExtra("servName");
        // The extra is compared with localized string resources, ignoring case. A name that
        // matches neither branch leaves the layout's default title, image and texts unchanged.
        if (serviceName.equalsIgnoreCase(getString(R.string.visa_gold_credit))) {
            titleText.setText(R.string.apply_visa_gold_credit_card_header);
            cardImage.setBackground(getResources().getDrawable(R.drawable.gold_crdit_card));
            featuresText.setText(getString(R.string.creditcardfeatures));
            descriptionText.setText(getString(R.string.creditcarddescription1));
        }
        else if (serviceName.equalsIgnoreCase(getString(R.string.platinum_credit))) {
            titleText.setText(R.string.apply_platinum_credit_card_header);
            cardImage.setBackground(getResources().getDrawable(R.drawable.platinum_credit_card));
            featuresText.setText(getString(R.string.creditcardfeaturesplatinum));
            descriptionText.setText(getString(R.string.creditcarddescriptionplatinum1));
        }

        // The four views get the same asset font, and createFromAsset is called once for each
        // view.
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        featuresText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        descriptionText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The home icon is tinted white and given a shared navigation listener, built with this
        // activity and an integer argument.
        homeImage.setOnClickListener(new NavigationClickListener3(this,14));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Back goes through the activity's own back handling. Submit opens the form with the
        // product name under the same "servName" key this screen reads.
        if (id == R.id.imv_back) {
            onBackPressed();
        }
        else if (id == R.id.btn_submit) {
            Intent intent = new Intent(this, PostLoginCreditCardFormActivity.class);
            intent.putExtra("servName", serviceName);
            startActivity(intent);
        }

    }
}
