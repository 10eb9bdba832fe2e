/*
 * Shows the details of one debit card product, chosen by the "servName" intent extra, and leads to
 * PostLoginDebitCardFormActivity. onCreate binds the views and registers this activity for back
 * and submit clicks. It then compares the extra, ignoring case, with two product-name resources
 * and falls back to a third product for any other name, setting the title, card image and two
 * description texts. onClick passes serviceName on to the form. The class implements
 * ResponseListener, but this screen starts no request.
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

public class PostLoginApplyDebitCardActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView titleText;
    public Button submitButton;
    public TextView featuresText;
    public TextView description1Text;
    public TextView description2Text;
    public ImageView cardImage;
    public ImageView homeImage;
    /**
     * Read from the "servName" extra in onCreate and forwarded unchanged to the form when submit
     * is tapped.
     */
    public String serviceName = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String sharedValue = AppUtils.sharedValue;

        setContentView(R.layout.activity_pre_login_apply_debit_card_postlogin);
        // A failure in any lookup or listener registration here only prints a stack trace, and
        // onCreate carries on.
        try {
            titleText = findViewById(R.id.txv_title);
            featuresText = findViewById(R.id.txv_features);
            ImageView backButton = findViewById(R.id.imv_back);
            description1Text = findViewById(R.id.txv_desc1);
            description2Text = findViewById(R.id.txv_desc2);
            submitButton = findViewById(R.id.btn_submit);
            homeImage = findViewById(R.id.imv_home);
            cardImage = findViewById(R.id.iv_card);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        serviceName = getIntent().getStringExtra("servName");

        // The checks run in order: the classic resource, then the infinite resource, then an else
        // branch. Any non-null name that matches neither of the first two shows the union debit
        // card, so the title, image and both descriptions are always set. The classic card and the
        // fallback share the same two description resources.
        if (serviceName.equalsIgnoreCase(getString(R.string.classicdebitcards))) {
            // The title reuses the same resource the extra was just matched against, so the
            // heading shows the localized product name.
            titleText.setText(R.string.classicdebitcards);
            cardImage.setBackground(getResources().getDrawable(R.drawable.classic_debit_card));
            description1Text.setText(getString(R.string.description));
            description2Text.setText(getString(R.string.debit_card_description));
        }
        else if (serviceName.equalsIgnoreCase(getString(R.string.sbmvisainfinitecards))) {
            titleText.setText(R.string.sbmvisainfinitecards);
            cardImage.setBackground(getResources().getDrawable(R.drawable.infinite_debit_card));
            description1Text.setText(getString(R.string.descriptioninfinite));
            description2Text.setText(getString(R.string.infinite_debit_card_description));
        }
        else {
            titleText.setText(R.string.sbm_union_debit_card);
            cardImage.setBackground(getResources().getDrawable(R.drawable.union_pay_debit_cards));
            description1Text.setText(getString(R.string.description));
            description2Text.setText(getString(R.string.debit_card_description));
        }
        String sharedValueCopy = AppUtils.sharedValue;
        // Each styled view gets its own createFromAsset call on the same font file.
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        featuresText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        description2Text.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The home icon gets the shared navigation listener with its integer argument, and is
        // tinted white.
        homeImage.setOnClickListener(new NavigationClickListener3(this, 15));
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
        // Back uses the activity's back handling. Submit starts the debit card form with the
        // product name under the same "servName" key.
        if (id == R.id.imv_back) {
            onBackPressed();
        }
        else if (id == R.id.btn_submit) {
            Intent intent = new Intent(this, PostLoginDebitCardFormActivity.class);
            intent.putExtra("servName", serviceName);
            startActivity(intent);
        }
    }
}
