/*
 * Shows a post-login products menu: it inflates the layout, looks up the title, list and home
 * views, and fills the list with three icon-and-label rows. Row taps go through
 * RecyclerTouchListener to an ActionDispatcher built with code 9, while back and home share
 * NavigationClickListener. The view fields are assigned in onCreate and used straight after, so
 * the layout must contain every id looked up or the first setText call fails on null.
 */
package com.jalretix.chasetest.ui.InTheKnow;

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

public class ProductsActivity extends BaseActivity
{

    public TextView title;
    public RecyclerView listView;
    public ImageView home;

    public ProductsActivity() {}

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String defaultValue = AppUtils.defaultValue;
        // The layout has to be set before any findViewById call, because those lookups search only
        // the views this call inflates.
        setContentView(R.layout.activity_card_products_postlogin);

        try
        {
            title = findViewById(R.id.txv_title);
            listView = findViewById(R.id.rv_list);
            home = findViewById(R.id.imv_home);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Back and home both use NavigationClickListener, and only the integer differs: 1 for back here,
        // 0 for home below.
        findViewById(R.id.imv_back).setOnClickListener(new NavigationClickListener(this, 1));

        title.setText(R.string.products);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Each CodeMessagePair joins a drawable resource id with a localized label, and
        // MenuAdapter2 receives the rows in the order they are added here.
        ArrayList<CodeMessagePair> list = new ArrayList<>();
        list.add(new CodeMessagePair(R.drawable.debit_card,getString(R.string.debit_card)));
        list.add(new CodeMessagePair(R.drawable.prepaid_card,getString(R.string.credit_card)));
        list.add(new CodeMessagePair(R.drawable.credit_card,getString(R.string.prepaid_card)));

        // RecyclerView lays out no rows without a layout manager; this one stacks them vertically,
        // and the decoration draws a divider line between rows.
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new LineDividerDecoration(this));
        listView.setAdapter(new MenuAdapter2(list,this));

        listView .addOnItemTouchListener(new RecyclerTouchListener(this, new ActionDispatcher(this, 9)));
        home.setOnClickListener(new NavigationClickListener(this, 0));
        home.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }



}
