package com.jalretix.chasetest.ui.Utility;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The input field of the forms: like the login fields, without the copy and paste menu.
 */
public class NoMenuEditText extends NoMenuEditTextLogin {

    public NoMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoMenuEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
