/*
 * WebView client for the card reward page. It shows the activity's progress bar while a page loads
 * and hides it when the page finishes. It keeps every link in the same WebView. On the first
 * main-frame network or HTTP error, it loads the activity's failedUrl.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardRewardPointActivity;

import java.io.PrintStream;

public final class CardRewardWebViewClient extends WebViewClient {
    public final CardRewardPointActivity activity;
    /**
     * One-element array, so the flag can be shared with whoever created it; both error callbacks
     * read and set it.
     */
    public final boolean[] errorReported;

    public CardRewardWebViewClient(CardRewardPointActivity activity, boolean[] errorReported) {
        this.activity = activity;
        this.errorReported = errorReported;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps navigation in this WebView rather than
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }

    // On the first main-frame failure, loads the activity's fallback URL once.
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors for subresources such as images or scripts are ignored.
        if (request.isForMainFrame()) {
            boolean[] reported = this.errorReported;
            if (!reported[0]) {
                // Set before loading, so an error on the fallback page itself cannot start another
                // reload.
                reported[0] = true;

                PrintStream out = System.out;
                CardRewardPointActivity activity = this.activity;
                out.println("failedUrldata " + activity.failedUrl);
                view.loadUrl(activity.failedUrl);
            }
        }

    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Same one-shot rule as onReceivedError, using the same flag but printing nothing.
        if (request.isForMainFrame()) {
            boolean[] reported = this.errorReported;
            if (!reported[0]) {
                reported[0] = true;
                view.loadUrl(this.activity.failedUrl);
            }
        }

    }
}
