/*
 * Shows the two debit card products as a tappable list. Each row pairs a drawable with a product
 * name, and these are the same two string resources that PreLoginDebitCardFormActivity compares
 * its "servName" extra against. Row taps go to a MultiActionHandler created with this activity and
 * 4, wrapped in a RecyclerTouchListener. The back icon gets a NavigationClickListener3 created
 * with 23.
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

import unnamed.CodeMessagePair;
import unnamed.LineDividerDecoration;
import unnamed.MenuAdapter2;
import unnamed.MultiActionHandler;
import unnamed.NavigationClickListener3;
import unnamed.RecyclerTouchListener;

public class PreLoginDebitCardListActivity extends AppCompatActivity {

    public TextView txvTitle;
    public RecyclerView rvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_products);
        // If a lookup here throws, the exception is only printed, and the setText below still runs
        // on the fields.
        try {
            txvTitle = findViewById(R.id.txv_title);
            rvList = findViewById(R.id.rv_list);

            findViewById(R.id.imv_back).setOnClickListener(new NavigationClickListener3(PreLoginDebitCardListActivity.this, 23));
        } catch (Exception e) {
            e.printStackTrace();
        }

        txvTitle.setText(R.string.debit_card);
        txvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // List order sets row order: classic debit first, then the Visa Infinite entry, each with
        // its own drawable.
        ArrayList<CodeMessagePair> menuList = new ArrayList<>();
        menuList.add(new CodeMessagePair(R.drawable.debit_card, getString(R.string.classicdebitcards)));
        menuList.add(new CodeMessagePair(R.drawable.credit_card, getString(R.string.sbmvisainfinitecards)));

        rvList.setLayoutManager(new LinearLayoutManager(PreLoginDebitCardListActivity.this));
        // Rows are drawn with a divider between them, stacked vertically by the
        // LinearLayoutManager.
        rvList.addItemDecoration(new LineDividerDecoration(PreLoginDebitCardListActivity.this));
        rvList.setAdapter(new MenuAdapter2(menuList, PreLoginDebitCardListActivity.this));
        // Taps are caught by a touch listener on the RecyclerView, not by the adapter, so
        // MenuAdapter2 only binds rows.
        rvList.addOnItemTouchListener(new RecyclerTouchListener(PreLoginDebitCardListActivity.this, new MultiActionHandler(PreLoginDebitCardListActivity.this, 4)));

    }

}
