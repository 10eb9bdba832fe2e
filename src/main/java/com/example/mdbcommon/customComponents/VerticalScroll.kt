/*
 * Renders a fixed-column Compose grid of tappable cards that does not scroll by touch, and tracks
 * which card is selected. Each card shows either a drawable resource or an image decoded from
 * Base64 text. The two grid composables differ only in their item type. Each keeps a remembered
 * selected index, passes selection state and styling to VerticalGridItem, and reports every
 * accepted tap to the caller. VerticalGridItem calls base64ToImageBitmap when no resource id is
 * given, which routes SVG data through base64SvgToBitmap and other formats through BitmapFactory,
 * falling back to a 1×1 bitmap on every failure path.
 */
package com.example.mdbcommon.customComponents

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Base64
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.caverock.androidsvg.SVG
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * With user scrolling off, the grid takes its height from wrapContentHeight within the heightIn
 * bounds. When isEnabled is false, taps change nothing and onTabSelected is never called.
 */
@Composable
fun VerticalScroll(
    list: List<CardwithText> = emptyList(),
    onTabSelected: (CardwithText) -> Unit,
    cardBg: Color,
    columns: Int,
    contentType: ContentType,
    modifier: Modifier = Modifier,
    scrollItemSpace: Dp = 22.dp,
    gridItemSpace: Dp = 22.dp,
    gridHeightSize: Dp = 150.dp,
    cardRoundCornerDp: Dp = 16.dp,
    paddingSize: Dp = 20.dp,
    textSize: TextUnit = 16.sp,
    fontFamily: FontFamily = FontFamily.Default,
    isEnabled: Boolean = true,
) {
    // A value of -1 means nothing is selected. The index is positional and the state is not keyed
    // to the list, so if the list is reordered the highlight stays on the same position rather
    // than the same card.
    val selectedIndex = remember { mutableIntStateOf(-1) }

    // The semantics description ends with the selected index, for example "-1" before any tap and
    // "2" after the third card is tapped, which exposes the selection through the semantics tree.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns), // Fixed column count
        modifier =modifier.
        semantics { contentDescription =
            "createtask_gridtyle"+selectedIndex.intValue
        }

            .then(if(contentType==ContentType.IMAGEWITHTEXT){
                // The finite 5000 dp cap keeps the lazy grid measurable when its parent offers
                // unbounded height, as inside a vertical scroll container, where a lazy grid
                // without a max height fails to measure.
                Modifier.heightIn(min = 0.dp, max = 5000.dp)
            }else{
                Modifier.heightIn(min = 0.dp, max = 5000.dp)
            }

            )
            .wrapContentHeight()
            .padding(paddingSize)
            .testTag("Vertical Scroll"),  // Proper padding for overall grid layout
        verticalArrangement = Arrangement.spacedBy(scrollItemSpace), // Space between rows
        horizontalArrangement = Arrangement.spacedBy(gridItemSpace), // Space between columns
        userScrollEnabled = false,

        ) {
        // Arguments after isSelected are positional and map to VerticalGridItem's parameters in
        // declaration order. Selection is toggled before the callback, so tapping index 2 twice
        // goes -1, 2, -1 and calls onTabSelected twice with the same card; the callback alone
        // cannot tell select from deselect.
        itemsIndexed(list) { index, cardData ->
            VerticalGridItem(
                text = cardData.text,
                imageResId = cardData.icon,
                onClick = {
                    if (isEnabled) {
                        // Tapping the selected item again clears the selection
                        selectedIndex.intValue = if (selectedIndex.intValue == index) -1 else index
                        onTabSelected(cardData)
                    }
                },
                isSelected = index == selectedIndex.intValue,
                cardBg,
                contentType,
                gridHeightSize,
                cardRoundCornerDp,
                textSize,
                fontFamily,
                cardData.base64String
            )
        }

    }
}

/**
 * Has the same layout, selection and tap handling as VerticalScroll, but for CardwithTextNew
 * items; a change made to one composable is not carried to the other.
 */
