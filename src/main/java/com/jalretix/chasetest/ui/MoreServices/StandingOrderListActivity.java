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
import unnamed.ActionDispatcher;
import unnamed.NavigationClickListener;
import unnamed.RecyclerTouchListener;
import unnamed.AccountTypeAdapter;
import unnamed.ListItem;
import unnamed.ResponseListener;
import unnamed.AppUtils;

/**
 * This Class is intended to handle Standing Order Transaction and its services.
 * It lists three services,
 * → Add - Create new Standing Order
 * → View - Preview the Standing Orders.
 * → Delete - Delete a Standing Order.
 */

public class StandingOrderListActivity extends BaseActivity implements ResponseListener {

    /**
     * Entry menu for standing orders, listing add, view and delete. This screen sends no request.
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
        // protect the uses of these views further down.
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
        titleView.setText(R.string.standing_order);
        // instantiating type face of font with the help of class, Typeface
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf");
        // setting the font type to the prompt title
        titleView.setTypeface(typeface);

        // Creating the list of menu items shown by the adapter.
        ArrayList<ListItem> unlockList = new ArrayList<>();
        // adding data with specified text.
        unlockList.add(new ListItem(getString(R.string.add_standing_order)));
        unlockList.add(new ListItem(getString(R.string.view_standing_order)));
        unlockList.add(new ListItem(getString(R.string.delete_standing_order)));

        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.addItemDecoration(new LineDividerDecoration(this));
        AccountTypeAdapter adapter = new AccountTypeAdapter(unlockList, this);
        recyclerList.setAdapter(adapter);

        new Intent();
        recyclerList.addOnItemTouchListener(new RecyclerTouchListener(this, new ActionDispatcher(this, 14)));

        // accessing image view and assigning the listener on that view in order to respond
        homeButton.setOnClickListener(new NavigationClickListener(this, 0));
        // setting white filter color to image view (homeButton)
        homeButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * throw null raises a NullPointerException. Any call to this method therefore ends in an
     * uncaught exception. The method exists only because ResponseListener requires it.
     */
    @Override
    public final void onResponse(String result) {
        // this screen sends no request, so no response is expected
        throw null;
    }
}
