/*
 * Shows a reward-points page in an embedded WebView, loaded by POSTing the intent's token to the
 * intent's URL. onCreate binds the title, progress bar and web view, wires the back and home icons
 * to one click listener told apart by codes 0 and 1, then configures WebView settings and cookies
 * before starting the load. The "failedUrl" extra is kept in a public field, and a one-element
 * flag array is handed to CardRewardWebViewClient with the activity. Those fields and that array
 * are the state the client can read or change while pages load.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.more;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import java.nio.charset.StandardCharsets;

import unnamed.AppUtils;
import unnamed.CardRewardClickListener;
import unnamed.CardRewardWebViewClient;

public class CardRewardPointActivity extends BaseActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public TextView titleView;
    /**
     * Starts empty so the field is non-null until onCreate replaces it with the "failedUrl" extra,
     * which is null if the intent lacks that extra.
     */
    public String failedUrl = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;

        setContentView(R.layout.webview_cards);
        // Lookup errors are only printed. If titleView or webView stays null, the first call in
        // the next try block throws, and that block catches it.
        try {
            titleView = findViewById(R.id.txv_title);
            progressBar = findViewById(R.id.webprog);
            webView = findViewById(R.id.fb);
            // Both header icons share one listener class; code 0 marks back and code 1 marks home.
            findViewById(R.id.imv_back).setOnClickListener(new CardRewardClickListener(this, 0));
            findViewById(R.id.imv_home).setOnClickListener(new CardRewardClickListener(this, 1));
            ((ImageView) findViewById(R.id.imv_home)).setColorFilter(ContextCompat.getColor(CardRewardPointActivity.this, com.jalretix.chasetest.ui.R.color.white));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            titleView.setText(getResources().getString(R.string.csRewardPointProgram));
            titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            Intent cardRewards = getIntent();
            String url = cardRewards.getStringExtra("url");
            // The body is form-encoded as token=<value>. A missing "token" extra makes string
            // concatenation produce the literal "token=null".
            String postData = "token=" + cardRewards.getStringExtra("token");
            byte[] params = postData.getBytes(StandardCharsets.UTF_8);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // Refuses HTTP subresources on HTTPS pages, while JavaScript, DOM storage and database
            // storage are turned on for the posted page.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Third-party cookies are enabled per WebView instance, so this call needs the bound
            // webView rather than a global setting.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 Chrome/120 Mobile Safari/537.36");
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.getSettings().setLoadsImagesAutomatically(true);
            // Sends the POST with the UTF-8 bytes as its body; every setting above is applied
            // before this load starts.
            webView.postUrl(url, params);
            failedUrl = getIntent().getStringExtra("failedUrl");
            // mutable flag shared with the WebViewClient
            boolean[] pageError = new boolean[1];
            pageError[0] = false;
            // The client receives the same array object, so a flag it sets in pageError[0] stays
            // visible to anyone holding that reference.
            webView.setWebViewClient(new CardRewardWebViewClient(CardRewardPointActivity.this, pageError));
        } catch (Exception e) {
            // Any failure in the setup above ends here without a log or a message, and the screen
            // stays as far as it got.
            String errorTag = AppUtils.TAG;
        }


    }


}
