/*
 * Shows the prepaid card product page with a fixed header and leads to the prepaid application
 * form. onCreate binds the views, sets the title from a resource and applies the bundled regular
 * font to the title, features, description and button, while the body texts come from the layout.
 * onClick goes back on the back arrow and starts PreLoginPrePaidCardFormActivity on submit.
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

public class PreLoginApplyPrePaidCardActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener {

    public TextView titleView, featuresView, descriptionView;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.tag;
        setContentView(R.layout.activity_pre_login_apply_prepaid_card);

        // Binding errors are printed and not rethrown, so onCreate continues past this block.
        try {
            titleView = findViewById(R.id.txv_title);
            featuresView = findViewById(R.id.txv_features);
            ImageView back = findViewById(R.id.imv_back);
            descriptionView = findViewById(R.id.txv_desc);
            submitButton = findViewById(R.id.btn_submit);


            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The header is always the same resource, because this page reads no extra to choose a
        // product.
        titleView.setText(R.string.apply_prepaid_header);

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
            // No extras are added, so the form is started without a product name.
            startActivity(new Intent(PreLoginApplyPrePaidCardActivity.this, PreLoginPrePaidCardFormActivity.class));
        }
    }

    @Override
    public void onResponse(String response) {
        throw null;
    }
}
