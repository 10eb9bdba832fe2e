/*
 * Shows the card content for a profile with no tasks: the name, an illustration with a fixed
 * message, and an Add Task button. Like CardWithProfileInnerColumn, it draws into the caller's
 * ColumnScope through invoke and uses the same 40dp top padding below the overlapping picture.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.theme.ExtraTypography

/**
 * Unlike the task list callback, onClick takes no arguments, and only the Add Task button fires
 * it. isEnabled is passed to that button alone.
 */
data class CardWithProfileNoTaskColumn(val data:CardDataProfile, val icon: String, val onClick: () -> Unit, val isEnabled: Boolean) {
    @Composable
    operator fun invoke(scope: ColumnScope) = scope.run {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            CustomLabelNew(
                tag = data.idName, text = data.name, textStyle = ExtraTypography.earning_task_value)
            Spacer(modifier = Modifier.height(5.dp))
            // The inner Column has no width modifier, so it wraps its children and the outer
            // column centres it horizontally.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The message and the button label are literal strings here. The padding is 80dp
                // at start and end and 20dp at top and bottom.
                ImageWithText(
                    painter = icon,
                    text = "No tasks are available for this child!",
                    imageSize = 100.dp,
                    textStyle = FontWeight.Bold,
                    textSize = 14.sp,
                    modifier = Modifier.padding(80.dp, 20.dp, 80.dp, 20.dp)
                )
                CustomButtonSimple(
                    innerText = "Add Task",
                    inputId = "btn_addtask",
                    onClick = { onClick() },
                    isEnabled = isEnabled
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}
