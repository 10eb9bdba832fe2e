/*
 * Lists the three debit cards as a tappable menu. onCreate binds the title, list and home icon,
 * then fills a list of CodeMessagePair entries, each an icon drawable and a label string, and
 * hands it to MenuAdapter2 under a vertical LinearLayoutManager with line dividers. Row taps reach
 * an ActionDispatcher through RecyclerTouchListener, and back and home each get their own
 * NavigationClickListener.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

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

import unnamed.ActionDispatcher;
import unnamed.AppUtils;
import unnamed.CodeMessagePair;
import unnamed.LineDividerDecoration;
import unnamed.MenuAdapter2;
import unnamed.NavigationClickListener;
import unnamed.RecyclerTouchListener;

public class PostLoginDebitCardListActivity extends BaseActivity {

    public RecyclerView cardList;
    public TextView titleView;
    public ImageView homeIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appTag = AppUtils.appTag;

        setContentView(R.layout.activity_card_products_postlogin);

        // Lookups share one try block. A failure prints its stack trace and skips the remaining
        // lookups, but onCreate goes on.
        try {
            titleView = findViewById(R.id.txv_title);
            cardList = findViewById(R.id.rv_list);
            homeIcon = findViewById(R.id.imv_home);
            findViewById(R.id.imv_back).setOnClickListener(new NavigationClickListener(this, 1));

        } catch (Exception e) {
            e.printStackTrace();
        }

        titleView.setText(R.string.debit_card);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        ArrayList<CodeMessagePair> menuList = new ArrayList<>();
        // Rows appear in insertion order. The labels are the same resources that the debit card
        // form compares its servName extra against.
        menuList.add(new CodeMessagePair(R.drawable.debit_card, getString(R.string.classicdebitcards)));
        menuList.add(new CodeMessagePair(R.drawable.credit_card, getString(R.string.sbmvisainfinitecards)));
        menuList.add(new CodeMessagePair(R.drawable.credit_card, getString(R.string.sbm_union_debit_card)));
        cardList.setLayoutManager(new LinearLayoutManager(this));
        cardList.addItemDecoration(new LineDividerDecoration(this));
        cardList.setAdapter(new MenuAdapter2(menuList, this));
        // Taps are detected on the RecyclerView itself rather than in the adapter, and the
        // dispatcher gets this activity and the value 4.
        cardList.addOnItemTouchListener(new RecyclerTouchListener(this, new ActionDispatcher(this, 4)));


        // Back and home share the listener class but are built with different values, 1 and 0.
        homeIcon.setOnClickListener(new NavigationClickListener(this, 0));
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }
}
