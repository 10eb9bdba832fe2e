/*
 * Shows a one-screen menu of two water billers and routes a tapped row onward. Each row is a
 * CodeMessagePair of an icon drawable and a label string, drawn by MenuAdapter2 in a vertical
 * RecyclerView with line dividers. Row touches go to a RecyclerTouchListener, which is handed a
 * CacheOwner built with code 14, this activity and an Intent aimed at WaterPaymentFormActivity.
 * The back and home images each get an ActivityClickListener, with codes 1 and 0.
 */
package com.jalretix.chasetest.ui.BillPayments.Water;

import android.content.Intent;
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

import unnamed.ActivityClickListener;
import unnamed.AppUtils;
import unnamed.CacheOwner;
import unnamed.CodeMessagePair;
import unnamed.LineDividerDecoration;
import unnamed.MenuAdapter2;
import unnamed.RecyclerTouchListener;

public class WaterPaymentActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public TextView titleView;
    public ImageView homeImageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
        setContentView(R.layout.activity_menu);

        try {
            titleView = findViewById(R.id.txv_title);
            recyclerView = findViewById(R.id.rv_list);
            homeImageView = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }

        (findViewById(R.id.imv_back)).setOnClickListener(new ActivityClickListener(this, 1));

        titleView.setText(R.string.water);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The order of the additions is the order of the rows on screen: the Nairobi entry first,
        // then the Kisumu entry.
        ArrayList<CodeMessagePair> subitems = new ArrayList<>();
        subitems.add(new CodeMessagePair(R.drawable.icon_nairobi_water, getString(R.string.nairobi_water)));
        subitems.add(new CodeMessagePair(R.drawable.icon_kimasu_water, getString(R.string.kisumu_water)));


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineDividerDecoration(this));
        MenuAdapter2 mAdapter1 = new MenuAdapter2(subitems, this);
        recyclerView.setAdapter(mAdapter1);

        // One Intent is built here and shared by every row touch through the CacheOwner; no extras
        // are put on it in this method.
        Intent gridIntent = new Intent(this, WaterPaymentFormActivity.class);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new CacheOwner(14, this, gridIntent)));

        homeImageView.setOnClickListener(new ActivityClickListener(this, 0));
        // Tints the home icon white.
        homeImageView.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }
}
