/*
 * Draws a full-width rounded card with a cropped background image, a large caller-supplied text
 * over a fixed "Total Savings" caption on the left, and a fixed-width image on the right. A Box
 * stacks the background image first and a padded Row second, so the text and side image always
 * draw on top of the background. The composable takes two drawable resource ids plus optional
 * styling, and the preview renders one sample card.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.mdbcommon.R

/**
 * Only the two resource ids and the text have no default, and both ids go straight to
 * painterResource. The side image asks for 180dp of height but is held to the Row's padded height:
 * with the defaults, 180dp minus 16dp on each side leaves 148dp.
 */
@Composable
fun CustomBackgroundCards(
    cornerRadius: Dp = 24.dp,
    elevation: Dp = 8.dp,
    backgroundImageRes: Int,
    text: String,
    textSize: TextUnit = 32.sp,
    textColor: Color = Color.White,
    textFontWeight: FontWeight = FontWeight.Bold,
    rightSideImageRes: Int,
    cardPadding: Dp = 16.dp,
    cardHeight: Dp = 180.dp
) {
    // Padding comes before height, so the card itself keeps the full cardHeight and the 14dp and
    // 6dp gaps are added outside it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top= 6.dp, end = 14.dp, bottom = 6.dp)
            .height(cardHeight),
        shape = RoundedCornerShape(cornerRadius),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
    ) {
        // Box draws its children in order, so the first child, the background image, sits beneath
        // the Row.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            //Background Image
            Image(
                painter = painterResource(id = backgroundImageRes),
                contentDescription = "Card Background",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            
            // The weighted column takes all width left after the 60dp image, so long text wraps
            // inside the column.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(cardPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    
                    // Only this text uses the caller's size and weight; the caption below shares
                    // just the colour.
                    Text(
                        text = text,
                        color = textColor,
                        fontSize = textSize,
                        fontWeight = textFontWeight
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The caption is fixed, so every card shows "Total Savings" whatever text is
                    // passed.
                    Text(
                        text = "Total Savings",
                        color = textColor,
                        fontSize = 14.sp
                    )
                }
                
                // Right side image
                Image(
                    painter = painterResource(id = rightSideImageRes),
                    contentDescription = "Right Side Image",
                    modifier = Modifier
                        .width(60.dp)
                        .height(180.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

// Preview for CustomBackgroundCards
@Composable
@Preview(showBackground = true)
fun PreviewSavingsCard() {
    // With 200dp height and 20dp padding, the right image gets at most 160dp of height.
    CustomBackgroundCards(
        cornerRadius = 16.dp,
        elevation = 12.dp,
        backgroundImageRes = R.drawable.cardbg,
        text = "SGD 1,120",
        textSize = 36.sp,
        textColor = Color.White,
        textFontWeight = FontWeight.Medium,
        rightSideImageRes = R.drawable.iconswallet,
        cardPadding = 20.dp,
        cardHeight = 200.dp
    )
}
