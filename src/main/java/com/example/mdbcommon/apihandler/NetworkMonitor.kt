/*
 * Publishes whether the default network offers internet access as a LiveData Boolean. The value is
 * set at construction and again on each move to active. After that, a connectivity callback
 * updates it, and that callback is registered only while the LiveData has active observers.
 */
package com.example.mdbcommon.apihandler

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

class NetworkMonitor(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * These callbacks arrive off the main thread, so values go through postValue; onAvailable
     * posts true without checking capabilities.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    init {
        // Set initial state
        postValue(isNetworkAvailableNow())
    }

    fun isNetworkAvailableNow(): Boolean {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // With no active network or no capabilities the chain yields null, and the comparison with
        // true turns that into false.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    override fun onActive() {
        super.onActive()

        // Re-read on activation because no callback was registered while inactive, so changes in
        // that time were missed.
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        postValue(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)

        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        // Pairs with the registration in onActive so the callback exists only while observed.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
