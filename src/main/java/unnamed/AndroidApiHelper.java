/*
 * Wraps single calls to newer Android platform APIs in static methods. It returns ICU hour-cycle
 * ordinals, builds BoringLayout metrics and layouts, casts plain objects to accessibility and
 * back-callback types, creates an EditorBoundsInfo builder, and registers back callbacks on a
 * dispatcher.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class AndroidApiHelper {
    /**
     * Each of the four hour-cycle methods returns its enum constant's ordinal, which is its
     * position in declaration order.
     */
    public static int hourCycle11Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static int hourCycle12Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int hourCycle23Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int hourCycle24Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static BoringLayout.Metrics isBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes true for fallback line spacing and null as the metrics to reuse, so a new Metrics
        // object is returned, or null when the text is not boring.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // Arguments are reordered for the constructor: useFallbackLineSpacing moves after
        // ellipsizedWidth, and i is the outer layout width.
        return new BoringLayout(charSequence, textPaint, i, alignment, spacingMult, spacingAdd, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asServicesStateChangeListener(Object obj) {
        // Plain cast; an object of another type throws ClassCastException.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asOnBackInvokedCallback(Object obj) {
        // Plain cast; an object of another type throws ClassCastException.
        return (OnBackInvokedCallback) obj;
    }

    /**
     * The priority is fixed here rather than taken from the caller.
     */
    public static void registerOnBackInvokedCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // 1000000 is the overlay priority
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
