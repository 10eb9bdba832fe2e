/*
 * Builds the guardian's profile photo screen and the list item that shows the photo and nickname.
 * UserProfilePhotoCompose requests the profile once and puts an app bar in a Scaffold. It then
 * passes the view model, the crop callback and a remembered photo Uri to UserProfilePhotoContent.
 * The item class only reads its states, apart from setting the two sheet flags to true when
 * tapped.
 */
package com.solravia.parentmodule.View.profilePhoto

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.View.settingsView.base64ToBitmap
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.getProfileResponse

/**
 * ProfilePhoto's screen: the kit's app bar (back; home, which refreshes the dashboard's profile)
 * over UserProfilePhotoContent. The guardian's photo and nickname are fetched when it opens.
 */
@Composable
fun UserProfilePhotoCompose(
    onBackClick: () -> Unit,
    transViewModel: TransactionViewModel,
    onLaunchCropActivity: (String) -> Unit,
    onHomeClick: () -> Unit,
) {
    // This survives recompositions but not leaving composition. It starts null and is passed by
    // reference to UserProfilePhotoContent.
    val photoUri = remember { mutableStateOf<Uri?>(null) }
    // Keyed on Unit, so the request runs once when the screen enters composition and never on
    // recomposition. Coming back after leaving composition fetches again.
    LaunchedEffect(Unit) {
        transViewModel.getProfileResponse(ProfileSessionKeys.UUID)
    }
    // innerPadding carries the app bar's height. Passing it on keeps the content from drawing
    // under the bar.
    Scaffold(
        topBar = {
            AppBar(
                title = "profilePhoto_appbar",
                titleType = TitleType.Text(dynamicStringResource("PROFILE", stringResource(R.string.PROFILE))),
                leftImage = painterResource(R.drawable.common_back),
                onLeftClick = onBackClick,
                rightImage = painterResource(R.drawable.p_footer_home_sel),
                onRightClick = onHomeClick,
                isRightAction = true,
                backgroundColor = Color.White,
            )
        },
    ) { innerPadding ->
        UserProfilePhotoContent(transViewModel, onLaunchCropActivity, photoUri)(innerPadding)
    }
}

/**
 * The photo (or the no-profile picture while there is none), which opens the photo options sheet,
 * and the nickname with its edit icon, which opens the nickname sheet.
 */
internal class UserProfilePhotoItemContent(
    private val profileImage: MutableState<String>,
    private val showSheet: MutableState<Boolean>,
    private val nickname: MutableState<String>,
    private val showNicknameSheet: MutableState<Boolean>,
) {
    /**
     * The scope argument is unused, hence the suppression. Because this is an operator invoke, an
     * instance can be called like a function with a LazyItemScope.
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(scope: LazyItemScope) {
        // Keyed on the base64 string, so decoding repeats only when that string changes. An empty
        // string gives null, and null selects the placeholder below.
        val photo = remember(profileImage.value) {
            profileImage.value.takeIf { it.isNotEmpty() }?.let { base64ToBitmap(it) }?.asImageBitmap()
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The click covers the photo and the edit badge alike. BottomEnd places the badge over
            // the circle's lower-right corner.
            Box(
                modifier = Modifier.clickable { showSheet.value = true },
                contentAlignment = Alignment.BottomEnd,
            ) {
                // Both branches use this modifier, so the real photo and the placeholder fill the
                // same 120dp circle.
                val photoModifier = Modifier.size(120.dp).clip(CircleShape)
                if (photo != null) {
                    // Crop scales a non-square bitmap to fill the circle and cuts off the overflow
                    // instead of leaving gaps.
                    Image(photo, "profile_photo", photoModifier, contentScale = ContentScale.Crop)
                } else {
                    Image(painterResource(R.drawable.common_noprofile), "profile_photo", photoModifier)
                }
                // Drawn last, so it sits above the photo. The null description leaves it out of
                // accessibility, and it has no click of its own.
                Image(painterResource(R.drawable.common_edit_icon), null, Modifier.size(28.dp))
            }
            Spacer(Modifier.height(30.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                        dynamicStringResource("NICKNAME", stringResource(R.string.NICKNAME)),
                        color = LocalCustomColors.current.primaryDarkBlue,
                        style = AppFonts.h18,
                    )
                    // Reading nickname.value here recomposes the text whenever the state changes.
                    // An empty nickname leaves the line blank.
                    Text(nickname.value, color = LocalCustomColors.current.primaryBlack, style = AppFonts.h13)
                }
                // Only this 24dp icon opens the nickname sheet. The label and nickname text beside
                // it do not respond to clicks.
                Image(
                    painterResource(R.drawable.common_edit_icon),
                    "nickname_edit_btn",
                    Modifier.size(24.dp).clickable { showNicknameSheet.value = true },
                )
            }
        }
    }
}
