/*
 * Shows the airtime menu: a two-row list with self first and other second, separated by divider
 * lines. Row taps reach ClickHandler4 through RecyclerTouchListener, and the back and home icons
 * use AirtimeClickListener with different numbers.
 */
package com.jalretix.chasetest.ui.Airtime;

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

import unnamed.AirtimeClickListener;
import unnamed.LineDividerDecoration;
import unnamed.ClickHandler4;
import unnamed.RecyclerTouchListener;
import unnamed.AccountTypeAdapter;
import unnamed.ListItem;

public class AirtimeActivity extends BaseActivity {

    public TextView title;
    public RecyclerView recyclerView;
    public ImageView homeIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_mpesa layout is reused here, so it must provide txv_title, rv_list,
        // imv_home and imv_back.
        setContentView(R.layout.activity_mpesa);
        try {
            title = findViewById(R.id.txv_title);
            recyclerView = findViewById(R.id.rv_list);
            homeIcon = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.imv_back).setOnClickListener(new AirtimeClickListener(this,1));
        title.setText(R.string.airtime);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // The order of these entries sets each row's position.
        ArrayList<ListItem> list = new ArrayList<>();
        list.add(new ListItem(getString(R.string.self)));
        list.add(new ListItem(getString(R.string.other)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineDividerDecoration(this));
        recyclerView.setAdapter(new AccountTypeAdapter(list, this));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new ClickHandler4(this,4)));
        homeIcon.setOnClickListener(new AirtimeClickListener(this,0));
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

}
