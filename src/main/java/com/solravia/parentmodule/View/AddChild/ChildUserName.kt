/*
 * Composable screen in the add-child flow where a parent is asked to create a username for a
 * child. The screen shows a heading, a username field and a line of format rules. A bottom bar
 * holds two stacked buttons: Next goes on to the review step and Cancel returns to the parent
 * dashboard. Both leave by route string through the passed NavHostController.
 */
package com.solravia.parentmodule.View.AddChild

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight1
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.AddFund.FundAccountViewModel

@Composable
fun ChildUsername(
    navController: NavHostController,
    onBackClick: () -> Unit,
    viewModel: FundAccountViewModel
) {
    val configuration = LocalConfiguration.current
    // The screen height in dp sets the content's top offset: a quarter of the height, plus the
    // scaffold's top inset, minus 20dp. For example, 800dp with no inset gives 800/4 + 0 - 20 =
    // 180dp.
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp

    // Next reads its enabled flag from this remembered state, which starts true and keeps its
    // value across recompositions.
    val buttonEnabled = remember { mutableStateOf(true) }

    // The top bar is empty, and the bottom bar is drawn on white above the system navigation bar.
    // Both routes passed to navigate must be registered in the app's nav graph, or the Navigation
    // library throws at click time.
    Scaffold(
        topBar = {},
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Next Button
                CustomButtonSimpleCustomHeight1(
                tag = "btn_next",
                text = dynamicStringResource("NXT", stringResource(R.string.NXT)),
                height = 45.dp,
                width = 150.dp,
                enabled = buttonEnabled.value,
                textSize = 12.sp,
                onClick = { navController.navigate("ReviewAccount") }
                )

                // Cancel Button
                CustomButtonSimpleCustomHeight1(
                    tag = "btn_cancel",
                    text = dynamicStringResource("MFB_CHILD_CANCEL", stringResource(R.string.MFB_CHILD_CANCEL)),
                    containerColor = Color.Transparent,
                    contentColor = Color(color = 0XFF1E3868),
                    height = 45.dp,
                    width = 150.dp,
                    textSize = 12.sp,
                    onClick = { navController.navigate("ParentDashboard") })

            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = screenHeight / 4 + innerPadding.calculateTopPadding() - 20.dp, end = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // This inner column centres the heading, field and rules horizontally, while the
                // outer column keeps start alignment and the 20dp side margins.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Unlike the button captions, this heading is a fixed English string rather
                    // than a dynamicStringResource lookup, so it is not localised.
                    CustomLabel(
                        textInp = "Create username for your child",
                        fontSize = 16.sp,
                        family = Constants.interFontFamily,
                        fontWeight = FontWeight.SemiBold,
                        color = Color.Black)

                    // The first argument is the tag, following the same tag style as btn_next and
                    // btn_cancel.
                    LabelwithTextfeild("txt_username","Username","")


                    // This text states the username format: a lowercase letter first and 1 to 16
                    // characters in all. For example, "amy2" fits, while "Amy" does not.
                    CustomLabel(
                        textInp = "The username should start with a lowercase alphabetic character and should be between 1 and 16 characters in length",
                        fontSize = 12.sp,
                        family = Constants.interFontFamily,
                        fontWeight = FontWeight.Normal,
                        color = Color.Black)


                }
            }

        },
    )
}
