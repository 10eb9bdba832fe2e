package com.solravia.parentmodule.View.Dashboard

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

/**
 * One child on the goals screen (ChildGoalsBody): name and account; a tap selects the child and asks for
 * all of its goals, whose count and saved balance (goalsSummaryMap: balance to count, by user id) then show here.
 */
@Composable
internal fun SelectChildDetailsRow(
    child: ChildDetailsGoals,
    viewModel: DashboardViewModel,
    context: Context,
    availBalance: MutableState<String>,
    goalsSummaryMap: MutableState<Map<String, Pair<String, String>>>,
    selectedChildId: MutableState<String>
) {
    val summary = goalsSummaryMap.value[child.userId]
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(LocalCustomColors.current.whiteBg)
            .clickable {
                selectedChildId.value = child.userId
                viewModel.fetchAllChildGoals(child.userId)
            }
            .padding(16.dp)
    ) {
        Column {
            Text(child.userName, style = AppFonts.h9, color = LocalCustomColors.current.primaryBlack)
            Text(child.accno, style = AppFonts.h24, color = LocalCustomColors.current.primaryBlack)
            if (summary != null) {
                Text("${summary.second} goals", style = AppFonts.h24, color = LocalCustomColors.current.primaryBlue)
                Text("${child.currency} ${summary.first} saved", style = AppFonts.h24, color = LocalCustomColors.current.primaryBlue)
            }
        }
    }
}
