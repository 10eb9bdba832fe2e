/*
 * Shows a page in a WebView using the "url" and "header" extras, as sent by
 * ShareActivity.openWebview. The header becomes the title, and a back arrow is wired through
 * NavClickListener. Page events go to WebViewPageClient, which is built with this activity.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.graphics.Typeface;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalretix.chasetest.ui.R;

import unnamed.AppUtils;
import unnamed.NavClickListener;
import unnamed.WebViewPageClient;

@SuppressWarnings("ALL")
public class WebviewActivity extends AppCompatActivity {
    public TextView txv_title;
    public ProgressBar webprog;
    public WebView fb;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
        setContentView(R.layout.webview);
        try {
            txv_title = findViewById(R.id.txv_title);
            webprog = findViewById(R.id.webprog);
            fb = findViewById(R.id.fb);
            findViewById(R.id.imv_back).setOnClickListener(new NavClickListener(this,12));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failure anywhere in this block skips the remaining settings and the page load.
        try {
            txv_title.setText(getIntent().getStringExtra("header"));
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
            txv_title.setTypeface(typeface);
            String MY_URL = getIntent().getStringExtra("url");
            fb.setWebViewClient(new WebViewPageClient(this));
            // JavaScript, script-opened windows and file access are turned off while DOM storage
            // stays on; wide viewport with overview mode fits wide pages to the screen width.
            fb.getSettings().setJavaScriptEnabled(false);
            fb.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            fb.getSettings().setAllowFileAccess(false);
            fb.getSettings().setDomStorageEnabled(true);
            fb.getSettings().setLoadWithOverviewMode(true);
            fb.getSettings().setUseWideViewPort(true);
            fb.getSettings().setDefaultTextEncodingName("UTF-8");
            fb.getSettings().setLoadsImagesAutomatically(true);
            fb.loadUrl(MY_URL);
        } catch (Exception e) {
            String i = AppUtils.TAG;
        }
    }
}
