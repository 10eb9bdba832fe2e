/*
 * Builds the side menu in Compose: a modal drawer with a fixed list of entries, a header card with
 * profile picture, name, a view-profile link and a QR image, and a column of drawer rows built
 * from a caller-supplied list. NavigationDrawer and perNavDrawerCard each keep their own selected
 * index in saveable state. A tap stores the tapped index and launches a coroutine that closes a
 * drawer state, and the stored index decides which row is highlighted. navHeader holds no state:
 * it renders the values in navProfile and forwards taps to the back, QR and view-profile callbacks
 * it receives. perNavDrawerCard also reformats each title and resolves each icon from a drawable
 * name at runtime.
 */
package com.solravia.parentmodule.View.Dashboard

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.solravia.mdbcommon.customComponents.CustomLabelNew
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Hosts a ModalNavigationDrawer that starts closed; the drawer sheet lists the entries below, and
 * tapping one selects it and animates the drawer shut.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun NavigationDrawer() {
    // Every entry reuses the same selected/unselected drawable pair; only Edit sets badgeCount, so
    // it is the only row with a badge, which reads "105".
    val items = listOf(
        NavigationItems("Home", R.drawable.p_footer_home_sel, R.drawable.p_footer_home,  onClick = {}),
        NavigationItems("Info", R.drawable.p_footer_home_sel, R.drawable.p_footer_home, onClick = {}),
        NavigationItems("Edit", R.drawable.p_footer_home_sel, R.drawable.p_footer_home, badgeCount = 105,
            onClick = {}),
        NavigationItems("Settings", R.drawable.p_footer_home_sel, R.drawable.p_footer_home, onClick = {}),
    )
    // rememberSaveable keeps the index across recomposition and configuration changes such as
    // rotation; the initial 0 makes Home the selected entry on first display.
    var selectedItemIndex by rememberSaveable {
        mutableStateOf(0)
    }
    // The same state object is passed to ModalNavigationDrawer and used by the click handler, so
    // close() acts on the drawer actually on screen.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // close() is a suspend function, so the click handler needs a scope tied to this composition
    // to launch it; the scope is cancelled when the composable leaves the tree.
    val coroutineScope = rememberCoroutineScope()
    // gesturesEnabled lets the user swipe the drawer open or closed, in addition to the
    // programmatic close after a tap.
    ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet {
                // The list position is the selection identity: tapping Settings stores 3, and on
                // recomposition only that row is marked selected and draws its selectedIcon while
                // the others draw unselectedIcon.
                items.forEachIndexed { index, item ->
                    NavigationDrawerItem(
                        label = { Text(item.title) },
                        selected = index == selectedItemIndex,
                        onClick = {
                            selectedItemIndex = index
                            coroutineScope.launch {
                                // Runs after selectedItemIndex is updated, so the new highlight is
                                // already recorded when the drawer animates shut.
                                drawerState.close()
                            }
                        },
                        modifier = Modifier.padding(NavigationDrawerItemDefaults.ItemPadding),
                        icon = {
                            Icon(
                                painter = painterResource(
                                    if (index == selectedItemIndex) item.selectedIcon else item.unselectedIcon
                                ),
                                contentDescription = item.title
                            )
                        },
                        badge = {
                            item.badgeCount?.let {
                                // The badge slot gets text only when badgeCount is non-null; with
                                // the default null the lambda emits nothing and no badge appears.
                                Text(item.badgeCount.toString())
                            }
                        }
                    )
                }
            }
        },
        drawerState = drawerState,
        gesturesEnabled = true
    ) {
    }
}



data class NavigationItems(
    val title: String,
    @DrawableRes
    val selectedIcon: Int,
    @DrawableRes
    val unselectedIcon: Int,
    val badgeCount: Int? = null,
    val onClick: () -> Unit
)



/**
 * Header card with a top row holding a back button and a localized label, and a profile row with
 * picture, name, a clickable view-profile link and a clickable QR image; testTag defaults to
 * "sideMenuHeaderCard" so UI tests can find the card.
 */
