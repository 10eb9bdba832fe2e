/*
 * Shows the UnionPay card product page and leads to its application form. onCreate binds the
 * views, sets the header, makes links in the second description clickable and applies the bundled
 * font. It then rebuilds that description's text so that each link keeps its target and range but
 * is drawn by URLSpanNoUnderline. onClick goes back on the back arrow and starts
 * PreLoginUnionPayCardFormActivity on submit.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.URLSpanNoUnderline;

import unnamed.AppUtils;

public class PreLoginApplyUnionPayActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView titleView, featuresView, descriptionView2;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.tag;
        setContentView(R.layout.activity_pre_login_apply_unionpay_card);

        try {
            titleView = findViewById(R.id.txv_title);
            featuresView = findViewById(R.id.txv_features);
            ImageView back = findViewById(R.id.imv_back);
            descriptionView2 = findViewById(R.id.txv_desc2);
            submitButton = findViewById(R.id.btn_submit);


            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleView.setText(R.string.apply_union_pay);
        // LinkMovementMethod lets taps on URL spans in this view open their targets; without it
        // the spans would only be styled text.
        descriptionView2.setMovementMethod(LinkMovementMethod.getInstance());

        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        featuresView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        descriptionView2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Replace link spans with ones drawn without underline
        TextView text = descriptionView2;
        // A fresh SpannableString copy is made so that spans can be removed and added whatever
        // type getText returned.
        SpannableString s = new SpannableString(text.getText());
        // The span array is taken once before the loop, so the replacement spans added below are
        // not visited again.
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            // Start and end are read before removeSpan, because a removed span no longer has a
            // position in the text.
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            // The new span covers exactly the old range and is set with flags of 0.
            s.setSpan(span, start, end, 0);
        }
        // Setting the edited copy back on the view is what makes the new spans show.
        text.setText(s);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_submit) {
            startActivity(new Intent(PreLoginApplyUnionPayActivity.this, PreLoginUnionPayCardFormActivity.class));
        }
    }
}
