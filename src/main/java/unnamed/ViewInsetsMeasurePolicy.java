/*
 * Stores a target and two ints and forwards them, in that order, to TextLinkScope.a when measuring
 * and to SearchView.b when window insets arrive. Each callback returns the helper's result
 * unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

// Serves as either callback; the type of target decides which one is used.
public final class ViewInsetsMeasurePolicy implements OnApplyWindowInsetsListener, TextRangeScopeMeasurePolicy {
    public final Object target;
    public final int first;
    public final int second;

    @Override // androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
    public TextRangeLayoutMeasureResult measure(TextRangeLayoutMeasureScope textRangeLayoutMeasureScope) {
        // target must be a TextLinkScope here; an instance built around layout params throws
        // ClassCastException if it is measured.
        return TextLinkScope.a((TextLinkScope) this.target, this.first, this.second, textRangeLayoutMeasureScope);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // target must be a ViewGroup.MarginLayoutParams here; a TextLinkScope target throws
        // ClassCastException.
        return SearchView.b((ViewGroup.MarginLayoutParams) this.target, this.first, this.second, view, windowInsetsCompat);
    }

    public ViewInsetsMeasurePolicy(Object obj, int i, int i2) {
        this.target = obj;
        this.first = i;
        this.second = i2;
    }
}
