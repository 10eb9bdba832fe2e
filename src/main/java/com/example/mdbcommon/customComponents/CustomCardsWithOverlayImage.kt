/*
 * Draws a summary card whose layout depends on a ContentType, and can overlay a round image on its
 * top edge. OverlayImageOnCard stacks CircleProfileImage over CardWithBackground.
 * CardWithBackground picks the color and content from contentType and passes the caller's CardDTO
 * list down one of two paths. For PROFILE, CustomGridWithTextBoxes pairs items into rows of
 * TextCard. For any other type, GoalsCards hands the list to TotalItemsList, which shows one
 * TotalItemViewCards per item, followed by a "View Goals" button. Data flows one way from the
 * caller's list, and each item is shown as given.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.mdbcommon.R

import unnamed.BaseUrlProvider
import unnamed.ErrorEntry

/**
 * onClick is wired only in the non-PROFILE branch, to the "View Goals" button, so a PROFILE card
 * never calls it.
 */
@Composable
fun CardWithBackground(onClick:()->Unit, cornerRadius: Dp = Dp.Unspecified, height: Dp = Dp.Unspecified, color: Color = Color.Unspecified, insideColumnPaddindTop : Dp =Dp.Unspecified, text: String = "", text2: String = "",text3:String="",textItems: List<CardDTO>,contentType:ContentType
)
{
    // The color argument is used only for PROFILE; every other type is light gray. For example,
    // the Color.Blue passed by OverlayImageOnCard shows only when contentType is PROFILE.
    val cardColor = if (contentType == ContentType.PROFILE) color else Color.LightGray
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(35.dp),
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = cardColor)
    ) {

        // The top padding keeps text clear of the overlaid image. With OverlayImageOnCard's
        // values, 35 dp card padding plus 40 dp plus the 10 dp TextField padding puts the first
        // line at 85 dp, just below the 80 dp image.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = insideColumnPaddindTop),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if(contentType == ContentType.PROFILE) {
                TextField(text, MaterialTheme.typography.bodyLarge, Color.White)
                TextField(text2, MaterialTheme.typography.titleLarge, Color.White)
                // Because style is skipped by naming color, this line uses TextStyle.Default
                // rather than a theme style.
                TextField(text3, color = Color.Gray)
                Spacer(modifier = Modifier.height(20.dp))
                CustomGridWithTextBoxes(textItems)
            }else{
                TextField(text, MaterialTheme.typography.bodyLarge, Color.White)
                Spacer(modifier = Modifier.height(20.dp))
                // The goals list is a LazyColumn, so items are composed as they become visible
                // rather than all at once.
                GoalsCards(textItems)
                Spacer(modifier = Modifier.height(15.dp))
                CustomButton(
                    onClick = onClick,
                    enabled = true,
                    text = "View Goals",
                    textColor = Color.White,
                    fontSize = 14.sp,
                    backgroundColor = Color.Blue,
                    imageId = R.drawable.iconswallet,
                    roundedCorner = false,
                    imageRequired = true,
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 0.dp)
                        .height(32.dp).width(140.dp),
                    shape = RoundedCornerShape(16.dp),
                    sizeOfImage = 24.dp
                )
                Spacer(modifier = Modifier.height(13.dp))
            }
        }

    }
}

/**
 * Draws a fixed 80 dp image cropped to fill its square. Clip comes before background, so the white
 * fill behind it is also round.
 */
@Composable
fun CircleProfileImage() {
    Image(
        painter = painterResource(id = R.drawable.ic_launcher_background),
        contentDescription = "Profile Picture",
        modifier = Modifier
            .size(80.dp)
            .clip(CircleShape)
            .background(Color.White)
            .offset(y = 0.dp),
        contentScale = ContentScale.Crop
    )
}

/**
 * Walks the list two items at a time, giving each row two TextCards that share the width equally
 * through weight 1f. With an odd count, the last row pads with a weighted Spacer so the lone card
 * keeps half the width. For example, five items give rows (0,1), (2,3) and (4, spacer), while an
 * empty list gives no rows.
 */
