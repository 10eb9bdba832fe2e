package com.solravia.parentmodule.View.Dashboard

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
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Emptiness, size and items all come from one list read, so the section never gets
        // mismatched values.
        ChildSection(
            readChildList(childList).isNotEmpty(),
            readChildList(childList).size,
            readChildList(childList),
            navController,
            viewModelChild,
            readIsLoadingChild(isLoadingChild),
            screenWidth
        )
    }
}
