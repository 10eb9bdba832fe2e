/*
 * Builds the parent settings menu: MainSettingsScreen shows a title bar over the ExpandScreen
 * list, where each card navigates to a "shared_screen/..." route, and SharedScreen picks its
 * content from the profile name it receives. The four recognised names all lead to profileScreen,
 * differing only in the name passed on, while anything else, null included, shows an error text.
 * MainSettings is the hosting activity, holding a settingsViewModel and colouring the status bar.
 */
package com.solravia.parentmodule.View.settingsView

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.customComponents.ImageTextArrowCard
import com.solravia.mdbcommon.customComponents.SettingsAppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

class MainSettings : ComponentActivity() {
    /**
     * The viewModels() delegate creates the settingsViewModel lazily on first access and keeps it
     * for this activity across configuration changes.
     */
    val viewModel: settingsViewModel by viewModels()


    /**
     * Suppresses lint's NewApi check for the calls in onCreate, so their API-level requirements
     * are not flagged.
     */
    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()



        }

        // statusBarColor takes an ARGB Int, so the Compose Color is converted with toArgb.
        window.statusBarColor = Color.White.toArgb()
        // Light status bar: dark icons on the white background
        window.decorView.systemUiVisibility = 8192

    }
}

/**
 * Lays out one ImageTextArrowCard per entry in a top-aligned column after a 15 dp gap; tapping a
 * card navigates to that entry's route.
 */
@Composable
fun ExpandScreen(
    navController: NavController
) {
    // Each Triple is icon, label, route, and the route, not the label, is navigated to: the PIN
    // card reads "Manage Child PIN" but goes to "shared_screen/Manage Child Pin", the spelling
    // SharedScreen's when compares against, and that comparison is case-sensitive.
    val list = listOf(
        Triple(R.drawable.m_managechildprofile, "Manage Child Profile", "shared_screen/Manage Child Profile"),
        Triple(R.drawable.m_managechildapp, "Manage Child App Control", "shared_screen/Manage Child App Control"),
        Triple(R.drawable.m_managechildpin, "Manage Child PIN", "shared_screen/Manage Child Pin"),
        Triple(R.drawable.m_managechildpsswd, "Manage Child Password", "shared_screen/Manage Child Password")
    )

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier.height(15.dp))
        list.forEach {
            ImageTextArrowCard(
                imageResource = painterResource(it.first),
                text = it.second,
                color = Color.White,
                onClick = {
                    navController.navigate(it.third)
                },
                arrowImage = painterResource(id = R.drawable.common_selectarrow)
            )
        }
    }
}

/**
 * Shows the settings title bar above the ExpandScreen menu in a white column; the back icon pops
 * navController's back stack.
 */
@Composable
fun MainSettingsScreen(
    navController: NavController,
    onBackClick: () -> Unit,
    viewModel: settingsViewModel,
    otpViewModel: OTPViewModel
) {
    MaterialTheme {
        Surface {
            // Children stack top to bottom: the app bar, whose title comes from
            // dynamicStringResource given the key MENU_LABEL_PPOLMORE_SETTINGS and the bundled
            // string of that name, then the menu cards.
            Column(
                modifier = Modifier.background(color = Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                (SettingsAppBar(
                    titleType = TitleType.Text(
                        dynamicStringResource(
                            "MENU_LABEL_PPOLMORE_SETTINGS",
                            stringResource(R.string.MENU_LABEL_PPOLMORE_SETTINGS)
                        )
                    ),
                    leftImage = painterResource(R.drawable.common_back),
                    onLeftClick = {
                        navController.popBackStack()
                        // This semantics modifier is built but not attached to any element
                        Modifier.semantics { contentDescription = "back_btn" }
                    }))
                ExpandScreen(navController)
            }
        }
    }
}

/**
 * Chooses content by exact string match on profileName inside a full-size column; each recognised
 * name hands the same navController and view models to profileScreen, and sharedData, set to the
 * name itself, is the only argument that differs between branches.
 */
@Composable
fun SharedScreen(
    navController: NavController,
    profileName: String?,
    viewModel: settingsViewModel,
    otpViewModel: OTPViewModel,
    childViewModel: DashboardViewModel
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null profileName matches no branch and falls to else, as does any other spelling, so
        // "Manage Child PIN" in capitals would show the red "Unknown Context" text.
        when (profileName) {
            "Manage Child App Control" -> profileScreen(
                navController = navController,
                viewModel = viewModel,
                sharedData = profileName,
                otpViewModel = otpViewModel, childViewModel
            )

            "Manage Child Profile" -> profileScreen(
                navController = navController,
                viewModel = viewModel,
                sharedData = profileName,
                otpViewModel = otpViewModel, childViewModel
            )

            "Manage Child Pin" -> profileScreen(
                navController = navController,
                viewModel = viewModel,
                sharedData = profileName,
                otpViewModel = otpViewModel, childViewModel
            )

            "Manage Child Password" -> profileScreen(
                navController = navController,
                viewModel = viewModel,
                sharedData = profileName,
                otpViewModel = otpViewModel, childViewModel
            )

            else -> Text("Unknown Context", color = Color.Red)
        }
        // This semantics modifier is built but not attached to any element
        Modifier.semantics { contentDescription = "settings_lst_$profileName" }
    }

}
