/*
 * Builds the Compose screens where a parent turns a child's app controls and profile permissions
 * on or off. ManageChildProfile requests data once through the settings view model, watches two
 * LiveData results, and copies successful results into remembered lists. It then picks a toggle
 * screen by comparing titleContext with two fixed titles. Each toggle row keeps its own on/off
 * state seeded from the attribute's value, and every tap flips it and sends the new 1 or 0 through
 * updateToggleValue or updatechildToggleValue to the view model. On the profile screen,
 * ENABLE_CHILD_ACCESS gates every other row: until it is on, the rest are drawn at half opacity
 * and ignore taps.
 */
package com.solravia.parentmodule.View.settingsView

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.SettingsAppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.customComponents.Togglewithcard
import com.solravia.mdbcommon.customComponents.UserDetail
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.settingsModel.Attributes
import com.solravia.parentmodule.Model.settingsModel.ManageChildControl
import com.solravia.parentmodule.Model.settingsModel.ManageParentChildControl
import com.solravia.parentmodule.Model.settingsModel.ProfileAttributesChild
import com.solravia.parentmodule.Model.settingsModel.toggleData
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.viewModel

/**
 * Shows the child's name through UserDetail on a white column, with an empty click handler. The
 * third positional padding argument is the end padding, so all four sides are set.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun ChildDetail(userName: String) {
    Column(
        modifier = Modifier
            .padding(start = 7.dp, top = 10.dp, 7.dp, bottom = 10.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        UserDetail(userName, color = Color.White) {}
    }
}

/**
 * Draws two stacked heading lines above the toggle list, and both screen variants of
 * ManageChildProfile use it. Each text comes from dynamicStringResource, called with a key and the
 * bundled string resource.
 */
@Composable
fun HeaderText() {

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                dynamicStringResource("YOUR_CHILD_CONTROL", stringResource(R.string.YOUR_CHILD_CONTROL)),
                modifier = Modifier.padding(start = 5.dp, top = 0.dp),
                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h12,

            )
            Text(
                dynamicStringResource("SWITCH_ON", stringResource(R.string.SWITCH_ON)),
                modifier = Modifier.padding(start = 5.dp, top = 5.dp),
                color = LocalCustomColors.current.secondaryBlack,
                style = AppFonts.h25,

                )
        }
    }
}

/**
 * Serves as the entry screen for both variants. userUuid selects which child's records are shown,
 * and userName is optional and only drawn on the profile variant. titleContext is both the app bar
 * title and the switch that chooses the variant, so it must match one of the two literal titles
 * exactly or the body stays empty.
 */
