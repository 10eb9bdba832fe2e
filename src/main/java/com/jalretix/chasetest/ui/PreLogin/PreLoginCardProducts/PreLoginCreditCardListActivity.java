/*
 * Lists credit card products in a RecyclerView that has a single entry. onCreate sets the header
 * and font and builds a one-item list of drawable and name pairs. It then attaches a linear layout
 * manager, line dividers, MenuAdapter2, and a RecyclerTouchListener built with an
 * ActionDispatcher. Back arrow clicks go to a NavigationClickListener3.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.CodeMessagePair;
import unnamed.LineDividerDecoration;
import unnamed.MenuAdapter2;
import unnamed.NavigationClickListener3;
import unnamed.RecyclerTouchListener;
import unnamed.AppUtils;

public class PreLoginCreditCardListActivity extends AppCompatActivity {

    public TextView titleView;
    public RecyclerView cardList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.tag;
        setContentView(R.layout.activity_card_products);

        // Binding errors are printed only, and onCreate continues.
        try {
            titleView = findViewById(R.id.txv_title);
            cardList = findViewById(R.id.rv_list);

            findViewById(R.id.imv_back).setOnClickListener(new NavigationClickListener3(this, 22));
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleView.setText(R.string.credit_card);

        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The entry's label is the visa_gold_credit string, the same resource that
        // PreLoginApplyCreditCardActivity compares its "servName" extra against. Its picture is
        // the debit_card drawable.
        ArrayList list = new ArrayList<>();
        list.add(new CodeMessagePair(R.drawable.debit_card, getString(R.string.visa_gold_credit)));

        // The layout manager, divider decoration, adapter and touch listener are all attached to
        // the same RecyclerView, in this order.
        cardList.setLayoutManager(new LinearLayoutManager(this));
        cardList.addItemDecoration(new LineDividerDecoration(this));
        cardList.setAdapter(new MenuAdapter2(list, this));
        cardList.addOnItemTouchListener(new RecyclerTouchListener(this, new ActionDispatcher(this, 6)));
    }
}
