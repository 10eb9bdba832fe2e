/*
 * Draws the drawer body: an optional profile header built from the bitmap and nickname, then one
 * clickable card per menu item, each optionally followed by its child menu. Clicks go to the
 * companion handlers, which write the shared selected-index and dialog states, close the drawer in
 * the given coroutine scope, hide the loader and navigate by route string. Each menu title is
 * normalized before it is matched against the fixed labels in onMenuItemClick, so the title
 * formatting and the when branches must stay in step.
 */
package com.solravia.parentmodule.View.Dashboard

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.LoaderManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mfbearnings.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.EarningCommonKeys
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.View.profilePhoto.ProfilePhoto
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

internal class DashboardDrawerSheetContent(
  private val profilepic: MutableState<Bitmap?>,
  private val nickname: MutableState<String>,
  private val scope: CoroutineScope,
  private val drawerState: DrawerState,
  private val navController: NavHostController,
  private val context: MainActivity?,
  private val submenu: MutableState<Boolean>,
  private val menuBanner: MutableState<List<NavItems>>,
  private val selectedItemIndex: MutableState<Int>,
  private val viewModel: DashboardViewModel,
  private val isErrorPop: MutableState<Boolean>
) {
  companion object {
    /**
     * launch returns at once, so navigation happens immediately and does not wait for the drawer's
     * close animation to finish.
     */
    private fun onClick(coroutineScope: CoroutineScope, navHostController: NavHostController, drawerState: DrawerState) {
      coroutineScope.launch {
        drawerState.close()
      }
      LoaderManager.forceHideLoader()
      navHostController.navigate("ParentDashboard")
    }

    /**
     * Opens ProfilePhoto as a separate activity rather than as a navigation route, so it needs a
     * non-null activity.
     */
    private fun onProfilePhotoClick(mainActivity: MainActivity?) {
      val intent = Intent(mainActivity, ProfilePhoto::class.java)
      mainActivity!!.startActivity(intent)
    }

    private fun onManageChildProfileClick(navHostController: NavHostController) {
      navHostController.navigate("Manage child profile")
      Modifier.semantics { contentDescription = "dashboard_more_qr" }
    }

    /**
     * Records the clicked index, starts closing the drawer, then dispatches on the normalized
     * title. A title that matches no branch only updates the index and closes the drawer.
     */
    private fun onMenuItemClick(
      index: Int,
      coroutineScope: CoroutineScope,
      title: String,
      navHostController: NavHostController,
      viewModel: DashboardViewModel,
      mainActivity: MainActivity?,
      mutableState: MutableState<Int>,
      drawerState: DrawerState,
      logoutdialog: MutableState<Boolean>
    ) {
      mutableState.value = index
      Modifier.semantics { contentDescription = "dashboard_more_" + mutableState.value }
      coroutineScope.launch {
        drawerState.close()
      }
      when (title) {
        "Logout" -> {
          // Logout does not navigate; it only sets the state passed in as logoutdialog, which is
          // the caller's isErrorPop, to true.
          logoutdialog.value = true
        }
        "Goals" -> {
          // Requests the child list for the guardian before the goals screen is opened.
          viewModel.fetchChildList(EarningCommonKeys.guardianUuid)
          LoaderManager.forceHideLoader()
          navHostController.navigate("viewChildGoals")
        }
        "Earnings" -> {
          // Copies the parent session values into the earnings module's Constants companion, so
          // they are set before the earnings route opens.
          val earningsConstants = Constants.Companion
          val parentConstants = com.solravia.parentmodule.Constants.Companion
          earningsConstants.parentId = parentConstants.parentId
          earningsConstants.parentCIF = parentConstants.parentId
          earningsConstants.auth_token = OTPSessionValues.firstAuthToken
          earningsConstants.parentUUid = ProfileSessionKeys.parentUUID
          LoaderManager.forceHideLoader()
          navHostController.navigate("parentEarnings")
        }
        "Pending actions" -> {
          LoaderManager.forceHideLoader()
          navHostController.navigate("ChildListScreenForPA")
        }
        "Card" -> {
          LoaderManager.forceHideLoader()
          navHostController.navigate("childCards")
        }
        "Manage limits" -> {
          LoaderManager.forceHideLoader()
          navHostController.navigate("ChildListScreen/manageLimits/$mainActivity")
        }
        "Settings" -> {
          LoaderManager.forceHideLoader()
          navHostController.navigate("main_settings")
        }
        "Add task" -> {
          LoaderManager.forceHideLoader()
          navHostController.navigate("ChildListScreen/task/$mainActivity")
        }
      }
    }
  }

  @Composable
  operator fun invoke(columnScope: ColumnScope) {
    // The header appears only when a profile bitmap exists. With a null bitmap, the menu cards
    // start at the top with no header and no spacer.
    val bitmap = profilepic.value
    val profile = if (bitmap != null) {
      Log.e("-->", "draw")
      navProfile(
        bitmap.asImageBitmap(), nickname.value, R.drawable.p_qrprofile
      )
    } else null
    if (profile != null) {
      // Passes the bundled string resource to dynamicStringResource along with the MFB_CHILD_MORE
      // key.
      val moreText = dynamicStringResource("MFB_CHILD_MORE", stringResource(R.string.MFB_CHILD_MORE))
      navHeader(
        "sideMenuHeaderCard",
        moreText,
        { onClick(scope, navController, drawerState) },
        { onManageChildProfileClick(navController) },
        { onProfilePhotoClick(context) },
        profile
      )
      Spacer(Modifier.height(5.dp))
    }
    // All cards share this one state holder, so each click overwrites the previously selected
    // index.
    val mutableState = selectedItemIndex
    for ((index, navItem) in menuBanner.value.withIndex()) {
      var icon = R.drawable.p_footer_home
      // Resolve the drawable named after the icon file name, without its extension
      icon = remember(navItem.selectedIcon.lowercase(Locale.getDefault()) + ".png") {
        // getIdentifier returns 0 when no drawable has that name, and the Image is then skipped.
        // For example, a selectedIcon of "Goals.PNG" looks up the drawable named goals. The
        // remember key caches the lookup for each icon name across recompositions.
        context!!.resources.getIdentifier(navItem.selectedIcon.substringBefore(".").lowercase(), "drawable", context.packageName)
      }
      // Example: "PENDING_ACTIONS" becomes "P" + "ending actions" = "Pending actions", which
      // matches a when branch. An empty title makes substring(0, 1) throw.
      val uppercase = navItem.title.substring(0, 1).uppercase(Locale.getDefault())
      val substring: String = navItem.title.substring(1)
      val lowerCase = substring.lowercase(Locale.getDefault())
      val title = uppercase + lowerCase.replace("_", " ")
      Card(
        modifier = Modifier
          .fillMaxWidth()
          .padding(10.dp)
          .clickable {
            // The lambda captures this iteration's index and formatted title, so each card reports
            // its own item.
            onMenuItemClick(index, scope, title, navController, viewModel, context, mutableState, drawerState, isErrorPop)
          },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
      ) {
        Row(
          modifier = Modifier.padding(10.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          // Without a drawable, the row shows only the spacer and the title.
          if (icon != 0) {
            Image(painter = painterResource(icon), contentDescription = navItem.title)
          }
          Spacer(modifier = Modifier.width(10.dp))
          Text(text = title)
        }
      }
      // While submenu is true, every item's child menu is drawn, not only the selected item's.
      // Each child becomes a NavItems built from screenId, with iconName passed twice, its
      // childMenus and an empty trailing lambda.
      if (submenu.value) {
        Log.e("menuclick", "here1")
        val arrayList = navItem.childMenu?.map { sideMenu ->
          NavItems(sideMenu.screenId, sideMenu.iconName, sideMenu.iconName, sideMenu.childMenus) {}
        }
        // Items with a null childMenu add nothing below their card.
        if (arrayList != null) {
          perNavDrawerCard(arrayList)
        }
      }
    }
  }
}
