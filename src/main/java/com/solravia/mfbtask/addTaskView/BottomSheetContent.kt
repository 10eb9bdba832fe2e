package com.solravia.mfbtask.addTaskView

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.mdbcommon.customComponents.CustomButton
import com.example.mdbcommon.theme.AppFonts
import com.example.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbtask.CommonSessionKeys

/**
 * Success sheet shown once a task is created. The state flag controls the sheet's visibility, and
 * activity may be null.
 */
class BottomSheetContent(private val activity: Activity?, private val family: FontFamily, private val state: MutableState<Boolean>) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val colors = LocalCustomColors.current
        // Background comes after padding in the chain, so only the area inside the padding gets
        // whiteBg and the margin stays uncolored.
        val modifierLabel = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 10.dp, top = 15.dp, end = 10.dp, bottom = 10.dp).background(colors.whiteBg) // Background color

        Column(
            modifier = modifierLabel,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Task created successfully!",
                modifier = Modifier.padding(10.dp).semantics { BottomSheetContent.describeSuccess(this) }
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = colors.successGreen,
                textAlign = TextAlign.Center,
                style = AppFonts.h5
            )
            Spacer(modifier = Modifier.height(17.dp))

            GifImage()

            Spacer(modifier = Modifier.size(17.dp))
            // The description here equals the button's tag value, createtask_ok_btn.
            val modifier = Modifier.width(160.dp).align(Alignment.CenterHorizontally).semantics { BottomSheetContent.describeOkButton(this) }
            CustomButton(
                onClick = { dismissAndFinish(activity,state) },
                resourceId = null,
                enabled = true,
                text = "Ok",
                containerColor = colors.ctextcolor,
                borderColor = null,
                textColor = colors.primaryDarkBlue,
                modifier = modifier,
                showShadow = false,
                isdisable = false
                , fontFamily = family,
                tag = "createtask_ok_btn",
                shape = RoundedCornerShape(25.dp), elevation = 0.dp, style = AppFonts.h13
            )
        }
    }

    companion object {
        // Hides the bottom sheet, sets the session flag and closes the screen.
        private fun dismissAndFinish(activity: Activity?,state: MutableState<Boolean>) {
            // The sheet is hidden and the session flag set before the null check, so both happen
            // even when there is no activity to finish.
            state.value = false
            CommonSessionKeys.onCreateGetTaskHit = true
            if (activity!= null) {
                activity.finish()
            }
        }

        private fun describeSuccess(receiver: SemanticsPropertyReceiver) {
            receiver.contentDescription = "createtask_success_lbl"
        }

        private fun describeOkButton(receiver: SemanticsPropertyReceiver) {
            receiver.contentDescription = "createtask_ok_btn"
        }
    }
}
