/*
 * Renders a centered Material 3 top app bar from values captured at construction: a packed
 * background color, a test tag, the title settings, a tint, two painters and click callbacks.
 * invoke builds the modifier and colors, then passes the title, navigation icon and actions slots
 * to AppBar8Content1, AppBar8Content2 and AppBar8Content3.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag

class AppBar8(
    private val background: Long,
    private val id: String,
    private val titleType:TitleType,
    private val tint:Long,
    private val leftImage: Painter,
    private val onLeftClick:()->Unit,
    private val isRightAction: Boolean,
    private val onRightClick:()->Unit,
    private val rightImage: Painter) {

    @Composable
    operator fun invoke() {
        // background holds the packed Color value
        val modifier = Modifier
            .background(Color(background.toULong()))
            .zIndex(1f)
            .testTag(id)

        // The container is made transparent so that the color from the background modifier shows
        // through instead of the default container color.
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent
        )


        CenterAlignedTopAppBar(
            title = { AppBar8Content1(titleType,tint) },
            modifier = modifier,
            navigationIcon = { AppBar8Content2(leftImage,onLeftClick,tint) },
            actions = { AppBar8Content3(isRightAction,onRightClick,rightImage,tint) },
            colors = colors)

    }
}
