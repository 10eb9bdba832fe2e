package com.jalretix.chasetest.ui.MoreServices;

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

import unnamed.LineDividerDecoration;
import unnamed.RecyclerTouchListener;
import unnamed.NavigationClickListener;
import unnamed.AccountTypeAdapter;
import unnamed.ListItem;
import unnamed.ResponseListener;
import unnamed.CacheOwner;
import unnamed.AppUtils;

/**
 * This Class is intended to handle Sweep Transaction. It works with two types of sweep values.
 * → Surplus Sweep
 * → Dificit Sweep
 */

public class SweepsListActivity extends BaseActivity implements ResponseListener {

    /**
     * Entry menu for sweeps, listing surplus and dificit. This screen sends no request of its own.
     */
    public RecyclerView recyclerList;
    public TextView titleView;
    public ImageView homeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
//         setting content view for activity page
        setContentView(R.layout.activity_menu);
        // findViewById returns null rather than throwing for an absent id, so this catch does not
        // guard the later uses of these views.
        try {
            // getting the references to the views used in activity page
            titleView = findViewById(R.id.txv_title);
            recyclerList = findViewById(R.id.rv_list);
            homeButton = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getting image view of back button reference
        ImageView backButton = findViewById(R.id.imv_back);
        // assigning action when back button is clicked
        backButton.setOnClickListener(new NavigationClickListener(this, 1));

        // setting the title in the prompt
        titleView.setText(R.string.sweeps);
        // instantiating type face of font with the help of class, Typeface
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf");
        // setting the font type to the prompt title
        titleView.setTypeface(typeface);

        // Creating the list of menu items shown by the adapter.
        ArrayList<ListItem> unlockList = new ArrayList<>();
        // adding data with specified text.
        unlockList.add(new ListItem(getString(R.string.surplus_sweeps)));
        unlockList.add(new ListItem(getString(R.string.dificit_sweeps)));

        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.addItemDecoration(new LineDividerDecoration(this));
        AccountTypeAdapter adapter = new AccountTypeAdapter(unlockList, this);
        recyclerList.setAdapter(adapter);

        // intent handed to the list item handler
        Intent intent = new Intent();
        // CacheOwner gets code 13 and a fresh, empty Intent. SweepsCreateViewDeleteActivity uses
        // code 12.
        recyclerList.addOnItemTouchListener(new RecyclerTouchListener(this, new CacheOwner(13, this, intent)));
        // accessing image view and assigning the listener on that view in order to respond
        homeButton.setOnClickListener(new NavigationClickListener(this, 0));
        // setting white filter color to image view (homeButton)
        homeButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    /*
    Required by 'ResponseListener'; this screen sends no request, so no response is expected.
     */
    @Override
    public final void onResponse(String result) {
        // throw null raises a NullPointerException, so any call here ends in an uncaught
        // exception.
        throw null;
    }
}
