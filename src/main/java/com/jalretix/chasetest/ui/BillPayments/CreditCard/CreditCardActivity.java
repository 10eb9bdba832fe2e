/*
 * Builds a menu screen that lists two choices, the self and other strings, in a vertical
 * RecyclerView with line dividers. Taps on rows go to a RecyclerTouchListener that hands them to a
 * ThumbnailHandler created with code 11. The back and home icons both use CreditCardClickListener,
 * with codes 1 and 0.
 */
package com.jalretix.chasetest.ui.BillPayments.CreditCard;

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
import unnamed.CreditCardClickListener;
import unnamed.LineDividerDecoration;
import unnamed.ListItem;
import unnamed.RecyclerTouchListener;
import unnamed.ThumbnailHandler;

public class CreditCardActivity extends BaseActivity {
    public TextView txv_title;
    public RecyclerView list_view;
    public ImageView home;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String log = AppUtils.TAG;
        setContentView(R.layout.activity_menu);
        // The view lookups sit in this try, but the code after it uses the views directly.
        try {

            txv_title = findViewById(R.id.txv_title);
            list_view = findViewById(R.id.rv_list);

            home = findViewById(R.id.imv_home);

        } catch (Exception e) {
            e.printStackTrace();
        }

        this.findViewById(R.id.imv_back).setOnClickListener(new CreditCardClickListener(this, 1));

        txv_title.setText(R.string.credit_card);
        txv_title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        ArrayList<ListItem> billList = new ArrayList<>();

        // Insertion order fixes the rows: self shows first and other second, so swapping these
        // lines swaps the menu order.
        billList.add(new ListItem(getString(R.string.self)));
        billList.add(new ListItem(getString(R.string.other)));

        list_view.setLayoutManager(new LinearLayoutManager(this));
        list_view.addItemDecoration(new LineDividerDecoration(this));
        list_view.setAdapter(new AccountTypeAdapter(billList, this));

        list_view.addOnItemTouchListener(new RecyclerTouchListener(this, new ThumbnailHandler(this, 11)));

        home.setOnClickListener(new CreditCardClickListener(this, 0));
        // The home icon is tinted white with a color filter rather than by swapping its drawable.
        home.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }
}
