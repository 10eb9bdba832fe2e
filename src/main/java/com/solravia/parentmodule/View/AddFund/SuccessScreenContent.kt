package com.solravia.parentmodule.View.AddFund

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.CustomButtonSimple
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.parentmodule.R

/**
 * The caller owns visibility through the shared MutableState it passes in.
 */
class SuccessScreenContent(
    private val showOkBtn: MutableState<Boolean>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        // Reading value here subscribes this composable, so flipping showOkBtn shows or hides the
        // button on recomposition.
        if (showOkBtn.value) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.backgroundColor))
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                CustomButtonSimple(
                    "btn_ok",
                    {clearMfaAndGoToDashboard(navController)},
                    stringName = dynamicStringResource("OK", stringResource(R.string.OK))
                )
            }
        }
    }

    companion object {
        // Drops the stored MFA state before returning to the dashboard.
        fun clearMfaAndGoToDashboard(navController: NavHostController) {
            // Memory, the common store and preferences each hold a copy; clearing only some would
            // leave one behind.
            StateManagement.mfa_response = ""
            CommonStore.mfa_token = ""
            SharedPreferenceManager.set("MFA-TOKEN", "")
            // Navigation runs last, so the dashboard is reached only after all three copies are
            // emptied.
            navController.navigate("ParentDashboard")
        }
    }
}
