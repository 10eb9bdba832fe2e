/*
 * Shows the prepaid card products as a tappable list, currently one USD Visa entry with its
 * drawable. Row taps go to an ActionDispatcher created with this activity and 7, wrapped in a
 * RecyclerTouchListener. The back icon gets a NavigationClickListener3 created with 25. The layout
 * is set up the same way as PreLoginDebitCardListActivity, with a different list and different
 * handlers.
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

public class PreLoginPrepaidCardActivity extends AppCompatActivity {

    public TextView txvTitle;
    public RecyclerView rvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid_card);
        // If a lookup here throws, the exception is only printed, and the setText below still runs
        // on the fields.
        try {
            txvTitle = findViewById(R.id.txv_title);
            rvList = findViewById(R.id.rv_list);

            findViewById(R.id.imv_back).setOnClickListener(new NavigationClickListener3(PreLoginPrepaidCardActivity.this, 25));
        } catch (Exception e) {
            e.printStackTrace();
        }

        txvTitle.setText(R.string.apply_prepaid_card);
        txvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // One entry per row; adding a product here adds a row, in list order.
        ArrayList<CodeMessagePair> menuList = new ArrayList<>();
        menuList.add(new CodeMessagePair(R.drawable.usd_card, getString(R.string.usd_visa_card)));

        rvList.setLayoutManager(new LinearLayoutManager(PreLoginPrepaidCardActivity.this));
        // A divider decoration goes between rows, which the LinearLayoutManager stacks vertically.
        rvList.addItemDecoration(new LineDividerDecoration(PreLoginPrepaidCardActivity.this));
        rvList.setAdapter(new MenuAdapter2(menuList, PreLoginPrepaidCardActivity.this));
        // Taps are handled by this touch listener on the RecyclerView, not by MenuAdapter2, which
        // only binds the rows.
        rvList.addOnItemTouchListener(new RecyclerTouchListener(PreLoginPrepaidCardActivity.this, new ActionDispatcher(PreLoginPrepaidCardActivity.this, 7)));

    }
}
