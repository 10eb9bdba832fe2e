/*
 * Shows a fixed list of four card-product entries, each an image resource paired with a text
 * string, under a titled header. onCreate does all the work: it binds the header and list, wires
 * the back image to an ActionClickListener, builds the entries, and attaches the adapter and a
 * touch listener that passes row taps to a ThumbnailHandler.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.CodeMessagePair;
import unnamed.LineDividerDecoration;
import unnamed.MenuAdapter2;
import unnamed.RecyclerTouchListener;
import unnamed.ThumbnailHandler;

public class CardProductsActivity extends AppCompatActivity
{

    public TextView title;
    public RecyclerView recyclerList;

    @Override
    public final void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String TAG = AppUtils.TAG;
        setContentView(R.layout.activity_card_products);
        // Lookup failures are only printed, but title and recyclerList are used unguarded right
        // after, so both ids must exist in activity_card_products.
        try {
            title = findViewById(R.id.txv_title);
            recyclerList = findViewById(R.id.rv_list);

            findViewById(R.id.imv_back).setOnClickListener(new ActionClickListener(this, 17));

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        title.setText(R.string.my_card);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // Entries are built in display order; the LinearLayoutManager set below stacks rows top to
        // bottom exactly as they are added here, so reordering these lines reorders the screen.
        ArrayList<Object> menuList = new ArrayList();

        menuList.add(new CodeMessagePair(R.drawable.debit_card, getString(R.string.apply_debit_card)));
        menuList.add(new CodeMessagePair(R.drawable.credit_card, getString(R.string.apply_prepaid_card)));
        menuList.add(new CodeMessagePair(R.drawable.prepaid_card, getString(R.string.apply_credit_card)));
        menuList.add(new CodeMessagePair(R.drawable.union_pay, getString(R.string.apply_unionn_pay_card)));

        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.addItemDecoration(new LineDividerDecoration(this));
        recyclerList.setAdapter(new MenuAdapter2(menuList, this));

        recyclerList.addOnItemTouchListener(new RecyclerTouchListener(this, new ThumbnailHandler(this, 8)));
    }
}
