package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import androidx.compose.ui.unit.sp

/** The chosen child's name; a tap lists the children, a pick reports its name and index. */
@Composable
fun CardWithDropdown(tag: String, children: List<ChildList>, selectedIndex: Int, onSelected: (String, Int) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Card(
        Modifier.fillMaxWidth().padding(16.dp).testTag(tag).clickable { expanded = true },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.whiteBg)
    ) {
        Row(Modifier.padding(16.dp)) {
            Text(children.getOrNull(selectedIndex)?.name ?: "No Child Yet", style = AppFonts.h14,
                color = LocalCustomColors.current.primaryBlack)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            children.forEachIndexed { index, child ->
                DropdownMenuItem(text = { Text(child.name) }, onClick = {
                    expanded = false
                    onSelected(child.id, index)
                })
            }
        }
    }
}

/** The child's earnings card: name, earnings and the task statuses ([list]; a tap reports the status). */
@Composable
fun CardWithProfile(
    profile: CardDataProfile,
    chart: List<ChartModel>,
    chart2: List<ChartModelTask>,
    list: List<CarddataList>,
    pendingnumber: Dp,
    onStatusSelected: (String) -> Unit,
    isLoadingCardList: Boolean,
    currency: String
) {
    Card(Modifier.fillMaxWidth().padding(16.dp).testTag(profile.id), colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.whiteBg)) {
        Column(Modifier.padding(16.dp)) {
            Text(profile.name, style = AppFonts.h9, color = LocalCustomColors.current.primaryBlack)
            Text(profile.Amount, style = AppFonts.h14, color = LocalCustomColors.current.primaryBlack)
            list.forEach { item ->
                Row(Modifier.fillMaxWidth().padding(top = 8.dp).clickable { onStatusSelected(item.status) }) {
                    Text("${item.label}: ${item.amount}", style = AppFonts.h13, color = LocalCustomColors.current.primaryBlack)
                }
            }
        }
    }
}

/** The child's earnings card when there are no tasks yet, with the way to add one. */
@Composable
fun CardWithProfilenoTask(profile: CardDataProfile, pendingnumber: Dp, drawableFile: String, onClick: () -> Unit, isEnabled: Boolean) {
    Card(Modifier.fillMaxWidth().padding(16.dp + pendingnumber).testTag(profile.id), colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.whiteBg)) {
        Column(Modifier.padding(16.dp)) {
            Text(profile.name, style = AppFonts.h9, color = LocalCustomColors.current.primaryBlack)
            Text(profile.Amount, style = AppFonts.h14, color = LocalCustomColors.current.primaryBlack)
            ImageWithText(drawableFile, "No tasks yet", 80.dp, fontSize = 14.sp)
            CustomButton(tag = "earnings_add_task_btn", onClick = onClick, enabled = isEnabled, text = "Add Task",
                containerColor = LocalCustomColors.current.primaryDarkBlue)
        }
    }
}
