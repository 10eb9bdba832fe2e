/*
 * Composable helper that remembers an async image painter for a Uri, using the painter default
 * from the current composition local, Fit scaling and the default filter quality.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;

public abstract class ImagePainterUtil {

    public static final PainterStateHolder rememberImagePainter(Uri uri, Composer composer) {
        // The startReplaceableGroup and endReplaceableGroup calls must stay paired around the
        // painter call.
        composer.startReplaceableGroup(-1494234083);
        ComposeFunctionSwitch painterKey = PainterStateHolder.defaultTransform;
        ContentScale fit = ContentScale.Companion_2.getFit();
        int filterQuality = DrawScope.Companion_2.getDefaultFilterQuality_f_v9h1I();
        PainterStateHolder painter = AsyncPainters.rememberPainter(uri, ComposeLocals.current(PainterDefaults.local, composer), painterKey, null, fit, filterQuality, composer, 64);
        composer.endReplaceableGroup();
        return painter;
    }

}
