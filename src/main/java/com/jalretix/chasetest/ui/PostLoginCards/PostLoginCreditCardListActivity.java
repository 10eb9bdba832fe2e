/*
 * Lists the credit card products in a RecyclerView and handles taps on them through a touch
 * listener, not through the adapter. onCreate binds the title, the list and the home icon, then
 * sets the title text and font. It then builds an in-memory list of icon and name pairs, attaches
 * a layout manager, a divider, a MenuAdapter2 and the touch listener, and finally wires the home
 * icon. Back and home both use ViewClickListener, told apart only by the integer passed in.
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

import unnamed.AppUtils;
import unnamed.CodeMessagePair;
import unnamed.LineDividerDecoration;
import unnamed.MenuAdapter2;
import unnamed.MultiActionHandler;
import unnamed.RecyclerTouchListener;
import unnamed.ViewClickListener;

public class PostLoginCreditCardListActivity extends BaseActivity {
    public TextView titleText;
    public RecyclerView cardList;
    public ImageView homeImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sharedValue = AppUtils.sharedValue;
        setContentView(R.layout.activity_card_products_postlogin);
        // A failure while binding views or wiring the back button only prints a stack trace.
        try {
            titleText = findViewById(R.id.txv_title);
            cardList = findViewById(R.id.rv_list);
            homeImage = findViewById(R.id.imv_home);

            // Back uses the same listener class as home below, with argument 1 where home uses 0.
            findViewById(R.id.imv_back).setOnClickListener(new ViewClickListener(this,1));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        titleText.setText(R.string.credit_card);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The list holds a single entry, pairing the debit_card drawable with the localized Visa
        // Gold credit name. Showing another product means adding another pair here.
        ArrayList<CodeMessagePair> itemList = new ArrayList<>();

        itemList.add(new CodeMessagePair(R.drawable.debit_card, getString(R.string.visa_gold_credit)));

        // A RecyclerView lays out no items until it has a layout manager. The vertical linear
        // manager and the divider decoration are set before the adapter.
        cardList.setLayoutManager(new LinearLayoutManager(this));
        cardList.addItemDecoration(new LineDividerDecoration(this));
        MenuAdapter2 adpater = new MenuAdapter2(itemList, this);
        cardList.setAdapter(adpater);
        // Taps anywhere in the list go to this touch listener, which delegates to a
        // MultiActionHandler built with this activity and 1.
        cardList.addOnItemTouchListener(new RecyclerTouchListener(this, new MultiActionHandler(this,1)));

        homeImage.setOnClickListener(new ViewClickListener(this,0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }
}
