/*
 * Replays a call to one of four module theme composables with the stored dark-theme,
 * high-contrast, content and flag arguments when Compose invokes it with a Composer and a
 * changed-flags Integer. variant chooses the theme: 0 goals, 1 task, 2 OTP, any other value
 * earnings. variant comes straight from the constructor argument, so an out-of-range value
 * silently selects the earnings theme. Each branch casts obj to Composer and unboxes obj2, so obj2
 * must be a non-null Integer. The chosen theme function's result is returned unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mfbgoals.ui.theme.ThemeKt;

public final class ThemeComposable2 implements BinaryFunction {
    public final int variant;
    public final boolean darkTheme;
    public final boolean highContrast;
    /**
     * The content lambda is handed to the selected theme function, which receives it as its
     * content argument.
     */
    public final BinaryFunction content;
    /**
     * defaultFlags and flags are passed unchanged as the two int arguments before the Composer;
     * nothing here reads them.
     */
    public final int defaultFlags;
    public final int flags;

    public ThemeComposable2(boolean darkTheme, boolean highContrast, BinaryFunction content, int defaultFlags, int flags, int variant) {
        this.variant = variant;
        this.darkTheme = darkTheme;
        this.highContrast = highContrast;
        this.content = content;
        this.defaultFlags = defaultFlags;
        this.flags = flags;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                BinaryFunction content = this.content;
                int defaultFlags = this.defaultFlags;
                int flags = this.flags;
                return ThemeKt.invokeGoalsTheme(this.darkTheme, this.highContrast, content, defaultFlags, flags, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                BinaryFunction content = this.content;
                int defaultFlags = this.defaultFlags;
                int flags = this.flags;
                // Variant 1 calls recomposeTaskTheme, while the other branches call invoke-named
                // theme functions. The argument order is the same in all four branches.
                return com.solravia.mfbtask.theme.ThemeKt.recomposeTaskTheme(this.darkTheme, this.highContrast, content, defaultFlags, flags, composer, changed);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                BinaryFunction content = this.content;
                int defaultFlags = this.defaultFlags;
                int flags = this.flags;
                return com.solravia.otpmodule.ui.theme.ThemeKt.invokeOtpTheme(this.darkTheme, this.highContrast, content, defaultFlags, flags, composer, changed);
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                BinaryFunction content = this.content;
                int defaultFlags = this.defaultFlags;
                int flags = this.flags;
                return com.solravia.mfbearnings.ui.theme.ThemeKt.invokeEarningsTheme(this.darkTheme, this.highContrast, content, defaultFlags, flags, composer, changed);
            }
        }
    }
}
