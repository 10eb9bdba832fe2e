/*
 * Shows a static information screen: it sets its layout, binds the back icon to an
 * ActionClickListener with code 0, sets the title from a string resource, and fills the body with
 * the "data" string from the launching intent, both in the Outfit-Regular asset font.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalretix.chasetest.ui.R;

import unnamed.ActionClickListener;
import unnamed.AppUtils;

public class AboutMfukoniActivity extends AppCompatActivity {
    public TextView titleView;
    public TextView dataView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fontFileName = AppUtils.FONT_FILE_NAME;
        setContentView(R.layout.activity_about_mfukoni);

        try {
            titleView = findViewById(R.id.txv_title);
            dataView = findViewById(R.id.txv_data);

            // Onclick
            findViewById(R.id.imv_back).setOnClickListener(new ActionClickListener(this, 0));
        } catch (Exception e) {

            e.printStackTrace();
        }
        titleView.setText(R.string.about_mfukoni);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        dataView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // An intent without a "data" extra passes null here, and the TextView then shows no body
        // text.
        dataView.setText(getIntent().getStringExtra("data"));
    }
}
