/*
 * Holds the arguments of a custom theme composable so it can be invoked again. kind selects one of
 * three CustomLibTheme functions from different packages: 0 restart, 1 recompose, and any other
 * value invoke. Each one receives flag, content, arg1 and arg2, plus the Composer and Integer
 * given to invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mdbcommon.CustomLibThemeKt;

public final class ThemeComposable implements ComposableFunction2 {
    public final boolean flag;
    public final int arg1;
    public final int arg2;
    public final ComposableFunction2 content;
    public final int kind;

    public ThemeComposable(boolean z, ComposableFunction2 function2, int i, int i2, int i3) {
        this.kind = i3;
        this.flag = z;
        this.content = function2;
        this.arg1 = i;
        this.arg2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw if a caller passes anything other than a Composer and an Integer.
        switch (this.kind) {
            case 0:
                return CustomLibThemeKt.restartCustomLibTheme(this.flag, this.content, this.arg1, this.arg2, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return com.solravia.mfg.mdbcommon.CustomLibThemeKt.recomposeCustomLibTheme(this.flag, this.content, this.arg1, this.arg2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return com.example.mdbcommon.CustomLibThemeKt.invokeCustomLibTheme(this.flag, this.content, this.arg1, this.arg2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
