/*
 * Deferred grid-content builder: it captures the items, item content lambda, spacing, padding,
 * font family and selected-index state, and when invoked with a LazyGridScope forwards all of them
 * plus that scope to one of two grid-content functions in VerticalScrollKt. Both branches pass
 * identical arguments in the same order, so kind alone decides which content is built.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.text.font.FontFamily;

import com.example.mdbcommon.customComponents.ContentType;
import com.example.mdbcommon.customComponents.VerticalScrollKt;

import java.util.List;

public final class LazyGridContentLambda
implements Function1 {
    /**
     * 0 selects gridContent; every other value selects alternateGridContent.
     */
    public final int kind;
    public final List items;
    public final boolean enabled;
    public final Function1 itemContent;
    public final long spacing;
    public final ContentType contentType;
    public final float horizontalSpacing;
    public final float verticalSpacing;
    public final long padding;
    public final FontFamily fontFamily;
    /**
     * The same MutableIntState instance is handed to the grid function on every invocation, so any
     * change made through it persists across invocations and is seen by other holders of that
     * state.
     */
    public final MutableIntState selectedIndex;

    public LazyGridContentLambda(List items, boolean enabled, Function1 itemContent, long spacing, ContentType contentType, float horizontalSpacing, float verticalSpacing, long padding, FontFamily fontFamily, MutableIntState selectedIndex, int kind) {
        this.kind = kind;
        this.items = items;
        this.enabled = enabled;
        this.itemContent = itemContent;
        this.spacing = spacing;
        this.contentType = contentType;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.padding = padding;
        this.fontFamily = fontFamily;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object scope) {
        // scope must be a LazyGridScope; any other argument throws ClassCastException in either
        // branch.
        switch (this.kind) {
            case 0: {
                LazyGridScope lazyGridScope = (LazyGridScope)scope;
                List list = this.items;
                Function1 itemContent = this.itemContent;
                ContentType contentType = this.contentType;
                long padding = this.padding;
                FontFamily fontFamily = this.fontFamily;
                // The grid function's return value is passed straight back as the result of
                // invoke.
                return VerticalScrollKt.gridContent(list, this.enabled, itemContent, this.spacing, contentType, this.horizontalSpacing, this.verticalSpacing, padding, fontFamily, this.selectedIndex, lazyGridScope);
            }
            default: {
                LazyGridScope lazyGridScope = (LazyGridScope)scope;
                List list = this.items;
                Function1 itemContent = this.itemContent;
                ContentType contentType = this.contentType;
                long padding = this.padding;
                FontFamily fontFamily = this.fontFamily;
                return VerticalScrollKt.alternateGridContent(list, this.enabled, itemContent, this.spacing, contentType, this.horizontalSpacing, this.verticalSpacing, padding, fontFamily, this.selectedIndex, lazyGridScope);
            }
        }
    }
}
