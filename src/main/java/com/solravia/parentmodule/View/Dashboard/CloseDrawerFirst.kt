package com.solravia.parentmodule.View.Dashboard

import androidx.compose.material3.DrawerState

/**
 * Closes the navigation drawer by animating its state.
 */
suspend fun closeDrawerFirst(drawerState: DrawerState) {
    // Suspends until the drawer's close animation ends, so it must be called from a coroutine.
    drawerState.close()
}
