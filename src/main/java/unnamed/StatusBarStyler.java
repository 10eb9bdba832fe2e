/*
 * Applies a status bar color through a StatusBarWindow. Bit 2 of the mask may replace the
 * light-icon flag, the insets controller receives that flag, and the window then gets the color as
 * ARGB.
 */
package unnamed;

import android.view.Window;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.core.view.WindowInsetsControllerCompat;

public interface StatusBarStyler {

   static void applyStatusBarColor(StatusBarStyler statusBarStyler, long j, boolean appearanceLightStatusBars, int i) {
      // Bit 2 of the mask: derive the light-icons flag from the color's luminance.
      if ((i & 2) != 0) {
          appearanceLightStatusBars = ColorKt.luminance_8_81llA(j) > 0.5f;
      }
      ColorTransform colorTransform = ColorTransformHolder.defaultTransform;
      StatusBarWindow statusBarWindow = (StatusBarWindow) statusBarStyler;
      WindowInsetsControllerCompat controllerCompat = statusBarWindow.insetsController;
      if (controllerCompat != null) {
          controllerCompat.setAppearanceLightStatusBars(appearanceLightStatusBars);
      }
      Window window = statusBarWindow.window;
      // Without a window only the icon appearance changes, and the color is not applied.
      if (window == null) {
         return;
      }
      // When light icons are wanted but there is no controller, or the controller does not report
      // them as set, the color goes through defaultTransform before it is applied.
      if (appearanceLightStatusBars && (controllerCompat == null || !controllerCompat.isAppearanceLightStatusBars())) {
          j = ((Color) colorTransform.invoke(Color.box_impl(j))).unbox_impl();
      }
      window.setStatusBarColor(ColorKt.toArgb_8_81llA(j));
   }
}
