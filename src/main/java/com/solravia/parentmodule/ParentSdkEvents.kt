/*
 * Holds one host-supplied callback per SDK event. registerCallbacks replaces all four at once, and
 * each internal fire function invokes the stored callback or does nothing if none is registered.
 */
package com.solravia.parentmodule

object ParentSdkEvents {

    private var onBackClick: (() -> Unit)? = null
    private var onHeartBeat: (() -> Unit)? = null
    private var onSessionTimeout: (() -> Unit)? = null
    private var onUpdateFcm: (() -> Unit)? = null

    fun registerCallbacks(
        backClick: () -> Unit,
        heartBeat: () -> Unit = {},
        sessionTimeout: () -> Unit = {},
        updateFcm: () -> Unit = {}
    ) {
        // A later registration overwrites every earlier one; omitted callbacks become empty
        // lambdas, not null.
        onBackClick = backClick
        onHeartBeat = heartBeat
        onSessionTimeout = sessionTimeout
        onUpdateFcm = updateFcm
    }

    // Centralized firing (can be internal)
    internal fun fireBackClick() = onBackClick?.invoke()
    internal fun fireHeartBeat() = onHeartBeat?.invoke()
    internal fun fireSessionTimeout() = onSessionTimeout?.invoke()
    internal fun fireUpdateFcm() = onUpdateFcm?.invoke()
}