@Composable
fun VerticalScrollNew(
    list: List<CardwithTextNew> = emptyList(),
    onTabSelected: (CardwithTextNew) -> Unit,
    cardBg: Color,
    columns: Int,
    contentType: ContentType,
    modifier: Modifier = Modifier,
    scrollItemSpace: Dp = 22.dp,
    gridItemSpace: Dp = 22.dp,
    gridHeightSize: Dp = 150.dp,
    cardRoundCornerDp: Dp = 16.dp,
    paddingSize: Dp = 20.dp,
    textSize: TextUnit = 16.sp,
    fontFamily: FontFamily = FontFamily.Default,
    isEnabled: Boolean = true,
) {
    // This is separate state, so each grid instance tracks its own selection independently of any
    // other grid.
    val selectedIndex = remember { mutableIntStateOf(-1) }

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns), // Fixed column count
        modifier =modifier.
        semantics { contentDescription =
            "createtask_gridtyle"+selectedIndex.intValue
        }

            .then(if(contentType==ContentType.IMAGEWITHTEXT){
                Modifier.heightIn(min = 0.dp, max = 5000.dp)
            }else{
                Modifier.heightIn(min = 0.dp, max = 5000.dp)
            }

            )
            .wrapContentHeight()
            .padding(paddingSize)
            .testTag("Vertical Scroll"),  // Proper padding for overall grid layout
        verticalArrangement = Arrangement.spacedBy(scrollItemSpace), // Space between rows
        horizontalArrangement = Arrangement.spacedBy(gridItemSpace), // Space between columns
        userScrollEnabled = false,

        ) {
        // Reads text, icon and base64String from CardwithTextNew, the same three values
        // VerticalScroll takes from CardwithText.
        itemsIndexed(list) { index, cardData ->
            VerticalGridItem(
                text = cardData.text,
                imageResId = cardData.icon,
                onClick = {
                    if (isEnabled) {
                        // Tapping the selected item again clears the selection
                        selectedIndex.intValue = if (selectedIndex.intValue == index) -1 else index
                        onTabSelected(cardData)
                    }
                },
                isSelected = index == selectedIndex.intValue,
                cardBg,
                contentType,
                gridHeightSize,
                cardRoundCornerDp,
                textSize,
                fontFamily,
                cardData.base64String
            )
        }

    }
}

/**
 * Draws one card of height gridHeightSize. The 2 dp highlight border appears only when the card is
 * selected and the content type is not IMAGEWITHTEXT, so image-with-text cards show no selection
 * outline.
 */
@Composable
fun VerticalGridItem(
    text: String,
    imageResId: Int,
    onClick: () -> Unit,
    isSelected: Boolean,
    cardBg: Color,
    contentType: ContentType,
    gridHeightSize: Dp,
    cardRoundCornerDp: Dp,
    textSize: TextUnit,
    fontFamily: FontFamily,
    base64String: String,

    ) {
    // This shape sets the card outline, and the border builds its own shape with the same radius,
    // so the border and the card corners match.
    val rounded = RoundedCornerShape(cardRoundCornerDp)
    // Because of the modifier order (padding, then border, then clickable), both the border and
    // the tap area sit inside the 4 dp outer margin, and taps on that margin do not register.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(gridHeightSize)
            .padding(4.dp)  // Add some padding around the card
            .border(
                width = if (isSelected && contentType != ContentType.IMAGEWITHTEXT) 2.dp else 0.dp,
                color = if (isSelected && contentType != ContentType.IMAGEWITHTEXT) LocalCustomColors.current.primaryDarkBlue else Color.Transparent,
                shape = RoundedCornerShape(cardRoundCornerDp)
            )
            .clickable(onClick = onClick) // Directly apply the click handler
,
        shape = rounded,
        colors = CardDefaults.cardColors(containerColor = cardBg),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        Column(

            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 10.dp,bottom = 10.dp)  // Add padding inside the card for better spacing
            ,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // An id of 0 is treated as "no resource"; any non-zero id goes straight to
            // painterResource and must name a drawable.
            if(imageResId!=0) {
                Image(
                    painter = painterResource(id = imageResId),
                    contentDescription = "Grid Item Image",
                    modifier = Modifier.size(90.dp), // Set image size
                    contentScale = ContentScale.Crop
                )
            } else{
                // The result is not remembered, so the Base64 text is decoded again on each
                // recomposition of this item. Missing or undecodable data shows a 1×1 placeholder
                // cropped into the 90 dp box.
                val base64 =  base64ToImageBitmap(base64String)
                Image(
                    bitmap = base64,
                    contentDescription = "Grid Item Image",
                    modifier = Modifier.size(90.dp), // Set image size
                    contentScale = ContentScale.Crop
                )
            }
            // The 8 dp gap and the label appear only for IMAGEWITHTEXT; every other content type
            // shows the image alone.
            if(ContentType.IMAGEWITHTEXT ==  contentType) {
                Spacer(
                    modifier = Modifier.height(8.dp)
                )
                Text(
                    text = text,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 10.dp, end = 10.dp),
                    color = LocalCustomColors.current.primaryBlack,
                    style = AppFonts.h24,
                )
            }
        }
    }
}
/**
 * Renders SVG text, Base64-encoded with an optional data-URI prefix, into a fixed 200×200 px ARGB
 * bitmap regardless of the SVG's own size. It returns null after logging under the tag "SVG" if
 * decoding, parsing or rendering throws.
 */
