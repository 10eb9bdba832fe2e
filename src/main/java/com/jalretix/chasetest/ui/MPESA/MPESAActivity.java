/*
 * Shows a two-row chooser for sending to M-PESA, one row labelled self and one labelled other.
 * Views are looked up after the layout is set, the rows go into an AccountTypeAdapter with a
 * divider, and taps reach ClickHandler4 with code 23 through RecyclerTouchListener. Back and home
 * both use MpesaClickListener, with 1 for back and 0 for home.
 */
package com.jalretix.chasetest.ui.MPESA;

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
import unnamed.AppUtils;
import unnamed.ClickHandler4;
import unnamed.LineDividerDecoration;
import unnamed.ListItem;
import unnamed.MpesaClickListener;
import unnamed.RecyclerTouchListener;

public class MPESAActivity extends BaseActivity
{

    public TextView title;
    public RecyclerView recyclerView;
    public ImageView home;

    public MPESAActivity() {}

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String defaultValue = AppUtils.defaultValue;
        // Must run before the lookups below, which search only the views this layout inflates.
        setContentView(R.layout.activity_mpesa);

        try
        {
            title = findViewById(R.id.txv_title);
            recyclerView = findViewById(R.id.rv_list);
            home = findViewById(R.id.imv_home);
            findViewById(R.id.imv_back).setOnClickListener(new MpesaClickListener(this, 1));

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        title.setText(R.string.send_to_mpesa);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Each ListItem holds only its label, and the adapter shows the rows in the order they are
        // added.
        ArrayList<ListItem> list = new ArrayList<>();
        list.add(new ListItem(getString(R.string.self)));
        list.add(new ListItem(getString(R.string.other)));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineDividerDecoration(this));
        recyclerView.setAdapter(new AccountTypeAdapter(list,this));

        // Row taps are turned into clicks by RecyclerTouchListener and passed to ClickHandler4
        // with this activity and code 23.
        recyclerView .addOnItemTouchListener(new RecyclerTouchListener(this, new ClickHandler4(this,23)));
        home.setOnClickListener(new MpesaClickListener(this, 0));
        home.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }



}
