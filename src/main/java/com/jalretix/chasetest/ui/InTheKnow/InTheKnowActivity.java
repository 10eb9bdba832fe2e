/*
 * Builds a two-item vertical menu, Locations then Products, each shown with an icon and a label
 * through MenuAdapter2. Row taps pass through RecyclerTouchListener to ClickHandler4. Back and
 * home both use NavigationClickListener, each with its own integer argument.
 */
package com.jalretix.chasetest.ui.InTheKnow;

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

import unnamed.AppUtils;
import unnamed.ClickHandler4;
import unnamed.CodeMessagePair;
import unnamed.LineDividerDecoration;
import unnamed.MenuAdapter2;
import unnamed.NavigationClickListener;
import unnamed.RecyclerTouchListener;

/**
 * Class for In the Know Menu activity Screen
 */

public class InTheKnowActivity extends BaseActivity {
    public TextView titleView;
    public RecyclerView menuList;
    public ImageView homeImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String customFont = AppUtils.fontName;
        setContentView(R.layout.activity_menu);
        try {

            //Getting reference to the view components
            titleView = findViewById(R.id.txv_title);
            menuList = findViewById(R.id.rv_list);

            homeImage = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Back uses the same listener class as home, differing only in the integer passed.
        findViewById(R.id.imv_back).setOnClickListener(new NavigationClickListener(this,1));
        titleView.setText(R.string.in_the_know);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        titleView.setTypeface(typeface);

        // Creating Menu Items for Display
        ArrayList<CodeMessagePair> itemList = new ArrayList<>();

        // The menu holds two entries, Locations and Products.
        itemList.add(new CodeMessagePair(R.drawable.location_icon, getString(R.string.locations)));
        // Each CodeMessagePair joins a drawable id with a label, and list order sets the order of
        // rows on screen.
        itemList.add(new CodeMessagePair(R.drawable.product, getString(R.string.products)));
        // Preparing Menu for View and binding with On Click
        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.addItemDecoration(new LineDividerDecoration(InTheKnowActivity.this));
        menuList.setAdapter(new MenuAdapter2(itemList, InTheKnowActivity.this));
        // Row taps are detected by RecyclerTouchListener and handed to ClickHandler4, built with
        // this activity and the integer 19.
        menuList.addOnItemTouchListener(new RecyclerTouchListener(InTheKnowActivity.this,
                new ClickHandler4(this,19)));

        //Setting navigation
        homeImage.setOnClickListener(new NavigationClickListener(InTheKnowActivity.this, 0));
        // The home icon is tinted white at runtime.
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

}
