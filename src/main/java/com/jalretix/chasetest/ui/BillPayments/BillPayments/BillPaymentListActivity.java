/*
 * Shows the entertainment biller menu: four rows (zuku, dstv, gotv, strat_times), each pairing an
 * icon drawable with its label, in a vertical RecyclerView with line dividers. Row taps go through
 * a RecyclerTouchListener to a JsonOptionsFactory, which is given the value 6 and an Intent aimed
 * at BillPaymentsFormActivity. That form switches on a servName extra. The back and home icons
 * both use BackClickListener, with codes 1 and 0.
 */
package com.jalretix.chasetest.ui.BillPayments.BillPayments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BackClickListener;
import unnamed.CodeMessagePair;
import unnamed.JsonOptionsFactory;
import unnamed.LineDividerDecoration;
import unnamed.MenuAdapter2;
import unnamed.RecyclerTouchListener;

public class BillPaymentListActivity extends BaseActivity {

    public TextView titleView;
    public android.widget.ImageView ivHome;
    public RecyclerView listView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fontName = AppUtils.fontName;
        setContentView(R.layout.activity_menu);
        try {
            titleView = findViewById(R.id.txv_title);
            listView =  findViewById(R.id.rv_list);
            ivHome = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Back passes code 1 to BackClickListener; the home icon below passes 0 to the same class.
        findViewById(R.id.imv_back).setOnClickListener(new BackClickListener(this, 1));
        titleView.setText(R.string.entertainment);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));


        // List order is display order: zuku first, strat_times last.
        ArrayList<CodeMessagePair> menuItems = new ArrayList<>();
        menuItems.add(new CodeMessagePair(R.drawable.icon_zuku, getString(R.string.zuku)));
        menuItems.add(new CodeMessagePair(R.drawable.icon_dstv, getString(R.string.dstv)));
        menuItems.add(new CodeMessagePair(R.drawable.icon_gotv, getString(R.string.gotv)));
        menuItems.add(new CodeMessagePair(R.drawable.icon_startimes, getString(R.string.strat_times)));


        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new LineDividerDecoration(this));
        listView.setAdapter(new MenuAdapter2(menuItems, this));
        // The Intent only names the target screen and holds no extras when it is built here.
        Intent intent = new Intent(this, BillPaymentsFormActivity.class);
        listView.addOnItemTouchListener(new RecyclerTouchListener(this, new JsonOptionsFactory(this,
                intent,6)));
        ivHome.setOnClickListener(new BackClickListener(this, 0));

        ivHome.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }
}
