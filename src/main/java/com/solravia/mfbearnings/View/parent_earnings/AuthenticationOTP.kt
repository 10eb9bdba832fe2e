/*
 * Draws a Scaffold whose top bar and content are empty, so the only visible parts are two buttons
 * stacked in a centred column in the bottom bar. Submit and Cancel each just invoke the callback
 * the caller passed in. No code or input field is drawn here, so what verifying means is left
 * entirely to onVerifyClick.
 */
package com.solravia.mfbearnings.View.parent_earnings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.customComponents.CustomButtonSimple

@Composable
fun RenderOTP(onBackClick: () -> Unit, onVerifyClick: () -> Unit) {

    Scaffold(
        topBar = {
        },
        content = {
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                CustomButtonSimple(
                    tag = "btn_submit",
                    onClick = {
                        onVerifyClick.invoke()
                    },
                    text = "Submit"
                )

                // With a transparent container and coloured text only, Cancel looks like a
                // secondary action below the filled Submit button.
                CustomButtonSimple(
                    tag = "btn_cancel",
                    onClick = {
                        onBackClick.invoke()
                    },
                    text = "Cancel",
                    paddingStart = 20.dp,
                    paddingEnd = 0.dp,
                    contentColor = Color(0xFF1E3868),
                    containerColor = Color.Transparent
                )
            }
        }
    )


}
