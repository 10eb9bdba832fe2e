package com.solravia.mfbgoals

import android.annotation.SuppressLint
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel
import com.solravia.mfg.mdbcommon.customComponents.AppBar
import com.solravia.mfg.mdbcommon.customComponents.TitleType

/**
 * Turns off lint's NewApi check for this whole function, so calls above the minimum SDK inside it
 * are not flagged.
 */
@SuppressLint("NewApi")
@Composable
fun MainScreen(
    model: MainViewModel,
    onBackClick: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    // Both the navigation icon and the bottom icon invoke the same onBackClick. Snackbars appear
    // only when posted to the caller's snackbarHostState.
    Scaffold(
        topBar = {
            AppBar(
                currentScreen = "goalScreen",
                title = TitleType.Text("Goals"),
                navigationIcon = painterResource(R.drawable.common_back),
                bottomIcon = painterResource(R.drawable.c_dash_menublue),
                onNavigationClick = onBackClick,
                onBottomIconClick = onBackClick,
                isEdit = false
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = {
        }
    )
}
