/*
 * Lays out a profile header: a round profile picture, or a shimmer while loading, centred above a
 * detail card that is shifted up to overlap it. It is a data class whose invoke draws into the
 * caller's ColumnScope, so it is called as CardWithProfileColumn(...).invoke(this) from inside a
 * Column. Every value except the picture and the top padding is passed unchanged to
 * CardWithProfileInnerColumn, which fills the card. isLoadingCardList drives both the shimmer here
 * and the loading state passed down.
 */
package com.solravia.mdbcommon.customComponents

import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.solravia.mdbcommon.R

/**
 * insideColumnPaddindTop is read as dp for the column's top padding. imageBitmap may be null, and
 * null selects the placeholder icon instead of the photo.
 */
data class CardWithProfileColumn(val insideColumnPaddindTop: Float, val isLoadingCardList: Boolean, val imageBitmap: Bitmap?, val data: CardDataProfile, val values: List<ChartModel>, val labels: List<ChartModelTask>, val list: List<CarddataList>, val onClick: (String) -> Unit, val currency: String) {
    @Composable
    operator fun invoke(scope: ColumnScope) = scope.run {
        // The column fills its parent in both directions, so the picture and the card sit centred
        // in the whole area below the top padding.
        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(top = insideColumnPaddindTop.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally){

            if (isLoadingCardList) {
                // Show shimmer effect when loading
                ShimmerProfilePicture()
            } else {
                // Image returns Unit, so let gives a non-null value whenever a bitmap exists. The
                // Elvis branch therefore runs only when imageBitmap is null, and shows a 60dp card
                // holding a 40dp person icon in place of the 79dp photo.
                imageBitmap?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = "Profile Picture",
                        modifier = Modifier
                            .size(79.dp) // Set the size of the image
                            .clip(CircleShape) // Rounded shape for the profile picture
                            .background(color = Color.White)
                            .zIndex(2f) // Ensure this image is on top
                            .offset(y = 0.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                    ?: Card(
                        modifier = Modifier
                            .size(60.dp) // Set the size of the image
                            .zIndex(2f) // Ensure this image is on top
                            .clip(CircleShape),

                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.baseline_person_24),
                                modifier = Modifier
                                    .size(40.dp),
                                contentDescription = "Profile Picture"
                            )
                        }
                    )
            }
            // padding(20) comes before offset(-62), so the card keeps its laid-out slot but is
            // drawn 62dp higher. Its visible top lands 62 - 20 = 42dp above the picture's bottom
            // edge, and zIndex 1 against the picture's 2 keeps the picture drawn over that
            // overlap.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(20.dp)
                    .zIndex(1f)
                    .offset(y = (-62).dp),
                colors = CardDefaults.cardColors(containerColor = Color(0xFFFCFCFC)),
                shape = RoundedCornerShape(10.dp),
                elevation = CardDefaults.cardElevation(2.dp)
            ) {
                CardWithProfileInnerColumn(data = data, values = values, labels = labels, isLoadingCardList=isLoadingCardList, list = list, onClick =onClick , currency = currency).invoke(this)
            }

        }
    }
}