@Composable
fun navHeader(
    testTag: String = "sideMenuHeaderCard",
    title: String,
    back: () -> Unit,
    onQRClick: () -> Unit,
    onViewProfileClick: () -> Unit,
    profile: navProfile,
    ) {
    /**
     * Local alias for the shared text styles; h4, h8 and h24 are used for the header label, the
     * name and the link.
     */
    val appFonts = AppFonts
    /**
     * clip comes before background in the modifier chain, so the fill is confined to the 20dp
     * rounded bottom corners; the gradient lists the same color twice, so it paints a solid
     * primaryDarkBlue.
     */
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp))
            .fillMaxWidth()
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        LocalCustomColors.current.primaryDarkBlue,
                        LocalCustomColors.current.primaryDarkBlue
                    )
                )
            )
            .testTag(testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            IconButton(
                                onClick = back,
                                content = {
                                }
                            )
                            Spacer(modifier = Modifier.width(70.dp))

                            CustomLabelNew(
                                tag = "lbl_name",
                                text = dynamicStringResource(
                                    "MFB_CHILD_MORE",
                                    stringResource(R.string.MFB_CHILD_MORE)
                                ),
                                textStyle = appFonts.h4,
                                color  = LocalCustomColors.current.ctextcolor,
                                align = TextAlign.End,
                            )
                        }
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                        content = {

                            Row(
                                modifier = Modifier
                                    .weight(1f),
                                verticalAlignment = Alignment.CenterVertically,
                                content = {
                                    androidx.compose.foundation.layout.Column(
                                        modifier = Modifier.height(60.dp),
                                        verticalArrangement  = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        content = {
                                            Image(
                                                bitmap = profile.icon,
                                                contentDescription = "profile_icon",
                                                modifier = Modifier
                                                    .zIndex(1f)
                                                    .background(color = Transparent)
                                                    .clip(CircleShape)
                                                    .size(48.dp),
                                                contentScale = ContentScale.Crop
                                            )
                                        }
                                    )

                                    Spacer(modifier = Modifier.size(10.dp))

                                    Column(
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.Start,
                                        content = {

                                            CustomLabelNew(
                                                tag = "lbl_name",
                                                text = profile.name,
                                                textStyle = appFonts.h8,
                                                color  = LocalCustomColors.current.ctextcolor,)


                                            Spacer(modifier = Modifier.height(3.dp))

                                            Row(
                                                modifier = Modifier.clickable { onViewProfileClick() },
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {

                                                    CustomLabelNew(
                                                        tag = "dashboard_more_viewprofile_btn",
                                                        text = dynamicStringResource(
                                                            "VIEW_PROFILE",
                                                            stringResource(R.string.VIEW_PROFILE)
                                                        ),
                                                        textStyle = appFonts.h24,
                                                        color  = LocalCustomColors.current.ctextcolor,)
                                                    Icon(
                                                        painter = painterResource(R.drawable.common_bluearrow_right),
                                                        contentDescription = "dashboard_more_viewprofile_btn",
                                                        modifier = Modifier.size(12.dp),
                                                        tint = White
                                                    )
                                                }
                                            )
                                        }
                                    )
                                }
                            )

                            Spacer(modifier = Modifier.width(8.dp))

                            Image(
                                painter = painterResource(profile.qr),
                                contentDescription = "dashboard_more_qr",
                                modifier = Modifier
                                    .zIndex(1f)
                                    .clickable { onQRClick() }
                            )

                        }
                    )
                }
            )
        }
    )
}




/**
 * Emits drawer rows for caller-supplied NavItems in a plain Column. Selection is local to this
 * composable, each title is reformatted for display, and each icon is looked up by the name string
 * in selectedIcon.
 */
@Composable
fun perNavDrawerCard(items: List<NavItems>) {
    // Starts at 0, so the first row is selected initially; with an empty list no row exists and
    // nothing is highlighted.
    var selectedItemIndex by rememberSaveable {
        mutableStateOf(0)
    }
    // Created here and closed from each row's click handler through the coroutine scope below.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        content = {
            items.forEachIndexed { index, item ->
                var imageRes = R.drawable.p_footer_home
                // The context supplies the resources and package name needed for the drawable
                // lookup by name.
                val context = LocalContext.current
                // Looks up the drawable named by the item's icon file name (without extension)
                val iconResourceID: Int = remember(item.selectedIcon.lowercase(Locale.getDefault()) + ".png") {
                    // The name is cut at its first dot and lowercased, so "Home_Icon.PNG" looks up
                    // "home_icon"; getIdentifier returns 0 when no drawable has that name.
                    // remember caches the id and reruns the lookup only when its key changes, here
                    // the lowercased full name plus ".png", e.g. "home_icon.png.png".
                    context.resources.getIdentifier(
                        item.selectedIcon.substringBefore(".").lowercase(),
                        "drawable",
                        context.packageName
                    )
                }
                // The row icon is the id returned by the name lookup above, when it found one.
                if (iconResourceID != 0) imageRes = iconResourceID

                // Uppercases the first character, lowercases the rest and turns underscores into
                // spaces, so "MY_KIDS" becomes "My kids". The title must be non-empty, because
                // substring(0, 1) on "" throws StringIndexOutOfBoundsException. The device's
                // default locale decides the case rules.
                val capitalizedTitle = item.title.substring(0, 1).uppercase(Locale.getDefault()) +
                    item.title.substring(1).lowercase(Locale.getDefault()).replace("_", " ")
                // Uses the same selection pattern as NavigationDrawer: a tap stores the index, and
                // recomposition highlights only that row.
                NavigationDrawerItem(
                    label = { Text(capitalizedTitle) },
                    selected = index == selectedItemIndex,
                    onClick = {
                        selectedItemIndex = index
                        coroutineScope.launch {
                            // Launched after the index is stored, so the selection change is
                            // recorded before the close animation starts.
                            drawerState.close()
                        }
                    },
                    modifier = Modifier.padding(NavigationDrawerItemDefaults.ItemPadding),
                    icon = {
                        Image(
                            painter = if (index == selectedItemIndex) {
                                // Image applies no tint, so the drawable keeps its own colors.
                                // Both branches draw imageRes, so selected and unselected rows
                                // show the same drawable: the looked-up one, or p_footer_home when
                                // the lookup returned 0.
                                painterResource(imageRes)
                            } else {
                                // This branch also draws imageRes, the same drawable as the
                                // selected branch.
                                painterResource(imageRes)
                            },
                            contentDescription = item.title
                        )
                    },
                    badge = {
                        item.badgeCount?.let {
                            // As in NavigationDrawer, text appears only for a non-null badgeCount.
                            Text(item.badgeCount.toString())
                        }
                    }
                )
            }
        }
    )
}
