/*
 * Shows one credit card product page and forwards to its application form. onCreate binds the
 * views, reads the "servName" extra, and fills the title, card picture, features and description
 * from the string and drawable resources that match that name. It then applies the bundled regular
 * font. onClick handles the back arrow and the submit button; submit starts
 * PreLoginCreditCardFormActivity with the same "servName" value so the form can pick matching
 * texts.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalretix.chasetest.ui.R;

import unnamed.AppUtils;

public class PreLoginApplyCreditCardActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView titleView, descriptionView, featuresView;
    public Button submitButton;
    public ImageView cardImage;
    public String serviceName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_login_apply_credit_card);

        // View lookups and listener registration sit in one try block; any exception is printed
        // and onCreate goes on with whatever fields were already assigned.
        try {
            titleView = findViewById(R.id.txv_title);
            ImageView back = findViewById(R.id.imv_back);
            descriptionView = findViewById(R.id.txv_desc2);
            featuresView = findViewById(R.id.txv_features);
            submitButton = findViewById(R.id.btn_submit);
            cardImage = findViewById(R.id.iv_card);


            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String tag = AppUtils.tag;

        // The caller must supply a "servName" extra. It is compared case-insensitively against the
        // gold and platinum name resources, and if neither matches, the layout's own text and
        // image stay as they are.
        serviceName = getIntent().getStringExtra("servName");
        if (serviceName.equalsIgnoreCase(getString(R.string.visa_gold_credit))) {
            titleView.setText(R.string.apply_visa_gold_credit_card_header);
            cardImage.setBackground(getResources().getDrawable(R.drawable.gold_crdit_card));
            featuresView.setText(getString(R.string.creditcardfeatures));
            descriptionView.setText(getString(R.string.creditcarddescription1));

        } else if (serviceName.equalsIgnoreCase(getString(R.string.platinum_credit))) {
            titleView.setText(R.string.apply_platinum_credit_card_header);
            cardImage.setBackground(getResources().getDrawable(R.drawable.platinum_credit_card));
            featuresView.setText(getString(R.string.creditcardfeaturesplatinum));
            descriptionView.setText(getString(R.string.creditcarddescriptionplatinum1));
        }

        // Each call loads the typeface from assets anew, and all four views get the same regular
        // face.
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        featuresView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        descriptionView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_submit) {
            Intent intent = new Intent(PreLoginApplyCreditCardActivity.this, PreLoginCreditCardFormActivity.class);
            // Passing serviceName on keeps the form in step with the product shown on this page.
            intent.putExtra("servName", serviceName);
            startActivity(intent);
        }
    }
}
