/*
 * Builds bottom-anchored white cards for entry screens: a Material3 Card with only the top corners
 * rounded, outlined on three sides by semiBorder, holding a vertically spread column of controls.
 * Two variants stack an optional name label and a button above a CustomBottomBar fed from the
 * caller's TabData list; the third shows a PIN pad with two buttons. Each card reads the screen
 * height from LocalConfiguration to scale its padding, so spacing follows device size. semiBorder
 * converts its dp inputs to pixels during composition and draws lines and arcs behind the card.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.CustomBottomBar
import com.solravia.mdbcommon.TabData

/**
 * Draws a full-width 40dp white strip with the card's default corner shape, centred in a column
 * that only wraps its content.
 */
@Composable
fun BottomCard(){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // offset comes before clip and background, so the clipped white shape is drawn 10dp lower
        // while layout still reserves the 40dp at the original position.
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(40.dp)
                .offset(y=10.dp)
                .clip(CardDefaults.shape)
                .background(Color.White),
        )
    }
}
/**
 * A fixed-height card holding a button at the top and a CustomBottomBar at the bottom; yOffset
 * shifts the drawn card after sizing, so 20.dp draws it 20dp lower without moving its neighbours.
 */
@Composable
fun CardWithBottomBar(
    buttonText: String,
    cardHeight : Dp = 200.dp,
    yOffset :Dp = 0.dp,
    list: List<TabData>,
    onclickRegister: () -> Unit
) {
    val configuration = LocalConfiguration.current;
    // Screen height in dp scales the button padding below, so taller screens get proportionally
    // more space.
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp
    // remember keeps the index reported by the bottom bar's onTabSelected across recompositions;
    // it resets to 0 when this card leaves composition.
    var selectedTabIndex by remember { mutableStateOf(0) }
    // Only the top corners are rounded, and 20dp matches the cornerRadiusDp given to semiBorder so
    // the outline follows the clipped edge.
    val customShape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomStart = 0.dp,
        bottomEnd = 0.dp
    )
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(cardHeight)
            .background(Color.Transparent)
            .offset(y = yOffset)
            .semiBorder(strokeWidth = 1.dp, color = Color.Black, cornerRadiusDp = 20.dp),
        shape = customShape, // Sets a rounded corner shape
    ){
        Box(
            modifier = Modifier.background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // SpaceBetween pins the first child to the top and the bottom bar to the bottom of the
            // card's fixed height.
            Column (
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween, // Spread children over the height
                horizontalAlignment = Alignment.CenterHorizontally, // Center children horizontally
            ){
                // Passes an eighth of the screen height as padding, e.g. an 800dp screen gives
                // 100dp.
                CustomButtonSimple("btn_reglog", { onclickRegister() }, buttonText=buttonText, topPadding = 0.dp, padding= screenHeight /8, startPadding = 0.dp, endPadding = 0.dp )
                CustomBottomBar("apbar_dash",list,
                    onTabSelected = { index -> selectedTabIndex = index})
            }
        }
    }
}

/**
 * Same card as CardWithBottomBar but with a bold name label above the button and no vertical
 * offset; it is inset from the system navigation bar instead.
 */
@Composable
fun CardWithBottomBarLogin(
    buttonText: String,
    name:String,
    cardHeight : Dp = 200.dp,
    list: List<TabData>,
    onclickRegister: () -> Unit
) {
    val configuration = LocalConfiguration.current;
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp
    var selectedTabIndex by remember { mutableStateOf(0) }
    val customShape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomStart = 0.dp,
        bottomEnd = 0.dp
    )
    // height is fixed before navigationBarsPadding, so the inset shrinks the space left for
    // content instead of enlarging the card, and the border drawn by semiBorder falls inside that
    // inset area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(cardHeight)
            .background(Color.Transparent)
            .navigationBarsPadding()
            .semiBorder(strokeWidth = 1.dp, color = Color.Black, cornerRadiusDp = 20.dp),
        shape = customShape, // Sets a rounded corner shape
    ){
        Box(
            modifier = Modifier.background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            Column (
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween, // Spread children over the height
                horizontalAlignment = Alignment.CenterHorizontally, // Center children horizontally
            ){
                // Label top padding is a tenth of the screen height, e.g. 800dp gives 80dp, which
                // pushes the name and button down from the rounded top.
                CustomLabel(tag="lbl_name",name, fontSize = 20.sp, color = Color.Black, fontWeight = FontWeight.Bold, paddingTop = screenHeight/10, paddingBottom = 5.dp)
                CustomButtonSimple("btn_reglog", { onclickRegister() }, buttonText=buttonText, topPadding = 0.dp, padding = 0.dp, startPadding = 0.dp, endPadding = 0.dp)
                CustomBottomBar("apbar_dash",list,
                    onTabSelected = { index -> selectedTabIndex = index})
            }
        }
    }
}

