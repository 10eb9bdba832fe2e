/*
 * Renders the body of the parent dashboard's navigation drawer from shared Compose state: an
 * optional profile header, then one clickable card per menu entry, and optionally each entry's
 * child menu. invoke reads profilePicDelegate, nicknameDelegate, menuBannerDelegate and
 * submenuDelegate, so changes to those states recompose the drawer. Clicks write back into
 * selectedItemIndexDelegate and isErrorPopDelegate. Each card click launches drawerState.close()
 * on the given scope and then, depending on the card's normalized title, navigates through
 * navController, asks the view model for the child list, or raises the logout flag.
 */
package com.solravia.parentmodule.View.pCard

import android.content.Intent
import android.graphics.Bitmap
import android.util.Log

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mfbearnings.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.EarningCommonKeys
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.Dashboard.NavItems
import com.solravia.parentmodule.View.Dashboard.navHeader
import com.solravia.parentmodule.View.Dashboard.navProfile
import com.solravia.parentmodule.View.Dashboard.perNavDrawerCard
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.View.profilePhoto.ProfilePhoto
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds references to state objects owned by the caller, so every write made here, such as the
 * selected index or the logout flag, is seen directly by whoever created them.
 */
internal class ChildCardsDrawerContentLambda(
    private val profilePicDelegate: MutableState<Bitmap?>,
    private val nicknameDelegate: MutableState<String?>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val navController: NavHostController,
    private val context: MainActivity?,
    private val submenuDelegate: MutableState<Boolean>,
    private val menuBannerDelegate: MutableState<List<NavItems>>,
    private val selectedItemIndexDelegate: MutableState<Int>,
    private val viewModelDash: DashboardViewModel,
    private val isErrorPopDelegate: MutableState<Boolean>,
) {
    /**
     * Takes the ColumnScope of the enclosing drawer sheet. The header and cards are emitted in the
     * order the menu list gives them.
     */
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        val profileValue = profilePicDelegate.value

        // The header exists only while a profile bitmap is present. A null nickname is shown as an
        // empty string.
        val profile =
            if (profileValue != null) {
                Log.e("-->", "draw")
                navProfile(
                    profileValue.asImageBitmap(),
                    nicknameDelegate.value.orEmpty(),
                    com.solravia.parentmodule.R.drawable.p_qrprofile,
                )
            } else {
                null
            }

        profile?.let {
            // The view-profile callback dereferences context with !!, so context must be non-null
            // by the time that link is tapped. The back callback closes the drawer asynchronously
            // on scope.
            navHeader(
                title =
                    dynamicStringResource(
                        "MFB_PARENT_MORE",
                        stringResource(
                            R.string.MFB_PARENT_MORE,
                        ),
                    ),
                onQRClick = {
                    navController.navigate("Manage child profile")
                    Modifier.semantics { contentDescription = "dashboard_more_qr" }
                },
                onViewProfileClick = {
                    val intent = Intent(context, ProfilePhoto::class.java)
                    context!!.startActivity(intent)
                },
                back = {
                    scope.launch { drawerState.close() }
                },
                profile = it,
            )

            Spacer(modifier = Modifier.height(5.dp))
        }

        val menuBanerd = menuBannerDelegate.value

        // Counts menu positions so each card knows its own index in menuBanerd.
        var itemIndex = 0

        for (s in menuBanerd) {
            var drawerIcon = com.solravia.parentmodule.R.drawable.p_footer_home

            // Resolve the drawable id from the icon file name, cached per icon
            val iconKey = s.selectedIcon.lowercase(Locale.getDefault()) + ".png"
            val resId =
                remember(iconKey) {
                    context!!.resources.getIdentifier(
                        s.selectedIcon
                            .substringBefore(".")
                            .lowercase(Locale.ROOT),
                        "drawable",
                        context.packageName,
                    )
                }

            if (resId != 0) drawerIcon = resId
            // Capitalizes the first character, lowercases the rest and turns underscores into
            // spaces. For example, "MANAGE_LIMITS" becomes "Manage limits", which is the exact
            // string the click handler matches on. The title must be non-empty, because
            // substring(0, 1) needs at least one character.
            val title =
                s.title.substring(0, 1).uppercase(Locale.getDefault()) +
                s.title
                    .substring(1)
                    .lowercase(
                        Locale.getDefault(),
                    ).replace(
                        "_",
                        " ",
                    )
            // A val copy is needed because a lambda that captures the var itemIndex would read its
            // later value. Every card would then report the index after the last one.
            val currentIndex = itemIndex

            // The click handler always stores the index and starts closing the drawer before
            // acting on the title. A title that matches no branch still does both, and nothing
            // else.
            Card(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .clickable(onClick = {
                            selectedItemIndexDelegate.value = currentIndex
                            Modifier.semantics {
                                contentDescription = "dashboard_more_" + selectedItemIndexDelegate.value
                            }
                            scope.launch { drawerState.close() }

                            when (title) {
                                "Goals" -> {
                                    // The child list is requested for the guardian uuid held in
                                    // EarningCommonKeys before the navigation call.
                                    viewModelDash.fetchChildList(guardianUuId = EarningCommonKeys.guardianUuid)
                                    navController.navigate("viewChildGoals")
                                }

                                "Earnings" -> {
                                    // Session values are copied into the earnings module's
                                    // Constants object before navigating, so they are in place
                                    // when parentEarnings is opened.
                                    Constants.parentId = com.solravia.parentmodule.Constants.parentId
                                    Constants.parentCIF = com.solravia.parentmodule.Constants.parentId
                                    Constants.auth_token = OTPSessionValues.firstAuthToken
                                    Constants.parentUUid = ProfileSessionKeys.parentUUID

                                    navController.navigate("parentEarnings")
                                }

                                "Card" -> {
                                    navController.navigate("childCards")
                                }

                                "Manage limits" -> {
                                    navController.navigate("ChildListScreen/manageLimits/$context")
                                }

                                "Add task" -> {
                                    navController.navigate("ChildListScreen/task/$context")
                                }

                                "Pending actions" -> {
                                    navController.navigate("ChildListScreenForPA")
                                }

                                "Settings" -> {
                                    navController.navigate("main_settings")
                                }

                                "Logout" -> {
                                    // Logout does not navigate here. It only raises the shared
                                    // flag that the owner of isErrorPopDelegate observes.
                                    isErrorPopDelegate.value = true
                                }

                                else -> {
                                }
                            }

                        }),
                shape = RoundedCornerShape(8.dp),
                colors =
                    CardDefaults.cardColors(
                        containerColor = Color.White,
                    ),
                elevation =
                    CardDefaults.cardElevation(
                        defaultElevation = 4.dp,
                    ),
                content = {
                    Row(
                        modifier = Modifier.padding(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The same normalized title serves as the icon's content description and
                        // as the text label.
                        Icon(
                            painter = painterResource(id = drawerIcon),
                            contentDescription = title,
                            tint = colorResource(com.solravia.mdbcommon.R.color.dark_yellow_parent),
                            modifier = Modifier.size(23.dp),
                        )

                        Spacer(modifier = Modifier.width(20.dp))

                        Text(
                            fontSize = 14.sp,
                            color = Color.Black,
                            text = title,
                        )
                    }
                },
            )
            // While the shared submenu flag is true, every entry's child menu is expanded beneath
            // its card. Entries whose childMenu is null produce nothing.
            if (submenuDelegate.value) {
                Log.e("menuclick", "here1")
                s.childMenu
                    ?.map {
                        // Both icon fields take iconName and the click does nothing, so any
                        // interaction inside the nested cards is left to perNavDrawerCard.
                        NavItems(
                            title = it.screenId,
                            selectedIcon = it.iconName,
                            unselectedIcon = it.iconName,
                            childMenu = it.childMenus,
                            onClick = {},
                        )
                    }?.also {
                        perNavDrawerCard(it)
                    }
            }

            // Incremented after the card is built, so the first entry gets index 0.
            itemIndex++
        }
    }
}
