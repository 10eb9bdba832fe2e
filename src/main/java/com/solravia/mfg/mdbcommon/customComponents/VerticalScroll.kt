/*
 * Renders a two-column scrolling grid of tappable cards, each showing an icon above a label, and
 * reports a tap by the card's position in the list. VerticalScroll lays out the grid from a list
 * of CardwithText and passes each card's text and icon string to VerticalGridItem. The icon string
 * is tried in a fixed order. First it is treated as Base64 text that decodes to SVG markup and is
 * rendered to a bitmap. Next it is treated as Base64 that BitmapFactory can decode, and that
 * bitmap is recompressed before display. Otherwise it is used as the name of a drawable resource.
 */
package com.solravia.mfg.mdbcommon.customComponents

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.util.Base64
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.caverock.androidsvg.SVG
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

import java.io.ByteArrayOutputStream

/**
 * Draws one card, and a click anywhere on it calls onClick. The semantic description is
 * "goalType_" plus the label, for example "goalType_Sales", which tests can match on.
 */
@Composable
fun VerticalGridItem(
    text: String,
    imageResId: String,
    onClick: () -> Unit
) {
    val context = LocalContext.current

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(4.dp)
            .semantics { contentDescription = "goalType_$text" }
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.cardColor),
        elevation = CardDefaults.cardElevation(2.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The SVG check comes before the bitmap check because BitmapFactory does not decode
            // SVG. Without that order, an SVG string would fall through to the drawable lookup.
            when {
            //  if it's an SVG image
                isSvgImage(imageResId) -> {
                    // The remember call is keyed on the icon string, so decoding and rendering run
                    // again only when that string changes. A null result draws no image, but the
                    // label still shows.
                    val svgBitmap = remember(imageResId) {
                        base64SvgToBitmap(imageResId)
                    }
                    svgBitmap?.let {
                        Image(
                            painter = BitmapPainter(it.asImageBitmap()),
                            contentDescription = "SVG Image",
                            modifier = Modifier
                                .wrapContentWidth()
                                .size(50.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            // Base64 Image
                isBase64Image(imageResId) -> {
                    val bitmap = remember(imageResId) {
                        base64ToBitmap(imageResId)
                    }
                    // This is keyed on the decoded bitmap, so a new decode triggers a new
                    // recompression. The compressed bytes are decoded again, so the image drawn is
                    // the compressed version and not the original.
                    val compressedBitmap = remember(bitmap) {
                        bitmap?.let {
                            val compressedByteArray = compressBitmap(it, 100) // Max 100KB
                            byteArrayToBitmap(compressedByteArray)
                        }
                    }

                    compressedBitmap?.let {
                        Image(
                            painter = BitmapPainter(it.asImageBitmap()),
                            contentDescription = "Base64 Image",
                            modifier = Modifier
                                .wrapContentWidth()
                                .size(50.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }

                // Default Drawable Resource
                else -> {
                    // The lookup name is the part before the first dot, lowercased, so
                    // "Goal_Icon.png" looks up the drawable "goal_icon". getIdentifier returns 0
                    // when no drawable has that name.
                    val imageId = remember(imageResId) {
                        context.resources.getIdentifier(
                            imageResId.substringBefore(".").lowercase(),
                            "drawable",
                            context.packageName
                        )
                    }
                    // A result of 0 means no drawable matched, so no image is drawn and only the
                    // label shows.
                    if (imageId != 0) {
                        Image(
                            painter = painterResource(id = imageId),
                            contentDescription = "Drawable Image",
                            modifier = Modifier
                                .fillMaxHeight()
                                .wrapContentWidth()
                                .size(50.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Card Text
            Text(
                text = text,
                color = LocalCustomColors.current.menuColor,
                style = AppFonts.h13
            )
        }
    }
}



@Composable
fun VerticalScroll(cards: List<CardwithText>,onTabSelected: (Int) -> Unit) {
    // The grid has a fixed height of 500dp and two columns that fill row by row. For example,
    // cards 0 and 1 share the first row, and cards 2 and 3 share the second.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.height(500.dp)
            .padding(start=16.dp, top=16.dp, end=16.dp, bottom=0.dp)
            .testTag("Vertical Scroll"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        itemsIndexed(cards) { index, card ->
            VerticalGridItem(
                text = card.text,
                imageResId = card.icon,
                onClick = { onTabSelected(index) }  // index is the position (0,1,2,3...)
            )
        }
    }
}



/**
 * The Base64 input is decoded to bytes and turned into a string with the platform default charset.
 * AndroidSVG then parses it and renders it into a 200 by 200 ARGB bitmap. Setting the document
 * width and height to 200 forces the drawing to that size, whatever size the SVG itself declares.
 * Any exception in these steps is logged and returns null.
 */
fun base64SvgToBitmap(base64String: String): Bitmap? {
    return try {
        val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
        val svgString = String(decodedBytes)
        val svg = SVG.getFromString(svgString)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply {
            drawColor(Color.TRANSPARENT)
        }
        svg.documentWidth = 200f
        svg.documentHeight = 200f
        svg.renderToCanvas(canvas)
        bitmap
    } catch (e: Exception) {
        Log.e("SVG", "Error converting SVG to bitmap: ${e.message}", e)
        null
    }
}

/**
 * Base64.decode throws on malformed input, and that is caught here. decodeByteArray returns null
 * for bytes that are not an image, so a null result covers both kinds of failure.
 */
fun base64ToBitmap(base64String: String): Bitmap? {
    try {
        val imageBytes = Base64.decode(base64String, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    } catch (e: Exception) {
        Log.e("QR", "Error decoding Base64 string", e)
        return null
    }
}

//  Convert ByteArray to Bitmap
fun byteArrayToBitmap(byteArray: ByteArray): Bitmap {
    return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
}

//  Compress Bitmap to ByteArray, lowering quality until size is under maxSizeKB or quality reaches 10
fun compressBitmap(bitmap: Bitmap, maxSizeKB: Int = 100): ByteArray {
    var outputStream = ByteArrayOutputStream()
    var compressQuality = 100  // Start with full quality

    // Initial compression
    bitmap.compress(Bitmap.CompressFormat.PNG, compressQuality, outputStream)

    // Keep reducing quality until size is under maxSizeKB (in WEBP: PNG ignores quality)
    while (outputStream.toByteArray().size > maxSizeKB * 1024 && compressQuality > 10) {
        compressQuality -= 10
        // Each pass needs a new stream. Otherwise the new encoding would be appended after the
        // previous one, and the size check and the returned bytes would cover both.
        outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.WEBP, compressQuality, outputStream)
    }

    return outputStream.toByteArray()
}

/**
 * A null or empty string returns false, and so does one whose length is not a multiple of 4, such
 * as a 10-character string. Any other string is fully decoded as an image on every call. A
 * drawable name usually fails at the decode step and ends up false here.
 */
fun isBase64Image(base64String: String?): Boolean {
    if (base64String.isNullOrEmpty()) return false
    return try {
        // Ensure length is a multiple of 4
        if (base64String.length % 4 != 0) return false

        val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
        val inputStream = decodedBytes.inputStream()

        // Try decoding as a Bitmap
        val bitmap = BitmapFactory.decodeStream(inputStream)
        bitmap != null
    } catch (e: Exception) {
        print("Exception   "+"task "+e)
        false
    }
}

//  Function to Check if Base64 String is an SVG
fun isSvgImage(base64String: String?): Boolean {
    // This returns true when the decoded text contains "<svg" anywhere. Input that is not valid
    // Base64 makes Base64.decode throw, and that is caught and returns false.
    if (base64String.isNullOrEmpty()) return false
    return try {
        val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
        val decodedString = String(decodedBytes)
        decodedString.trim().startsWith("<svg") || decodedString.contains("<svg")
    } catch (e: Exception) {
        Log.e("SVG", "Error checking SVG format", e)
        false
    }
}