@Composable
fun ManageChildProfile(
    navController: NavController,
    viewModel: viewModel,
    userUuid: String,
    userName: String?,
    titleContext: String
) {
    // Holds the app-control result. Its Success payload is a list of ManageParentChildControl
    // whose attributes feed the child control toggles.
    val response = viewModel.settingsVM.controlChildActivities.observeAsState()
    val toggleList = remember { mutableStateOf(listOf<ManageParentChildControl>()) }
    val isDataNotAvailable = remember { mutableStateOf(false) }
    // Holds the profile-control result. Its Success payload is filtered to this child and fed to
    // the parent control toggles.
    val rawResponsecontrol = viewModel.settingsVM.manageChildProfileResponse.observeAsState()
    val controlResponse = remember { mutableStateOf(listOf<ManageChildControl>()) }
    val isDataNotAvailablecontrol = remember { mutableStateOf(false) }
    val context = LocalContext.current

    val snackbarHostState = remember { SnackbarHostState() }
    // Both effects below write this flag: Loading sets it true, and Success or Error set it false,
    // so whichever result changes later decides its value.
    val isLoading = remember { mutableStateOf(false) }
    // Is remembered, so the fetch below runs only on this screen's first composition; later
    // recompositions see false and skip it.
    val shouldFetchData = remember { mutableStateOf(true) }

    NetworkManager.getInstance().initializeRetrofit(Constants.BASE_URL)

    println("test2--> $userUuid")
    if (shouldFetchData.value) {
        // Passes titleContext along with the child id, so the view model is told which of the two
        // screens is open.
        viewModel.settingsVM.fetchProfileBasedOnControl(titleContext, userUuid)
        shouldFetchData.value = false
    }

    // Re-runs whenever the observed result changes. Success with a non-empty list stores it and
    // clears the no-data flag, while an empty or null list sets the flag. An Error sets the flag
    // only when the exception message is exactly "404". The null value seen before any result is
    // posted sets it true.
    LaunchedEffect(response.value) {
        when (val result = response.value) {
            is ApiResult.Success -> {
                val allProfiles = result.data
                if (!allProfiles.isNullOrEmpty())
                {
                    isLoading.value = false
                    // Filter based on matching UUID
                    toggleList.value = allProfiles.filter { it.userUuid == userUuid }

                    // Stores the full response here; matching against userUuid happens when the
                    // body renders the app control variant.
                    toggleList.value = allProfiles

                    isDataNotAvailable.value = false
                    Log.i("-->", "Reversed Profiles: ${toggleList.value.flatMap { it.attributes }}")
                } else {
                    isDataNotAvailable.value = true

                }
            }

            is ApiResult.Error -> {
                isLoading.value = false
                isDataNotAvailable.value = result.exception.message == "404"
                Log.i("-->", "Error: ${result.exception.message}")
            }

            ApiResult.Loading -> {
                isLoading.value = true
                Log.i("-->", "Loading...")
            }

            null -> {
                isDataNotAvailable.value = true
            }
        }
    }
    // Applies the same mapping to the profile-control result, with three differences. Success
    // keeps only profiles whose userUuid equals this child's exactly, stored in reverse order. A
    // null payload sets the no-data flag, while an empty list does not. The pre-result null state
    // also marks loading.
    LaunchedEffect(rawResponsecontrol.value) {
        when (val resultcontrol = rawResponsecontrol.value) {
            is ApiResult.Success -> {
                isLoading.value = false
                val allProfiles = resultcontrol.data
                if (allProfiles != null) {
                    // Filter based on matching UUID
                    val matchingProfiles = allProfiles.filter { it.userUuid == userUuid }

                    // Add reversed matching profiles to the list
                    controlResponse.value = matchingProfiles.reversed()

                    isDataNotAvailablecontrol.value = false
                    controlResponse.value
                        .map { it.profileAttributesChild }
                        .toString()
                } else {
                    isDataNotAvailablecontrol.value = true

                }
            }

            is ApiResult.Error -> {
                isLoading.value = false
                isDataNotAvailablecontrol.value = resultcontrol.exception.message == "404"
            }

            ApiResult.Loading -> {
                isLoading.value = true

            }

            null -> {
                isLoading.value = true
                isDataNotAvailablecontrol.value = true
            }
        }
    }

    Scaffold(
        topBar = {
            SettingsAppBar(titleType = TitleType.Text(titleContext),
                leftImage = painterResource(R.drawable.common_imgnavbtn_back),
                onLeftClick = {
                    navController.popBackStack()
                })
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFFCFCFC))
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Uses an exact string match on the title; a title matching neither literal renders
            // only the app bar.
            if (titleContext == "Manage Child App Control") {

                HeaderText()

                // Keeps records whose userUuid equals the screen's after trimming both and
                // ignoring case, so " ABC " matches "abc", then flattens their attributes into one
                // list. A record with a null userUuid never matches.
                val toogleList = toggleList.value
                    .filter { it.userUuid?.trim().equals(userUuid.trim(), ignoreCase = true) }
                    .flatMap { it.attributes }
                toogleList.toString()

                ToggleChildControlScreen(userUuid, navController, toogleList, viewModel)

            }

            if (titleContext == "Manage Child Profile") {
                if (userName != null) {
                    ChildDetail(userName)
                }
                HeaderText()

                    // Flattens the already reversed profiles and then reverses the result. With
                    // one profile whose attributes arrive as [a1, a2, a3], the screen shows a3,
                    // a2, a1. With profiles A[a1, a2] and B[b1] received in that order, it shows
                    // a2, a1, b1.
                    val toogleList = controlResponse.value.flatMap { it.profileAttributesChild }
                    toogleList.toString()
                    ToggleParentControlScreen(userUuid, navController, toogleList.reversed(), viewModel, controlResponse.value)

            }



        }
    }
}

