/*
 * Builds the KRA tax menu screen: a title, a back button, a home button and a two-row list
 * offering Self and Other. Touches on the list go to a RecyclerTouchListener that wraps a
 * ThumbnailHandler. The back and home buttons each get a KRAMenuClickListener, with 1 and 0 as
 * their int arguments.
 */
package com.jalretix.chasetest.ui.BillPayments.KRA;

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

import unnamed.LineDividerDecoration;
import unnamed.RecyclerTouchListener;
import unnamed.AccountTypeAdapter;
import unnamed.ThumbnailHandler;
import unnamed.ListItem;
import unnamed.KRAMenuClickListener;
import unnamed.AppUtils;

public class KRAActivity extends BaseActivity {

    // Views
    public TextView titleView;
    public RecyclerView recyclerView;
    public ImageView homeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String defaultFont = AppUtils.defaultFont;
        setContentView(R.layout.activity_menu);

        // Initialize views
        try {
            // The catch only logs, so a failed lookup leaves these fields null, and the unguarded
            // calls below would then throw.
            titleView = findViewById(R.id.txv_title);
            recyclerView = findViewById(R.id.rv_list);
            homeButton = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.imv_back).setOnClickListener(new KRAMenuClickListener(this, 1));

        titleView.setText(R.string.kra_tax);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Rows keep their insertion order, so Self is at position 0 and Other at position 1, which
        // is what the touch handler sees.
        ArrayList<ListItem> data = new ArrayList<>();
        data.add(new ListItem(getString(R.string.self)));
        data.add(new ListItem(getString(R.string.other)));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineDividerDecoration(this));
        recyclerView.setAdapter(new AccountTypeAdapter(data, this));

        // Touches are caught at the RecyclerView level rather than inside the adapter.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new ThumbnailHandler(this, 23)));

        homeButton.setOnClickListener(new KRAMenuClickListener(this, 0));
        homeButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }
}
