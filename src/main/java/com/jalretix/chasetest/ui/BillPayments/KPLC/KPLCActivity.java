/*
 * Shows a two-row bill payment menu. It loads the shared menu layout, sets the title, and fills a
 * RecyclerView with two ListItem rows built from string resources through an AccountTypeAdapter.
 * Row taps go to a ClickHandler4 built with this activity and the value 21. The back icon calls
 * onBackPressed and the home icon finishes the activity.
 */
package com.jalretix.chasetest.ui.BillPayments.KPLC;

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

import unnamed.AccountTypeAdapter;
import unnamed.ClickHandler4;
import unnamed.LineDividerDecoration;
import unnamed.ListItem;
import unnamed.RecyclerTouchListener;

/**
 * Menu screen for KPLC bills: the "buy token" (prepaid) row at position 0 and the postpaid row
 * at position 1.
 */
public class KPLCActivity extends BaseActivity {

    public RecyclerView billsList;
    public TextView titleText;
    public ImageView homeImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // If a lookup throws, the exception is only logged, so the fields used below would then be
        // null.
        try {
            titleText = findViewById(R.id.txv_title);
            billsList = findViewById(R.id.rv_list);
            homeImage = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.imv_back).setOnClickListener(v -> onBackPressed());

       titleText.setText(R.string.kplc);


        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));


        // Insertion order sets the row positions: buy token becomes row 0 and postpaid becomes row
        // 1.
        ArrayList<ListItem> arrayList = new ArrayList<>();
        arrayList.add(new ListItem(getString(R.string.buy_token)));
        arrayList.add(new ListItem(getString(R.string.kplc_postpaid)));


        billsList.setLayoutManager(new LinearLayoutManager(this));
        billsList.addItemDecoration(new LineDividerDecoration(this));
        AccountTypeAdapter accountTypeAdapter = new AccountTypeAdapter(arrayList, this);
        billsList.setAdapter(accountTypeAdapter);

        // Row taps pass through RecyclerTouchListener to ClickHandler4, which is given this
        // activity and the value 21.
        billsList.addOnItemTouchListener(new RecyclerTouchListener(
                this, new ClickHandler4(this, 21)));


        // Home closes this screen with finish, while the back icon set up earlier goes through
        // onBackPressed.
        homeImage.setOnClickListener(v -> finish());

        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }
}
