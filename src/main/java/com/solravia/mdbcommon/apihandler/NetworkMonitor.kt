/*
 * Exposes as LiveData whether the device's default network currently offers internet. The
 * constructor posts the current state once. While the data is observed, onActive posts the state
 * again and registers the callback for default-network changes, and onInactive unregisters it, so
 * updates arrive only between those two calls.
 */
package com.solravia.mdbcommon.apihandler

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

class NetworkMonitor(context: Context) : LiveData<Boolean>() {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Posts true on any available default network without checking its capabilities, and false
     * when it is lost. postValue is used because these callbacks arrive off the main thread.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(true) // Mark network as available
        }

        override fun onLost(network: Network) {
            postValue(false) // Mark network as unavailable
        }
    }

    init {
         postValue(isNetworkAvailableNow())
    }

    fun isNetworkAvailableNow(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // A null active network or missing capabilities gives false.
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    override fun onActive() {
        super.onActive()
        // Initial check for the current network status
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        postValue(networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)

        // Register network callback
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()

        // Unregister the network callback
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
