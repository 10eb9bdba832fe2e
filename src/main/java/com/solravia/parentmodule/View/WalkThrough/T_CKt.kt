/*
 * Shows a terms-and-conditions screen whose controls all sit in the Scaffold's bottom bar. The
 * Agree button starts an account-list fetch and a currency-code fetch on the two view models, then
 * navigates to the "selectAccount" route. The Back text button fires an SDK back event and
 * finishes the hosting activity. The top bar and content slot are empty.
 */
package com.solravia.parentmodule.View.WalkThrough

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.ParentSdkEvents
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

/**
 * Both view models come in as parameters, so the fetches started by Agree run on the instances the
 * caller passes, not on ones this screen creates.
 */
@Composable
fun TermsConditions(
    navController: NavHostController,
    onBackClick: () -> Unit,
    viewModel: ChildViewModel,
    viewModelDash: DashboardViewModel,
) {
    val context = LocalContext.current
    // The safe cast gives null when the context is not an Activity; then Back only fires the SDK
    // event and finishes nothing.
    val activity = context as? Activity
    // navigationBarsPadding keeps the bottom-bar buttons above the system navigation bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalCustomColors.current.screenBackground)
                    .padding(top = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The button is always enabled, so each tap starts both fetches again and pushes
                // another selectAccount entry onto the back stack.
                CustomButton(
                    text = "Agree",
                    enabled = true,
                    shape = RoundedCornerShape(25.dp),
                    textSize = 16.sp,
                    containerColor = LocalCustomColors.current.primaryBlue, // Button background color
                    contentColor = LocalCustomColors.current.ctextcolor,
                    onClick = {
                        viewModel.fetchAccountList()
                        viewModelDash.fetchCurrencyCode()
                        navController.navigate("selectAccount")
                    },
                    modifier = Modifier
                        .width(140.dp)
                        .semantics(mergeDescendants = false) {
                            // This string is the label accessibility services announce and UI
                            // tests can match on. mergeDescendants = false leaves the button's
                            // text as its own node.
                            contentDescription = "termsCond_agree_btn"
                        }
                )

                // fireBackClick runs before finish, so the event goes out while the activity is
                // still alive.
                TextButton(
                    onClick = {
                        ParentSdkEvents.fireBackClick()
                        activity?.finish()
                    }
                ) {
                    Text(text = "Back")
                }
            }
        }
    ) { innerPadding ->
    }
}
