/*
 * Captures the settings of one tab bar item. When invoked with a Composer and a boxed int, it
 * passes those settings and both values to the tab item composable. Nothing is computed here; the
 * stored values are forwarded unchanged on every call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mdbcommon.TabbarKt;

public final class TabbarComposable implements BinaryFunction {
    public final int tabIndex;
    public final String label;
    public final int style;
    public final boolean enabled;
    public final long backgroundColor;
    public final long contentColor;
    public final NoArgSupplier onSelect;
    public final int modifierFlags;

    /**
     * Parameters arrive in a different order from the call in invoke: tabIndex, style and
     * modifierFlags come first, and label and enabled come last. Callers must follow this order.
     */
    public TabbarComposable(int tabIndex, int style, int modifierFlags, long backgroundColor, long contentColor, NoArgSupplier onSelect, String label, boolean enabled) {
        this.tabIndex = tabIndex;
        this.label = label;
        this.style = style;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.onSelect = onSelect;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        // The second argument must be a non-null Integer, or unboxing throws.
        int n = ((Integer) param2).intValue();
        String label = this.label;
        NoArgSupplier onSelect = this.onSelect;
        int modifierFlags = this.modifierFlags;
        return TabbarKt.tabItemNewUpdate(this.tabIndex, label, this.style, this.enabled, this.backgroundColor, this.contentColor, onSelect, modifierFlags, (Composer) composer, n);
    }
}
