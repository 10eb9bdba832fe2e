/*
 * Draws a Compose screen where a parent sets a password for a child. It shows a heading, Password
 * and Confirm Password fields, and a note giving the 8 to 15 length range. Next and Cancel buttons
 * sit in the Scaffold's bottom bar. The screen reads no field values: Next simply navigates to the
 * "ReviewAccount" route, and Cancel navigates to "ParentDashboard". The form is placed a quarter
 * of the screen height down rather than centred vertically.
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

import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight1
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.ViewModel.AddFund.FundAccountViewModel

@Composable
fun ChildPassword(navController: NavHostController,onBackClick: () -> Unit,viewModel: FundAccountViewModel) {

    val configuration = LocalConfiguration.current
    // Screen height in dp sets the form's top offset: screenHeight / 4, plus the Scaffold's top
    // padding, minus 20dp. On an 800dp-tall screen with no top padding, the form starts 180dp
    // down.
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp
    // Remembered across recompositions and read as the Next button's enabled flag; it starts true,
    // so Next is clickable as soon as the screen appears.
    val nextbtn =remember { mutableStateOf(true) }

    // The top bar is empty, so the bottom bar holds every action; navigationBarsPadding keeps the
    // buttons above the system navigation bar.
    Scaffold(
        topBar = {},
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(androidx.compose.ui.graphics.Color.White)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Next pushes the "ReviewAccount" route onto the back stack, leaving this screen
                // beneath it so Back returns here.
                CustomButtonSimpleCustomHeight1(
                    tag = "btn_next",
                    onClick = {
                       navController.navigate("ReviewAccount")
                    },
                    enabled = nextbtn.value,
                    text = "Next",
                    textSize = 12.sp,
                    height = 45.dp,
                    width = 150.dp
                )

                // Cancel is styled as a text-only button (transparent container, dark blue text,
                // 10dp gap above). It navigates to "ParentDashboard" the same way as Next, without
                // removing this screen from the back stack.
                CustomButtonSimpleCustomHeight1(
                    tag = "btn_cancel",
                    onClick = {
                        navController.navigate("ParentDashboard")
                    },
                    text = "Cancel",
                    paddingTop = 10.dp,
                    paddingBottom = 0.dp,
                    textSize = 12.sp,
                    height = 45.dp,
                    width = 150.dp,
                    contentColor = androidx.compose.ui.graphics.Color(0xFF1E3868),
                    containerColor = androidx.compose.ui.graphics.Color.Transparent
                )
            }


        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top =  screenHeight/4+paddingValues.calculateTopPadding()-20.dp,
                        end = 20.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The inner column centres the heading, fields and note horizontally, while the
                // outer column keeps 20dp side margins.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                    ,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    CustomLabel(textInp = "Create password for your child", fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = androidx.compose.ui.graphics.Color.Black, family = Constants.interFontFamily)

                    // Each field gets its own tag, which tells the two otherwise identical
                    // password inputs apart.
                    LabelwithTextfeild("txt_password","Password","")

                    LabelwithTextfeild("txt_cnfrmpassword","Confirm Password","")

                    // The note is built by concatenation: the prefix text, a space, the literal "8
                    // - 15 ", then the note message. Each text part comes from
                    // dynamicStringResource, which is given the bundled string resource as its
                    // default and the matching key.
                    CustomLabel(textInp = dynamicStringResource(defaultString = stringResource(id = R.string.MANAGE_CHILD_PASSWORD_PREFIX), key = "MANAGE_CHILD_PASSWORD_PREFIX")+" "+"8 - 15 "+dynamicStringResource(defaultString = stringResource(id = R.string.MANAGE_CHILD_PASSWORD_NOTE_MESSAGE), key = "MANAGE_CHILD_PASSWORD_NOTE_MESSAGE"), fontSize = 12.sp, fontWeight = FontWeight.Normal, color = androidx.compose.ui.graphics.Color.Black, family = Constants.interFontFamily)

                }
            }
        }
    )
}
