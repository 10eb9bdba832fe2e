/*
 * Shows the PesaLink settings menu in a RecyclerView, sends item taps to MultiActionHandler, and
 * sends the back and home icons to PesalinkClickListener with codes 1 and 0. Its three entries use
 * the same string resources, link_your_phone, delink_your_account and update_your_account, that
 * PesaLinkDelinkActivity compares its "servName" extra against.
 */
package com.jalretix.chasetest.ui.FundTransfer.Pesalink;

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
import unnamed.ListItem;
import unnamed.AccountTypeAdapter;
import unnamed.MultiActionHandler;
import unnamed.PesalinkClickListener;
import unnamed.RecyclerTouchListener;
import unnamed.ResponseListener;

/**
 * PesaLink settings menu with the link, delink and update entries, built on the same layout as
 * PesalinkActivity.
 */
public class PesalinkSettingActivity extends BaseActivity implements ResponseListener {

    public TextView titleText;
    public ImageView homeIcon;
    public RecyclerView menuList;

    @Override
    public final void handleResponse(String response) {
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        try {
            titleText = findViewById(R.id.txv_title);
            menuList = findViewById(R.id.rv_list);
            homeIcon = findViewById(R.id.imv_home);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The back icon uses code 1 and the home icon uses code 0 on the same listener type, which
        // is how the two actions are told apart.
        findViewById(R.id.imv_back).setOnClickListener(new PesalinkClickListener(this, 1));

        titleText.setText(R.string.pesalink_setting);
        titleText.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));

        // The entry texts are the servName values that PesaLinkDelinkActivity recognises, so
        // changing these resources changes which branch that screen takes.
        ArrayList<ListItem> list = new ArrayList<>();
        list.add(new ListItem(getString(R.string.link_your_phone)));
        list.add(new ListItem(getString(R.string.delink_your_account)));
        list.add(new ListItem(getString(R.string.update_your_account)));

        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.addItemDecoration(new LineDividerDecoration(this));
        menuList.setAdapter(new AccountTypeAdapter(list, this
        ));
        // Item taps go through RecyclerTouchListener to MultiActionHandler with code 0.
        menuList.addOnItemTouchListener(new RecyclerTouchListener(this, new MultiActionHandler(this, 0)));
        homeIcon.setOnClickListener(new PesalinkClickListener(this, 0));
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }
}
