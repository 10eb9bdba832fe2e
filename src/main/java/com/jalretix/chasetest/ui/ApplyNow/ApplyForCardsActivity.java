/*
 * Builds a fixed card-application menu screen. It inflates the layout, binds the title, list and
 * home icon, and fills a three-row list of icon and label pairs. The rows are shown through
 * MenuAdapter2 with divider lines, and row taps go to a RecyclerTouchListener wrapping
 * ClickHandler4. Back and home clicks both go to ApplyCardsClickListener instances that differ
 * only in the number passed: 1 for back and 0 for home.
 */
package com.jalretix.chasetest.ui.ApplyNow;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import java.util.ArrayList;

import unnamed.ApplyCardsClickListener;
import unnamed.ClickHandler4;
import unnamed.CodeMessagePair;
import unnamed.LineDividerDecoration;
import unnamed.MenuAdapter2;
import unnamed.RecyclerTouchListener;

public class ApplyForCardsActivity extends BaseActivity {

    public TextView titleText;
    public RecyclerView recyclerView;
    public ImageView homeImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_products_postlogin);

        // The three views fetched here are used without null checks further down, so the inflated
        // layout must contain txv_title, rv_list and imv_home.
        try {
            titleText = findViewById(R.id.txv_title);
            recyclerView = findViewById(R.id.rv_list);
            homeImage = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.imv_back).setOnClickListener(new ApplyCardsClickListener(this, 1));


        titleText.setText(R.string.apply_for_card);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The order of insertion sets the row order on screen: the first pair added becomes the
        // top row.
        ArrayList<CodeMessagePair> menuItems = new ArrayList<>();

        menuItems.add(new CodeMessagePair(R.drawable.debit_card, getString(R.string.apply_debit_card)));
        menuItems.add(new CodeMessagePair(R.drawable.credit_card, getString(R.string.apply_prepaid_card)));
        menuItems.add(new CodeMessagePair(R.drawable.prepaid_card, getString(R.string.apply_credit_card)));


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineDividerDecoration(this));

        recyclerView.setAdapter(new MenuAdapter2(menuItems, this));


        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new ClickHandler4(this, 5)));


        homeImage.setOnClickListener(new ApplyCardsClickListener(this, 0));

        // Tints the home icon white through a colour filter, reading the colour from resources via
        // ContextCompat.
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

}
