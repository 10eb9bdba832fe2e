/*
 * A link span that keeps URLSpan's click and colour handling but draws the text without an
 * underline.
 */
package com.jalretix.chasetest.ui.Utility;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super runs first because it turns the underline on; clearing it afterwards is what
        // removes it.
        ds.setUnderlineText(false);
    }
}
