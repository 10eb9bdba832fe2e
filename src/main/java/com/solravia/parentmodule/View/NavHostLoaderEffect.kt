/*
 * Registers a listener on the controller that ignores its controller, destination and arguments
 * and just calls LoaderManager.forceHideLoader; each call adds a separate listener.
 */
package com.solravia.parentmodule.View

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.LoaderManager

/* Hides the loader whenever the navigation destination changes. */
suspend fun NavHostController.addHideLoaderListener() {
    val listener = NavController.OnDestinationChangedListener { controller, destination, args ->
        LoaderManager.forceHideLoader()
    }
    this.addOnDestinationChangedListener(listener)
}
