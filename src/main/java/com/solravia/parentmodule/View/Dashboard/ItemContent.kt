/*
 * Renders one dashboard row for a child, chosen from the list by index. The row shows two summary
 * tiles whose amounts come from the shared summary map, and it requests a fetch when that map
 * lacks the child. The child's base64 profile picture is decoded once per distinct string. A tap
 * records the selected child and opens the goals activity with the child's details. The three
 * MutableState fields are shared with the caller: one is written on tap and two are only read.
 */
package com.solravia.parentmodule.View.Dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solravia.mdbcommon.customComponents.ContentType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mfbgoals.MainActivity
import com.solravia.mfg.mdbcommon.customComponents.CardDTOGoals
import com.solravia.mfg.mdbcommon.customComponents.OverlayImageOnCardGoals
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.childDash.Total
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

/**
 * Holds the child list and shared state, so the same instance can render any row by index.
 */
class ItemContent(private val items: List<ChildDetailsGoals>, private val viewModelDash: DashboardViewModel, private val context: Context, private val availBalance: MutableState<String>, private val goalsSummaryMap: MutableState<Map<String, Pair<String, String>>>, private val selectedChildId: MutableState<String>) {
    /**
     * Because the summary map is read here as Compose state, the row recomposes with new amounts
     * when that map's value is replaced.
     */
    @Composable
    fun invoke(scope: LazyItemScope, i: Int) {
        // The index must lie within items, or this lookup throws.
        val goals: ChildDetailsGoals = items[i]
        // A child with no entry in the map shows "0" for both tiles, for example before the first
        // fetch returns.
        val px = goalsSummaryMap.value[goals.userId] ?: Pair("0", "0")
        // The first tile shows savings in the child's currency. The second shows the goals figure
        // with a blank currency.
        val totals: Array<Total> = arrayOf(
            Total(
                imageId = R.drawable.c_savings,
                title = dynamicStringResource("TOTAL_SAVINGS", stringResource(R.string.TOTAL_SAVINGS)),
                currency = goals.currency,
                amount = px.first,
            ),
            Total(
                imageId = R.drawable.c_goals,
                title = dynamicStringResource("TOTAL_GOALS", stringResource(R.string.TOTAL_GOALS)),
                currency = "",
                amount = px.second,
            )
        )
        // The two tiles are passed in order, savings first and goals second.
        val cardDTOS: List<CardDTOGoals> = totalConvertToCardDTO(listOf(*totals))
        // Load the child's goal summary only when it is not cached yet
        LaunchedEffect(key1 = goals.userId) {
            // The effect runs when the row enters composition and when userId changes, and lazy
            // rows re-enter when scrolled back into view, so this check stops repeat fetches for a
            // child already in the map.
            if (!goalsSummaryMap.value.containsKey(goals.userId)) {
                viewModelDash.fetchAllChildGoals(goals.userId)
            }
        }
        val profileImage: String? = goals.profileImage
        // Decoding runs again only when the image string changes. A null or empty string gives
        // null, so the default no-profile drawable is shown.
        val bitmap: Bitmap? = remember(key1 = profileImage) {
            if (profileImage.isNullOrEmpty()) null else base64ToBitmap(profileImage)
        }
        val userName: String = goals.userName
        // Converted on every composition, but this only wraps the remembered bitmap.
        val androidImageBitmap: ImageBitmap? = if (bitmap != null) bitmap.asImageBitmap() else null
        OverlayImageOnCardGoals(
            childId = userName,
            onClick = {
                val childId = goals.userId
                val userName = goals.userName
                selectedChildId.value = goals.userId
                val intent = Intent().apply {
                    // Targets the activity explicitly by class rather than through an intent
                    // action.
                    setClass(context, MainActivity::class.java)
                    // The receiver reads these extras by the same literal key strings, so renaming
                    // a key here breaks that lookup.
                    putExtra("USER_ID", goals.userId)
                    putExtra("USERNAME", goals.userName)
                    // Read at tap time, so the activity receives the balance current at that
                    // moment rather than at composition.
                    putExtra("AVAILABLE_BALANCE", availBalance.value)
                    putExtra("REGISTER_STATUS", goals.userStatus)
                }
                context.startActivity(intent)
            },
            textItems = cardDTOS,
            contentType = com.solravia.mdbcommon.customComponents.ContentType.GOALS,
            profileImage = androidImageBitmap ?: painterResource(id = R.drawable.common_noprofile)
        )
    }
}