/**
 * Shows only an app bar titled with sharedData inside a white box; the back button pops the
 * navigation stack.
 */
@Composable
fun ManageProfilecontrol(navController: NavController, sharedData: String) {

    Box(modifier = Modifier.background(Color.White))
    {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingsAppBar(titleType = TitleType.Text(sharedData),
                leftImage = painterResource(R.drawable.common_imgnavbtn_back),
                onLeftClick = {
                    navController.popBackStack()
                })
        }
    }

}


/**
 * Renders one profile permission row. A dimmed row is drawn at half opacity, gets no clickable
 * modifier, and its card ignores clicks. An active row flips its own state and sends the new value
 * for attribute.profileType. It reports the new state upward only when the row is
 * ENABLE_CHILD_ACCESS.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun RenderToggleItem(
    userUuid: String,
    attribute: ProfileAttributesChild,
    viewModel: viewModel,
    isDimmed: Boolean,
    onChildAccessChanged: (Boolean) -> Unit
) {
    // Is seeded once from the attribute: "1" gives on, while "0", null or non-numeric text gives
    // off. remember has no key, so a later attribute with a different value does not reset it.
    val toggleState = remember {
        mutableStateOf(attribute.value?.toIntOrNull() == 1)
    }
    val isChildAccessToggle = attribute.profileType == "ENABLE_CHILD_ACCESS"
    var modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp)
        .graphicsLayer(alpha = if (isDimmed) 0.5f else 1f)

    // Both the surrounding box and the card flip the same state, so the two click paths must stay
    // identical.
    if (!isDimmed) {
        modifier = modifier.clickable {
            toggleState.value = !toggleState.value
            updateToggleValue(attribute.profileType, if (toggleState.value) 1 else 0, viewModel, userUuid)
            if (isChildAccessToggle) {
                onChildAccessChanged(toggleState.value)
            }
        }
    }

    Box(modifier = modifier) {
        // Converts the raw type to title case, so "ENABLE_CHILD_ACCESS" becomes "Enable Child
        // Access". A null type ends up as an empty label.
        val controlType = attribute.profileType
            ?.replace("_", " ")
            ?.split(" ")
            ?.joinToString(" ") { word ->
                word.lowercase().replaceFirstChar { it.uppercase() }
            }
        // Relabels "CHANGE_PROFILE", which the step above turns into "Change Profile".
        val controlTypeChange = when (controlType) {
            "Change Profile" -> "Change Picture or Avatar"
            else -> controlType
        }
        val displayText = controlTypeChange ?: ""

        Togglewithcard(
            text = displayText,
            onClick = {
                if (!isDimmed) {
                    toggleState.value = !toggleState.value
                    updateToggleValue(
                        attribute.profileType,
                        if (toggleState.value) 1 else 0,
                        viewModel,
                        userUuid
                    )
                    if (isChildAccessToggle) {
                        onChildAccessChanged(toggleState.value)
                    }
                }
            },
            checked = toggleState.value

        )
    }
}

/**
 * Renders the same kind of row as RenderToggleItem, but for app controls: it is keyed on
 * attribute.controlType and sent through updatechildToggleValue. Unlike that row, it reports every
 * state change to onChildAccessChanged.
 */
