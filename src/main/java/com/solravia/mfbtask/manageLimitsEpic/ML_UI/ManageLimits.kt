/*
 * Renders the manage-limits screen: a top app bar whose back arrow pops the navigation back stack,
 * and a list with two cards that navigate to the "SmTransLimits" and "AlTransLimits" routes. It
 * also shows an alert dialog whenever the view model's dialogMessage LiveData holds a non-null
 * value. Both ways of closing that dialog report back through onDialogShown. The view model is the
 * only state the screen reads. The NavHostController is only used to move between destinations.
 */
package com.solravia.mfbtask.manageLimitsEpic.ML_UI

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R
import com.solravia.mdbcommon.language.dynamicStringResource
import androidx.compose.ui.res.stringResource
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel

@Preview
@Composable
fun MLPreview() {

}

/**
 * The controller is nullable and defaults to null. Every navigation call goes through the
 * safe-call operator, so without a controller the back arrow and both cards do nothing instead of
 * crashing.
 */
@Composable
fun ManageLimits(controller: NavHostController?=null, mlViewModel: MlLimitsViewModel){
    val lifecycleOwner = LocalLifecycleOwner.current
    lifecycleOwner.lifecycle

    val state = remember { mutableStateOf("") }

    // observeAsState turns the LiveData into Compose state, so this block recomposes when the
    // message changes. The dialog stays composed for as long as the value is non-null. Dismissing
    // it and tapping the confirm button both call onDialogShown.
    mlViewModel.dialogMessage.observeAsState().value?.let {
        AlertDialog(
            onDismissRequest = { mlViewModel.onDialogShown()  },
            confirmButton = {
                TextButton(onClick = { mlViewModel.onDialogShown() }) {}
            },
            title = { },
            text = { Text(it) }
        )
    }

    val fontFamily_outfitMedium = FontFamily(
        Font(R.font.outfitmedium)
    )
    // This semi-bold family is the one passed to the app bar as its title font.
    val fontFamily_outfitSemiBold = FontFamily(
        Font(R.font.outfitsemibold)
    )

    // The back action returns to the previous destination on the back stack.
    Scaffold(
        topBar = {
            AppBar(
                titleType = TitleType.Text("Manage Limits"),
                leftImage = painterResource(id = R.drawable.common_back),
                rightImage = null,
                onLeftClick = {controller?.popBackStack()},
                onRightClick = {},
                isRightAction = false,
                backgroundColor = Color.White,
                titleFontFamily = fontFamily_outfitSemiBold,
                titleFontSize = 22.sp,
                titleWeight = FontWeight.Bold,
                titleColor = Color.Black
            )
        }
        ) {paddingValues->
        Box (
            modifier = Modifier
                .fillMaxSize()
                .background(LocalCustomColors.current.whiteBg)
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // The single item block holds the spacer and both cards. They are composed and
            // scrolled as one lazy item rather than as separate entries.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                item {
                    // Adds a 20 dp gap above the first card, on top of the 10 dp vertical padding
                    // of the column.
                    Spacer(modifier = Modifier.height(20.dp))
                    // The semantics block sets a fixed contentDescription string on the card, so
                    // accessibility services and UI tests can find it regardless of the displayed
                    // label. The clickable modifier is applied after the padding, so the 4 dp
                    // margin is not part of the tap area.
                    Card(
                        modifier = Modifier
                            .padding(4.dp)
                            .semantics { contentDescription = "manageLimits_sendMoney_crd" }
                            .clickable {
                                // NavController.navigate throws IllegalArgumentException when no
                                // destination in the graph matches the route. This string must
                                // therefore match a destination registered in the NavHost.
                                controller?.navigate("SmTransLimits")
                            },
                        colors = CardDefaults.cardColors(
                            containerColor = colorResource(R.color.white)
                        ),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 5.dp
                        )
                    ) {
                        // The card's label: the limit it opens.
                        Text(dynamicStringResource("SEND_MONEY", stringResource(R.string.SEND_MONEY)), modifier = Modifier.padding(20.dp))
                    }
                    // Built like the send-money card, except for its contentDescription and the
                    // "AlTransLimits" route it opens. Both route strings must stay in step with
                    // the navigation graph.
                    Card(
                        modifier = Modifier
                            .padding(4.dp)
                            .semantics { contentDescription = "manageLimits_approvalLimits_crd" }
                            .clickable {
                                controller?.navigate("AlTransLimits")
                            },
                        colors = CardDefaults.cardColors(
                            containerColor = colorResource(R.color.white)
                        ),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 5.dp
                        )
                    ) {
                        // The label is looked up by the key "APPROVAL_LIMITS". The bundled string
                        // resource is passed as the second argument to dynamicStringResource.
                        Text(dynamicStringResource("APPROVAL_LIMITS", stringResource(R.string.APPROVAL_LIMITS)), modifier = Modifier.padding(20.dp))
                    }

                }

            }
        }
    }



}
