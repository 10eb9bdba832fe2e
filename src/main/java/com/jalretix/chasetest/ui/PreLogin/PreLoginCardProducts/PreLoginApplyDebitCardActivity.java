/*
 * Shows a debit card product page chosen by the "servName" extra and leads to the debit card
 * application form. onCreate binds the views and matches the extra case-insensitively against the
 * classic and infinite card name resources. The match picks the title, picture and two description
 * texts, and then the font is set on the title, second description and submit button. onClick
 * sends the back arrow to onBackPressed and the submit button to PreLoginDebitCardFormActivity,
 * carrying the same "servName".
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

import unnamed.ResponseListener;
import unnamed.AppUtils;

public class PreLoginApplyDebitCardActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener {

    public TextView titleView, descriptionView1, descriptionView2;
    public Button submitButton;
    public ImageView cardImage;
    public String serviceName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.tag;
        setContentView(R.layout.activity_pre_login_apply_debit_card);

        // Exceptions from binding views or listeners are only printed, so later lines run with any
        // unassigned fields left as they are.
        try {
            titleView = findViewById(R.id.txv_title);
            ImageView back = findViewById(R.id.imv_back);
            descriptionView1 = findViewById(R.id.txv_desc1);
            descriptionView2 = findViewById(R.id.txv_desc2);
            submitButton = findViewById(R.id.btn_submit);
            cardImage = findViewById(R.id.iv_card);


            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        serviceName = getIntent().getStringExtra("servName");
        // The title is set from the same resource used for matching, so the header shows the
        // product name itself. A name that matches neither resource leaves the layout defaults.
        if (serviceName.equalsIgnoreCase(getString(R.string.classicdebitcards))) {
            titleView.setText(R.string.classicdebitcards);
            cardImage.setBackground(getResources().getDrawable(R.drawable.classic_debit_card));
            descriptionView1.setText(getString(R.string.description));
            descriptionView2.setText(getString(R.string.debit_card_description));

        } else if (serviceName.equalsIgnoreCase(getString(R.string.sbmvisainfinitecards))) {
            titleView.setText(R.string.sbmvisainfinitecards);
            cardImage.setBackground(getResources().getDrawable(R.drawable.infinite_debit_card));
            descriptionView1.setText(getString(R.string.descriptioninfinite));
            descriptionView2.setText(getString(R.string.infinite_debit_card_description));
        }

        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // descriptionView1 is not given a typeface here and keeps whatever its layout sets.
        descriptionView2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_submit) {
            Intent intent = new Intent(PreLoginApplyDebitCardActivity.this, PreLoginDebitCardFormActivity.class);
            // The form receives the same product name this page was opened with.
            intent.putExtra("servName", serviceName);
            startActivity(intent);
        }
    }

    @Override
    public void onResponse(String response) {
        throw null;
    }
}
