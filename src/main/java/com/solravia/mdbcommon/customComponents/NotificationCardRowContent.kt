/*
 * Builds a notification card from four values fixed at construction: a background colour and three
 * strings. The only entry point, Content, is an extension on RowScope, so it can be called only
 * inside a Compose Row's content lambda. The layout nests a Box, a Card and a Column, and the
 * Column holds a header Row with title and date above one description line. Each text style is
 * built inline from colour and font resources every time Content runs.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.R

/**
 * Content shown inside a swipe-to-dismiss notification row: a card with the
 * title and date on one line and a single-line description below.
 */
class NotificationCardRowContent(
    private val backgroundColor: Color,
    private val description: String,
    private val title: String,
    private val date: String
) {

    /**
     * Each call reads colours and fonts through R, so it needs a composition that can reach
     * Android resources.
     */
    @Composable
    fun RowScope.Content() {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Padding comes before background, so the 10dp margin stays clear and white fills only
            // the card's bounds beneath the rounded container colour.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
                    .background(Color.White),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = backgroundColor),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // Text ends up inset 10dp here plus 5dp on each Text, so 15dp from the card edge
                // and 25dp from the Box edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The weighted title takes all leftover width, so SpaceBetween has nothing to
                    // distribute and the date always sits at the right end.
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The title is the largest text, at 14sp and medium weight.
                        val titleStyle: TextStyle =
                            TextStyle(
                                color = colorResource(id = R.color.textTitleColor),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily(Font(R.font.outfitmedium))
                            )
                        // The date is the smallest text, at 10sp in grey.
                        val dateStyle: TextStyle =
                            TextStyle(
                                color = colorResource(id = R.color.shadeGreyText),
                                fontSize = 10.sp,
                                fontFamily = FontFamily(Font(R.font.outfitregular))
                            )

                        // Weighted children are measured after the date, so a long title gets only
                        // the remaining width and wraps, because it has no maxLines.
                        Text(
                            text = title,
                            style = titleStyle,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 5.dp)
                        )
                        // The date's width comes from its own content, and it is centred
                        // vertically against a wrapped title.
                        Text(
                            text = date,
                            style = dateStyle,
                            modifier = Modifier.padding(end = 5.dp)
                        )
                    }
                    // At 12sp the description falls between the title and date sizes, and it
                    // shares the date's grey colour and regular font.
                    val descriptionStyle: TextStyle =
                        TextStyle(
                            color = colorResource(id = R.color.shadeGreyText),
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.outfitregular))
                        )
                    // Text longer than one line is cut with a trailing ellipsis, and the top 8dp
                    // separates it from the header row.
                    Text(
                        text = description,
                        modifier = Modifier.padding(start = 5.dp, top = 8.dp, end = 5.dp),
                        style = descriptionStyle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
