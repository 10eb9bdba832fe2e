/*
 * Image view that adds no behavior of its own: the two-argument constructor passes a zero default
 * style to the three-argument one, which hands everything to the AppCompat base.
 */
package com.androidnetworking.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ANImageView extends AppCompatImageView {

    public ANImageView(Context paramContext, AttributeSet attrs) {
        this(paramContext, attrs, 0);
    }
    public ANImageView(Context paramContext,AttributeSet attrs,int defStyle){
        super(paramContext,attrs,defStyle);
    }

}
