/*
 * Shows the terms and conditions screen as a Scaffold. Its top bar is a white AppBar whose back
 * arrow pops the navigation back stack. TermsandConditionsPadding draws the body, using the
 * scaffold's inner padding.
 */
package com.solravia.parentmodule.View.AddChild

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel

/**
 * The title text comes from dynamicStringResource, given the TERMRS_AND_CONDITIONS key together
 * with the packaged string resource of the same name.
 */
@Composable
fun TermsandConditions(navController: NavHostController, onBackClick: () -> Unit, viewModel: ChildViewModel) {
    // The content lambda receives the scaffold's padding, which lets the body keep clear of the
    // top bar.
    Scaffold(
        topBar = {
            AppBar(
                title = "appbar_tnc",
                titleType = TitleType.Text(
                    dynamicStringResource("TERMRS_AND_CONDITIONS", stringResource(R.string.TERMRS_AND_CONDITIONS))
                ), leftImage = painterResource(id = R.drawable.common_back),
                onLeftClick = { navController.popBackStack() },
                backgroundColor = Color.White
            )
        }, content = {
            TermsandConditionsPadding(it)
        })
}