@Composable
fun RenderTogglechildcontrolItem(
    userUuid: String,
    attribute: Attributes,
    viewModel: viewModel,
    isDimmed: Boolean,
    onChildAccessChanged: (Boolean) -> Unit
) {
    val toggleState = remember {
        mutableStateOf(attribute.value?.toIntOrNull() == 1)
    }

    var modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp)
        .graphicsLayer(alpha = if (isDimmed) 0.5f else 1f)

    if (!isDimmed) {
        modifier = modifier.clickable {
            toggleState.value = !toggleState.value
            updatechildToggleValue(attribute.controlType, if (toggleState.value) 1 else 0, viewModel, userUuid)
            onChildAccessChanged(toggleState.value)
        }
    }

    Box(modifier = modifier) {
        val controlType = attribute.controlType
            ?.replace("_", " ")
            ?.split(" ")
            ?.joinToString(" ") { word ->
                word.lowercase().replaceFirstChar { it.uppercase() }
            }
        // Title casing turns "REFER_FRIEND" and "REQ_MONEY" into "Refer Friend" and "Req Money",
        // which are replaced here with fuller labels. Any other type keeps its title-cased form.
        val displayText = when (controlType) {
            "Refer Friend" -> "Refer a Friend"
            "Req Money" -> "Request Money"
            else -> controlType
        }

        Togglewithcard(
            text = displayText ?:"",
           onClick = {
                if (!isDimmed) {
                    toggleState.value = !toggleState.value
                    updatechildToggleValue(attribute.controlType, if (toggleState.value) 1 else 0, viewModel, userUuid)
                    onChildAccessChanged(toggleState.value)
                }
            },
            checked = toggleState.value

        )
    }
}








/**
 * Lazily lists every app control attribute by index. Rows are never dimmed, and their access
 * callback does nothing.
 */
@Composable
fun ToggleChildControlScreen(
    userUuid: String,
    navController: NavController,
    child: List<Attributes>,
    viewModel: viewModel
) {


    LazyColumn() {
        items(child.size) { index1 ->

            // Content for item at index1
            RenderTogglechildcontrolItem(userUuid,
                child.get(index1), viewModel, isDimmed = false,
                onChildAccessChanged = { enabled ->
                })
        }
    }

}

/**
 * Lists every profile attribute eagerly in the given order and owns the child-access flag that
 * dims the other rows.
 */
@Composable
fun ToggleParentControlScreen(
    userUuid: String,
    navController: NavController,
    child: List<ProfileAttributesChild>,
    viewModel: viewModel, childDetails: List<ManageChildControl>
) {
    // Starts false, so on the first frame every non-access row is dimmed until the effect below
    // reads the list.
    val isChildAccessEnabled = remember { mutableStateOf(false) }

    // Is recomputed whenever a new list arrives. It is on only when some item is
    // ENABLE_CHILD_ACCESS with value exactly "1", so a state flipped on screen is overwritten by
    // the next list.
    LaunchedEffect(child) {
        isChildAccessEnabled.value = child.any { it.profileType == "ENABLE_CHILD_ACCESS" && it.value == "1" }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        child.forEach { item ->

            // Every other toggle stays dimmed until child access is enabled
            val isDimmed = !isChildAccessEnabled.value && item.profileType != "ENABLE_CHILD_ACCESS"
            RenderToggleItem(userUuid, item, viewModel, isDimmed) { enabled ->
                if (item.profileType == "ENABLE_CHILD_ACCESS") {
                    // Lets the access row dim or undim the others at once, without waiting for a
                    // new list.
                    isChildAccessEnabled.value = enabled
                }
            }
        }
    }


}

/**
 * Packs the type and "1" or "0" into a toggleData and hands it, with the child id, to
 * settingsVM.toggleResult. Each tap on an active profile row calls it.
 */
fun updateToggleValue(profileType: String?, updatedValue: Int, viewModel: viewModel, userUuid: String) {
    val updateData = toggleData(profileType, updatedValue.toString())
    viewModel.settingsVM.toggleResult(updateData, userUuid)
    println("Updated value for $profileType: $updatedValue")
    Modifier.semantics {
        contentDescription = "child_switchtyle"
    }
}

/**
 * Works like updateToggleValue for app controls, but routes the data to settingsVM.controlChild.
 */
fun updatechildToggleValue(
    controlType: String?,
    updatedValue: Int,
    viewModel: viewModel,
    userUuid: String
) {
    val updateData = toggleData(controlType, updatedValue.toString())
    viewModel.settingsVM.controlChild(updateData, userUuid)
    println("Updated value for $controlType: $updatedValue")
    Modifier.semantics {
        contentDescription = "child_switchtyle"
    }
}
