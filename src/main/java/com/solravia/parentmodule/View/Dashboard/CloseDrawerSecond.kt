package com.solravia.parentmodule.View.Dashboard

import androidx.compose.material3.DrawerState

/**
 * Closes the navigation drawer by animating its state.
 */
suspend fun closeDrawerSecond(drawerState: DrawerState) {
    // Suspends until the close animation finishes; like closeDrawerFirst, it needs a coroutine
    // scope.
    drawerState.close()
}
