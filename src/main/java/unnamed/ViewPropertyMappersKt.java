/*
 * Static wrappers around Android platform calls. They map named view properties for the layout
 * inspector, create named offscreen `RenderNode` layers, set or clear a notification delegate, and
 * save styleable attribute data for a RecyclerView. Each returns what the platform call returns.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.util.AttributeSet;
import android.view.inspector.PropertyMapper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.IntFunction;

public abstract class ViewPropertyMappersKt {
    public static int mapIconPadding(PropertyMapper propertyMapper, int i) {
        // `mapInt` returns the property id the inspector later uses to report the value. `i` is
        // the attribute id.
        return propertyMapper.mapInt("iconPadding", i);
    }

    public static int mapDividerPadding(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("dividerPadding", i);
    }

    public static int mapShowDividers(PropertyMapper propertyMapper, int i, IntFunction intFunction) {
        // `intFunction` turns the packed int into the set of flag names shown by the inspector.
        return propertyMapper.mapIntFlag("showDividers", i, intFunction);
    }

    public static RenderNode createOffscreenLayerMain() {
        return new RenderNode("OffscreenLayer.main");
    }

    public static void enableNotificationDelegate(NotificationManager notificationManager) {
        // Names the package allowed to post notifications on this app's behalf. The clear helper
        // below passes null to remove it.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void saveStyleableAttributes(RecyclerView recyclerView, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        // The trailing 0 is the default style resource, so no style resource is used.
        recyclerView.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }

    public static RenderNode createOffscreenLayerShadow() {
        return new RenderNode("OffscreenLayer.shadow");
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static int mapMeasureWithLargestChild(PropertyMapper propertyMapper, int i) {
        // Although the property is a boolean, `mapBoolean` returns an int property id like the
        // other mappers.
        return propertyMapper.mapBoolean("measureWithLargestChild", i);
    }
}
