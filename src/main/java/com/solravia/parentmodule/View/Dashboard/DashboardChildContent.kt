/*
 * Draws the dashboard's child section through a holder class. On each composition it reads the
 * current child list and loading flag and passes them into ChildSection, together with the
 * navigation controller, the view model and the screen width converted to dp.
 */
package com.solravia.parentmodule.View.Dashboard

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.solravia.parentmodule.ViewModel.ParentDashboardVM

internal class DashboardChildContent(
    private val navController: NavHostController,
    private val viewModelChild: ParentDashboardVM,
    private val screenWidth: Float,
    private val childList: MutableState<List<Child>>,
    private val isLoadingChild: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        ChildSection(
            childList.value.isNotEmpty(),
            childList.value.size,
            childList.value,
            navController,
            viewModelChild,
            isLoadingChild.value,
            screenWidth.dp
        )
    }
}
