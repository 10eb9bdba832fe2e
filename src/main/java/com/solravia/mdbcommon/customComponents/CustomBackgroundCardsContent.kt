/*
 * Draws a card whose background image fills the whole box and is cropped to keep its aspect ratio.
 * An amount line and a smaller caption sit on the left, and a fixed-size image sits on the right.
 * The caller passes in all images, colours and the padding, and the component keeps no state of
 * its own.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CustomBackgroundCardContent(
    backgroundImageRes: Int,
    cardPadding: Dp,
    rightSideImageRes: Int,
    textColor: Color,
    textSize: TextUnit,
    textFontWeight: FontWeight?,
    subText: String,
    currency : String,
    text: String
) {
    // Children of a Box are drawn in order, so the background Image must come before the Row to
    // stay behind the text and the right image.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // 背景（自動填滿卡片且不變形）
        Image(
            painter = painterResource(id =backgroundImageRes),
            contentDescription = "Card Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop // 等比例裁切
        )

        // 卡片內容
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(cardPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 左側文字
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Column's weight(1f) takes whatever width is left after the 60.dp right
                // image, so long text wraps instead of pushing the image off the card.
                Text(
                    text =  buildAnnotatedString {
                        // Every character is inside a sized span, so currency always renders at
                        // 12.sp and text at 18.sp, overriding textSize; textColor and
                        // textFontWeight still apply to both spans.
                        withStyle(SpanStyle(fontSize = 12.sp)) {
                            append(currency)
                        }
                        // The amount follows the currency directly with no separator, so "$" and
                        // "120" render as "$120".
                        withStyle(SpanStyle(fontSize = 18.sp)) {
                            append(text)
                        }
                    },
                    color = textColor,
                    fontSize = textSize,
                    fontWeight = textFontWeight
                )
                // Keeps a fixed 8.dp gap between the amount line and subText.
                Spacer(modifier = Modifier.height(8.dp))
                // The caption uses a fixed 14.sp and the default weight, whatever textSize and
                // textFontWeight are.
                Text(
                    text = subText,
                    color = textColor,
                    fontSize = 14.sp
                )
            }

            // 右側圖片
            Image(
                painter = painterResource(id =rightSideImageRes ),
                contentDescription = "Right Side Image",
                modifier = Modifier
                    .width(60.dp)
                    .height(180.dp)
                    .align(Alignment.CenterVertically),

            )
        }
    }
}
