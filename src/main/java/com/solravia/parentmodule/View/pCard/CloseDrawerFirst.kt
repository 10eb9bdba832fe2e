/*
 * Closes the given drawer, suspending until its close animation completes.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.material3.DrawerState

suspend fun closeDrawerFirst(drawerState: DrawerState) = drawerState.close()
