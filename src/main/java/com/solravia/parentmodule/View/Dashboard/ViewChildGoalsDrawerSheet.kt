/*
 * Renders the drawer's contents: an optional profile header, then one clickable card per menu
 * entry, with nested submenu cards when submenus are switched on. The profile bitmap and nickname
 * feed the header, and menuBannerState supplies the entries. A click writes selectedItemIndexState
 * or isErrorPopState and closes drawerState in the given coroutine scope. The entry's normalised
 * title decides which route the NavHostController opens, and some branches first copy session
 * values or ask DashboardViewModel to load data.
 */
package com.solravia.parentmodule.View.Dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mfbearnings.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.EarningCommonKeys
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.profilePhoto.ProfilePhoto
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Takes the same arguments as ViewChildGoalsDrawerContent and is invoked from there inside the
 * drawer's column.
 */
internal class ViewChildGoalsDrawerSheet(
    private val profilePicState: MutableState<Bitmap?>,
    private val nicknameState: MutableState<String>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val navController: NavHostController,
    private val context: Context,
    private val submenuState: MutableState<Boolean>,
    private val menuBannerState: MutableState<List<NavItems>>,
    private val selectedItemIndexState: MutableState<Int>,
    private val viewModel: DashboardViewModel,
    private val isErrorPopState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        val profilePic = profilePicState.value
        // The header exists only once a profile bitmap is set; while profilePicState holds null,
        // navProfile is null, and the header and its spacer are skipped.
        val navProfile = profilePic?.let {
            Log.e("-->", "draw")
            navProfile(
                painter = it.asImageBitmap(),
                name = nicknameState.value,
                phone = R.drawable.p_qrprofile
            )
        }
        // navigateToProfile only closes the drawer, navigate opens the "Manage child profile"
        // route, and navigateToProfilee starts the ProfilePhoto activity.
        navProfile?.let { userData ->
            navHeader(
                title = dynamicStringResource("MFB_CHILD_MORE", stringResource(R.string.MFB_CHILD_MORE)),
                navigateToProfile = {
                    scope.launch { drawerState.close() }
                },
                navigate = {
                    navController.navigate("Manage child profile")
                    Modifier.semantics { contentDescription = "dashboard_more_qr" }
                },
                navigateToProfilee = {
                    context.startActivity(Intent(context, ProfilePhoto::class.java))
                },
                data = userData
            )
            Spacer(Modifier.defaultMinSize(minHeight = 5.dp))
        }
        // Entries are drawn in list order, and each card's position in the list is the index
        // stored when it is clicked.
        menuBannerState.value.forEachIndexed { index, items ->
            var icon = R.drawable.p_footer_home
            val iconKey = items.selectedIcon.lowercase(Locale.getDefault()) + ".png"
            // Resolve the drawable id from the icon's file name
            icon = remember(iconKey) {
                // The extension is dropped and the rest lowercased, so "Home.png" looks up the
                // drawable "home". Because remember is keyed on iconKey, the lookup is not
                // repeated on recomposition unless the icon name changes. getIdentifier returns 0
                // when no such drawable exists.
                context.resources.getIdentifier(
                    items.selectedIcon.substringBefore(delimiter = ".").lowercase(),
                    "drawable",
                    context.packageName
                )
            }
            // Normalises the title to sentence case with spaces, e.g. "PENDING_ACTIONS" becomes
            // "P" + "ending actions" = "Pending actions", which is the form the when branches
            // below match. A title needs at least one character, since substring(0, 1) throws on
            // an empty string.
            val title = items.title
                .substring(startIndex = 0, endIndex = 1)
                .uppercase(Locale.getDefault()) + items.title
                .substring(startIndex = 1)
                .lowercase(Locale.getDefault())
                .replace(oldValue = "_", newValue = " ")
            // On click the index is recorded and the drawer close is launched without waiting,
            // then the title picks the action. A title with no branch only closes the drawer.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = 10.dp)
                    .clickable(onClick = {
                        selectedItemIndexState.value = index
                        Modifier.semantics { contentDescription = "dashboard_more_" + selectedItemIndexState.value }
                        scope.launch { drawerState.close() }
                        when (title) {
                            "Logout" -> isErrorPopState.value = true
                            "Add task" -> navController.navigate("ChildListScreen/task/" + context)
                            "Earnings" -> {
                                // Before the earnings route opens, the parent identifiers and the
                                // first auth token are copied from this module's session holders
                                // into the earnings module's Constants object.
                                Constants.parentId = com.solravia.parentmodule.Constants.parentId
                                Constants.parentCIF = com.solravia.parentmodule.Constants.parentId
                                Constants.auth_token = OTPSessionValues.firstAuthToken
                                Constants.parentUUid = ProfileSessionKeys.parentUUID
                                navController.navigate("parentEarnings")
                            }
                            "Card" -> navController.navigate("childCards")
                            "Goals" -> {
                                // The child list for the guardian is requested before navigating
                                // to the goals route.
                                viewModel.fetchChildList(EarningCommonKeys.guardianUuid)
                                navController.navigate("viewChildGoals")
                            }
                            "Pending actions" -> navController.navigate("ChildListScreenForPA")
                            "Manage limits" -> navController.navigate("ChildListScreen/manageLimits/" + context)
                            "Settings" -> navController.navigate("main_settings")
                        }
                    }),
                shape = RoundedCornerShape(size = 8.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                navItemCardContent(title = title, icon = icon, items = items)
            }

            // Submenu handling
            if (submenuState.value) {
                Log.e("menuclick", "here1")
                items.childMenu?.map { it1 ->
                    NavItems(
                        it1.screenId,
                        it1.iconName,
                        it1.iconName,
                        it1.childMenus,
                        onClick = {}
                    )
                }?.let { subMenu ->
                    perNavDrawerCard(subMenu)
                }
            }
        }
    }

}