@Composable
fun CustomGridWithTextBoxes(textItems: List<CardDTO>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        for (i in textItems.indices step 2) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                TextCard(text = textItems[i].title, value = textItems[i].amount,modifier = Modifier.weight(1f))
                // This check keeps index i + 1 within bounds on the final row when the size is
                // odd.
                if (i + 1 < textItems.size) {
                    TextCard(text = textItems[i + 1].title, value = textItems[i+1].amount, modifier = Modifier.weight(1f,))
                } else {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
fun GoalsCards(textItems: List<CardDTO>){
    TotalItemsList(textItems)
}

/**
 * The Box is 380 dp tall with TopCenter alignment. Its children are drawn in order, so the image
 * drawn second sits over the card's top edge. The name, amount and caption texts are fixed here,
 * and only the list, type and click handler come from the caller.
 */
@Composable
fun OverlayImageOnCard(onClick: () -> Unit, textItems: List<CardDTO>,contentType: ContentType) {
    val imageVisibility = remember {
        mutableStateOf(false)
    }
    Box(modifier = Modifier
        .height(380.dp)
        .testTag("overlayImage"), contentAlignment = Alignment.TopCenter) {
        CardWithBackground(
            onClick = onClick,
            cornerRadius = 16.dp,
            height = 350.dp,
            color = Color.Blue,
            insideColumnPaddindTop = 40.dp,
            text = "Jamie Lee",
            text2 = "SGD 50.00",
            text3 = "Available to spend",
            textItems = textItems,
            contentType = contentType
        )
        // The image is declared after the card so it is drawn on top of it.
        CircleProfileImage()
    }
}

/**
 * The preview calls no composable from this file. It passes two sample ErrorEntry pairs to
 * BaseUrlProvider.showEntries.
 */
@Preview(showBackground = true)
@Composable
fun PreviewOverlay() {
    BaseUrlProvider.showEntries(errors = arrayOf(ErrorEntry("Card 1", "Value 1"), ErrorEntry("Card 2", "Value 2")))
}

/**
 * The caller's modifier comes first, so a Row weight applies before the fixed 110 dp height. The 7
 * dp padding after the height shrinks the visible card inside that 110 dp.
 */
@Composable
fun TextCard(text: String,value:String?, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(110.dp)
            .padding(7.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF1F1F1))
    ) {
        Column (modifier =Modifier
            .fillMaxSize()
            .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally){
            Image(
                painter = painterResource(id = R.drawable.ic_launcher_background),
                contentDescription =  "GridImage",
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
            )
            Text(
                text = text,
                color = Color.Black,
                style = MaterialTheme.typography.titleMedium
            )
            // A null value shows only the title line, and inside let the parameter is smart-cast
            // to non-null.
            value?.let {
                Text(
                    text = value,
                    color = Color.Magenta,
                    style = MaterialTheme.typography.titleSmall
                )
            }

        }
    }
}

/**
 * Despite the name, this only displays text with 10 dp top padding and accepts no input. The color
 * must be given, while style falls back to TextStyle.Default.
 */
@Composable
fun TextField(text: String, style: TextStyle = TextStyle.Default, color: Color) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 10.dp),
        color = color,
        style = style
    )
}

/**
 * Shows one list row for a CardDTO: an icon loaded from item.imageId as a drawable resource, the
 * title, then the currency and amount pushed to the right end.
 */
@Composable
fun TotalItemViewCards(item:CardDTO){
    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(1.dp)
        .wrapContentHeight(),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)){

        Row (modifier = Modifier
            .fillMaxWidth()
            .padding(1.dp)
            .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically){
            Image(
                painter = painterResource(item.imageId),
                contentDescription = "icons",
                modifier = Modifier.padding(5.dp)
                    .size(40.dp))
            Spacer(modifier = Modifier.size(2.dp))
            Text(text = item.title,
                fontSize = 16.sp)
            // This fill-width Row is measured after the icon and title, so it takes only the
            // remaining width, and Arrangement.End pushes its contents right.
            Row (modifier = Modifier
                .fillMaxWidth()
                .padding(end = 10.dp)
                .wrapContentHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top) {
                // Aligning to Bottom overrides the row's Top alignment, so the smaller 13 sp
                // currency sits level with the bottom of the 16 sp amount.
                Text(
                    text = item.currency,
                    modifier = Modifier.align(Alignment.Bottom),
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    item.amount,
                    fontSize = 16.sp,
                )

            }
        }

    }

}

@Composable
fun TotalItemsList(items: List<CardDTO>) {
    // Items are spaced 12 dp apart inside 12 dp outer padding. With an empty list, only the
    // padding remains.
    LazyColumn(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        items(items) { item ->
            TotalItemViewCards(item = item)
        }
    }
}
