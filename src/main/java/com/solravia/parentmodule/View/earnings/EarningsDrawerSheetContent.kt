/*
 * Builds the body of the earnings drawer: an optional profile header, then one clickable card per
 * entry in menuBanner, each optionally followed by its submenu. The caller's MutableState holders
 * drive rendering, so a new bitmap, menu list or submenu flag recomposes the drawer. A click on a
 * card stores its index, closes the drawer through scope and then branches on the card's
 * normalised title. The branches lead to a navigation route, a view-model fetch followed by
 * navigation, or the logout flag. Titles that match no branch only select and close.
 */
package com.solravia.parentmodule.View.earnings

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.solravia.mfbearnings.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.EarningCommonKeys
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.Dashboard.NavItems
import com.solravia.parentmodule.View.Dashboard.navHeader
import com.solravia.parentmodule.View.Dashboard.navProfile
import com.solravia.parentmodule.View.Dashboard.perNavDrawerCard
import com.solravia.parentmodule.View.profilePhoto.ProfilePhoto
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Declared on ColumnScope, so it runs inside ModalDrawerSheet's column content, which stacks the
 * header, cards and submenus vertically.
 */
@Composable
internal fun ColumnScope.EarningsDrawerSheetContent(
    profilepic: MutableState<Bitmap?>,
    nickname: MutableState<String>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    navController: NavController,
    context: Context,
    submenu: MutableState<Boolean>,
    menuBanner: MutableState<List<NavItems>>,
    selectedItemIndex: MutableState<Int>,
    dashboardViewModel: DashboardViewModel,
    isErrorPop: MutableState<Boolean>
) {
    // profile stays null until profilepic holds a bitmap, and while it is null the whole header
    // and its spacer are skipped. nickname is read only when a bitmap is present.
    var profile: navProfile? = null
    profilepic.value?.let {
        Log.e("-->","draw")
        // The header always uses the same QR drawable, whatever the menu contains.
        profile = navProfile(
            profilePic = it.asImageBitmap(),
            nickname = nickname.value, qr = R.drawable.p_qrprofile
        )
    }
    profile?.let {
        // The header is titled "More". DrawerState.open is a suspending, animated call, so the
        // open-drawer callback runs it in a coroutine on the caller's scope.
        navHeader(
            title = "More",
            openDrawer = {
                scope.launch {
                    drawerState.open()
                }
            },
            OnHeadIconClick = {
                navController.navigate("Manage child profile")
                Modifier.semantics { contentDescription = "dashboard_more_qr" }
            },
            onProfilePicClick = {
                val intent = Intent(context, ProfilePhoto::class.java)
                context.startActivity(intent)
            },
            profileInfo = it
        )
        // This 5 dp gap appears only together with the header.
        Spacer(modifier = Modifier.height(5.dp))
    }
    // Cards follow list order, and the index stored on click is the item's position in
    // menuBanner.value.
    menuBanner.value.forEachIndexed { index, items ->
        var icon = R.drawable.p_footer_home
        // Drawable is looked up by the icon's file name without extension
        icon = remember(items.selectedIcon.lowercase(Locale.getDefault()) + ".png") {
            // remember is keyed on the lowercased icon name plus ".png", so the resource lookup
            // reruns only when that name changes. getIdentifier receives the part before the first
            // dot, lowercased: "Home.PNG" becomes "home". It returns 0 when no drawable has that
            // name.
            context.resources.getIdentifier(
                items.selectedIcon.substringBefore(".").lowercase(),
                "drawable",
                context.packageName
            )
        }
        // substring(0, 1) needs a non-empty title. The first character is uppercased; the rest is
        // lowercased with underscores turned into spaces. "ADD_TASK" becomes "A" + "dd task" =
        // "Add task", and "MANAGE_LIMITS" becomes "Manage limits". These exact strings are what
        // the when below matches.
        val title = items.title.substring(0, 1)
            .uppercase(Locale.getDefault()) + items.title.substring(1)
            .lowercase(Locale.getDefault())
            .replace("_", " ")
        // launch returns at once, so the branch below runs while the drawer's close animation is
        // still in progress.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .clickable(onClick = {
                    selectedItemIndex.value = index
                    Modifier.semantics { contentDescription = "dashboard_more_" + selectedItemIndex.value }
                    scope.launch {
                        drawerState.close()
                    }
                    when (title) {
                        "Logout" -> {
                            // Logout does not navigate. It only raises isErrorPop for the owning
                            // screen to react to.
                            isErrorPop.value = true
                        }

                        "Add task" -> {
                            navController.navigate("ChildListScreen/task/$context")
                        }

                        "Earnings" -> {
                            // Before the parentEarnings route opens, the parent id, the first auth
                            // token from the OTP session and the parent UUID are copied into the
                            // Constants object of the mfbearnings package.
                            Constants.parentId = com.solravia.parentmodule.Constants.parentId
                            Constants.parentCIF = com.solravia.parentmodule.Constants.parentId
                            Constants.auth_token = OTPSessionValues.firstAuthToken
                            Constants.parentUUid = ProfileSessionKeys.parentUUID
                            navController.navigate("parentEarnings")
                        }

                        "Card" -> {
                            navController.navigate("childCards")
                        }

                        "Goals" -> {
                            // The view model is asked for the guardian's child list before the
                            // goals screen is pushed.
                            dashboardViewModel.fetchChildList(EarningCommonKeys.guardianUuid)
                            navController.navigate("viewChildGoals")
                        }

                        "Pending actions" -> {
                            navController.navigate("ChildListScreenForPA")
                        }

                        "Manage limits" -> {
                            navController.navigate("ChildListScreen/manageLimits/$context")
                        }

                        "Settings" -> {
                            navController.navigate("main_settings")
                        }

                        else -> {}
                    }
                }),
            shape = RoundedCornerShape(8.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            ),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // apply brings the item's fields, such as selectedIcon, into scope. icon and title
            // here are the locals computed above.
            items.apply {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(
                            horizontal = 15.dp,
                            vertical = 10.dp
                        )
                        .fillMaxWidth()
                ) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = selectedIcon
                    )
                    Text(
                        text = title,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(start = 5.dp)
                    )
                }
            }
        }
        // With submenu true, each item whose childMenu is non-null has its children converted and
        // drawn directly under its card. Items with a null childMenu, and all items when the flag
        // is false, draw no submenu.
        when (submenu.value) {
            true -> {
                Log.e("menuclick","here1")
                items.childMenu?.map {
                    // Each child's iconName fills both the second and the third argument, and its
                    // click handler does nothing.
                    NavItems(
                        it.screenId,
                        it.iconName,
                        it.iconName,
                        it.childMenus,
                        onRecerClick = {}
                    )
                }?.let {
                    perNavDrawerCard(it)
                }

            }

            false -> {}
        }
    }
}
