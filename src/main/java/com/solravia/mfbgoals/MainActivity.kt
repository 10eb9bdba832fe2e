/*
 * Hosts the goals feature's entry point: on creation the activity copies caller extras and a
 * stored CIF into the shared Constants object, configures the network layer with
 * Constants.BASE_URL, then shows AppNavHost inside CustomTheme with an activity-scoped
 * MainViewModel. A back request from the host finishes the activity. MainScreen separately builds
 * a scaffold with a titled top bar and a snackbar host.
 */
package com.solravia.mfbgoals

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.theme.CustomTheme
import com.solravia.mfbgoals.view.goalsView.AppNavHost
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel
import com.solravia.mfg.mdbcommon.customComponents.AppBar
import com.solravia.mfg.mdbcommon.customComponents.TitleType

/**
 * Both bar buttons call onBackClick, and the content slot is empty, so only the top bar and
 * snackbars are drawn.
 */
@SuppressLint("NewApi")
@Composable
fun MainScreen(
    model: MainViewModel,
    onBackClick: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    Scaffold(
        topBar = {
            AppBar(
                id = "goalScreen",
                titleType = TitleType.Text("Goals"),
                leftImage = painterResource(R.drawable.common_back),
                rightImage = painterResource(R.drawable.c_dash_menublue),
                onLeftClick = onBackClick,
                onRightClick = onBackClick,
                isRightAction = false
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = {
        }
    )
}

/**
 * The goals module's screen for one child: the caller's extras USER_ID, USERNAME,
 * AVAILABLE_BALANCE and REGISTER_STATUS go to [Constants]; the goals graph starts at the
 * child's goals dashboard.
 */
class MainActivity : ComponentActivity() {
    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preference storage is initialised first because the CIF lookup below reads from it.
        SharedPreferenceManager.init(this)
        // A missing extra becomes an empty string, so these Constants fields are never set to
        // null.
        Constants.userId = intent.getStringExtra("USER_ID").orEmpty()
        Constants.userName = intent.getStringExtra("USERNAME").orEmpty()
        Constants.availBal = intent.getStringExtra("AVAILABLE_BALANCE").orEmpty()
        Constants.registerStatus = intent.getStringExtra("REGISTER_STATUS").orEmpty()
        Constants.parentCIF = SharedPreferenceManager["CIF"].orEmpty()
        // Configures the network layer before the ViewModel and UI are created.
        NetworkManager.instance.initializeRetrofit(Constants.BASE_URL)
        // The ViewModel is scoped to this activity, so the same instance survives configuration
        // changes.
        val viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        setContent {
            CustomTheme {
                // A back request from the navigation host ends this activity.
                AppNavHost(viewModel = viewModel, onBackClick = { finish() })
            }
        }
    }
}