/**
 * A PIN entry card with no bottom bar: a prompt label, a four-digit PinPad, a text-style button
 * and an outlined button that runs onclickRegister.
 */
@Composable
fun CardWithBottomLogin(
    buttonText: String,
    cardHeight : Dp = 200.dp,
    onclickRegister: () -> Unit
) {
    val configuration = LocalConfiguration.current;
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp
    var selectedTabIndex by remember { mutableStateOf(0) }
    val customShape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomStart = 0.dp,
        bottomEnd = 0.dp
    )
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(cardHeight)
            .background(Color.Transparent)
            .navigationBarsPadding()
            .semiBorder(strokeWidth = 1.dp, color = Color.Black, cornerRadiusDp = 20.dp),
        shape = customShape, // Sets a rounded corner shape
    ){
        Box(
            modifier = Modifier.background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            Column (
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween, // Spread children over the height
                horizontalAlignment = Alignment.CenterHorizontally, // Center children horizontally
            ){
                // The PIN text lives in state remembered inside this column; PinPad gets it back
                // as value on every recomposition, so typed digits show only because the callback
                // writes the new value here.
                var pinValue by remember { mutableStateOf("") }
                CustomLabel(tag="lbl_name","Enter your PIN", fontSize = 20.sp, color = Color.Black, fontWeight = FontWeight.Bold, paddingTop = 20.dp)
                PinPad(
                    value = pinValue, maxLength = 4,
                    onValueChange = { newValue, _ ->
                        pinValue = newValue}
                )
                CustomButtonSimple("btn_touchID",{}, buttonText="Or Login with Touch ID", bgColor = Color.Transparent, txColor = Color(0xFF1E3868),topPadding = 20.dp, padding = 0.dp)
                // The outlined button is the only control here wired to the caller's callback.
                CustomButtonSimpleOutline("btn_reglog", { onclickRegister() }, buttonText=buttonText, outlineColor = Color(0xFF1E3868), bgColor = Color.Transparent, txColor = Color(0xFF1E3868),topPadding = 10.dp, bottomPadding = 0.dp, startPadding = 0.dp, endPadding = 0.dp)
            }
        }
    }
}
// Draws a border on the left, top and right sides with rounded top corners
fun Modifier.semiBorder(
    strokeWidth: Dp,
    color: Color,
    cornerRadiusDp: Dp
) = composed {
    // composed gives access to LocalDensity, so the dp sizes are turned into pixels once per
    // composition and the draw lambda works only with floats.
    val density = LocalDensity.current
    val strokeWidthPx = density.run { strokeWidth.toPx() }
    val cornerRadiusPx = density.run { cornerRadiusDp.toPx() }
    // drawBehind paints before the wrapped content, so anything the content draws on top covers
    // the stroke; each stroke is centred on its path, so half its width lies outside the bounds.
    Modifier.drawBehind {
        // Side lines run at x = 0 and x = width from the bottom edge up to y = cornerRadiusPx; no
        // bottom edge is drawn, leaving the card open where it meets the screen.
        val width = size.width
        val height = size.height
        // The arcs sit in diameter-sized squares at the top corners; with 20dp at density 2 the
        // radius is 40px, so the top-left arc sweeps 180° to 270° from (0, 40) to (40, 0), joining
        // the left line and the top line, and the right arc sweeps 270° to 360° from (width − 40,
        // 0) to (width, 40).
        val diameter = cornerRadiusPx * 2

        // Draw left side
        drawLine(
            color = color,
            start = Offset(0f, height), // Start at bottom left
            end = Offset(0f, cornerRadiusPx), // End before corner radius
            strokeWidth = strokeWidthPx
        )

        // Draw top-left arc
        drawArc(
            color = color,
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(0f, 0f),
            size = Size(diameter, diameter),
            style = Stroke(width = strokeWidthPx)
        )

        // Draw top side
        drawLine(
            color = color,
            start = Offset(cornerRadiusPx, 0f), // Start after corner radius
            end = Offset(width - cornerRadiusPx, 0f), // End before second corner radius
            strokeWidth = strokeWidthPx
        )

        // Draw top-right arc
        drawArc(
            color = color,
            startAngle = 270f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(width - diameter, 0f),
            size = Size(diameter, diameter),
            style = Stroke(width = strokeWidthPx)
        )

        // Draw right side
        drawLine(
            color = color,
            start = Offset(width, height), // Start from bottom right corner
            end = Offset(width, cornerRadiusPx), // End before corner radius
            strokeWidth = strokeWidthPx
        )
    }
}
