/*
 * Three Compose top app bars, each built on the Material3 CenterAlignedTopAppBar, for screens that
 * pass a TitleType to show either text or an icon as the title. AppBar reads the shared
 * LoaderManager loading state and its isParentAppBar flag to pick a status bar colour, which it
 * applies through the system UI controller. It then renders either a dark blue bar with a back
 * arrow or a shadowed bar filled with the caller's colour. CDashboardAppBar draws a tall bar over
 * a cropped background image. SettingsAppBar always uses a white bar and a white status bar with
 * fixed title styling. In every variant the title parameter is used only as the test tag, never as
 * visible text.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.solravia.mdbcommon.LoaderManager
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.theme.LocalCustomColors

import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * leftImage and rightImage both default to the same drawable, resolved during composition, so a
 * caller that passes only isRightAction = true still has a painter to show. The visible title
 * comes from titleType, while title only labels the bar for tests.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(title: String = "nav_bar",

           titleType: TitleType,
           leftImage: Painter? = painterResource(id = R.drawable.viewalltrans),
           rightImage: Painter? = painterResource(id = R.drawable.viewalltrans),
           onLeftClick: () -> Unit = {},
           onRightClick: () -> Unit = {},
           onBackClick: () -> Unit = {},
           isRightAction: Boolean = false,
           backgroundColor: Color = Color.White,
           isParentAppBar: Boolean = false,
           titleFontFamily: FontFamily = FontFamily(Font(R.font.outfitmedium)),
           titleFontSize: TextUnit = 22.sp,
           titleWeight: FontWeight = FontWeight.Medium,
           titleColor: Color = Color.Black,
           tint: Color = LocalCustomColors.current.primaryDarkBlue
) {

    val systemUiController = rememberSystemUiController()
    // Reading the loader's State through a delegate subscribes this composable to it, so toggling
    // the loading state recomposes the bar and recomputes the status bar colour below.
    val isLoading by LoaderManager.isLoading

    // Status bar color depends on the loading state and on the kind of app bar
    val statusBarColor = when {
        // For example, while loading, a non-parent bar gets a transparent status bar, and once
        // loading ends it takes backgroundColor, such as Color.White by default. A parent bar
        // stays primaryDarkBlue in both states.
        isLoading -> {
            when {
                isParentAppBar -> LocalCustomColors.current.primaryDarkBlue
                else -> Color.Transparent
            }
        }
        else -> {
            when {
                isParentAppBar -> LocalCustomColors.current.primaryDarkBlue
                else -> backgroundColor
            }
        }
    }
    val isPlainWhiteBar = !isLoading && !isParentAppBar && backgroundColor == Color.White

    // SideEffect runs after every successful composition, so the status bar is set again on each
    // recomposition and follows loading changes. The true argument asks for dark status bar icons.
    SideEffect {
        systemUiController.setStatusBarColor(statusBarColor, true)
    }


    if (isParentAppBar) {
        // Both gradient stops are the same colour, so the horizontal gradient paints a solid fill.
        // It shows through because the bar's container colour is set to transparent further down.
        val gradientColors = listOf(
            LocalCustomColors.current.primaryDarkBlue,
            LocalCustomColors.current.primaryDarkBlue
        )
        CenterAlignedTopAppBar(
            title = {
                when (titleType) {
                    is TitleType.Text -> {
                        // Only the parent layout applies the titleColor, titleFontSize,
                        // titleWeight and titleFontFamily parameters to the text title.
                        Text(
                            text = titleType.text,
                            style = TextStyle(
                                color = titleColor,
                                fontSize = titleFontSize,
                                fontWeight = titleWeight,
                                fontFamily = titleFontFamily
                            )
                        )
                    }
                    is TitleType.Image -> {
                        Icon(
                            painter = titleType.painter,
                            contentDescription = "Title Icon"
                        )
                    }
                }
            },
            modifier = Modifier
                .background(brush = Brush.horizontalGradient(gradientColors))
                .zIndex(1f)
                .testTag(title),

            navigationIcon = {
                if (leftImage != null) {
                    // In the parent layout the navigation slot always shows the built-in back
                    // arrow and calls onBackClick. leftImage only decides whether the arrow
                    // appears; its painter is not drawn here.
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            tint = tint
                        )

                    }
                }
            },

            actions = {
                if (isRightAction) {
                    // This branch requires a non-null rightImage whenever isRightAction is true,
                    // because the `!!` throws a NullPointerException on null. The button is
                    // enlarged to 80dp.
                    IconButton(onClick = onRightClick, Modifier.size(80.dp)) {
                        Icon(
                            painter = rightImage!!,
                            contentDescription = null
                        )
                    }
                } else if (leftImage != null) {
                    // With no right action, leftImage is shown in the actions slot on the right
                    // and calls onLeftClick. With the defaults, a parent bar therefore shows the
                    // back arrow on the left and leftImage on the right.
                    IconButton(onClick = onLeftClick) {
                        Icon(
                            painter = leftImage,
                            contentDescription = null,
                            tint = tint
                        )
                    }
                }


            },
            colors = TopAppBarDefaults.topAppBarColors(Color.Transparent),
        )
    } else {
        // The Surface supplies an 8dp shadow under the bar across the full width. The bar inside
        // takes backgroundColor as its container colour.
        Surface(
            shadowElevation = 8.dp,
            modifier = Modifier.fillMaxWidth()
        ) {
            CenterAlignedTopAppBar(
                title = {
                    when (titleType) {
                        is TitleType.Text -> {
                            // This title uses the default text style, so the title font, size,
                            // weight and colour parameters have no effect in this layout.
                            Text(text = titleType.text)
                        }
                        is TitleType.Image -> {
                            Icon(
                                painter = titleType.painter,
                                contentDescription = "Title Icon"
                            )
                        }
                    }
                },
                modifier = Modifier.testTag(title),
                navigationIcon = {
                    if (leftImage != null) {
                        // In this layout leftImage itself is the navigation icon and calls
                        // onLeftClick. onBackClick is not called from this branch.
                        IconButton(onClick = onLeftClick) {
                            Icon(painter = leftImage, contentDescription = null, tint = tint)
                        }
                    }
                },
                actions = {
                    if (isRightAction && rightImage != null) {
                        // Unlike the parent branch, this one checks rightImage for null, so a null
                        // painter hides the action instead of throwing.
                        IconButton(onClick = onRightClick) {
                            Icon(painter = rightImage, contentDescription = null)
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(backgroundColor),
            )
        }
    }
}

/**
 * The bar is fixed at 150dp with an empty title slot. The modifier chain draws bgImage cropped to
 * fill that height, and the transparent container colour keeps the image visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CDashboardAppBar(title: String = "nav_bar",
                     rightImage: Painter? = painterResource(id = R.drawable.viewalltrans),
                     onLeftClick: () -> Unit = {},
                     onRightClick: () -> Unit = {},
                     isRightAction: Boolean = false,
                     bgImage: Painter,
                     isTransparent: Boolean = false,
                     titleFontFamily: FontFamily = FontFamily.Default,
                     titleFontSize: TextUnit = 16.sp,
                     titleWeight: FontWeight = FontWeight.Normal,
                     titleColor: Color = Color.Blue,
                     tintColor: Color = Color.Blue
                     ) {

        CenterAlignedTopAppBar(
            title = {},
            modifier = Modifier
                .semantics { contentDescription = "parent_app_bar" }
                .height(150.dp)
                .background(Color.Transparent).paint(
                    painter = bgImage,
                    contentScale = ContentScale.Crop
                ).zIndex(1f)
                .testTag(title),
            navigationIcon = {
                Row(
                    modifier = Modifier.fillMaxSize().padding(start =10.dp, top = 20.dp, end = 20.dp, bottom = 0.dp ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // The button has no content, so it draws nothing visible but still calls
                    // onLeftClick when tapped. The Row's padding places it toward the top-left of
                    // the image.
                    IconButton(onClick = onLeftClick, modifier = Modifier) {
                    }

                }
            },


            actions = {
                if (isRightAction)
                    Row(
                        modifier = Modifier.fillMaxHeight().padding(end = 20.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {

                        // As in AppBar's parent branch, rightImage must be non-null when
                        // isRightAction is true, or the `!!` throws.
                        IconButton(onClick = onRightClick, Modifier.size(80.dp)) {
                            Icon(painter = rightImage!!, contentDescription = null)
                        }


                    }
            },
            colors = TopAppBarDefaults.topAppBarColors(Color.Transparent),
        )


}

/**
 * The only caller-controlled parts are the title content, the left icon, its tint and its click
 * handler. Colours, font and padding are fixed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsAppBar(title: String = "nav_bar",titleType: TitleType,
                   leftImage: Painter? = painterResource(id = R.drawable.viewalltrans),
                   onLeftClick: () -> Unit = {},
                   tint: Color = LocalCustomColors.current.primaryBlue
) {
    val systemUiController = rememberSystemUiController()
    // The status bar is set to white with dark icons after every composition, regardless of the
    // loader state that AppBar checks.
    SideEffect {
        systemUiController.setStatusBarColor(Color.White, true)
    }
    CenterAlignedTopAppBar(
        title = {
            when (titleType) {
                is TitleType.Text -> {
                    // The 18dp top padding matches the padding on the navigation button, so the
                    // title and the icon sit on the same line. The text colour and font come from
                    // app resources.
                    Text(
                        text = titleType.text,
                        Modifier.padding(top = 18.dp).wrapContentWidth(Alignment.Start),
                        style = TextStyle(
                            color = colorResource(id = R.color.headerText),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily(Font(R.font.outfitmedium))
                        )
                    )
                }
                is TitleType.Image -> {
                    Icon(
                        painter = titleType.painter,
                        contentDescription = "Title Icon"
                    )
                }
            }
        },
        navigationIcon = {
            IconButton(onClick = onLeftClick, Modifier.padding(top = 18.dp)) {
                // The IconButton is always composed, so when leftImage is null an empty button
                // still takes space and calls onLeftClick when tapped.
                if (leftImage != null) {
                    Icon(painter = leftImage, contentDescription = null, tint = tint)
                }
            }

        },
        modifier = Modifier
            .background(Color.White)
            .zIndex(1f)
            .testTag(title)
            .padding(top = 0.dp)
            .shadow(4.dp, RectangleShape),

        colors = TopAppBarDefaults.topAppBarColors(
            Color.White,
        ),
    )
}
