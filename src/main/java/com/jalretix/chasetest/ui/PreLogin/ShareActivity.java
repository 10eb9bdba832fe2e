/*
 * Screen listing five sharing and information options in a RecyclerView, with a back arrow wired
 * through NavClickListener. Each row is a CodeMessagePair of a drawable and a string resource,
 * shown by MenuAdapter2 with line dividers. Taps go through RecyclerTouchListener to
 * ActionDispatcher with code 13. openWebview is a static helper that opens a URL in
 * WebviewActivity.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.CodeMessagePair;
import unnamed.ActionDispatcher;
import unnamed.LineDividerDecoration;
import unnamed.MenuAdapter2;
import unnamed.NavClickListener;
import unnamed.RecyclerTouchListener;

@SuppressWarnings("ALL")
public class ShareActivity extends AppCompatActivity {
    public TextView txv_title;

    public RecyclerView rv_list;

    /**
     * Takes the activity as a parameter; when offline it only toasts, and otherwise it passes the
     * "url" and "header" extras that WebviewActivity reads.
     */
    public static void openWebview(ShareActivity shareActivity, String URL, String header) {
        if (AppUtils.isConnected(shareActivity)) {
            Intent intent = new Intent();
            intent.setClass(shareActivity.getApplicationContext(), WebviewActivity.class);
            intent.putExtra("url", URL);
            intent.putExtra("header", header);
            shareActivity.startActivity(intent);
        } else {
            AppUtils.showToast(shareActivity, shareActivity.getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
        setContentView(R.layout.activity_share);
        try {
            txv_title = findViewById(R.id.txv_title);
            rv_list = findViewById(R.id.rv_list);
            ImageView imv_back = findViewById(R.id.imv_back);
            imv_back = findViewById(R.id.imv_back);
            imv_back.setOnClickListener(new NavClickListener(this,6));
        } catch (Exception e) {
            e.printStackTrace();
        }
        txv_title.setText(R.string.be_friends);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        txv_title.setTypeface(typeface);
        // Rows appear in the order they are added: recommend a friend, like, follow, website and
        // info.
        ArrayList<CodeMessagePair> shareOptions = new ArrayList<>();
        shareOptions.add(new CodeMessagePair(R.drawable.contact_us, getString(R.string.recommend_friend)));
        shareOptions.add(new CodeMessagePair(R.drawable.lets_frienfs, getString(R.string.liks_us_fb)));
        shareOptions.add(new CodeMessagePair(R.drawable.faq, getString(R.string.follow_twitter)));
        shareOptions.add(new CodeMessagePair(R.drawable.feedback_icon, getString(R.string.view_website)));
        shareOptions.add(new CodeMessagePair(R.drawable.privacy_policy, getString(R.string.view_info)));
        // The list uses a vertical linear layout with dividers from LineDividerDecoration, and row
        // taps are caught by RecyclerTouchListener rather than by the adapter.
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.addItemDecoration(new LineDividerDecoration(this));
        rv_list.setAdapter(new MenuAdapter2(shareOptions, this));
        rv_list.addOnItemTouchListener(new RecyclerTouchListener(this, new ActionDispatcher(this,13)));
    }
}
