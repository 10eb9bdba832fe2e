/*
 * Shows a statement menu for one card as a three-column grid of three entries: a first entry, then
 * mini statement, then full statement. The "cardType" intent extra decides the header title and
 * the label of the first entry. Taps are picked up by a RecyclerTouchListener that forwards them
 * to a TaggedCallback with tag 1. Header back and home icons get their own click handlers.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.statements;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuItem2;
import unnamed.ActionClickListener;
import unnamed.InsetDividerDecoration;
import unnamed.ClickHandler3;
import unnamed.CardStatementListBinding;
import unnamed.RecyclerTouchListener;
import unnamed.CardTypes;
import unnamed.LimitsSelectionListener;
import unnamed.MenuAdapter;
import unnamed.ResponseListener;
import unnamed.TaggedCallback;

public class CardStatementListActivity extends BaseActivity implements ResponseListener, LimitsSelectionListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created from the inflated layout in onCreate before any header or list access.
     */
    public CardStatementListBinding binding;
    public static final int unusedCode = 0;
    public RecyclerTouchListener touchListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CardStatementListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // Throws a NullPointerException if the "cardType" extra is absent. A match with
        // CardTypes.types[1], ignoring case, selects the credit title; any other value gets the
        // wallets title.
        if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[1])) {
            ((TextView) binding.header.tvTitle).setText(R.string.csCreditViewStmt);
        } else {
            ((TextView) binding.header.tvTitle).setText(R.string.csViewStmtWallets);
        }
        ((TextView) binding.header.tvTitle).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((ImageView) binding.header.ivBack).setOnClickListener(new ActionClickListener(this, 18));
        ((ImageView) binding.header.ivBack).setColorFilter(ContextCompat.getColor(this, R.color.white));
        ((ImageView) binding.header.ivHome).setOnClickListener(new ClickHandler3(this, 4));

        List<MenuItem2> menuItemList = new ArrayList<>();
        // Uses the same cardType test as the title, so the title and the first entry's label
        // always agree.
        if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[1])) {
            menuItemList.add(new MenuItem2(R.drawable.card_view_wallets, getResources().getString(R.string.billing_cycle)));
        } else {
            menuItemList.add(new MenuItem2(R.drawable.card_view_wallets, getResources().getString(R.string.view_wallet_balance)));
        }
        // The order of these adds sets the grid order: first entry, then mini statement, then full
        // statement.
        menuItemList.add(new MenuItem2(R.drawable.card_mini_stmt, getResources().getString(R.string.mini_statement)));
        menuItemList.add(new MenuItem2(R.drawable.card_full_stmt, getResources().getString(R.string.full_statement)));

        MenuAdapter adapter = new MenuAdapter(this, menuItemList, this);
        binding.rvList.setAdapter(adapter);
        // With three spans, the three entries fill exactly one row.
        binding.rvList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvList.addItemDecoration(new InsetDividerDecoration(this));

        // RecyclerTouchListener implementation
        if (touchListener != null) {
            binding.rvList.removeOnItemTouchListener(touchListener);
        }

        // Taps reach the activity through TaggedCallback with tag 1.
        touchListener = new RecyclerTouchListener(this, new TaggedCallback(this, 1));
        binding.rvList.addOnItemTouchListener(touchListener);
    }

    @Override
    public final void handleResponse(String result) {
        // Always throws a NullPointerException
        throw null;
    }
}
