/*
 * Forwards ConnectivityManager network callbacks to ActivityCardBinding.updateNetworkState,
 * passing true when a network becomes available and false when it is lost, together with the
 * Network concerned.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    public final ActivityCardBinding monitor;

    public NetworkCallbackImpl(ActivityCardBinding activityCardBinding) {
        this.monitor = activityCardBinding;
    }

    @Override
    public final void onAvailable(Network network) {
        ActivityCardBinding.updateNetworkState(this.monitor, network, true);
    }

    @Override
    public final void onLost(Network network) {
        ActivityCardBinding.updateNetworkState(this.monitor, network, false);
    }
}
