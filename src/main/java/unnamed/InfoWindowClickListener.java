package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.jalretix.chasetest.ui.Utility.MfukoniMapsActivity;

/**
 * A tap on a marker's info window of the locator map opens its call / navigate dialog.
 */
public final class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
    public final MfukoniMapsActivity activity;

    public InfoWindowClickListener(MfukoniMapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        activity.navDialog.show();
    }
}
