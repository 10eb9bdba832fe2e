/*
 * Shows the screen's progress bar from the start to the end of each page load and opens every
 * followed link in this same WebView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalretix.chasetest.ui.PreLogin.WebviewActivity;

/**
 * Keeps links inside the web view screen and shows its progress bar while a page loads.
 */
public final class WebViewPageClient extends WebViewClient {
    public final WebviewActivity activity;

    public WebViewPageClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.webprog.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.webprog.setVisibility(View.GONE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the host handled the link, so it loads here rather than
        // being handed to another app.
        view.loadUrl(url);
        return true;
    }
}
