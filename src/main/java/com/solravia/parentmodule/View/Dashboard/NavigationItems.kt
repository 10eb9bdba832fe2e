/*
 * Describes one navigation entry: label, two icon ids, optional badge count, click action.
 */
package com.solravia.parentmodule.View.Dashboard

data class NavigationItems(
    val title: String,
    val selectedIcon: Int,
    val unselectedIcon: Int,
    val badgeCount: Int? = null,
    val onClick: () -> Unit,
)
