/*
 * Shows the header from the "header" extra above a result panel whose icon is hidden, styles the
 * texts with the bundled font, and hands the header icon and the result button to
 * CardSuccessClickListener with codes 0 and 1. Nothing else in the panel is filled in here.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.chasetest.ui.Utility.BaseActivity;

import unnamed.ActivityCardBinding;
import unnamed.CardSuccessClickListener;
import unnamed.HeaderBinding;

public class CardSuccessActivity extends BaseActivity
{
    public ActivityCardBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Uses the same ActivityCardBinding layout as CardSDKInitializeActivity, so changes to
        // that layout affect both screens.
        binding = ActivityCardBinding.inflate(getLayoutInflater());;
        setContentView((LinearLayout) binding.root);

        TextView headerTitle = (TextView) binding.headerLayout.textView;
        headerTitle.setText(getIntent().getStringExtra("header"));
        headerTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((Button) binding.resultLayout.actionView).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((TextView) binding.resultLayout.textView).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((ImageView) binding.resultLayout.iconView).setVisibility(View.GONE);

        ((ImageView) binding.headerLayout.iconView).setOnClickListener(new CardSuccessClickListener(this, 0));
        ((Button) binding.resultLayout.actionView).setOnClickListener(new CardSuccessClickListener(this, 1));
    }

    @Override
    public final void onBackPressed()
    {
        // Back navigation is disabled on this screen
    }
}
