/*
 * Wraps ConnectivityManager's default-network callback and forwards its availability and loss
 * events to one settable callback. The companion keeps the latest instance, so creating a new one
 * first unregisters the old. Calls go instance, setCallback, then register, with unRegister to
 * stop.
 */
package com.solravia.mdbcommon.apihandler

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Tells one [InternetConnectionCallback] when the default network comes and goes, from
 * register() until unRegister().
 */
class InternetConnectionObserver private constructor(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var callback: InternetConnectionCallback? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            callback?.onConnected()
        }

        override fun onLost(network: Network) {
            callback?.onDisconnected()
        }
    }

    fun setCallback(callback: InternetConnectionCallback): InternetConnectionObserver {
        this.callback = callback
        return this
    }

    fun register(): InternetConnectionObserver {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        return this
    }

    companion object {
        private var current: InternetConnectionObserver? = null

        @JvmStatic
        fun instance(context: Context): InternetConnectionObserver {
            // Unregisters the previous instance first, so older observers stop reporting before
            // the new one is handed out.
            unRegister()
            // Keeps the application context, not the caller's, so an activity passed in is not
            // held.
            return InternetConnectionObserver(context.applicationContext).also { current = it }
        }

        @JvmStatic
        fun unRegister() {
            // runCatching absorbs the exception ConnectivityManager throws when the callback was
            // never registered, such as after instance() without register().
            current?.let { runCatching { it.connectivityManager.unregisterNetworkCallback(it.networkCallback) } }
            current = null
        }
    }
}
