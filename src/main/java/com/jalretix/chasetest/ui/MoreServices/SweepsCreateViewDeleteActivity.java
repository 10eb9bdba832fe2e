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
import unnamed.SweepsMenuClickListener;
import unnamed.RecyclerTouchListener;
import unnamed.AccountTypeAdapter;
import unnamed.ListItem;
import unnamed.CacheOwner;
import unnamed.AppUtils;

/**
 * This Class is intended to handle Sweep Transaction services by getting the sweep type from previous class and showing the related options to select for service type, such as
 * → Create - Create new Sweep Service in respective sweep type.
 * → View - Preview the Sweep Services.
 * → Delete - Delete a Sweep Service.
 */


public class SweepsCreateViewDeleteActivity extends BaseActivity {

    /**
     * Sweep service menu. It requires the "SweepType" extra, which selects the title. The three
     * entries are the same for both sweep types.
     */
    public RecyclerView recyclerList;
    public TextView titleView;
    public ImageView homeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
        setContentView(R.layout.activity_menu);
        // findViewById returns null rather than throwing for an absent id, so this catch does not
        // guard the later uses of these views.
        try {
            titleView = findViewById(R.id.txv_title);
            recyclerList = findViewById(R.id.rv_list);
            homeButton = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView backButton = findViewById(R.id.imv_back);
        backButton.setOnClickListener(new SweepsMenuClickListener(this, 1));

        // The comparison ignores case, so "Surplus" or "SURPLUS" also gives the surplus title.
        // Every other value gives the dificit title. A missing extra is null and throws here.
        if (getIntent().getStringExtra("SweepType").equalsIgnoreCase("surplus")) {
            titleView.setText(R.string.surplus_sweeps);
        }else{
            titleView.setText(R.string.dificit_sweeps);
        }
        // instantiating type face for setting font style of title
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf");
        titleView.setTypeface(typeface);

        ArrayList<ListItem> unlockList = new ArrayList<>();
        unlockList.add(new ListItem(getString(R.string.create_sweeps)));
        unlockList.add(new ListItem(getString(R.string.view_sweeps)));
        unlockList.add(new ListItem(getString(R.string.delete_sweeps)));

        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.addItemDecoration(new LineDividerDecoration(this));
        AccountTypeAdapter adapter = new AccountTypeAdapter(unlockList, this);
        recyclerList.setAdapter(adapter);

        // intent handed to the list item handler
        Intent intent = new Intent();
        // A new, empty Intent is handed to CacheOwner with code 12. SweepsListActivity uses code
        // 13 with its own Intent.
        recyclerList.addOnItemTouchListener(new RecyclerTouchListener(this, new CacheOwner(12, this, intent)));
        // setting the functionality to image view
        homeButton.setOnClickListener(new SweepsMenuClickListener(this, 0));
        homeButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

}
