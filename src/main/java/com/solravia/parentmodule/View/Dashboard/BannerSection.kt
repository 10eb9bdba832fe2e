/*
 * Renders two horizontally paging banner carousels for the dashboard, each with a row of dot
 * buttons below that jump to a page. Both pagers scale and fade every card by its distance from
 * the current page. They read the pager state inside graphicsLayer, so the effect follows the
 * user's drag. BuildLoginSlider loads its images through Coil, while BuildSlider draws ready
 * bitmaps and opens each promo's deeplink on tap through gotourl, which swallows any failure from
 * the URI handler.
 */
package com.solravia.parentmodule.View.Dashboard

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.solravia.parentmodule.R
import kotlin.math.absoluteValue
import kotlinx.coroutines.launch

/**
 * Shows a pager of images loaded by Coil from each Banner's iconResId, opening on the second page,
 * with a row of dots below it.
 */
@Composable
fun BuildLoginSlider(images: List<Banner>) {

    // The login slider always shows a fixed number of pages
    val pageState  = rememberPagerState(
        initialPage = 1 ,
        pageCount = {
            3
        }
    )
    // Dot clicks need a coroutine because animateScrollToPage suspends; this scope is cancelled
    // when the slider leaves composition, which stops any pending scroll.
    val coroutineScope= rememberCoroutineScope()

    Column(
        modifier= Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment =  Alignment.Start
    ) {
        // The 95dp side padding keeps part of each neighbouring page visible beside the centred
        // card.
        HorizontalPager(state = pageState,
            Modifier.height(200.dp),
            contentPadding = PaddingValues(horizontal = 95.dp)) {
            Card (modifier = Modifier.graphicsLayer{
                // Distance of page it from the viewed position, in pages; for example, with
                // currentPage 1 and offset fraction 0.25, page 2 gets |1 - 2 + 0.25| = 0.75.
                val pageOffset =( (pageState.currentPage - it)+ pageState.currentPageOffsetFraction).absoluteValue
                // Clamping to 0..1 holds farther pages at the minimum; the offset 0.75 above gives
                // scale 0.85 + 0.15 × 0.25 = 0.8875 and alpha 0.5 + 0.5 × 0.25 = 0.625.
                val scale = lerp(0.85f,1f,1f-pageOffset.coerceIn(0f,1f))
                scaleX = scale
                scaleY = scale
                alpha=lerp(0.5f,1f,1f-pageOffset.coerceIn(0f,1f))
            }
                ,shape = RoundedCornerShape(10.dp))
            {
                // The bundled ad drawable shows while loading and again if the request fails, so
                // the card is not left empty in either case.
                AsyncImage(
                    model=ImageRequest.Builder(LocalContext.current)
                        .data(images[it].iconResId)
                        .scale(Scale.FILL)
                        .build(),
                    contentDescription = null,
                    placeholder = painterResource(R.drawable.p_dash_ad1),
                    error =  painterResource(R.drawable.p_dash_ad1),
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier=Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The number of dots follows images.size, not the pager's page count.
                repeat(images.size){index->
                    IconButton(
                        onClick = {
                            coroutineScope.launch {
                                pageState.animateScrollToPage(index)
                            }
                        }
                    ) {
                        Log.e("pager",(index+1).toString())
                        // currentPage is snapshot state, so reading it here recomposes the dot row
                        // when the page changes.
                        if( index == pageState.currentPage){
                            Icon(
                                painter = painterResource(R.drawable.p_dash_slideon),
                                contentDescription = null
                            )
                        }else{
                            Icon(
                                painter = painterResource(R.drawable.p_dash_slideoff),
                                contentDescription = null
                            )
                        }
                    }
                }
            }

        }
    }
}

/**
 * Promo carousel with one page per entry in list, opening on the second page; tapping a card opens
 * that promo's deeplink.
 */
@Composable
fun BuildSlider(list:List<Promo>) {

    val pageState  = rememberPagerState(
        initialPage = 1 ,
        pageCount = {
            list.size
        }
    )
    val coroutineScope= rememberCoroutineScope()
    // Read here because a CompositionLocal can only be read during composition, not inside the
    // click lambda below.
    var uriHandler = LocalUriHandler.current
    Column(
        modifier= Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment =  Alignment.CenterHorizontally
    ) {
        HorizontalPager(state = pageState,
            Modifier.wrapContentHeight(),
            contentPadding = PaddingValues(horizontal = 75.dp)) {
            Card (modifier = Modifier
                .clickable (onClick = {
                    Log.e("Deeplink",list[it].deeplink)
                    gotourl(uriHandler,list[it].deeplink)
                })
                .graphicsLayer{
                val pageOffset =( (pageState.currentPage - it)+ pageState.currentPageOffsetFraction).absoluteValue
                // Unlike the login slider, the centred card grows past its natural size: offset 0
                // gives 1.2, offset 0.25 gives 0.8 + 0.4 × 0.75 = 1.1, and offset 1 or more gives
                // 0.8.
                val scale = lerp(0.8f,1.2f,1f-pageOffset.coerceIn(0f,1f))
                scaleX = scale
                scaleY = scale
                alpha=lerp(0.5f,1f,1f-pageOffset.coerceIn(0f,1f)) }
                ,shape = RoundedCornerShape(10.dp))
            {
                // iconResId is passed directly as an ImageBitmap, and FillBounds stretches it to
                // the fixed 210 by 110 dp box.
                Image(bitmap = list[it].iconResId,
                    contentDescription = "promo banners",
                    modifier = Modifier.width(210.dp).height(110.dp),
                    contentScale = ContentScale.FillBounds)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier=Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(list.size){index->
                IconButton(
                    onClick = {
                        coroutineScope.launch {
                            pageState.animateScrollToPage(index)
                        }
                    },
                    modifier = Modifier.size(if(pageState.currentPage == index) 25.dp else 20.dp).padding(4.dp)
                ) {
                    // The selected dot also gets the larger 25dp button size set in the modifier
                    // above.
                    Image(painterResource(id = if( index == pageState.currentPage) R.drawable.p_dash_slideon else R.drawable.p_dash_slideoff), contentDescription = null)
                }
            }
        }

        Spacer(modifier=Modifier.height(30.dp))

    }
}

/**
 * Opens url with the given handler; any exception, such as no app being able to handle the link,
 * is caught and dropped, so a bad deeplink leaves the screen unchanged with no message.
 */
fun gotourl(uriHandler:UriHandler,url:String){
    try {
        uriHandler.openUri(url)
    }
    catch (e:Exception){}
}