fun base64SvgToBitmap(base64String: String): Bitmap? {
    return try {
        // substringAfter falls back to the whole string: "data:image/svg+xml;base64,<data>" yields
        // "<data>", and text without the "base64," marker is decoded as is.
        val base64Data = Base64.decode(base64String.substringAfter("base64,", base64String), Base64.DEFAULT)
        val svgString = String(base64Data, Charsets.UTF_8)

        // Parse the SVG string using AndroidSVG
        val svg = SVG.getFromString(svgString)

        // Create Bitmap and draw SVG
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(android.graphics.Color.TRANSPARENT)

        // Ensure correct scaling
        svg.documentWidth = 200f
        // Setting the document size to the bitmap size makes renderToCanvas draw the SVG across
        // the whole 200×200 bitmap.
        svg.documentHeight = 200f

        // Render to canvas
        svg.renderToCanvas(canvas)

        bitmap
    } catch (e: Exception) {
        Log.e("SVG", "Error converting SVG to bitmap: ${e.message}", e)
        // Returning null lets base64ToImageBitmap substitute its 1×1 placeholder.
        null // Return null in case of an error
    }
}
// Function to convert Base64 string to ImageBitmap
fun base64ToImageBitmap(base64String: String?): ImageBitmap {
    // Null or empty input gets the placeholder without any decoding attempt.
    if (base64String.isNullOrEmpty()) {
        return ImageBitmap(1, 1)
    }

    return try {
        // The SVG check decodes the Base64 data once, and the SVG path decodes it again inside
        // base64SvgToBitmap.
        if (isSvgImage(base64String)) {
            // Use the SVG decoding function
            return base64SvgToBitmap(base64String)?.asImageBitmap() ?: ImageBitmap(1, 1)
        } else {
            // Handle regular image formats with Base64 data URI handling
            val base64Data = base64String.substringAfter("base64,", base64String) // Extract actual Base64 data
            val imageBytes = Base64.decode(base64Data, Base64.NO_WRAP)
            // BitmapFactory returns null for bytes it cannot decode rather than throwing; the
            // elvis fallback below turns that null into the placeholder.
            val bitmap = BitmapFactory.decodeStream(imageBytes.inputStream())
            return bitmap?.asImageBitmap() ?: ImageBitmap(1, 1)
        }
    } catch (e: Exception) {
        // Malformed Base64, which makes Base64.decode throw IllegalArgumentException, ends here.
        // The stack trace is printed to standard error rather than logged with a tag.
        e.printStackTrace()
        return ImageBitmap(1, 1)
    }
}

/**
 * Strips any prefix up to "base64,", decodes the data as UTF-8, and treats it as SVG if "<svg"
 * appears anywhere. The match is case-sensitive, so a leading XML declaration still matches but
 * "<SVG" does not.
 */
fun isSvgImage(base64String: String?): Boolean {
    return if (base64String.isNullOrEmpty()) {
        false  // If the string is null or empty, it's not an SVG
    } else {
        try {
            // Decode the Base64 string
            val decodedBytes = Base64.decode(base64String.substringAfter("base64,", base64String), Base64.DEFAULT)
            val decodedString = String(decodedBytes, Charsets.UTF_8)
            // Check, case-sensitively, if the trimmed string starts with or the string contains the <svg tag
            decodedString.trim().startsWith("<svg") || decodedString.contains("<svg")
        } catch (e: Exception) {
            // Log the exception (for debugging)
            Log.e("SVG", "Error checking SVG format", e)
            // On a false result caused by bad Base64, base64ToImageBitmap tries the raster path,
            // decoding fails again there, and the placeholder is returned.
            false  // Return false if an exception occurs
        }
    }
}
