/*
 * Declares two callbacks, one for connecting and one for disconnecting.
 */
package com.solravia.mdbcommon.apihandler

interface InternetConnectionCallback {
    fun onConnected()
    fun onDisconnected()
}
